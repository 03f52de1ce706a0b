/*
 * Gives Java and Kotlin callers one object over the two shared API services, with each request
 * subscribed on the io scheduler. Most methods forward to MApiOfCommon or ApiOfCommon and return a
 * cold Observable, so nothing is sent until someone subscribes, and observeOn and disposal are
 * left to the caller. A few methods shape their arguments first: nullable maps lose null entries,
 * a chat id string becomes a Long or null, and recharge values become strings. getBannerInfo and
 * feedBackPopupStatus subscribe on their own instead; the first delivers the data or null on the
 * main thread, and the second discards the outcome.
 */
package com.jz.common.keel.repo

import com.google.gson.JsonElement
import com.jz.basic.network.ApiManager
import com.jz.common.bean.ActivityCustomConfigsBean
import com.jz.common.bean.BindWxBean
import com.jz.common.bean.CompanyInfoBean
import com.jz.common.bean.EnterpriseEquityBean
import com.jz.common.bean.MyJobExpireBean
import com.jz.common.bean.MyRecruitBean
import com.jz.common.bean.PopupStatusBean
import com.jz.common.bean.RechargeVirtualCurrencyRespBean
import com.jz.common.bean.StatusBean
import com.jz.common.bean.UserRightsInfoBean
import com.jz.common.bean.dto.CompletionGuideReq
import com.jz.common.bean.dto.InfoCompleteGuideResp
import com.jz.common.contact.bean.ContactedEvaluationResultBean
import com.jz.common.contact.bean.EvaluationConfigBean
import com.jz.common.keel.model.dto.banner.BannerInfoResult
import com.jz.common.keel.model.dto.setupconfig.RawSystemConfig
import com.jz.common.keel.model.dto.setupconfig.SetupConfigBean
import com.jz.common.keel.net.ApiOfCommon
import com.jz.common.keel.net.MApiOfCommon
import com.jz.common.mamanger.SetupConfigManager
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 公共数据仓库：请求在 io 线程发出
 */
object CommonRepository {

    /**
     * Custom getter, so every access resolves the service through ApiManager again instead of
     * keeping a reference in this object.
     */
    private val mApi: MApiOfCommon get() = ApiManager.getAnnotationApiService(MApiOfCommon::class.java)
    /**
     * Same per-access lookup as mApi, for the endpoints declared in ApiOfCommon.
     */
    private val api: ApiOfCommon get() = ApiManager.getAnnotationApiService(ApiOfCommon::class.java)

    /**
     * Only moves the subscription, and with it the network call, onto the io scheduler. Results
     * stay on that scheduler unless the caller adds observeOn.
     */
    private fun <T> Observable<T>.io(): Observable<T> = subscribeOn(Schedulers.io())

    /** 系统配置，默认取全部字段 */
    @JvmStatic
    @JvmOverloads
    fun getSystemConfig(field: String = SetupConfigManager.getSystemConfigAllField()): Observable<RespRoot<SetupConfigBean>> =
        mApi.getSystemConfig(field).io()

    /** 原始系统配置，keys 以逗号分隔 */
    @JvmStatic
    fun getRawSystemConfigByKey(keys: String): Observable<RespRoot<RawSystemConfig>> =
        api.getRawSystemConfigByKey(keys).io()

    /** 用户权益(开工豆等) */
    @JvmStatic
    fun getUserRightsInfo(): Observable<RespRoot<UserRightsInfoBean>> = mApi.getUserRightsInfo().io()

    /**
     * The unchecked cast only changes the generic type to a nullable payload. Generics are erased,
     * so it does no runtime check on the data.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getWxBindStatus(): Observable<RespRoot<BindWxBean?>> = mApi.getWxBindStatus().io() as Observable<RespRoot<BindWxBean?>>

    @JvmStatic
    fun getEnterpriseEquity(): Observable<RespRoot<EnterpriseEquityBean>> = mApi.getEnterpriseEquity().io()

    @JvmStatic
    fun getCompanyInfo(): Observable<RespRoot<CompanyInfoBean>> = mApi.getCompanyInfo().io()

    /** 我发布的职位 */
    @JvmStatic
    fun getMyRecruit(map: Map<String, Any?>): Observable<RespRoot<MyRecruitBean>> =
        mApi.getMyRecruit(map.filterValues { it != null }.mapValues { it.value!! }).io()

    /**
     * 我发布的职位
     * @param ioThread true 时在 io 线程发出请求
     * @param status 职位状态，"0" 全部
     */
    @JvmStatic
    @JvmOverloads
    fun getMyRecruit(pg: Int, pageSize: Int, ioThread: Boolean, status: String = "0"): Observable<RespRoot<MyRecruitBean>> {
        // Fixed query map: page, page size, status as passed (default "0") and job_type always 0.
        // For example, getMyRecruit(2, 20, true) sends pg=2, pagesize=20, status="0" and
        // job_type=0. Every value is non-null, so no filtering is needed.
        val observable = mApi.getMyRecruit(
            mapOf("pg" to pg, "pagesize" to pageSize, "status" to status, "job_type" to 0)
        )
        // With ioThread false the Observable is returned without subscribeOn, so scheduling is
        // left wholly to the caller.
        return if (ioThread) observable.io() else observable
    }

    @JvmStatic
    fun getMassBombList(): Observable<RespRoot<MyRecruitBean>> = mApi.getMassBombList().io()

    @JvmStatic
    fun getSelfJobListExpire(): Observable<RespRoot<MyJobExpireBean>> = mApi.getSelfJobListExpire().io()

    @JvmStatic
    fun getActivityAnnualConfigs(type: Int): Observable<RespRoot<ActivityCustomConfigsBean>> =
        mApi.getActivityAnnualConfigs(type).io()

    @JvmStatic
    fun getActivityCustomConfigs(type: String): Observable<RespRoot<ActivityCustomConfigsBean>> =
        mApi.getActivityCustomConfigs(type).io()

    /** 处理报名：status 1 不合适，2 合适 */
    @JvmStatic
    @JvmOverloads
    fun workerSignUpHandle(id: String, status: Int, isSendMsg: Int = 1): Observable<RespRoot<Any>> =
        mApi.workerSignUpHandle(id, mapOf("status" to status, "is_send_msg" to isSendMsg)).io()

    @JvmStatic
    fun userMsgDetailCallButton(groupId: String, role: Int): Observable<RespRoot<Any>> =
        mApi.userMsgDetailCallButton(groupId, role).io()

    @JvmStatic
    fun updateWorkerInfo(wechat: String): Observable<RespRoot<Any>> = mApi.updateWorkerInfo(wechat).io()

    /**
     * Entries with null values are removed first, so the !! in mapValues cannot throw. For
     * example, {"id" to 5, "tag" to null} sends only id=5.
     */
    @JvmStatic
    fun submitContactedEvaluate(params: Map<String, Any?>): Observable<RespRoot<ContactedEvaluationResultBean>> =
        mApi.submitContactedEvaluate(params.filterValues { it != null }.mapValues { it.value!! }).io()

    @JvmStatic
    fun getEvaluationWords(): Observable<RespRoot<EvaluationConfigBean>> = mApi.getEvaluationWords().io()

    /**
     * Same erased cast as getWxBindStatus, widening the payload to a nullable StatusBean.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getUserGuidePublish(): Observable<RespRoot<StatusBean?>> = mApi.getUserGuidePublish().io() as Observable<RespRoot<StatusBean?>>

    /**
     * Same erased cast, this time to a nullable Any payload.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setUserGuidePublish(): Observable<RespRoot<Any?>> = mApi.setUserGuidePublish().io() as Observable<RespRoot<Any?>>

    /** 个性化推荐开关 */
    @JvmStatic
    fun setShieldSwitch(pubRecommend: Int): Observable<RespRoot<Any>> =
        mApi.setShieldSwitch(pub_recommend = pubRecommend).io()

    @JvmStatic
    fun setChangePhoneState(groupId: String, status: Int): Observable<RespRoot<Any>> =
        mApi.updateChangePhoneState(groupId, status).io()

    @JvmStatic
    fun notifyUserImmediatelyContact(groupId: String): Observable<RespRoot<Any>> =
        mApi.notifyUserImmediatelyContact(groupId).io()

    @JvmStatic
    fun getJobGreeting(): Observable<RespRoot<Any>> = mApi.getJobGreeting().io()

    @JvmStatic
    fun getWorkerGreeting(uid: String): Observable<RespRoot<Any>> = mApi.getWorkerGreeting(uid).io()

    /** 补全资料提醒 */
    @JvmStatic
    fun needsInfoCompletionGuide(source: Int?, chatId: String?): Observable<RespRoot<InfoCompleteGuideResp>> =
        mApi.needsInfoCompletionGuide(CompletionGuideReq(source, chatId?.toLongOrNull())).io()

    @JvmStatic
    fun getSystemPopupStatus(type: String): Observable<RespRoot<PopupStatusBean>> =
        mApi.getSystemPopupStatus(type).io()

    /** 检查弹窗显示条件（type：弹窗类型，逗号分隔） */
    @JvmStatic
    fun checkShowDialogCondition(type: String): Observable<RespRoot<com.jz.common.keel.model.dto.checkdialog.DialogCheckResult>> =
        mApi.checkShowDialogCondition(type).io()

    /** 关闭弹窗反馈(不关心结果) */
    @JvmStatic
    fun feedBackPopupStatus(key: String, extra: String?) {
        val body = HashMap<String, String>()
        body["window"] = key
        // window always carries the key, while extra is added only when non-empty, so both null
        // and "" leave it out.
        if (!extra.isNullOrEmpty()) body["extra"] = extra
        // Fire-and-forget. The empty error consumer swallows failures, so they never reach
        // RxJava's global error handler. The returned Disposable is not kept, so the request
        // cannot be cancelled from here.
        mApi.feedBackPopupStatus(body).io().subscribe({ }, { })
    }

    @JvmStatic
    fun getPaymentTypes(): Observable<RespRoot<List<Int>>> = mApi.getPaymentTypes().io()

    /** 充值下单 */
    @JvmStatic
    fun rechargeVirtualCurrency(params: Map<String, Any?>): Observable<RespRoot<RechargeVirtualCurrencyRespBean>> =
        mApi.rechargeVirtualCurrency(params.filterValues { it != null }.mapValues { it.value.toString() }).io()

    /** 广告位，回调在主线程，失败回调 null */
    @JvmStatic
    fun getBannerInfo(position: String, callback: (BannerInfoResult?) -> Unit): Disposable =
        api.getBannerInfo(position).io()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(if (it.success()) it.data else null) }, { callback(null) })

    @JvmStatic
    fun getPhoneCode(phone: String, type: Int): Observable<RespRoot<Any>> = api.getPhoneCode(phone, type).io()

    @JvmStatic
    fun getWorkerInfo(): Observable<RespRoot<JsonElement>> = api.getWorkerInfo().io()

    @JvmStatic
    fun removeBlacklist(uid: String): Observable<RespRoot<Any>> = api.removeBlacklist(uid).io()

    /** 选择角色：1 招工，2 找活 */
    @JvmStatic
    fun chooseUserRole(role: Int, source: Int): Observable<RespRoot<String>> = api.chooseUserRole(role, source).io()

    @JvmStatic
    fun eventInnerMessage(type: Int): Observable<RespRoot<Any>> = api.eventInnerMessage(type).io()

    /** 完成积分任务 */
    @JvmStatic
    fun reportIntegralTaskStatus(taskType: Int, extra: String?): Observable<RespRoot<Any>> {
        val body = HashMap<String, Any>()
        body["task_type"] = taskType
        // extra is included only when non-null and non-empty. For example,
        // reportIntegralTaskStatus(3, "") sends just task_type=3.
        if (!extra.isNullOrEmpty()) body["extra"] = extra
        // Unlike feedBackPopupStatus, the Observable goes back to the caller, who must subscribe
        // for the report to be sent.
        return api.reportIntegralTaskStatus(body).io()
    }
}
