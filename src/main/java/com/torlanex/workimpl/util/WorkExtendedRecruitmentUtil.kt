/*
 * Extends the validity of expired job posts. showExtendedRecruitment builds a tips dialog whose
 * button either renews the single listed job or opens the recruit list when there are several.
 * handleExtendedRecruitment sends pubType "2" to an H5 page and everything else to
 * handleBuckleBeans, which posts the renewal. When the reply calls for beans, it opens a purchase
 * dialog, and a successful purchase retries the same renewal. The optional runnable passed down
 * this chain is run after the H5 jump or after a renewal reported as successful.
 */
package com.torlanex.workimpl.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonElement
import com.torlanex.workimpl.repo.WorkerListRepository
import com.torlanex.workimpl.ui.popup.ExtendedRecruitmentTipsDialog
import com.jz.common.AppGlobal
import com.jz.common.bean.JobExpireData
import com.jz.common.compat.service.IMarKatService
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog
import com.jz.common.dialog.buydialog.BuyWorkBeanManager
import com.jz.common.dialog.buydialog.OnPayCallback
import com.jz.common.mamanger.UserManager
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.extension.exceptionSystem
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.popup.toast.JgjWeakToast
import kotlin.jvm.JvmStatic

object WorkExtendedRecruitmentUtil {

    /**
     * 展示延长列表
     */
    @JvmStatic
    fun showExtendedRecruitment(context: Context, list: List<JobExpireData>): ExtendedRecruitmentTipsDialog = ExtendedRecruitmentTipsDialog.Builder(context)
        .setContentTip(list)
        .setClickFunction {
            // With one job, dismissing the dialog is left to the renewal flow's runnable; with
            // several jobs, it is dismissed right after navigating.
            if (list.size == 1) {
                handleExtendedRecruitment(context, list[0].pid, "${list[0].pub_type}", Runnable {
                    it.dismissPopup()
                })
            } else {
                ARouter.getInstance().build("/work_impl/ui/my_recruit_activity").navigation()
                it.dismissPopup()
            }
        }
        .build() as ExtendedRecruitmentTipsDialog

    @JvmStatic
    fun handleExtendedRecruitment(context: Context, pid: Long, pubType: String, runnable: Runnable? = null) {
        //pubType 为 2 时不扣可招豆，跳转岗位权益页
        if (pubType == "2") {
            CommonH5NavigationUtil.jumpToEnterpriseEquityModel(1)
            runnable?.run()
        } else {
            (context as? FragmentActivity ?: (AppGlobal.instance.topActivityOfStack as? FragmentActivity ?: return)).apply {
                handleBuckleBeans(this, pid, runnable)
            }
        }
    }

    /**
     * 处理扣除可招工豆的操作，统一处理延长岗位时候
     */
    private fun handleBuckleBeans(context: FragmentActivity, pid: Long, runnable: Runnable? = null) {
        WorkerListRepository.postJobRenewal(pid)
            .loading(ActivityLoadingCountProcessor(context, context))
            .exceptionSystem()
            .map {
                // status and bean_num fall back to 0 when data is not a JSON object or the field
                // is absent. They are repacked into one Pair so the subscriber sees both next to
                // the original code and msg.
                val status = (it.data as? JsonElement)?.takeIf { elem ->
                    elem.isJsonObject
                }?.run {
                    (it.data as? JsonElement)?.asJsonObject?.get("status")?.asInt
                } ?: 0
                val beanNum = (it.data as? JsonElement)?.takeIf { elem ->
                    elem.isJsonObject
                }?.run {
                    (it.data as? JsonElement)?.asJsonObject?.get("bean_num")?.asInt
                } ?: 0
                RespRoot<kotlin.Pair<Int, Int>>().apply {
                    msg = it.msg
                    code = it.code
                    data = Pair(status, beanNum)
                }
            }.observeMain().subscribe {
                // Success with status 1 confirms the renewal. A failure with any code other than
                // 4007 shows the server message. Everything else, either a 4007 failure or a
                // success with another status, opens the bean purchase dialog with bean_num as the
                // cost. For example, success with status 0 and bean_num 5 opens it with a consume
                // count of 5.
                when {
                    it.success() && it.data.first == 1 -> {
                        JgjCommonToast.instance().showShortToast(context, "您已成功延长岗位有效期", 0)
                        runnable?.run()
                    }
                    it.code != 4007 && (!it.success() || it.data.first == 1) -> {
                        if (it.success()) {
                            runnable?.run()
                        } else {
                            JgjWeakToast.instance().showShortToast(context, it.msg, 0)
                        }
                    }
                    else -> showBuyBeanDialog(context, it.data.second, pid, runnable)
                }
            }
    }

    //购买可招工豆,type传入24
    private fun showBuyBeanDialog(context: FragmentActivity, consumeBeanNum: Int, pid: Long, runnable: Runnable? = null) {
        val mImProvider: IMarKatService? = ServiceHelper.getServiceProvider(IMarKatService::class.java)
        val buyWorkBeanManager: BuyWorkBeanManager = BuyWorkBeanManager.Builder().setType(24)
            .setConsumeNum(consumeBeanNum)
            .setHaveNum(UserManager.getUserBeans())
            .setPage(mImProvider?.getMarKatPage()) //埋点页面
            .build()
        val buyWorkBeanDialog = BuyWorkBeanDialog(context)
        buyWorkBeanDialog.show(buyWorkBeanManager)
        buyWorkBeanDialog.setCancelable(true)
        buyWorkBeanDialog.setCanceledOnTouchOutside(true)
        // A successful purchase reruns handleBuckleBeans with the same pid and runnable, so the
        // renewal is retried and can return here if beans are still short. A failed payment ends
        // the flow without running the runnable.
        buyWorkBeanDialog.onPayCallback = object : OnPayCallback {
            override fun onPayResultSuccess() {
                //购买可招工豆成功后重新处理扣豆
                handleBuckleBeans(context, pid, runnable)
            }

            override fun onPayFailed() {
            }
        }
    }
}
