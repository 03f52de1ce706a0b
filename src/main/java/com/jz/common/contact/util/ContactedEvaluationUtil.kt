/*
 * Helper for the contacted-evaluation flow. It caches, per user phone, the last date the record
 * dialog was limited, and wraps two data-bus channels: a job refresh signal and a compensated pid.
 * It also builds ContactConfigParamsBean values that start the chain at CONTACTED_EVALUATION.
 * After a successful submit, performEvaluateSucceedAction reports the event, picks one feedback
 * branch (compensation post, points toast, record dialog or thank-you toast) and always posts the
 * refresh signal. Observers registered through this helper receive those posts.
 */
package com.jz.common.contact.util

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast

import com.jz.basic.databus.JgjDataBus
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.tools.date.DateUtils
import com.jz.common.contact.bean.ContactConfigParamsBean
import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.bean.ContactedEvaluationResultBean
import com.jz.common.contact.bean.SubmitEvaluationParamsBean
import com.jz.common.contact.dialog.ContactedEvaluationRecordDialog
import com.jz.common.databinding.CommonToastViewContactedEvalutionBinding
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.utils.TimesUtil
import com.jz.scaffold.popup.toast.JgjCommonToast

import kotlin.jvm.JvmStatic

/**
 *@描述： 已联系评价工具类
 */
object ContactedEvaluationUtil {
    //缓存当前日期key
    private const val KEY_CACHE_EVALUATION_TIME = "EvaluationRecordWorkKey"

    //联系我的列表业务：是否需要刷新职位信息DataBus key
    private const val KEY_BUS_EVALUATED_REFRESH_JOB = "evaluated_refresh_job"

    //联系我的列表业务：某个简历是否进行赔付DataBus key
    private const val KEY_BUS_EVALUATED_COMPLAINT_COMPENSATION = "evaluated_complaint_compensation"

    /**
     * 更新评价缓存时间(记录时间，限制弹框)
     */
    @JvmStatic
    fun updateEvaluationTimeCache() {
        // The key joins a constant prefix with the current user's phone, so each account keeps its
        // own date, stored as today's date in yyyyMMdd form.
        DataStoreProxy.instance().putValue(
            KEY_CACHE_EVALUATION_TIME + UserManager.getUserPhone(),
            DateUtils.getTodayDate("yyyyMMdd")
        )
    }

    /**
     * 获取评价缓存时间
     */
    @JvmStatic
    fun getEvaluationTimeCache(): String {
        // Returns the default value when nothing is stored. The cast assumes the stored value is a
        // String, which is what updateEvaluationTimeCache writes.
        return DataStoreProxy.instance().getValue(KEY_CACHE_EVALUATION_TIME + UserManager.getUserPhone(), "") as String
    }

    /**
     * post更新刷新职位DataBus
     */
    @JvmStatic
    fun postRefreshJobDataBus() {
        // The payload is a fresh Any that carries no data; observers treat the post only as a
        // signal.
        JgjDataBus.instance().with(KEY_BUS_EVALUATED_REFRESH_JOB).postData(Any())
    }

    /**
     * 观察更新刷新职位DataBus
     */
    @JvmStatic
    fun observeRefreshJobDataBus(callBack: () -> Unit) {
        // The registration is not kept here, so this helper offers no way to unregister a
        // callback.
        JgjDataBus.instance().with(KEY_BUS_EVALUATED_REFRESH_JOB).observeForeverIn<Any> {
            callBack()
        }
    }

    /**
     * post更新职位某个简历是否进行赔付DataBus
     */
    @JvmStatic
    fun postCompensationDataBus(pid: Long) {
        // The pid is the payload, so observers can tell which resume was compensated.
        JgjDataBus.instance().with(KEY_BUS_EVALUATED_COMPLAINT_COMPENSATION).postData(pid)
    }

    /**
     * 观察更新职位某个简历是否进行赔付DataBus
     */
    @JvmStatic
    fun observeCompensationDataBus(callBack: ((pid: Long) -> Unit)) {
        JgjDataBus.instance().with(KEY_BUS_EVALUATED_COMPLAINT_COMPENSATION)
            .observeForeverIn<Long> {
                callBack(it)
            }
    }

    /**
     * 获取已联系评价config参数
     * @param pid 招聘id
     * @param requireShowDialog true：需要弹框，false：只执行逻辑操作，不弹窗展示
     */
    @JvmStatic
    fun getEvaluationConfigParamsBean(pid: Long, requireShowDialog: Boolean): ContactConfigParamsBean {
        // For in-app use. When requireShowDialog is false, the evaluation logic runs without
        // showing the dialog.
        return ContactConfigParamsBean().apply {
            currentInterceptorId = ContactInterceptorId.CONTACTED_EVALUATION
            evaluationParams = ContactConfigParamsBean.EvaluationParams().apply {
                this.pid = pid
                this.requireShowDialog = requireShowDialog
            }
        }
    }

    /**
     * 获取已联系评价config参数（来自H5）
     * @param page 埋点页面
     * @param pid 招聘id
     * @param cityCodes 城市
     * @param workTypes 工种
     */
    @JvmStatic
    fun getEvaluationConfigParamsBean(
        page: String, pid: Long, cityCodes: String, workTypes: String
    ): ContactConfigParamsBean {
        // The H5 variant always sets requireShowDialog and isFromH5. It stores the given page in
        // markParams, which performEvaluateSucceedAction later uses as the tracking page.
        return ContactConfigParamsBean().apply {
            markParams = ContactConfigParamsBean.MarkParams(page)
            currentInterceptorId = ContactInterceptorId.CONTACTED_EVALUATION
            evaluationParams = ContactConfigParamsBean.EvaluationParams().apply {
                this.pid = pid
                requireShowDialog = true
                this.cityCodes = cityCodes
                this.workTypes = workTypes
                this.isFromH5 = true
            }
        }
    }

    /**
     * 评价成功执行刷新职位操作（弹框/积分）
     * @param contactInterceptorChainBean 联系拦截链数据
     * @param evaluationParamsBean 提交的评价参数
     * @param evaluationResultBean 评价结果
     */
    fun performEvaluateSucceedAction(
        context: Context,
        contactInterceptorChainBean: ContactInterceptorChainBean?,
        evaluationParamsBean: SubmitEvaluationParamsBean,
        evaluationResultBean: ContactedEvaluationResultBean?
    ) {
        // The dialog and H5 flags come from the chain bean's config, not from the submitted
        // params. A null chain bean therefore skips reporting.
        val evaluationParamsBean2 = contactInterceptorChainBean?.contactConfigParamsBean?.evaluationParams
        val pid = evaluationParamsBean.pid
        val intentionStatus = evaluationParamsBean.intentionStatus
        //评价数据上报
        if (intentionStatus != -1 && evaluationParamsBean2?.requireShowDialog == true) {
            // H5 flows report the page they passed in; other flows use the forward page from
            // MarkCompatUtil.
            val mark = if (evaluationParamsBean2.isFromH5) {
                contactInterceptorChainBean?.contactConfigParamsBean?.markParams?.page
            } else {
                MarkCompatUtil.getForwardPage()
            }
            AppMarKEventUtil.initialize().evaluateRecruitmentInfo(
                mark,
                pid.toInt(),
                intentionStatus,
                arrayListOf(evaluationParamsBean.evaluationWordId),
                intentionStatus
            )
        }
        // Missing result data counts as 0, which makes both reward branches fall through.
        val compensationFreeContactNum = evaluationResultBean?.compensation?.freeContactNum ?: 0//免费联系个数
        val sendIntegral = evaluationResultBean?.sendIntegral ?: 0//赠送积分
        //今天是否还未弹出过评价记录弹框
        val record = ContactedEvaluationUtil.getEvaluationTimeCache() != TimesUtil.getDayTime()
        // Compensation takes priority: with freeContactNum 2 and sendIntegral 5, only the pid is
        // posted and no points toast appears.
        if (compensationFreeContactNum > 0) {
            postCompensationDataBus(pid)
        } else if (sendIntegral > 0) {
            // With points awarded, intentionStatus 1 and a differing cached date show the record
            // dialog. Otherwise a custom toast shows the points, for example sendIntegral 10 shows
            // 积分+10.
            if (intentionStatus == 1 && record) {
                ContactedEvaluationRecordDialog(context).show()
            } else {
                val binding = CommonToastViewContactedEvalutionBinding.inflate(
                    LayoutInflater.from(context), null, false
                )
                binding.tvIntegralNum.text = "积分+${sendIntegral}"
                JgjCommonToast.instance().showViewToast(context, Toast.LENGTH_SHORT, binding.root)
            }
        } else if (intentionStatus == 1 && record) {
            ContactedEvaluationRecordDialog(context).show()
        } else {
            JgjCommonToast.instance()
                .showShortToast(context, "感谢您的评价\n真实评价有助于我们为您提供更优质的服务", Toast.LENGTH_SHORT)
        }
        // Runs after every branch, so job listeners refresh whatever feedback was shown.
        postRefreshJobDataBus()
    }
}
