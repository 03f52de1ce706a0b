/*
 * Builds contact requests from a ContactInterceptorChainBean, sends them through ContactRepository
 * and CommonRepository, and publishes each outcome to LiveData, each exposed read-only over a
 * private mutable holder. Every request observes on the Android main thread, goes through
 * LoadingCountProcessTransformer, sends network errors to SystemErrorConsumer.justNetError and
 * hands its disposable to add. The two contact entry points share one private request method,
 * which routes a success by contact category into the boss or worker LiveData and a failure into
 * the error-code LiveData. The two handle methods then act on a response: they dial, notify an
 * IContactResultListener, and may request evaluation words or send an automatic detail chat
 * message.
 */
package com.jz.common.contact.vm

import android.app.Application

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jz.basic.json.JsonProxy
import com.jz.common.bean.EnterpriseEquityBean
import com.jz.common.bean.UserRightsInfoBean
import com.jz.common.compat.service.IWorkDetailService
import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.bean.ContactPreparationRespBean
import com.jz.common.contact.bean.ContactRespBean
import com.jz.common.contact.bean.ContactTypeEnum
import com.jz.common.contact.bean.ContactedEvaluationResultBean
import com.jz.common.contact.bean.EvaluationConfigBean
import com.jz.common.contact.bean.SubmitEvaluationParamsBean
import com.jz.common.contact.interf.IContactOperationListener
import com.jz.common.contact.interf.IContactResultListener
import com.jz.common.contact.repo.ContactRepository
import com.jz.common.contact.util.ContactResultMarkEventUtil
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.utils.CallPhoneUtils
import com.jz.scaffold.keel.consumer.SystemErrorConsumer
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.jz.scaffold.popup.toast.JgjCommonToast

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The IContactOperationListener overrides run the actual network operations; the public handle and
 * callback methods only react to data already received.
 */
class ContactViewModel(application: Application) : EasyAndroidViewModelKt(application),
    IContactOperationListener {

    // 用户权益信息
    private val _mUserRightsInfoLiveData = MutableLiveData<UserRightsInfoBean>()
    val mUserRightsInfoLiveData: LiveData<UserRightsInfoBean> = _mUserRightsInfoLiveData

    // 置顶权益
    private val _mEnterpriseEquityLiveData = MutableLiveData<EnterpriseEquityBean>()
    val mEnterpriseEquityLiveData: LiveData<EnterpriseEquityBean> = _mEnterpriseEquityLiveData


    // 编辑评价词
    private val _mEvaluationWordsLiveData = MutableLiveData<EvaluationConfigBean>()
    val mEvaluationWordsLiveData: LiveData<EvaluationConfigBean> = _mEvaluationWordsLiveData

    // 评价结果
    private val _mEvaluateResultLiveData =
        MutableLiveData<Pair<ContactedEvaluationResultBean, SubmitEvaluationParamsBean>>()
    /**
     * Pairs the server's evaluation result with the exact parameters that were submitted, so an
     * observer knows which contact the result belongs to.
     */
    val mEvaluateResultLiveData: LiveData<Pair<ContactedEvaluationResultBean,
            SubmitEvaluationParamsBean>> = _mEvaluateResultLiveData

    // 联系职位条件不满足
    private val _mContactErrorCodeLivaData =
        MutableLiveData<Pair<Int, String>>()
    /**
     * First is the response code and second the message of any non-success response from the
     * preparation or contact requests.
     */
    val mContactErrorCodeLivaData: LiveData<Pair<Int, String>> = _mContactErrorCodeLivaData

    // 校验准入
    private val _mContactPreparationLivaData =
        MutableLiveData<ContactPreparationRespBean>()
    val mContactPreparationLivaData: LiveData<ContactPreparationRespBean> =
        _mContactPreparationLivaData

    // 求职通
    private val _mContactBossLivaData = MutableLiveData<ContactRespBean>()
    /**
     * Filled only for RECRUITMENT contacts, whichever entry point started the request.
     */
    val mContactBossLivaData: LiveData<ContactRespBean> = _mContactBossLivaData

    // 招聘通
    private val _mContactWorkerLivaData = MutableLiveData<ContactRespBean>()
    /**
     * Filled for every non-RECRUITMENT contact that succeeds.
     */
    val mContactWorkerLivaData: LiveData<ContactRespBean> = _mContactWorkerLivaData

    // 移出黑名单
    private val _mRemoveBlacklistLivaData = MutableLiveData<Boolean>()
    /**
     * Only ever set to true; a failed removal emits nothing here.
     */
    val mRemoveBlacklistLivaData: LiveData<Boolean> = _mRemoveBlacklistLivaData

    /**
     * 组装联系接口的请求参数
     */
    private fun getContactParams(data: ContactInterceptorChainBean): Map<String, Any?> {
        // Maps the enums to the numeric codes the contact endpoints take; the same map feeds both
        // contactPre and contact.
        val category = data.contactCategory
        val mode = data.contactType
        val contactConfigParamsBean = data.contactConfigParamsBean
        // Any category other than RECRUITMENT, RESUME included, is sent as 2.
        val category1 = if (category == ContactCategoryEnum.RECRUITMENT) {
            1
        } else {
            2
        }
        // Every non-CALL type collapses to mode 2 and is told apart by second_mode below.
        val mode1 = if (mode == ContactTypeEnum.CALL) {
            1
        } else {
            2
        }
        // second_mode exists only for non-call modes, for example CHAT gives mode 2 with
        // second_mode 1 and EXCHANGE_WECHAT gives mode 2 with second_mode 4; any other non-call
        // type yields null and the key is left out.
        val mode2 = if (mode1 != 1) {
            when (mode) {
                ContactTypeEnum.CHAT -> {
                    1
                }
                ContactTypeEnum.APPLY -> {
                    2
                }
                ContactTypeEnum.EXCHANGE_PHONE -> {
                    3
                }
                ContactTypeEnum.EXCHANGE_WECHAT -> {
                    4
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }
        // The target is the job's pid when contacting a recruitment post and the user's uid
        // otherwise; both are null if no config bean was given.
        val objectId = if (category == ContactCategoryEnum.RECRUITMENT) {
            contactConfigParamsBean?.pid
        } else {
            contactConfigParamsBean?.uid
        }
        val scene = contactConfigParamsBean?.scene
        val dialogType = data.isPrivacyPhone
        // Work type ids are sent only when calling on a resume, joined by commas, so [3, 7]
        // becomes "3,7"; any other case puts a null value under the key.
        val workTypeIds = if (category == ContactCategoryEnum.RESUME && mode == ContactTypeEnum.CALL) {
            contactConfigParamsBean?.workTypeIds?.joinToString(",")
        } else {
            null
        }
        val map = ArrayMap<String, Any?>()
        map["category"] = category1
        map["mode"] = mode1
        if (mode2 != null) {
            map["second_mode"] = mode2
        }
        // object_id and scene are always present as keys, even when their value is null.
        map["object_id"] = objectId
        map["scene"] = scene
        // dialog_type is sent only when the privacy flag is known: false becomes 1 and true
        // becomes 2.
        if (dialogType != null) {
            map["dialog_type"] = if (!dialogType) {
                1
            } else {
                2
            }
        }
        map["work_type_id"] = workTypeIds
        return map
    }

    /**
     * 获取准入数据
     */
    fun getContactPreparationData(data: ContactInterceptorChainBean) {
        // Unlike most requests here this one skips BusinessErrTipsProcessTransformer, so a
        // business failure reaches the subscriber and is published as an error code instead of
        // being shown as a tip.
        val paramsMap = getContactParams(data)
        val disposable = ContactRepository.contactPre(paramsMap)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                LoadingCountProcessTransformer(
                    this
                )
            )
            .subscribe({
                if (it.success()) {
                    _mContactPreparationLivaData.value = it.data
                } else {
                    _mContactErrorCodeLivaData.value = Pair(it.code, it.msg)
                }
            }, SystemErrorConsumer.justNetError(this))
        add(disposable)
    }

    /**
     * 获取用户权益显示
     */
    override fun getUserRightsInfo() {
        // Business errors are handled by BusinessErrTipsProcessTransformer, and the subscriber
        // publishes it.data without checking success().
        val disposable = CommonRepository.getUserRightsInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                LoadingCountProcessTransformer(
                    this
                )
            )
            .compose(
                BusinessErrTipsProcessTransformer(
                    this
                )
            )
            .subscribe({
                _mUserRightsInfoLiveData.value = it.data
            }, SystemErrorConsumer.justNetError(this))
        add(disposable)
    }

    /**
     * 获取置顶权益
     */
    override fun getEnterpriseEquity() {
        // Same pipeline as getUserRightsInfo, publishing the pinned equity data.
        val disposable = CommonRepository.getEnterpriseEquity()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                LoadingCountProcessTransformer(
                    this
                )
            )
            .compose(
                BusinessErrTipsProcessTransformer(
                    this
                )
            )
            .subscribe({
                _mEnterpriseEquityLiveData.value = it.data
            }, SystemErrorConsumer.justNetError(this))
        add(disposable)
    }

    /**
     * 招聘通 - 实际联系操作
     */
    override fun contactWorker(data: ContactInterceptorChainBean) {
        // Both entry points delegate to contact; the target LiveData is chosen by
        // data.contactCategory, not by which method was called.
        contact(data)
    }

    /**
     * 求职通 - 实际联系操作
     */
    override fun contactBoss(data: ContactInterceptorChainBean) {
        contact(data)
    }

    /**
     * Performs the real contact request with the parameters from getContactParams and routes the
     * result.
     */
    private fun contact(data: ContactInterceptorChainBean) {
        val paramsMap = getContactParams(data)
        val disposable = ContactRepository.contact(paramsMap)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                LoadingCountProcessTransformer(
                    this
                )
            )
            .subscribe({
                if (it.success()) {
                    // For recruitment contacts the request's isPrivacyPhone is copied onto the
                    // response, because handleContactBossRespData later reads it from the response
                    // to decide whether to ask for an evaluation; when data is null nothing is
                    // copied and null is posted.
                    if (data.contactCategory == ContactCategoryEnum.RECRUITMENT) {
                        val respData = it.data?.apply {
                            isPrivacyPhone = data.isPrivacyPhone
                        }
                        _mContactBossLivaData.value = respData
                    } else {
                        _mContactWorkerLivaData.value = it.data
                    }
                } else {
                    // Failures go to the shared error-code LiveData; in both branches the result
                    // marking event runs afterwards with the success flag.
                    _mContactErrorCodeLivaData.value = Pair(it.code, it.msg)
                }
                // 打标埋点
                ContactResultMarkEventUtil.contactResultMarkEvent(data, it.success())
            }, SystemErrorConsumer.justNetError(this))
        add(disposable)
    }

    /**
     * 移出黑名单
     */
    override fun removeBlacklist(uid: Long) {
        // The uid is sent as a string; business errors are shown by the tips transformer and only
        // a successful response posts true.
        val disposable = CommonRepository.removeBlacklist(uid.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                LoadingCountProcessTransformer(
                    this
                )
            )
            .compose(
                BusinessErrTipsProcessTransformer(
                    this
                )
            )
            .subscribe({
                if (it.success()) {
                    _mRemoveBlacklistLivaData.value = true
                }
            }, SystemErrorConsumer.justNetError(this))
        add(disposable)
    }

    /**
     * 获取评价词
     */
    override fun getEvaluationWords() {
        // Fetches evaluation words; handleContactBossRespData calls this after a non-privacy call
        // when no evaluation was made yet.
        val disposable = CommonRepository.getEvaluationWords()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                LoadingCountProcessTransformer(
                    this
                )
            )
            .compose(
                BusinessErrTipsProcessTransformer(
                    this
                )
            )
            .subscribe({
                _mEvaluationWordsLiveData.value = it.data
            }, SystemErrorConsumer.justNetError(this))
        add(disposable)
    }

    /**
     * 提交评价
     */
    override fun submitContactedEvaluate(evaluationParamsBean: SubmitEvaluationParamsBean) {
        // Validates locally before any request and returns silently on invalid input, so no
        // LiveData fires in those cases.
        val pid = evaluationParamsBean.pid
        val intentionStatus = evaluationParamsBean.intentionStatus
        val evaluationWordId = evaluationParamsBean.evaluationWordId
        val evaluationContent = evaluationParamsBean.evaluationContent
        // 意向度
        if (intentionStatus == -1) {
            return
        }
        // 评价词和内容
        if (evaluationWordId == -1 && evaluationContent.isEmpty()) {
            // At least one of an evaluation word or free-text content is required; with word id -1
            // and empty content the call stops here.
            return
        }
        val map = ArrayMap<String, Any?>()
        map["pid"] = pid
        map["contact_res"] = intentionStatus
        // ec_id is always sent as a string, so a content-only evaluation sends "-1".
        map["ec_id"] = evaluationWordId.toString()
        if (evaluationContent.isNotEmpty()) {
            map["content"] = evaluationContent
        }
        val disposable = CommonRepository.submitContactedEvaluate(params = map)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                LoadingCountProcessTransformer(
                    this
                )
            )
            .compose(
                BusinessErrTipsProcessTransformer(
                    this
                )
            )
            .subscribe({
                // it.data is published without a success() check; business errors are left to the
                // tips transformer.
                _mEvaluateResultLiveData.value = Pair(it.data, evaluationParamsBean)
            }, SystemErrorConsumer.justNetError(this))
        add(disposable)
    }

    /**
     * 自动发招聘详情消息
     */
    override fun sendWorkDetailChatMsg(pid: Long, contacted: Boolean) {
        // If no IWorkDetailService provider is registered, the whole method does nothing.
        val iWorkDetailService: IWorkDetailService? = ServiceHelper.getServiceProvider(
            IWorkDetailService::class.java
        )
        iWorkDetailService?.run {
            // A null observable from getWorkDetail means no request is made.
            val workDetail = getWorkDetail<Any>(pid)
            workDetail?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(
                    LoadingCountProcessTransformer(
                        this@ContactViewModel
                    )
                )
                ?.compose(
                    BusinessErrTipsProcessTransformer(
                        this@ContactViewModel
                    )
                )
                ?.subscribe(
                    {
                        // On success the job detail is serialized to JSON before being passed,
                        // with the contacted flag, to sendToNewMsg.
                        if (it.success()) {
                            // 根据model回去接口返回的数据
                            val data = JsonProxy.instance().toJson(it.data)
                            // 自动发送消息
                            sendToNewMsg(data, contacted)
                        }
                    },
                    SystemErrorConsumer.justNetError(this@ContactViewModel)
                )?.apply { add(this) }
        }
    }

    /**
     * 自动发简历详情消息
     */
    private fun sendWorkerDetailChatMsg(
        uid: Long,
        sourceJobPid: Long?,
        sourceJobWorkType: String?,
        contacted: Boolean
    ) {
        // Mirrors sendWorkDetailChatMsg for resumes; it does nothing when the service is missing
        // or getWorkerDetail returns null.
        val iWorkDetailService: IWorkDetailService? = ServiceHelper.getServiceProvider(
            IWorkDetailService::class.java
        )
        iWorkDetailService?.run {
            val workDetail = getWorkerDetail<Any>(uid, sourceJobWorkType, sourceJobPid)
            workDetail?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(
                    LoadingCountProcessTransformer(
                        this@ContactViewModel
                    )
                )
                ?.compose(
                    BusinessErrTipsProcessTransformer(
                        this@ContactViewModel
                    )
                )
                ?.subscribe(
                    {
                        if (it.success()) {
                            // 根据model回去接口返回的数据
                            val data = it.data
                            // Unlike the job detail path, the worker detail data is passed on as
                            // received, without JSON conversion.
                            sendWorkerDetailChat(data, contacted)
                        }
                    },
                    SystemErrorConsumer.justNetError(this@ContactViewModel)
                )?.apply { add(this) }
        }
    }

    /**
     * 处理求职通联系结果
     */
    fun handleContactBossRespData(
        contactRespBean: ContactRespBean,
        contactInterceptorChainBean: ContactInterceptorChainBean?,
        contactResultListener: IContactResultListener?
    ) {
        // Acts only on RECRUITMENT contacts; a null chain bean leaves contactCategory null, so
        // nothing happens at all.
        val contactCategory = contactInterceptorChainBean?.contactCategory
        val contactType = contactInterceptorChainBean?.contactType ?: ContactTypeEnum.CALL
        if (contactCategory == ContactCategoryEnum.RECRUITMENT) {
            if (contactType == ContactTypeEnum.CALL) {
                // 联系电话
                val callPhones = contactRespBean.callPhones
                // With no phone numbers a toast is shown and the listener is not notified;
                // otherwise only the first number is dialed.
                if (callPhones.isNullOrEmpty()) {
                    JgjCommonToast.instance().showShortToast(
                        getApplication(), "该条信息暂时无法联系，请联系其他信息", -1
                    )
                } else {
                    // 拨打电话
                    CallPhoneUtils.callPhone(getApplication(), callPhones.first())
                    contactResultListener?.onContactResult(
                        true, contactCategory, contactType, contactRespBean
                    )
                    // Evaluation words are requested only when the response's isPrivacyPhone is
                    // exactly false (null does not qualify) and evaluated is not true, so a null
                    // evaluated counts as not yet evaluated.
                    val evaluated = contactInterceptorChainBean?.contactConfigParamsBean
                        ?.evaluationParams?.evaluated
                    // 是否显示评价 && 是否已评价
                    if (false == contactRespBean.isPrivacyPhone && evaluated != true) {
                        // 获取评价词
                        getEvaluationWords()
                    }
                }
            } else if (contactType == ContactTypeEnum.CHAT) {
                // 立即沟通
                contactResultListener?.onContactResult(
                    true, contactCategory, contactType, contactRespBean
                )
                // 是否自动创建沟通记录
                if (true == contactInterceptorChainBean?.contactConfigParamsBean?.autoCreateChat) {
                    // 自动发招聘详情消息
                    val pid = contactInterceptorChainBean.contactConfigParamsBean?.pid ?: 0
                    // pid falls back to 0 and contacted to true when the config bean or the field
                    // is null.
                    val contacted =
                        contactInterceptorChainBean.contactConfigParamsBean?.contacted ?: true
                    sendWorkDetailChatMsg(pid, contacted)
                }
            } else {
                // Any other contact type, such as apply or exchanging phone or WeChat, only
                // reports success to the listener.
                contactResultListener?.onContactResult(
                    true, contactCategory, contactType, contactRespBean
                )
            }
        }
    }

    /**
     * 处理招聘通联系结果
     */
    fun handleContactWorkerRespData(
        contactRespBean: ContactRespBean,
        contactInterceptorChainBean: ContactInterceptorChainBean?,
        contactResultListener: IContactResultListener?
    ) {
        val contactCategory = contactInterceptorChainBean?.contactCategory
        val contactType = contactInterceptorChainBean?.contactType ?: ContactTypeEnum.CALL
        // Resume-side counterpart of handleContactBossRespData; it acts only on RESUME contacts
        // and has no evaluation step after a call.
        if (contactCategory == ContactCategoryEnum.RESUME) {
            if (contactType == ContactTypeEnum.CALL) {
                // 联系电话
                val callPhones = contactRespBean.callPhones
                if (callPhones.isNullOrEmpty()) {
                    JgjCommonToast.instance().showShortToast(
                        getApplication(), "该条信息暂时无法联系，请联系其他信息", -1
                    )
                } else {
                    // 拨打电话
                    CallPhoneUtils.callPhone(getApplication(), callPhones.first())
                    contactResultListener?.onContactResult(
                        true, contactCategory, contactType, contactRespBean
                    )
                }
            } else if (contactType == ContactTypeEnum.CHAT) {
                // 立即沟通
                contactResultListener?.onContactResult(
                    true, contactCategory, contactType, contactRespBean
                )
                // 是否自动创建沟通记录
                if (true == contactInterceptorChainBean?.contactConfigParamsBean?.autoCreateChat) {
                    // 自动发简历详情消息
                    contactInterceptorChainBean.contactConfigParamsBean?.apply {
                        // The resume message is built from the config bean's uid together with the
                        // source job's pid and work type, which may be null.
                        val uid = this.uid
                        val sourceJobPid = this.sourceJobPid
                        val sourceJobWorkType = this.sourceJobWorkType
                        // contacted falls back to true when the flag is null.
                        val contacted = contactInterceptorChainBean.contactConfigParamsBean?.contacted ?: true
                        sendWorkerDetailChatMsg(uid, sourceJobPid, sourceJobWorkType, contacted)
                    }
                }
            } else {
                contactResultListener?.onContactResult(
                    true, contactCategory, contactType, contactRespBean
                )
            }
        }
    }

    /**
     * 调用接口，返回的错误码
     */
    fun performRespErrorCallback(
        respCode: Int,
        contactInterceptorChainBean: ContactInterceptorChainBean?,
        contactResultListener: IContactResultListener?
    ) {
        // Without a chain bean the listener is never called; otherwise the code is wrapped in a
        // ContactRespBean and reported with success false.
        if (contactInterceptorChainBean != null) {
            val contactType = contactInterceptorChainBean.contactType
            val contactCategory = contactInterceptorChainBean.contactCategory
            contactResultListener?.onContactResult(
                false, contactCategory, contactType, ContactRespBean(respCode)
            )
        }
    }
}
