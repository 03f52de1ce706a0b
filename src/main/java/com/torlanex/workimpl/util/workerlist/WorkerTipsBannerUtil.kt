/*
 * Builds the queue of tip banners for the worker-finding flow from local user state, server
 * config, GPS permission and the recruiter's job list, and starts showing them through the base
 * queue class. checkStreamerShowCondition runs all checks: most enqueue at once, while the refresh
 * and look/contact checks wait on network calls. Those two report to judgeStartShowStreamer, which
 * starts display only after both have answered. setJobList keeps the job list weakly and reruns
 * the job-based checks on later calls, and checkStreamerTaskComplete removes queued entries whose
 * goal is now met. clearStreamerQueue resets the shared counters, flags and list reference.
 */
package com.torlanex.workimpl.util.workerlist

import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.repo.WorkerListRepository
import com.torlanex.workimpl.ui.findworker.view.streamer.BrowseWorkerTipsView
import com.jz.basic.tools.date.DateUtils
import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.common.AppGlobal
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.utils.streamerqueue.BaseStreamerQueueUtil
import com.jz.common.utils.streamerqueue.StreamerQueueData
import com.jz.common.widget.streamer.JoinNativeGroupBannerForWorkWorker
import com.jz.scaffold.extension.ignore
import com.jz.scaffold.extension.observeMain
import java.lang.ref.WeakReference

class WorkerTipsBannerUtil : BaseStreamerQueueUtil() {

    companion object {

        /**
         * Each rank Pair is written into StreamerQueueData.rank on enqueue and is the key later
         * passed to dequeueStreamer and isContainsAssignType, so a check and its removal must use
         * the same constant.
         */
        val BROWSE_WORKER_INFO = Pair(1, 1) //点击查看附近工人
        val LOOK_WORKER_TIPS = Pair(1, 2) //查看了附近工人
        val COMMUNICATE_WORKER_TIPS = Pair(1, 3) //沟通了附近工人

        val FIND_WORKER_GPS_NOT_OPEN_TIPS = Pair(2, 1) //未开启gps权限提示

        val REAL_NAME_AUTH = Pair(2, 2) //实名认证提示
        val ENTERPRISE_AUTH = Pair(2, 3) //去企业认证
        val STICK_WORK = Pair(2, 4) //置顶招工
        val REFRESH_WORK = Pair(2, 5) //刷新招工
        val WE_CHAT_WORKER_BANNER = Pair(2, 6) //添加开工客服微信提示
        val WE_CHAT_JOIN_GROUP_BANNER = Pair(2, 7) //引导加开工内推交流群
        val INVITE_FRIEND = Pair(2, 8) // 邀请好友

        /**
         * Shared instance; the constructor is public, so code that builds its own instance gets
         * separate counters and job list.
         */
        val instance = WorkerTipsBannerUtil()
    }

    /**
     * Counts finished asynchronous checks for the current checkStreamerShowCondition run;
     * judgeStartShowStreamer resets it to 0 when it reaches 2.
     */
    private var apiCount = 0
    /**
     * Null until setIsRefreshWork is called and again after clearStreamerQueue; only true removes
     * the refresh entry.
     */
    private var isRefreshWork: Boolean? = null
    /**
     * Held weakly, so once the caller's list is collected get() returns null and the job-based
     * checks act as if there were no jobs.
     */
    private var jobListReference: WeakReference<MutableList<MyRecruitItemBean>>? = null
    /**
     * Sent as the first element of the posted look/contact pair: 1 for the first result after
     * creation or clearStreamerQueue, 3 for every later one.
     */
    var isCheckDialogQueue = 1

    fun setIsRefreshWork(isRefreshWork: Boolean) {
        this.isRefreshWork = isRefreshWork
    }

    /**
     * The first call only stores the list; later calls also rerun the three job-based checks
     * without callbacks, so those runs never touch apiCount. clearStreamerQueue empties the weak
     * reference but leaves it non-null, so the next call after a clear reruns the checks too.
     */
    fun setJobList(jobList: MutableList<MyRecruitItemBean>) {
        if (jobListReference == null) {
            jobListReference = WeakReference(jobList)
        } else {
            jobListReference = WeakReference(jobList)
            checkStickAndRefreshedWorkStreamer()
            checkLookAndCommunicateWorkerStreamer()
            checkBrowseWorkerTipsStreamer()
        }
    }

    /**
     * jobList 检测状态的职位列表
     */
    fun checkStreamerShowCondition(jobList: MutableList<MyRecruitItemBean>? = null) {
        // A null jobList makes each job-based check fall back to the list stored by setJobList.
        // The synchronous checks enqueue first; display starts only from the second of the two
        // callbacks below.
        checkBrowseWorkerTipsStreamer(jobList)
        checkGpsNotOpenTipsStreamer()
        checkRealNameAuthAndEnterpriseAuthStreamer()
        checkAttentionWeChatTipsStreamer()
        checkJoinNativeGroupTipsStreamer()
        checkInviteFriendStreamer()
        // This callback can fire synchronously when the list is empty or has no recruiting job,
        // and it still counts toward apiCount.
        checkStickAndRefreshedWorkStreamer(jobList) {
            judgeStartShowStreamer()
        }
        checkLookAndCommunicateWorkerStreamer(jobList) {
            judgeStartShowStreamer()
        }
    }

    // 两个接口都回调后才开始显示
    private fun judgeStartShowStreamer() {
        // Example: the first callback raises apiCount to 1 and returns; the second makes it 2,
        // resets it to 0 and starts display.
        apiCount ++
        if (apiCount != 2) {
            return
        }
        apiCount = 0
        startShowStreamer()
    }

    fun removeBrowseWorkerTipsStreamer() {
        dequeueStreamer(BROWSE_WORKER_INFO)
    }

    fun removeLookerWorkerTipsStreamer() {
        dequeueStreamer(LOOK_WORKER_TIPS)
    }

    fun removeCommunicateWorkerTipsStreamer() {
        dequeueStreamer(COMMUNICATE_WORKER_TIPS)
    }

    fun removeGpsNotOpenTipsStreamer() {
        dequeueStreamer(FIND_WORKER_GPS_NOT_OPEN_TIPS)
    }

    fun isHaveBrowseWorkerTips(): Boolean {
        return isContainsAssignType(BROWSE_WORKER_INFO)
    }

    fun isHaveLookOrCommunicateWorkerTips(): Boolean {
        return isContainsAssignType(LOOK_WORKER_TIPS) || isContainsAssignType(COMMUNICATE_WORKER_TIPS)
    }

    /**
     * Runs after the base check and removes each queued entry whose condition now holds. After
     * real-name verification it reruns the auth check, so the enterprise entry can replace the
     * removed one while company auth is still missing.
     */
    override fun checkStreamerTaskComplete() {
        super.checkStreamerTaskComplete()
        if (JoinNativeGroupBannerForWorkWorker.isClickCopyGoWeChat()) {
            dequeueStreamer(WE_CHAT_JOIN_GROUP_BANNER)
        }
        if (UserManager.getWeChatAttentionStatus()) {
            dequeueStreamer(WE_CHAT_WORKER_BANNER)
        }
        if (UserManager.isVerified()) {
            dequeueStreamer(REAL_NAME_AUTH)
            checkRealNameAuthAndEnterpriseAuthStreamer()
        }
        if (!UserManager.isNotCompanyAuth()) {
            dequeueStreamer(ENTERPRISE_AUTH)
        }
        if (isRefreshWork == true) {
            dequeueStreamer(REFRESH_WORK)
        }
        // Stick and browse entries are kept when the stored list is missing or empty. The stick
        // entry is dropped once any job has a stick status of 1, 2, 3 or 6.
        if (!jobListReference?.get().isNullOrEmpty()) {
            if (!isNotHaveStickWork(jobListReference?.get())) {
                dequeueStreamer(STICK_WORK)
            }
        }
        // With jobs present but none in approval status 1 or 3, all three worker-tip entries are
        // removed.
        if (!jobListReference?.get().isNullOrEmpty()) {
            if (!isHaveRecruitingJob(jobListReference?.get())) {
                dequeueStreamer(BROWSE_WORKER_INFO)
                dequeueStreamer(LOOK_WORKER_TIPS)
                dequeueStreamer(COMMUNICATE_WORKER_TIPS)
            }
        }
        // Without a top activity isHaveGpsPermission is false, so the GPS entry stays queued.
        if (isHaveGpsPermission()) {
            dequeueStreamer(FIND_WORKER_GPS_NOT_OPEN_TIPS)
        }
    }

    /**
     * Resets this class's per-run state on top of the base reset; see setJobList for the effect of
     * clearing the weak reference.
     */
    override fun clearStreamerQueue() {
        super.clearStreamerQueue()
        isCheckDialogQueue = 1
        isRefreshWork = null
        jobListReference?.clear()
    }

    /**
     *
     * 检测点击查看附近工人接口是否在有效时限和截至统计，并填充数据加入显示队列
     * 当招工列表中至少有一条招工中的职位时才出现
     */
    private fun checkBrowseWorkerTipsStreamer(jobListTransfer: MutableList<MyRecruitItemBean>? = null) {
        // An empty passed list is treated like null and replaced by the stored one.
        var jobList = jobListTransfer
        if (jobList.isNullOrEmpty()) {
            jobList = jobListReference?.get()
        }
        if (!isHaveRecruitingJob(jobList)) {
            return
        }
        val requestBrowseWorkerExpireTime = SetupConfigManager.getBrowseWorkerConfigTime()
        // A config time of 0 turns this tip off; otherwise it is queued only while the day's
        // browse task is unfinished.
        if (requestBrowseWorkerExpireTime != 0 && !BrowseWorkerTipsView.todayTaskIsComplete()) {
            val browseWorkerStreamerQueue = StreamerQueueData()
            browseWorkerStreamerQueue.rank = BROWSE_WORKER_INFO
            enqueueStreamer(browseWorkerStreamerQueue)
        }
    }

    /** 栈顶页面是否已有定位权限；没有页面时为 false */
    private fun isHaveGpsPermission(): Boolean =
        AppGlobal.instance.topActivityOfStack?.let { XPermissionUtils.getInstance().isHaveGpsPermission(it) } == true

    /**
     * 检测未开启gps权限
     */
    private fun checkGpsNotOpenTipsStreamer() {
        // With no top activity nothing is queued, unlike the removal side, which then keeps any
        // existing entry.
        AppGlobal.instance.topActivityOfStack?.let {
            if (!XPermissionUtils.getInstance().isHaveGpsPermission(it)) {
                val gpsNotOpenStreamerQueue = StreamerQueueData()
                gpsNotOpenStreamerQueue.rank = FIND_WORKER_GPS_NOT_OPEN_TIPS
                enqueueStreamer(gpsNotOpenStreamerQueue)
            }
        }
    }

    /**
     * 检测实名认证是否完成，未完成加入显示队列；已实名但未企业认证时加入企业认证提示
     */
    private fun checkRealNameAuthAndEnterpriseAuthStreamer(){
        if (!UserManager.isVerified()) {
            // Example: a reward of 5 gives a text naming 5 beans; a reward of 0 or less gives the
            // generic text.
            val content = if (SetupConfigManager.getAuthenticationRewardBeanNum() > 0)
                "实名认证马上获得${SetupConfigManager.getAuthenticationRewardBeanNum()}个开工豆" else "完成实名认证，更快招到合适的人"
            val realNameAuthStreamerQueue = StreamerQueueData()
            realNameAuthStreamerQueue.rank = REAL_NAME_AUTH
            realNameAuthStreamerQueue.content = content
            enqueueStreamer(realNameAuthStreamerQueue)
        } else if (UserManager.isNotCompanyAuth()) {
            val enterpriseAuthStreamerQueue = StreamerQueueData()
            enterpriseAuthStreamerQueue.rank = ENTERPRISE_AUTH
            enterpriseAuthStreamerQueue.content = "完成企业认证，快速招到合适的人"
            enqueueStreamer(enterpriseAuthStreamerQueue)
        }
    }

    /**
     * 检测是否没有置顶中的招工，以及招工中的招工是否已刷新
     */
    private fun checkStickAndRefreshedWorkStreamer(jobListTransfer: MutableList<MyRecruitItemBean>? = null, callBack: (() -> Unit)? = null) {
        var jobList = jobListTransfer
        if (jobList.isNullOrEmpty()) {
            jobList = jobListReference?.get()
        }
        if (jobList.isNullOrEmpty()) {
            callBack?.invoke()
            return
        }
        // The stick entry is queued before the recruiting check and carries the pid of the first
        // job in the list.
        if (isNotHaveStickWork(jobList)) {
            val stickWorkStreamerQueue = StreamerQueueData()
            stickWorkStreamerQueue.rank = STICK_WORK
            stickWorkStreamerQueue.content = "置顶招工更多曝光，提升招聘效果"
            stickWorkStreamerQueue.pid = jobList[0].pid
            enqueueStreamer(stickWorkStreamerQueue)
        }
        // No network call is made without a recruiting job; the callback still fires so apiCount
        // is counted.
        if (!isHaveRecruitingJob(jobList)) {
            callBack?.invoke()
            return
        }
        WorkerListRepository.getWorkRefreshed().observeMain()
            .subscribe({
                if (it.success()) {
                    // Only a refreshed value of exactly 0 queues the refresh tip; an unsuccessful
                    // response queues nothing.
                    if (it.data.refreshed == 0) {
                        val refreshedWorkStreamerQueue = StreamerQueueData()
                        refreshedWorkStreamerQueue.rank = REFRESH_WORK
                        refreshedWorkStreamerQueue.content = "刷新招工，更快招到满意的工人"
                        enqueueStreamer(refreshedWorkStreamerQueue)
                    }
                }
                // The callback runs on success, on an unsuccessful response and on error alike, so
                // judgeStartShowStreamer always gets this run's count.
                callBack?.invoke()
            }, {
                callBack?.invoke()
            }).ignore()
    }

    /**
     * 检测查看和沟通用户接口，满足条件加入显示队列
     */
    private fun checkLookAndCommunicateWorkerStreamer(jobListTransfer: MutableList<MyRecruitItemBean>? = null, callBack: (() -> Unit)? = null) {
        var jobList = jobListTransfer
        if (jobList.isNullOrEmpty()) {
            jobList = jobListReference?.get()
        }
        if (!isHaveRecruitingJob(jobList)) {
            callBack?.invoke()
            return
        }
        WorkerListRepository.getLookAndContactWorkerNum().observeMain()
            .subscribe({
                if (it.success() && it.data != null) {
                    // A missing count is treated as 0. Example: with N = 3, a viewNum of 2 queues
                    // the tip and a viewNum of 5 does not.
                    if (SetupConfigManager.getFindWorkerLookWorkerN() >= (it.data.viewNum ?: 0) ) {
                        val stickWorkStreamerQueue = StreamerQueueData()
                        stickWorkStreamerQueue.rank = LOOK_WORKER_TIPS
                        stickWorkStreamerQueue.workerCount = it.data.viewNum
                        enqueueStreamer(stickWorkStreamerQueue)
                    }
                    if (SetupConfigManager.getFindWorkerCommunicateWorkerN() >= (it.data.contactNum ?: 0) ) {
                        val stickWorkStreamerQueue = StreamerQueueData()
                        stickWorkStreamerQueue.rank = COMMUNICATE_WORKER_TIPS
                        stickWorkStreamerQueue.workerCount = it.data.contactNum
                        enqueueStreamer(stickWorkStreamerQueue)
                    }
                }
                // The callback runs before the bus post, and the post sends it.data even for an
                // unsuccessful response.
                callBack?.invoke()
                WorkDataBusManager.postLookAndContactWorkerNum(Pair(isCheckDialogQueue, it.data))
                isCheckDialogQueue = 3
            }, {
                callBack?.invoke()
                WorkDataBusManager.postLookAndContactWorkerNum(Pair(isCheckDialogQueue, null))
                isCheckDialogQueue = 3
            }).ignore()
    }

    private fun isHaveRecruitingJob(jobList: MutableList<MyRecruitItemBean>? = null): Boolean {
        // A null list gives false through orEmpty; only approval status 1 or 3 counts as
        // recruiting.
        return !jobList?.filter { it.approval_status == 1 || it.approval_status == 3 }.orEmpty().isNullOrEmpty()
    }

    private fun isNotHaveStickWork(jobList: MutableList<MyRecruitItemBean>? = null): Boolean {
        // True for a null or empty list, or when no job has stick status 1, 2, 3 or 6.
        return jobList?.filter {
            listOf(1,2,3,6).contains(it.operate_stick_status)
        }.orEmpty().isNullOrEmpty()
    }

    /**
     * 注册当天不显示未关注提示，并且只有关注状态为非关注的时候才显示
     */
    private fun checkAttentionWeChatTipsStreamer() {
        val userRegisterTime = UserManager.getUserRegisterTime()
        // A 10-digit register time is taken as seconds and multiplied by 1000 into milliseconds;
        // any other length is passed on unchanged. Users registered today get no tip.
        val toady = DateUtils.isToady(if ((userRegisterTime).toString().length == 10) userRegisterTime * 1000 else userRegisterTime)
        if (toady) return
        if (!UserManager.getWeChatAttentionStatus()) {
            val weChatAttentionTipsStreamer = StreamerQueueData()
            weChatAttentionTipsStreamer.rank = WE_CHAT_WORKER_BANNER
            enqueueStreamer(weChatAttentionTipsStreamer)
        }
    }

    /**
     * 引导加入开工内推交流群tips
     */
    private fun checkJoinNativeGroupTipsStreamer() {
        // 已经启动了引导加开工内推交流群
        if (JoinNativeGroupBannerForWorkWorker.isClickCopyGoWeChat()) {
            return
        }
        val weChatAttentionTipsStreamer = StreamerQueueData()
        weChatAttentionTipsStreamer.rank = WE_CHAT_JOIN_GROUP_BANNER
        enqueueStreamer(weChatAttentionTipsStreamer)
    }

    private fun checkInviteFriendStreamer() {
        // A null extra info, or any isShowInviteUser value other than 1, queues nothing.
        val userInfoExtra = UserManager.getUserInfoExtra()
        if (userInfoExtra?.isShowInviteUser == 1) {
            val weChatAttentionTipsStreamer = StreamerQueueData()
            weChatAttentionTipsStreamer.rank = INVITE_FRIEND
            enqueueStreamer(weChatAttentionTipsStreamer)
        }
    }
}
