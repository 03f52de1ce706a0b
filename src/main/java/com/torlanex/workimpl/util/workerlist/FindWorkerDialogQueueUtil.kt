/*
 * Collects the data for the worker-list startup popups and shows them one at a time in priority
 * order. checkShowCondition starts five independent checks: banner, expiring jobs, daily sign-ups,
 * guide popup status and job status. Each check reports exactly one result to dealApiData, using a
 * placeholder Any() when it is skipped or fails. When the fifth result arrives, dealApiData turns
 * the typed results into QueueData entries, runs the callback and calls startDialogQueue, which
 * posts the head entry to WorkDataBusManager through runnableDialog. showDialog builds that
 * entry's dialog, and closing it calls dequeueDialog; onBrowseOrContact adds further entries, and
 * clearQueue resets the whole cycle.
 */
package com.torlanex.workimpl.util.workerlist

import android.content.Context
import android.os.Handler

import androidx.fragment.app.Fragment

import com.torlanex.workimpl.bean.workerlist.LookAndContactWorkerBean
import com.torlanex.workimpl.bean.workerlist.SignUpDailyWorkerBean
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.repo.WorkerListRepository
import com.torlanex.workimpl.ui.popup.DialogFindWorkerGuide
import com.torlanex.workimpl.ui.popup.DialogJobInfoStatusMoreTips
import com.torlanex.workimpl.ui.popup.DialogJobInfoStatusOnlyTips
import com.torlanex.workimpl.ui.popup.DialogReceiveJobSignUpTips
import com.torlanex.workimpl.ui.popup.DialogTenSecPublishJobTips
import com.torlanex.workimpl.ui.popup.DialogWorkerCheckContactRemind
import com.torlanex.workimpl.util.WorkExtendedRecruitmentUtil
import com.jz.basic.log.LogProxy
import com.jz.basic.tools.date.DateUtils
import com.jz.common.bean.MyJobExpireBean
import com.jz.common.bean.MyJobStatusBean
import com.jz.common.bean.PopupStatusInfo
import com.jz.common.dialog.advertise.DialogCommonForAdvertise
import com.jz.common.keel.model.dto.banner.BannerInfoResult
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.utils.chooserole.ChooseRoleUtils
import com.jz.common.utils.dialogqueue.BaseDialogQueueUtil
import com.jz.common.utils.dialogqueue.QueueData
import com.jz.scaffold.extension.ignore

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The private constructor means all queue state lives in the single object exposed through
 * instance.
 */
class FindWorkerDialogQueueUtil private constructor() : BaseDialogQueueUtil() {

    companion object{

        /**
         * Created lazily on first access, so the Handler field below is bound to the Looper of the
         * thread that first reads instance.
         */
        val instance: FindWorkerDialogQueueUtil by lazy { FindWorkerDialogQueueUtil() }

        /**
         * These values are matched against QueueData.parentType in showDialog, enqueueDialog and
         * dequeueDialog; enqueueDialog does not add a value that isContainsAssignType reports as
         * already queued.
         */
        const val DIALOG_JOB_EXTEND_TIME = 1

        const val DIALOG_RECEIVE_JOB_SIGN_UP = 2

        const val DIALOG_USER_AUTH = 3

        const val DIALOG_ENTERPRISE_AUTH = 4

        /**
         * 引导发布弹框
          */
        const val DIALOG_GUIDE_PUBLISH = 5

        /**
         * 停留天数浏览多少个招聘者
         */
        const val DIALOG_CLICK_WORKER_COUNT = 6

        /**
         * 沟通简历弹框
         */
        const val DIALOG_CONTACT_WORKER_COUNT = 7

        /**
         * 企业体验会弹框
         */
        const val DIALOG_ENTERPRISE_VIP = 8

        /**
         * 广告弹框
         */
        const val DIALOG_ADVERTISE = 9

        /**
         * 职位状态的弹框
         */
        const val DIALOG_JOB_STATUS_LIST = 10

    }

    /**
     * Set when checkShowCondition starts a data round and cleared only by clearQueue, so repeated
     * calls in between do nothing.
     */
    private var isCheckDialogShowCondition = false

    /**
     * True from the moment runnableDialog is posted until dequeueDialog, clearQueue or an
     * empty-queue run resets it; it stops startDialogQueue from posting twice.
     */
    private var isStartShowDialog = false

    /**
     * While true, runnableDialog publishes nothing and only releases isStartShowDialog.
     */
    private var isStop = false

    /**
     * Pending dialogs; after sortQueue, index 0 is the entry published next.
     */
    private val dialogQueue = ArrayList<QueueData>()

    private val handler = Handler()

    fun startDialogQueue() {
        // 重新按照优先级排列
        sortQueue(dialogQueue)

        // Posts only when nothing is already scheduled and the head is not marked showing; an
        // advertise dialog on screen keeps isShowing true, so a second call does not publish it
        // again.
        if (!dialogQueue.isEmpty() && !isStartShowDialog && !dialogQueue[0].isShowing) {
            isStartShowDialog = true
            handler.post(runnableDialog)
        }
    }

    fun clearQueue() {
        // The pending post is removed before the list is cleared, so it cannot publish from the
        // emptied queue; resetting isCheckDialogShowCondition lets the next checkShowCondition
        // collect data again.
        handler.removeCallbacks(runnableDialog)
        dialogQueue.clear()
        isCheckDialogShowCondition = false
        isStartShowDialog = false
    }

    /**
     * Builds and shows the dialog for one queue entry; each dialog that is shown calls
     * dequeueDialog with the entry's type when it closes.
     */
    override fun showDialog(queueData: QueueData, context: Context, fragment: Fragment) {
        when(queueData.parentType){
            DIALOG_ADVERTISE  ->{
                val showDialog = DialogCommonForAdvertise.showDialog(fragment, queueData.banner) {
                    dequeueDialog(queueData.parentType)
                }
                // A false return means the advertise dialog was not shown, so the entry is removed
                // at once and does not block the queue; otherwise isShowing stops startDialogQueue
                // from posting it again.
                if (!showDialog){
                    dequeueDialog(queueData.parentType)
                }else{
                    queueData.isShowing = true
                }
            }
            else                     ->{
                run {
                    val dialog = when (queueData.parentType) {
                        DIALOG_JOB_EXTEND_TIME          -> {
                            WorkExtendedRecruitmentUtil.showExtendedRecruitment(
                                context, queueData.expireSelfList
                            )
                        }
                        DIALOG_RECEIVE_JOB_SIGN_UP      -> {
                            val signUpDailyNum = queueData.signUpDailyNum
                            // A null count falls back to 0.
                            val daily = signUpDailyNum?: 0
                            DialogReceiveJobSignUpTips(context, daily)
                        }
                        DIALOG_USER_AUTH, DIALOG_ENTERPRISE_AUTH, DIALOG_ENTERPRISE_VIP -> {
                            // For example, DIALOG_ENTERPRISE_VIP maps to type 2 and
                            // DIALOG_USER_AUTH maps to type 0.
                            val type = when (queueData.parentType) {
                                DIALOG_ENTERPRISE_AUTH -> 1 // 企业认证
                                DIALOG_ENTERPRISE_VIP  -> 2 // 企业体验
                                else                   -> 0 //招聘者普通认证
                            }
                            val popupConfig = queueData.popupConfig
                            DialogFindWorkerGuide(context, type, popupConfig)
                        }
                        DIALOG_GUIDE_PUBLISH            -> {
                            // 引导发布工作信息
                            DialogTenSecPublishJobTips(context)
                        }
                        // Browse entries get type 1 when viewNum reaches
                        // getBrowseRecruitMoreAlertN and type 0 otherwise; contact entries always
                        // use type 2 with contactNum. For example, with a threshold of 10, a
                        // viewNum of 12 gives type 1 and a viewNum of 6 gives type 0.
                        DIALOG_CLICK_WORKER_COUNT, DIALOG_CONTACT_WORKER_COUNT -> {
                            // 进入详情工作人次
                            val type: Int =
                                if (queueData.viewNum >= SetupConfigManager.getBrowseRecruitMoreAlertN()) 1 else 0
                            val viewNum = queueData.viewNum
                            val contactNum = queueData.contactNum
                            when (queueData.parentType) {
                                DIALOG_CLICK_WORKER_COUNT -> DialogWorkerCheckContactRemind(
                                    context,
                                    type,
                                    viewNum
                                )
                                DIALOG_CONTACT_WORKER_COUNT -> DialogWorkerCheckContactRemind(
                                    context,
                                    2,
                                    contactNum
                                )
                                else                      -> null
                            }
                        }
                        DIALOG_JOB_STATUS_LIST -> {
                            //显示职位状态
                            val jobStatusList = queueData.jobStatusList
                            val size = jobStatusList?.list?.size ?: 0
                            // dealApiData queues this entry only for a non-empty list, so a size
                            // of 1 shows the single-job tips with that element and any larger size
                            // shows the multi-job tips.
                            if (size == 1){
                                val data = jobStatusList?.list?.get(0)
                                DialogJobInfoStatusOnlyTips(context, data!!)
                            }else{
                                DialogJobInfoStatusMoreTips(context)
                            }
                        }
                        else                            -> {
                            null
                        }
                    }

                    // Dequeuing is tied to dismissal, so the next entry waits until this dialog
                    // closes.
                    if (dialog != null) {
                        dialog.setOnDismissListener {
                            dequeueDialog(queueData.parentType)
                        }
                        dialog.show()
                    }
                }
            }
        }



    }

    /**
     * 获取查找工人Tab 引导弹框配置
     * 请求接口  获取弹框显示状态标识
     */
    private fun getWorkGuideDialogConfig(callBackListener: (() -> Unit)?) {
        // In the boss role no popup status is requested, but a placeholder is still reported so
        // that the round reaches five results.
        if (ChooseRoleUtils.getIsSwitchBossRole()) {
            dealApiData(callBackListener = callBackListener)
            return
        }
        var type: String?

        if (!UserManager.isVerified()) {
            val findWorkerUserAuthDialogShowTime = SPCompatUtils.getFindWorkerUserAuthDialogShowTime()
            type = if (System.currentTimeMillis() < findWorkerUserAuthDialogShowTime) {
                null
            } else {
                "findworker_auth"
            }
        } else {
            val findWorkerEnterpriseAuthDialogShowTime =
                SPCompatUtils.getFindWorkerEnterpriseAuthDialogShowTime()
            val findWorkerEnterpriseVipDialogShowTime =
                SPCompatUtils.getFindWorkerEnterpriseVipDialogShowTime()
            val companyAuthStatus = UserManager.getCompanyAuthStatus()
            // Company status 0 or 3 asks for the enterprise-auth key; any other status asks for
            // the VIP key, except -1, which asks for nothing. Each key is skipped while its stored
            // time lies ahead of now.
            if (companyAuthStatus == 0 || companyAuthStatus == 3) {
                // 企业未认证
                type = if (System.currentTimeMillis() < findWorkerEnterpriseAuthDialogShowTime) {
                    null
                } else {
                    "findworker_enterprise_auth"
                }
            } else {
                // 企业已认证
                type = if (companyAuthStatus == -1 || System.currentTimeMillis() < findWorkerEnterpriseVipDialogShowTime) {
                    null
                } else {
                    "findworker_enterprise_vip"
                }
            }
        }
        if (type != null) {
            ignore(CommonRepository.getSystemPopupStatus(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A missing statusInfo or a failed request still reports one placeholder, so
                    // the round always completes; only a PopupStatusInfo result is later turned
                    // into dialogs.
                    var obj: Any? = it.data?.statusInfo
                    if (obj == null){
                        obj = Any()
                    }
                    dealApiData(obj, callBackListener)
                }, {
                    dealApiData(Any(), callBackListener)
                }))
        }else{
            dealApiData(Any(), callBackListener)
        }
    }

    /**
     * 检测可报名工作快过期时，弹窗显示当前工作名
     */
    private fun checkJobExtendTime(husJob: Boolean) {
        // When husJob is false, a placeholder is reported instead of making a request.
        if (!husJob) {
            dealApiData()
            return
        }
        // 判断是否已经弹窗显示
        // 1.显示多个工作
        val jobExtendTimeDialogMoreShowTime = SPCompatUtils.getJobExtendTimeDialogMoreShowTime()
        // 2.显示单个工作
        val jobExtendTimeDialogOnlyShowTime = SPCompatUtils.getJobExtendTimeDialogOnlyShowTime()

        val currentTimeMillis = System.currentTimeMillis()
        // Both the multi-job and the single-job stored times lie ahead, so neither dialog can show
        // and the request is skipped.
        if (currentTimeMillis <= jobExtendTimeDialogMoreShowTime && currentTimeMillis <= jobExtendTimeDialogOnlyShowTime) {
            dealApiData()
            return
        }
        ignore(
            CommonRepository.getSelfJobListExpire()
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val size0 = it.data?.list?.size ?: 0
                        // The list size decides which stored time must have passed. For example,
                        // three expiring jobs are queued when the multi-job time has passed, but
                        // report a placeholder when only the single-job time has passed. Sizes 0
                        // and 1 take the single-job path, and dealApiData drops an empty list.
                        if (size0 > 1) {
                            // 个数大于1，多个数据，显示多个的弹框
                            val size1 = it.data?.list?.size ?: 0
                            if (size1 > 1 && currentTimeMillis > jobExtendTimeDialogMoreShowTime) {
                                dealApiData(it.data ?: Any())
                            } else dealApiData()
                        } else {
                            // 显示单个工作弹框
                            if (currentTimeMillis > jobExtendTimeDialogOnlyShowTime) {
                                dealApiData(it.data ?: Any())
                            } else
                                dealApiData()
                        }
                    }, {
                        dealApiData()
                    })
        )

    }

    /**
     * 检测工人当日报名数量
     */
    private fun checkReceiveJobSignUpCount(husJob: Boolean) {
        // When husJob is false, a placeholder is reported instead of making a request.
        if (!husJob) {
            dealApiData()
            return
        }
        ignore(WorkerListRepository.getTodaySignUpDailyNum()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The data becomes a dialog only if it is a SignUpDailyWorkerBean with a positive
                // signUpWorkerNum.
                dealApiData(it.data ?: Any())
            }, {
                dealApiData()
            })
        )
    }

    /**
     * 根据浏览、沟通数量决定引导发布、浏览简历、沟通简历弹框
     * 当前是不在停留天数内的浏览数量  如果是0 就继续本弹框流程
     */
    fun onBrowseOrContact(
        bean: LookAndContactWorkerBean?
    ) {
        // A null bean queues nothing; this method only enqueues, so the dialogs appear when
        // startDialogQueue next runs.
        if (bean == null) return
        // Works on a copy, so the counts zeroed below do not change the caller's bean.
        val lookWeChatWorkerBean =
            LookAndContactWorkerBean(
                bean.viewNum,
                bean.contactNum,
                bean.jobNum,
                bean.diffKindViewNum
            )
        // 判断是否已经弹窗显示，已经显示了，不需要再次弹框
        val guidePublishJobInfoDialogShowTime =
            SPCompatUtils.getGuidePublishJobInfoDialogShowTime()
        val browseWorkerCountDialogShowTime =
            SPCompatUtils.getBrowseWorkerCountDialogShowTime()
        // Compares the stored browse-popup value with DateUtils.getExpireTimeStamp(); only the
        // results 0 and 1 change anything below.
        val duration = browseWorkerCountDialogShowTime - DateUtils.getExpireTimeStamp()

        val contactWorkerCountDialogShowTime =
            SPCompatUtils.getContactWorkerCountDialogShowTime()
        val currentTimeMillis = System.currentTimeMillis()
        LogProxy.instance()
            .e("offset1111", "引导发布弹框===开关${SetupConfigManager.getBrowseWorkerGuideAlertNSwitch()},${bean.diffKindViewNum ?: 0}" +
                    "  浏览简历弹框===开关${SetupConfigManager.getBrowseRecruitMoreAlertN()},${SetupConfigManager.getBrowseRecruitLessAlertN()},${bean.viewNum ?: 0}" +
                    "  沟通简历弹框===开关${SetupConfigManager.getConnectionWorkerAlertN()},${bean.contactNum ?: 0}" )
        // With a duration of 0, viewNum is cleared only while it is below the More threshold; with
        // 1 it is always cleared, leaving the guide as the only browse-driven popup.
        if (duration == 0L && (lookWeChatWorkerBean.viewNum ?: 0) < SetupConfigManager.getBrowseRecruitMoreAlertN()){
            // 超过停留天数的规则 清空
            lookWeChatWorkerBean.viewNum = 0
        }else if (duration == 1L){
            // 在停留天数内只显示引导
            lookWeChatWorkerBean.viewNum = 0
        }
        if (currentTimeMillis <= contactWorkerCountDialogShowTime) {
            // 如果已经显示过，则清空
            lookWeChatWorkerBean.contactNum = 0
        }
        // For example, a guide switch of 3 and a diffKindViewNum of 3 queue the guide once the
        // stored time has passed; a switch of 0 disables it.
        if (currentTimeMillis > guidePublishJobInfoDialogShowTime
            && SetupConfigManager.getBrowseWorkerGuideAlertNSwitch() > 0
            && (lookWeChatWorkerBean.diffKindViewNum ?: 0) >=
            SetupConfigManager.getBrowseWorkerGuideAlertNSwitch()
        ) {
            enqueueDialog(QueueData(DIALOG_GUIDE_PUBLISH))
        }
        // 当前不在停留的数量
        if (SetupConfigManager.getBrowseRecruitMoreAlertN() > 0 && SetupConfigManager.getBrowseRecruitLessAlertN() >0 &&
            ((lookWeChatWorkerBean.viewNum ?: 0) >= SetupConfigManager.getBrowseRecruitMoreAlertN() ||
                (lookWeChatWorkerBean.viewNum ?: 0) >= SetupConfigManager.getBrowseRecruitLessAlertN() )
        ) {
            // Both thresholds must be positive, and reaching either one queues the browse popup,
            // so in effect the smaller threshold decides. For example, with More at 10, Less at 5
            // and a viewNum of 6, the popup is queued and showDialog picks type 0.
            val queueData = QueueData(DIALOG_CLICK_WORKER_COUNT)
            queueData.viewNum = lookWeChatWorkerBean.viewNum ?: 0
            enqueueDialog(queueData)
        }
        // A threshold of 0 disables the contact popup; otherwise the contactNum left after the
        // time check must reach it.
        if (SetupConfigManager.getConnectionWorkerAlertN() > 0 && (lookWeChatWorkerBean.contactNum ?: 0) >=
                    SetupConfigManager.getConnectionWorkerAlertN()
        ) {
            // 沟通弹框简历弹框显示
            val queueData = QueueData(DIALOG_CONTACT_WORKER_COUNT)
            queueData.contactNum = lookWeChatWorkerBean.contactNum ?: 0
            enqueueDialog(queueData)
        }
    }

    /**
     * 检测职位状态
     */
    private fun checkJobsStatusList(husJob: Boolean) {
        val jobInfoDialogStatusShowTime = SPCompatUtils.getJobInfoDialogStatusShowTime()
        val currentTimeMillis = System.currentTimeMillis()
        // The request is made only when a job exists and the stored job-status time has passed;
        // otherwise a placeholder counts toward the five results.
        if (currentTimeMillis > jobInfoDialogStatusShowTime && husJob){
            ignore(WorkerListRepository.getMySelfListConfirm()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dealApiData(it.data ?: Any())
                }, {
                    dealApiData()
                }))
        }else{
            dealApiData()
        }
    }
    /**
     * Results of the current round in arrival order; checkShowCondition clears the list before
     * starting new requests.
     */
    private val apiDataList: ArrayList<Any?> = ArrayList()

    /**
     * The callback given to checkShowCondition, used when the fifth result arrives through a call
     * that passed none.
     */
    private var apiCallBackListener: (() -> Unit)? = null

    // 收集5个接口的结果，全部返回后再统一入队弹框
    private fun dealApiData(`object`: Any = Any(), callBackListener: (() -> Unit)? = null) {
        apiDataList.add(`object`)
        LogProxy.instance().e("offset1111",apiDataList.size.toString()+"===workerDialog")
        // Each check reports exactly one result, so the fifth entry marks the round as complete
        // and earlier calls just return. Placeholders are plain Any() objects and match none of
        // the type checks below.
        if (apiDataList.size != 5) return
        // Results are turned into QueueData by their runtime type; a single PopupStatusInfo can
        // queue up to three dialogs.
        apiDataList.forEach {
            if (it is PopupStatusInfo) {
                it.findWorkerAuth?.let { authBean ->
                    if (authBean.show) { //用户认证弹框是否显示
                        enqueueDialog(
                            QueueData(
                                DIALOG_USER_AUTH,
                                authBean
                            )
                        ) //显示用户认证
                    }
                }
                it.findWorkerEnterpriseAuth?.let {
                    if (it.show) { //企业认证弹框是否显示
                        enqueueDialog(
                            QueueData(
                                DIALOG_ENTERPRISE_AUTH,
                                it
                            )
                        ) //显示企业认证
                    }
                }
                it.findWorkerEnterpriseVip?.let {
                    if (it.show) { //企业vip弹框是否显示
                        enqueueDialog(
                            QueueData(
                                DIALOG_ENTERPRISE_VIP,
                                it
                            )
                        ) //显示企业vip
                    }
                }
            }else if (it is BannerInfoResult){
                // 广告弹框
                enqueueDialog(
                    QueueData(DIALOG_ADVERTISE, it)
                )
            } else if (it is MyJobExpireBean) {
                val data = it.list
                if (data != null && data.isNotEmpty()) {
                    enqueueDialog(
                        QueueData(
                            DIALOG_JOB_EXTEND_TIME,
                            data
                        )
                    )
                }
            } else if (it is SignUpDailyWorkerBean) {
                val signUpWorkerNum =  it.signUpWorkerNum
                if ((signUpWorkerNum?:0) > 0) {
                    val data = QueueData(DIALOG_RECEIVE_JOB_SIGN_UP)
                    data.signUpDailyNum = signUpWorkerNum?:0
                    enqueueDialog(data)
                }
            }else if (it is MyJobStatusBean){
                val list = it.list
                if (list!= null && list.isNotEmpty()){
                    val data = QueueData(DIALOG_JOB_STATUS_LIST)
                    data.jobStatusList = it
                    enqueueDialog(data)
                }
            }
        }
        (callBackListener ?: apiCallBackListener)?.invoke()
        // Runs after every entry of the round is queued and the callback has been invoked, so
        // sorting sees the full set.
        startDialogQueue()
    }

    /**
     * Publishes the head entry on WorkDataBusManager instead of showing it directly; when the
     * queue is empty or isStop is set, it only releases isStartShowDialog.
     */
    private val runnableDialog = Runnable {
        if (!dialogQueue.isEmpty() && !isStop) {
            WorkDataBusManager.postFindWorkerDialogQueueDataBus(dialogQueue[0])
        }else{
            isStartShowDialog = false
        }
    }

    fun enqueueDialog(queueData: QueueData) {
        // A type that is already queued is not added again, so repeated onBrowseOrContact calls do
        // not stack copies.
        if (!isContainsAssignType(dialogQueue, queueData.parentType)) {
            dialogQueue.add(queueData)
        }
    }

    /**
     * Removes every entry of the type, cancels any pending post and clears isStartShowDialog; the
     * next dialog shows only when startDialogQueue is called again.
     */
    fun dequeueDialog(type: Int) {
        val iterator = dialogQueue.iterator()
        while (iterator.hasNext()) {
            val queueData = iterator.next()
            if (type == queueData.parentType) {
                iterator.remove()
            }
        }
        handler.removeCallbacks(runnableDialog)
        isStartShowDialog = false
    }


    /**
     *
     * 初次首页拉去数据，准备好所要弹框
     */
    fun checkShowCondition(husJob: Boolean, callBackListener: (() -> Unit)? = null, ) {
        // The flag is set before any request starts, so a second call while results are still
        // arriving is ignored until clearQueue.
        if (isCheckDialogShowCondition) {
            return
        }
        isCheckDialogShowCondition = true
        // Old results are dropped first so that the five-result count starts from zero.
        apiDataList.clear()
        apiCallBackListener = callBackListener
        // 1.获取广告数据
        ignore(CommonRepository.getBannerInfo("worker-popup") {
                // Either the banner result or a placeholder is reported, so this check always
                // counts once.
                if (it != null) {
                    dealApiData(it, callBackListener)
                } else {
                    dealApiData(callBackListener = callBackListener)
                }
            })
        // The remaining four checks each report one result through dealApiData, on every path
        // including errors.
        checkJobExtendTime(husJob)
        // 2.当日报名数量的检测
        checkReceiveJobSignUpCount(husJob)
        // 3.引导页面，工人引导通过配置是否显示，配置由后台下发
        getWorkGuideDialogConfig(callBackListener)
        // 5.职位审核状态的变化弹窗
        checkJobsStatusList(husJob)

    }


}
