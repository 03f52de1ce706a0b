/*
 * Backs a chat screen: each public method starts an RxJava request or local query and posts the
 * result into a private MutableLiveData, which is exposed read-only. The input area's state is
 * derived rather than fetched: a MediatorLiveData recomputes parseInputStatus whenever the
 * call-button JSON, the latest applyInvite/applyJob message or the recruitment detail changes,
 * reading the other two inputs' current values. Several holders work as one-shot events, and
 * paired methods reset them to null once handled: the recommend pairs, the speed-dial configs and
 * the info-guide response. Most callbacks use postValue, but a few methods call setValue directly
 * and must run on the main thread.
 */
package com.torlanex.jlongg.main.msg

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.jlongg.main.bean.ExChangeWechatBean
import com.torlanex.jlongg.main.bean.MessageBean
import com.torlanex.jlongg.main.bean.MessageExtend
import com.torlanex.jlongg.main.bean.RecommendWorkerBasis
import com.torlanex.jlongg.main.bean.WorkSignUpHandleBean
import com.torlanex.jlongg.main.util.DBMsgUtil
import com.torlanex.jlongg.work.bean.JobDetailMessage
import com.torlanex.jlongg.work.bean.WorkerDetailMessage
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.workerlist.WorkerDetailBean
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.repo.WorkerRepository
import com.jz.basic.json.JsonProxy
import com.jz.basic.network.ApiManager
import com.jz.common.bean.ActivityCustomConfigsBean
import com.jz.common.bean.EconomicalBean
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.bean.UserRightsInfoBean
import com.jz.common.bean.dto.InfoCompleteGuideResp
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.UserManager
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.subscribeIoObserveMain
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.transformer.BusinessParamUnpackTransformer
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.jz.scaffold.popup.toast.JgjCommonToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.Objects

/*
 *
 * 聊天界面的viewmodel
 *
 *
 */
class ConversationViewmodel(application: Application) : EasyAndroidViewModelKt(application) {
    private var _recommendBasis: MessageBean? = null

    /*
    * 岗位详情
    * */
    private val _recruitmentDetailLive = MutableLiveData<WorkDetailRepo?>()
    val workerDetailForRecommendLive: LiveData<Pair<WorkerDetailBean, Boolean>?> get() = _workerDetailForRecommendLive
    private val _workerDetailForRecommendLive = MutableLiveData<Pair<WorkerDetailBean, Boolean>?>()

    /**
     * 推荐牛人所需的工种、城市等条件
     * */
    val jobDetailForRecommendLive: LiveData<Pair<RecommendWorkerBasis, Boolean>?> get() = _jobDetailForRecommendLive
    private val _jobDetailForRecommendLive = MutableLiveData<Pair<RecommendWorkerBasis, Boolean>?>()

    /*
    * 获取岗位详情，依据notice_flag判断岗位是否已下线
    * */
    val recruitmentOnlineLive: LiveData<Boolean?> get() = _recruitmentOnlineLive
    private val _recruitmentOnlineLive = MutableLiveData<Boolean?>()

    /**
     * 招工，岗位发布中，已通过的列表
     * @see [_myRecruitItemBeanList]
     * */
    val mRecruitItemBeanList: LiveData<List<MyRecruitItemBean>?> get() = _myRecruitItemBeanList
    private val _myRecruitItemBeanList = MutableLiveData<List<MyRecruitItemBean>?>()

    /**
     * 信息的报名处理实体
     * @see [workerSignUpHandle]
     * */
    val workSignUpHandleBean: LiveData<WorkSignUpHandleBean?> get() = _workSignUpHandleBean
    private val _workSignUpHandleBean = MutableLiveData<WorkSignUpHandleBean?>()

    /**
     * 工人端支持过的，极速约聊的权益
     * @see [_speedDialPrivilegesLive]
     * */
    val speedDialPrivilegesLive: LiveData<ActivityCustomConfigsBean?> get() = _speedDialPrivilegesLive
    private val _speedDialPrivilegesLive = MutableLiveData<ActivityCustomConfigsBean?>()

    /**
     * 当前工人的详情
     * @see [_userWorkDetail]
     * */
    val userWorkDetail: LiveData<WorkerDetailBean?> get() = _userWorkDetail
    private val _userWorkDetail: MutableLiveData<WorkerDetailBean?> = MutableLiveData()

    /**
     * 吐司提示
     * */
    val toastTipsContent: LiveData<String?> get() = _toastTipsContent
    private val _toastTipsContent = MutableLiveData<String?>()

    /**
     * 更换手机号状态后的消息
     * @see [_changePhoneMessageBen]
     * */
    val changePhoneMessageBen: LiveData<MessageBean?> get() = _changePhoneMessageBen
    private val _changePhoneMessageBen = MutableLiveData<MessageBean?>()

    /**
     * 当前工人已经购买过的，极速约聊的权益
     */
    val boughtSpeedDialPrivilegeLive: LiveData<EconomicalBean?> get() = _boughtSpeedDialPrivilegeLive
    private val _boughtSpeedDialPrivilegeLive = MutableLiveData<EconomicalBean?>(null)

    /**
     * 当前工人的极速约聊权益是否仍在有效期内
     */
    val speedDialPrivilegeAvailableLive: LiveData<Boolean?> get() = _speedDialPrivilegeAvailableLive
    private val _speedDialPrivilegeAvailableLive = MutableLiveData<Boolean?>()

    /**
     * 微信号更新成功后的交换微信数据
     */
    val exChangeWechatBean: LiveData<ExChangeWechatBean?> get() = _exChangeWechatBean
    private val _exChangeWechatBean = MutableLiveData<ExChangeWechatBean?>()


    /**
     * 呼叫按钮的显示状态
     */
    val callPhoneShowButtonText: LiveData<String?> get() = _callPhoneShowButtonText
    private val _callPhoneShowButtonText = MutableLiveData<String?>()

    /**
     * 工人或者工种的问候语
     */
    val jobWorkerGreeting: LiveData<String?> get() = _jobWorkerGreeting
    private val _jobWorkerGreeting = MutableLiveData<String?>()

    /**
     * 最近的一条，标记为工种或者工人的消息，用于查询是否存在掉线的岗位
     */
    private val _lastRecommendOrInvitationMessage = MutableLiveData<MessageBean?>()

    /**
     * 聊天界面输入区域的状态，是否可以输入，输入为空时展示的提示文案
     */
    val inputAreaStatusLive: LiveData<Pair<Boolean, String?>?> get() = _inputAreaStatusLive
    private val _inputAreaStatusLive = MediatorLiveData<Pair<Boolean, String?>?>()

    /**
     * 是否需要补充信息引导
     */
    val needsInfoCompletionGuideLive: LiveData<RespRoot<InfoCompleteGuideResp>?>
        get() = _needsInfoCompletionGuideLive
    private val _needsInfoCompletionGuideLive = MutableLiveData<RespRoot<InfoCompleteGuideResp>?>(null)

    /**
     * The mediator sources must be registered before any request can post into them, so wiring
     * happens at construction.
     */
    init {
        mergeDate()
    }

    /**
     * 输入区域状态变化
     */
    private fun mergeDate() {
        // All three sources follow one rule: the changed input arrives as the lambda argument and
        // the other two are read via .value, so the result always combines the latest of all
        // three. MediatorLiveData observes its sources only while inputAreaStatusLive has an
        // active observer.
        _inputAreaStatusLive.addSource(_callPhoneShowButtonText) { status ->
            _inputAreaStatusLive.postValue(
                parseInputStatus(
                    status,
                    _lastRecommendOrInvitationMessage.value,
                    _recruitmentDetailLive.value
                )
            )
        }

        _inputAreaStatusLive.addSource(_lastRecommendOrInvitationMessage) { status ->
            _inputAreaStatusLive.postValue(
                parseInputStatus(
                    _callPhoneShowButtonText.value,
                    status,
                    _recruitmentDetailLive.value
                )
            )
        }

        _inputAreaStatusLive.addSource(_recruitmentDetailLive) { status ->
            _inputAreaStatusLive.postValue(
                parseInputStatus(
                    _callPhoneShowButtonText.value,
                    _lastRecommendOrInvitationMessage.value,
                    status
                )
            )
        }
    }

    /**
     * 解析输入状态
     */
    private fun parseInputStatus(
        s1Json: String?,
        s2Message: MessageBean?,
        s3Data: WorkDetailRepo?
    ): Pair<Boolean, String?>? {
        /**
         * 是否可以发送消息
         */
        val canInput: Boolean? = s1Json?.takeIf { it.isNotBlank() }?.run {
            // canInput is null when s1Json is null or blank, is not valid JSON, or lacks
            // has_contact; the catch turns parse failures into null instead of crashing.
            try {
                JSONObject(s1Json).run {
                    if (has("has_contact")) {
                        // JSONObject.getBoolean accepts a boolean or the strings "true"/"false"
                        // and throws otherwise, which the catch below also maps to null.
                        getBoolean("has_contact")
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * 输入为空时展示的提示文案
         */
        val extend = s2Message?.extend_json?.takeIf { it.isNotEmpty() }
            ?.let { JsonProxy.instance().fromJson(it, MessageExtend::class.java) }
        // notice_flag values 2, 3 and 6 are treated as offline here, the same set
        // queryRecruitmentDetail uses for recruitmentOnlineLive.
        val emptyContent = if (s2Message?.msg_type == "applyInvite") {
            if (setOf(2, 3, 6).contains(s3Data?.project?.notice_flag)) {
                "该岗位已下线，去看看其他岗位哦"
            } else {
                "接受报名邀请后即可进行沟通"
            }
        } else if (s2Message?.msg_type == "applyJob") {
            // A missing extend or apply_job counts as 0, so an unparsed message shows the "click
            // suitable" hint rather than the rejected one.
            if ((extend?.apply_job ?: 0) == 1) {
                "您已标记该牛人不合适，暂不可发起沟通"
            } else {
                "点击合适按钮后即可进行沟通"
            }
        } else {
            null
        }
        // The hint only surfaces when has_contact was readable. For example, {"has_contact":false}
        // plus an applyJob message with apply_job 1 yields (false, "您已标记该牛人不合适，暂不可发起沟通"), but a
        // blank s1Json yields null whatever the message is.
        return canInput?.let { it to emptyContent }
    }


    /**
     * 查询岗位详情
     */
    fun queryRecruitmentDetail(id: String?) {
        // A null id is sent as an empty string; the detail both feeds the input-area mediator and
        // sets the online flag.
        add(
            (ApiManager.getAnnotationApiService(MApiOfWork::class.java) as MApiOfWork).getRecruitmentDetail(id ?: "")
                .subscribeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .subscribe {
                    _recruitmentDetailLive.postValue(it.data)
                    // Online is false only for notice_flag 2, 3 or 6. A null data or flag counts
                    // as online, e.g. flag null gives !false = true.
                    _recruitmentOnlineLive.postValue(
                        !(setOf(2, 3, 6).contains(it.data?.project?.notice_flag))
                    )
                }
        )
    }

    /**
     * 获取通过状态的招工职位
     */
    fun getPublishInfoPassed() {
        // The map is built inside fromCallable, at subscription time, and requests page 1 of up to
        // 50 items with status "1".
        add(
            Observable.fromCallable { mutableMapOf("job_type" to 0, "nextState" to "", "pagesize" to 50, "pg" to 1, "status" to "1") }
                .flatMap { CommonRepository.getMyRecruit(it) }
                .loading(this)
                .exceptionSystemOrBusiness()
                .subscribeIo()
                .observeMain()
                .subscribe {
                    if (it.success()) {
                        // A null or empty project_list is not posted, so observers keep whatever
                        // list they last received.
                        if (it.data?.project_list.isNullOrEmpty().not()) {
                            _myRecruitItemBeanList.postValue(it.data?.project_list)
                        }
                    }
                }
        )
    }


    /**
     * 处理报名
     */
    fun workerSignUpHandle(status: Int, messageBean: MessageBean, isSendMsg: Int = 1) {
        // A sign-up needs a non-null extend with a non-zero sign_up_id; anything else skips the
        // request and shows a fixed toast.
        if ((messageBean.extend != null) && (messageBean.extend.sign_up_id != 0)) {
            add(CommonRepository.workerSignUpHandle(messageBean.extend.sign_up_id.toString(), status, isSendMsg)
                .loading(this)
                .exceptionSystemOrBusiness()
                // 业务处理完成后，进行弹窗提示
                .toastException(this)
                .subscribeIoObserveMain()
                .subscribe({
                    if (it.success()) {
                        // 更新报名状态后，要将本地的消息数据更新
                        val extend = messageBean.extend
                        // The field written depends on msg_type: applyFor updates apply_for,
                        // applyJob updates apply_job, and other types only get re-serialized.
                        if ("applyFor" == messageBean.msg_type) {
                            extend.apply_for = status
                        } else if ("applyJob" == messageBean.msg_type) {
                            extend.apply_job = status
                        }
                        messageBean.extend = extend
                        // extend_json is rewritten so the stored JSON matches the mutated object
                        // before the database update reads the message.
                        messageBean.extend_json = JsonProxy.instance().toJson(extend)
                        // 更新本地数据库
                        DBMsgUtil.getInstance().updateMessageExtend(messageBean)
                        // The posted bean wraps the same mutated messageBean instance passed in,
                        // not a copy.
                        _workSignUpHandleBean.postValue(WorkSignUpHandleBean(messageBean))
                    }
                }, {
                    // 此处提示吐司需要处理好
                    JgjCommonToast.instance().showShortToast(getApplication(), it.message, -2)
                })
            )
        } else {
            // The error consumer above toasts the throwable's message, while this branch toasts
            // fixed text for invalid input.
            JgjCommonToast.instance().showShortToast(getApplication(), "报名数据错误，请检查～", -2)
        }
    }

    /**
     * 准备推荐岗位
     */
    fun prepareRecommendJob(manual: Boolean) {
        // Fetches the current user's worker detail and pairs it with manual so observers can tell
        // a user-triggered recommendation from an automatic one.
        add(WorkerRepository().getWorkerDetail(UserManager.getUserId())
            .subscribeOn(Schedulers.io())
            .compose(
                LoadingCountProcessTransformer(this)
            )
            .subscribe {
                _workerDetailForRecommendLive.postValue(it.data to manual)
            })
    }

    /**
     * 准备推荐牛人
     */
    fun prepareRecommendWorker(
        groupId: String?,
        msg: MessageBean?,
        manual: Boolean
    ) {
        // Two paths: job-detail message types parse msg_prodetails as JobDetailMessage and look up
        // the recruitment by pid, while every other type treats the chat as a worker and fetches
        // worker detail.
        if (Objects.equals(msg?.msg_type, "proDetailSpecial") || Objects.equals(msg?.msg_type, "proDetail")) {
            add(Observable.fromCallable {
                msg
            }.observeOn(Schedulers.io())
                .flatMap {
                    // A malformed msg_prodetails becomes null, which falls through to the
                    // empty-basis branch instead of failing the stream.
                    val message = try {
                        it?.msg_prodetails?.let { details ->
                            JsonProxy.instance().fromJson(
                                details,
                                JobDetailMessage::class.java
                            )
                        }
                    } catch (e: Exception) {
                        null
                    }
                    // Without a pid no request is made and an empty RecommendWorkerBasis is
                    // emitted.
                    if (message?.pid != null) {
                        (ApiManager.getAnnotationApiService(MApiOfWork::class.java) as MApiOfWork).getRecruitmentDetail(message.pid, null, null, null, true)
                            .map { data ->
                                RecommendWorkerBasis().apply {
                                    // Only tags with type 0 count as work types, joined with
                                    // joinToString's default ", " separator; tags with codes 12
                                    // and 34 give "12, 34".
                                    workTypes = data.data?.project?.tags?.filter { ti -> ti.type == 0 }
                                        ?.joinToString(transform = { tag -> tag.code.toString() })
                                    cities = data.data?.project?.city?.city_no
                                    pid = data.data?.project?.pid
                                }
                            }
                    } else {
                        Observable.fromCallable { RecommendWorkerBasis() }
                    }
                }
                .compose(
                    LoadingCountProcessTransformer(this)
                )
                .subscribeOn(Schedulers.io())
                .subscribe({
                    _jobDetailForRecommendLive.postValue(it to manual)
                }, {
                    // Errors still post an empty basis, so an observer waiting on this pair always
                    // receives one.
                    _jobDetailForRecommendLive.postValue(RecommendWorkerBasis() to manual)
                })
            )
        } else {
            add(
                WorkerRepository().getWorkerDetail(
                    msg?.msg_prodetails?.let { msgDetails ->
                        try {
                            // Blank details are rejected before parsing, and a parse exception
                            // also yields null.
                            if (msgDetails.isNotBlank()) {
                                JsonProxy.instance()
                                    .fromJson(msgDetails, WorkerDetailMessage::class.java)
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }?.uid ?: groupId ?: ""
                )
                    .map {
                        RecommendWorkerBasis().apply {
                            workTypes = it.data?.workTypes?.joinToString(transform = {
                                it.code.toString()
                            })
                            // A null cityCode contributes an empty entry, so two cities with the
                            // second null join as "110, ".
                            cities = it.data?.expectCities?.joinToString(transform = {
                                it.cityCode ?: ""
                            })
                        }
                    }
                    .compose(
                        LoadingCountProcessTransformer(this)
                    )
                    .subscribe({
                        // Both branches publish the same Pair shape, so one observer serves job
                        // and worker sources.
                        _jobDetailForRecommendLive.postValue(it to manual)
                    }, {
                        _jobDetailForRecommendLive.postValue(RecommendWorkerBasis() to manual)
                    })
            )
        }
    }

    /**
     * 完成岗位推荐
     */
    fun finishJobRecommend() {
        // setValue requires the main thread. Clearing the pair keeps a re-attached observer from
        // replaying a finished recommendation.
        _workerDetailForRecommendLive.value = null
    }

    /**
     * 完成牛人推荐
     */
    fun finishWorkerRecommend() {
        // Same one-shot reset as finishJobRecommend, for the worker-recommend pair; also
        // main-thread only.
        _jobDetailForRecommendLive.value = null

    }

    /**
     * 查看是否是工人身份
     */
    fun queryUserWorkStatus(userId: String) {
        add(
            WorkerRepository().getWorkerDetail(userId)
                .subscribeOn(Schedulers.io())
                .compose(
                    LoadingCountProcessTransformer(this)
                )
                .subscribe {
                    // Only successful responses are posted, and a failed one leaves the previous
                    // detail in place.
                    if (it.success()) {
                        _userWorkDetail.postValue(it.data)
                    }
                }

        )
    }

    /**
     * 服务器支持过的，极速约聊权益
     */
    fun getActivityCustomConfigs() {
        add(CommonRepository.getActivityCustomConfigs("6")
            .loading(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // data is posted without a success check, so an unsuccessful response can post
                // whatever data it carries, including null.
                _speedDialPrivilegesLive.postValue(it.data)
            }
        )
    }

    /**
     * 已展示过，需要消耗已经展示的脏数据
     */
    fun speedDialPrivilegesDialogShowed() {
        // Resetting to null marks the configs as consumed so the dialog is not shown again on
        // re-observation.
        _speedDialPrivilegesLive.postValue(null)
    }

    /**
     * 通知对方自己即时约聊了
     */
    fun notifyUserImmediatelyContact(groupId: String) {
        // The response is ignored; only the side effect of the call matters.
        add(CommonRepository.notifyUserImmediatelyContact(groupId)
            .loading(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

            }
        )
    }

    /**
     * 更换手机号
     */
    fun setChangePhoneState(groupId: String, status: Int, messageBean: MessageBean) {
        val disposable = CommonRepository.setChangePhoneState(groupId, status)
            .loading(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A null extend still posts the message, just without the updated exchange_phone.
                // Unlike workerSignUpHandle, nothing is written to the local database.
                if (it.success() == true) {
                    messageBean.extend?.let { extend ->
                        extend.exchange_phone = status
                        messageBean.extend_json = JsonProxy.instance().toJson(extend)
                    }
                    _changePhoneMessageBen.postValue(messageBean)
                }
            }
        add(disposable)
    }

    /**
     * 查询是否支持极速约聊
     */
    fun querySpeedDialPrivilegeAvailable() {
        add(CommonRepository.getUserRightsInfo()
            .subscribeOn(Schedulers.io())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessParamUnpackTransformer<UserRightsInfoBean>())
            .subscribe {
                _boughtSpeedDialPrivilegeLive.postValue(it.quickCall)
                // expireTime is compared with System.currentTimeMillis, so it is read as epoch
                // milliseconds. A past time posts false, and a missing quickCall or expireTime
                // posts null rather than false.
                _speedDialPrivilegeAvailableLive.postValue(
                    it.quickCall?.expireTime?.let { expiredTime ->
                        expiredTime > System.currentTimeMillis()
                    })
            })
    }

    /**
     * 刚刚购买的极速约聊
     */
    fun buySpeedDialPrivilegeRecent() {
        // Marks the privilege available locally without asking the server; setValue means main
        // thread only.
        _speedDialPrivilegeAvailableLive.value = true
    }

    /**
     * 更新工人的微信号
     */
    fun updateWorkerInfo(exChangeWechatBean: ExChangeWechatBean) {
        add(
            CommonRepository.updateWorkerInfo(exChangeWechatBean.wechat)
                .loading(this)
                .exceptionSystemOrBusiness()
                .subscribe {
                    if (it.success() == true) {
                        // On success the caller's own bean is posted back, not a server copy.
                        _exChangeWechatBean.postValue(exChangeWechatBean)
                    }
                }
        )
    }

    /**
     * 是否需要用户补充信息
     */
    fun needsInfoCompletionGuide(
        scene: Int?,
        groupId: String?
    ) {
        val observable = CommonRepository.needsInfoCompletionGuide(scene, groupId)
        add(
            observable.run {
                // Only scene 3 gets loading handling and publishes a result; other scenes still
                // fire the request but discard the outcome.
                if (scene == 3) {
                    compose(LoadingCountProcessTransformer(this@ConversationViewmodel))
                } else {
                    this
                }
            }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (scene == 3) {
                        _needsInfoCompletionGuideLive.postValue(it)
                    }
                }, {
                    if (scene == 3) {
                        // A failure posts a RespRoot with code -1 so observers can tell an error
                        // apart from null, which means consumed.
                        _needsInfoCompletionGuideLive.postValue(RespRoot<InfoCompleteGuideResp>().apply {
                            code = -1
                        })
                    }
                })
        )
    }

    /**
     * 自我消耗
     */
    fun onInfoCompletionGuideConsume() {
        // Clears the one-shot guide response after the screen has handled it.
        _needsInfoCompletionGuideLive.postValue(null)
    }

    /**
     * 查询呼叫按钮的显示状态
     */
    fun getUserMsgDetailCallButton(groupId: String, role: Int) {
        add(CommonRepository.userMsgDetailCallButton(groupId, role)
            .loading(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.success() && null != it.data) {
                    // The data's toString is what parseInputStatus parses as JSON for has_contact.
                    // Posting null on failure drives inputAreaStatusLive to null as well.
                    _callPhoneShowButtonText.postValue(it.data.toString())
                } else {
                    _callPhoneShowButtonText.postValue(null)
                }
            }
        )
    }

    /**
     * 对方的问候语
     */
    fun requestJobWorkerGreeting(uid: String, roleType: Int) {

        // roleType 7 selects the job greeting, which takes no uid; any other role fetches the
        // worker greeting for uid.
        add(if (roleType == 7) {
            CommonRepository.getJobGreeting()
        } else {
            CommonRepository.getWorkerGreeting(uid)
        }
            .loading(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.success() && null != it.data) {
                    try {
                        // Every failure path below posts null, so a stale greeting from an earlier
                        // chat never lingers.
                        val json = JSONObject(it.data.toString())
                        if (json.has("content")) {
                            _jobWorkerGreeting.postValue(json.getString("content"))
                        } else {
                            _jobWorkerGreeting.postValue(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _jobWorkerGreeting.postValue(null)
                    }
                } else {
                    _jobWorkerGreeting.postValue(null)
                }

            })
    }

    /**
     * 更新最新的推荐或者报名消息
     */
    fun updateLastRecommendOrInvitationMessage(message: MessageBean) {
        // postValue lets callers on any thread update this input, and the change re-runs the
        // input-area mediator.
        _lastRecommendOrInvitationMessage.postValue(message)
    }

    /**
     * 从本地数据库查询最近的推荐或者报名消息
     */
    fun queryLastRecommendOrInvitationMessageFromLocal(groupId: String) {
        add(
            Observable.fromCallable { DBMsgUtil.queryLastRecommendOrInvitationMessage(groupId) }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // Only the first row is used, and an empty result leaves the current message
                    // unchanged.
                    it.firstOrNull().run {
                        if (this != null) {
                            updateLastRecommendOrInvitationMessage(this)
                        }
                    }
                }
        )
    }


}
