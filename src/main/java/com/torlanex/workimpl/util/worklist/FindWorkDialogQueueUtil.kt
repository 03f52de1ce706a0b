/*
 * Decides which prompts the find-work home screen should show, keeps them in a queue with at most
 * one entry per type, and passes the first entry of the sorted queue to onShowDialogListener.
 * checkDialogShowCondition runs the local checks and then two network requests, and dealApiData
 * waits until both have reported before it queues more entries and starts the queue. Lifecycle
 * events and onHiddenChanged start the queue again when the screen comes back. A pending
 * version-update entry stops the queue from starting, and the flags below stop repeat showing and
 * repeat checking until clearQueue resets them.
 */
package com.torlanex.workimpl.util.worklist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.ui.findwork.dialog.DialogAddressNotUpdate
import com.torlanex.workimpl.ui.findwork.dialog.DialogEditSelfIntroduction
import com.torlanex.workimpl.ui.findwork.dialog.DialogLocationChange
import com.torlanex.workimpl.ui.findwork.dialog.DialogOpenRecommendTips
import com.torlanex.workimpl.ui.findwork.dialog.DialogOpenWorkStatus
import com.jz.basic.tools.StringUtils
import com.jz.basic.tools.date.DateUtils
import com.jz.common.AppGlobal
import com.jz.common.city.CityUtils
import com.jz.common.city.bean.CityDataBean
import com.jz.common.keel.model.dto.banner.BannerInfoResult
import com.jz.common.keel.model.dto.checkdialog.DialogCheckResult
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.utils.CommonLocationInfoUtil
import com.jz.common.utils.dialogqueue.BaseDialogQueueUtil
import com.jz.common.utils.dialogqueue.CheckFactorNewGiftBean
import com.jz.common.utils.dialogqueue.IDismissDialog
import com.jz.common.utils.dialogqueue.QueueData
import com.jz.scaffold.extension.ignore
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 找工作首页的Dialog队列管理Util
 */
class FindWorkDialogQueueUtil private constructor() : BaseDialogQueueUtil() {
    /**
     * Set by onHiddenChanged; while it is true, ON_RESUME neither queues nor starts anything.
     */
    private var isHidden = false //是否处于隐藏状态
    /**
     * Callers set this through changeStartShowDialogStatus. It is reset to false on stop, on hide
     * and in clearQueue, so a later startDialogQueue may hand out the head entry again.
     */
    private var isStartShowDialog = false //是否开始排队展示Dialog,防止重复弹出Dialog
    /**
     * Set by the first checkDialogShowCondition call and reset only by clearQueue, so the checks
     * run once per clear.
     */
    private var isCheckDialogShowCondition = false

    /**
     * Pending entries; enqueueDialog allows only one entry for each parentType.
     */
    private val dialogQueue = mutableListOf<QueueData>()
    /**
     * Dialogs registered through addShowDialog, so dismissShowDialog can close them all together.
     */
    private val dialogList = mutableListOf<IDismissDialog>()


    companion object {
        // One shared instance, created on first access; the private constructor blocks any other
        // instances.
        val instance by lazy { FindWorkDialogQueueUtil() }
        // Type codes are stored in QueueData.parentType; while an entry of the version-update type
        // is queued, startDialogQueue does nothing.
        const val DIALOG_VERSION_UPDATE = 10 //版本升级Dialog
        const val DIALOG_LOCATION_CHANGE = 11 //位置发生变更Dialog
        const val DIALOG_ADDRESS_NOT_UPDATE = 12 //工作地址未更新Dialog
        const val DIALOG_OPEN_RECOMMEND_TIPS = 13 //开启职位推荐提醒
        const val DIALOG_OPEN_WORK_STATUS = 14 //打开寻找工作开关Dialog
        const val DIALOG_GUIDE_EDIT_SELF_INTRODUCE = 15 //引导完善工作求职信息Dialog
        const val DIALOG_ADVERTISE = 30 //广告弹窗
        const val DIALOG_NEW_PERSON_GIFT = 50 //新人礼包
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                //不是隐藏状态
                if (!isHidden) {
                    // The open-work-status prompt starts the queue even after a return from a
                    // listed page; otherwise, a return from a listed detail or search page leaves
                    // the queue idle.
                    if (isShowOpenWorkStatusDialog()) {
                        enqueueDialog(QueueData(DIALOG_OPEN_WORK_STATUS))
                        startDialogQueue()
                    } else {
                        if (!isContainAssignPage()) {
                            startDialogQueue()
                        }
                    }
                }
            }

            //不在前台的时候，记录跳转到的页面
            Lifecycle.Event.ON_STOP -> {
                // Records the class name of the top activity, so the next ON_RESUME can tell which
                // page the user came back from.
                if (isScreenOn() && !isHotSplashActivity()) {
                    isStartShowDialog = false
                    //当前没有卡片,不存储跳转的地址
                    if (!UserManager.isHaveUserCard()) {
                        // With no card, skipToPageName keeps its earlier value.
                        return
                    }
                    val activity = AppGlobal.instance.topActivityOfStack
                    skipToPageName = activity?.javaClass?.name ?: ""
                }
            }

            else -> {}
        }
    }


    /**
     * Showing the screen again starts the queue; hiding it only clears the started flag.
     */
    fun onHiddenChanged(hidden: Boolean) {
        isHidden = hidden
        if (!hidden) {
            startDialogQueue()
        } else {
            //隐藏
            isStartShowDialog = false
        }
    }

    /**
     * 检测是否需要弹出dialog
     */
    fun checkDialogShowCondition(
        cityDataList: List<CityDataBean>? = null,
        callBackListener: (() -> Unit)? = null,
    ) {
        // A second call before clearQueue returns here and queues nothing.
        if (isCheckDialogShowCondition) {
            return
        }
        isCheckDialogShowCondition = true
        if (isShowAddressNotUpdateDialog()) {
            enqueueDialog(QueueData(DIALOG_ADDRESS_NOT_UPDATE))
        }
        if (isShowLocationChangeDialog(cityDataList)) {
            enqueueDialog(QueueData(DIALOG_LOCATION_CHANGE))
        }
        if (isShowOpenRecommendTipsDialog()) {
            enqueueDialog(QueueData(DIALOG_OPEN_RECOMMEND_TIPS))
        }

        // The two requests report back asynchronously, each through dealApiData.
        checkShowCondition(callBackListener)
    }

    private fun checkShowCondition(callBackListener: (() -> Unit)? = null) {
        // Drops results from an earlier round so that the count in dealApiData starts at zero.
        apiDataList.clear()

        //检测Banner弹窗显示条件
        CommonRepository.getBannerInfo("job-popup") { bannerInfo ->
            if (bannerInfo != null) dealApiData(bannerInfo, callBackListener)
            else dealApiData(Any(), callBackListener)
        }

        // Failures and unsuccessful responses still add a placeholder Any, so the pair is always
        // completed.
        ignore(CommonRepository
            .checkShowDialogCondition("3,4")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ root ->
                if (root.success() && root.data != null) {
                    dealApiData(root.data, callBackListener)
                } else dealApiData(Any(), callBackListener)
            }, { dealApiData(Any(), callBackListener) })
        )
    }

    private val apiDataList = mutableListOf<Any>()

    /**
     * 两个接口的结果都返回后，再统一处理入队并开始队列
     */
    private fun dealApiData(data: Any = Any(), callBackListener: (() -> Unit)? = null) {
        apiDataList.add(data)
        // Works regardless of arrival order: the first result makes the size 1 and returns, and
        // the second makes it 2 and goes on.
        if (apiDataList.size != 2) return

        apiDataList.forEach { anyData ->
            when (anyData) {
                is BannerInfoResult -> {
                    val bannerList = anyData.banner_list
                    val layerList = anyData.layer_list
                    val popupList = anyData.popup_list
                    // An advert entry is queued only if at least one of the three lists has items.
                    if(bannerList.isNullOrEmpty() && layerList.isNullOrEmpty() && popupList.isNullOrEmpty()) return@forEach
                    enqueueDialog(QueueData(DIALOG_ADVERTISE, anyData))
                }

                is CheckFactorNewGiftBean -> {}

                is DialogCheckResult -> {
                    // This method queues the self-introduction prompt itself when its conditions
                    // hold.
                    isShowEditSelfIntroductionDialog(anyData.isFinish_find_job)
                }
            }
        }

        // The callback runs after queuing but before the queue starts.
        callBackListener?.invoke()

        //当没有版本升级时，才会开始队列
        if (!isContainsAssignType(dialogQueue, DIALOG_VERSION_UPDATE)) {
            startDialogQueue()
        }
    }

    /**
     * 队列排序开始执行Dialog队列 找工作有关: 地址未更新,开启打招呼推荐,完善简介
     */
    private fun startDialogQueue() {
        if (isContainsAssignType(dialogQueue, DIALOG_VERSION_UPDATE)) {
            return
        }
        sortQueue(dialogQueue)
        // The head entry is not removed here; it leaves the queue only through dequeueDialog or
        // clearQueue.
        if (dialogQueue.isNotEmpty() && !isStartShowDialog) {
            onShowDialogListener?.invoke(dialogQueue[0])
        }
    }

    fun changeStartShowDialogStatus(status: Boolean) {
        isStartShowDialog = status
    }

    /**
     * 往队列中添加Dialog
     */
    fun enqueueDialog(queueData: QueueData) {
        // A duplicate type is ignored, and the data of the first entry is kept.
        if (!isContainsAssignType(dialogQueue, queueData.parentType)) {
            dialogQueue.add(queueData)
        }
    }

    /**
     * 移除队列所有中指定类型的Dialog
     */
    fun dequeueDialog(type: Int) {
        // Removing through the iterator lets every matching entry go during a single pass without
        // breaking the iteration.
        val iterator = dialogQueue.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (type == next.parentType) {
                iterator.remove()
            }
        }
    }

    fun addShowDialog(iDismissDialog: IDismissDialog) {
        dialogList.add(iDismissDialog)
    }

    fun removeDialog(iDismissDialog: IDismissDialog) {
        dialogList.remove(iDismissDialog)
    }

    fun dismissShowDialog() {
        //当没有Dialog展示的时候，直接返回
        if (dialogList.isEmpty()) return
        dialogList.forEach {
            it.dismissDialog()
        }
        dialogList.clear()
    }

    /**
     * Resets both lists and flags so a new checkDialogShowCondition round can run; dialogs already
     * on screen are not dismissed.
     */
    fun clearQueue() {
        dialogQueue.clear()
        dialogList.clear()
        isCheckDialogShowCondition = false
        isStartShowDialog = false
    }


    /**
     * 是否显示找工作地点更新弹窗
     */
    private fun isShowAddressNotUpdateDialog(): Boolean {
        val dialogShowTime = DialogAddressNotUpdate.getDialogShowTime()
        // The stored value is either one time in milliseconds or a comma-separated list. With a
        // list, the last time must be at least 90 days old; with a single value, it must be empty
        // or at least 30 days old.
        val showByDate: Boolean = if (dialogShowTime.contains(",")) {
            //间隔3个月提示
            DateUtils.getDifferDays(StringUtils.stringToLong(dialogShowTime.split(",").lastOrNull()), System.currentTimeMillis()) >= 90
        } else {
            //未弹出过或间隔1个月提示
            dialogShowTime.isEmpty() || DateUtils.getDifferDays(StringUtils.stringToLong(dialogShowTime), System.currentTimeMillis()) >= 1 * 30
        }

        // A missing or non-positive address update time never triggers the prompt.
        val showByAddressTime = if (DialogAddressNotUpdate.getJobAddressUpdateTime() <= 0) {
            false
        } else {
            // For example, an address updated 20 days ago with one stored show time 40 days old
            // gives true on both checks.
            DateUtils.getDifferDays(DialogAddressNotUpdate.getJobAddressUpdateTime(), System.currentTimeMillis()) >= 15
        }
        return showByDate && showByAddressTime
    }

    /**
     * 是否显示定位变更弹窗
     */
    private fun isShowLocationChangeDialog(cityDataList: List<CityDataBean>? = null): Boolean {
        val currSelectCity = CommonLocationInfoUtil.getLocationInfoFromGps().cityName ?: ""
        val lastSelectCity = DialogLocationChange.getLastLocationCity() ?: ""
        if (currSelectCity.isEmpty()) {
            return false
        }
        // The first city seen is saved as the baseline and no prompt is shown.
        if (lastSelectCity.isEmpty()) {
            DialogLocationChange.saveLastLocationCity(currSelectCity)
            return false
        }
        if (currSelectCity == lastSelectCity) {
            return false
        }

        // Without the city list, the dialog cannot be judged and is not shown.
        if (cityDataList.isNullOrEmpty()) {
            return false
        }
        val currCityCode = CommonLocationInfoUtil.getLocationInfoFromGps().cityCode ?: ""
        if (currCityCode.isEmpty()) {
            return false
        }
        // Province entries are skipped. A city counts as open when the GPS city code equals an
        // entry's code or its parentCode. The dialog is shown only when no entry matches.
        // return@forEach only ends the current pass of the loop, which does not change the result.
        var isOpenSelectCity = false
        cityDataList.forEach {
            if (CityUtils.isProvince(it.code)) {

            } else {
                //开城
                if (currCityCode == it.code || currCityCode == it.parentCode) {
                    isOpenSelectCity = true
                    return@forEach
                }
            }
        }
        //当前选中城市未开城,展示未开城弹窗
        return !isOpenSelectCity
    }

    /**
     * 是否显示开启职位推荐提醒弹窗
     */
    private fun isShowOpenRecommendTipsDialog(): Boolean {
        if (SPCompatUtils.getSwitchPersonRecommend()) {
            return false
        }
        val showTime: Long = DialogOpenRecommendTips.getShowTime()
        // Zero means the tip was never shown, so it is due at once.
        if (showTime == 0L) {
            return true
        }
        val recommendTipDialogConfigN: Int = SetupConfigManager.getRecommendTipDialogConfigN()
        val currentTimeMillis: Long = System.currentTimeMillis()
        // The threshold is N periods of 30 days, in seconds; for example, N = 1 gives 2,592,000
        // seconds, which must be exceeded.
        return (currentTimeMillis - showTime) / 1000 > recommendTipDialogConfigN * 30 * 24 * 60 * 60
    }

    /**
     * 是否显示提醒开启找工作开关弹窗
     */
    private fun isShowOpenWorkStatusDialog(): Boolean {
        val toady = DateUtils.isToady(DialogOpenWorkStatus.getShowTime())
        val countBean = DialogOpenWorkStatus.getTriggerConditionCount()
        // Requires role 1 and work status 1, and that the prompt was not shown today; any one of
        // the three counters reaching its configured threshold is enough.
        return UserManager.getUserRole(0) == 1
                && UserManager.getWorkStatus() == 1
                && !toady
                && (countBean.lookDetailCount >= SetupConfigManager.getLookWorkDetailCount()
                || countBean.clickRecruitCardCount >= SetupConfigManager.getClickRecruitCardCount()
                || countBean.clickDetailButtonCount >= SetupConfigManager.getClickDetailButtonCount())
    }

    /**
     * 是否显示引导完善工作求职信息Dialog
     */
    private fun isShowEditSelfIntroductionDialog(perfectFindJob: Boolean) {
        if (UserManager.getUserRole() != 1) {
            return
        }
        if (!perfectFindJob) {
            return
        }
        // Users are not prompted on the day they registered.
        if (DateUtils.isToady(UserManager.getUserRegisterMillTime())) {
            return
        }
        val showTime = DialogEditSelfIntroduction.getShowTime()
        val currentTimeMillis = System.currentTimeMillis()
        // More than 7 days (604,800 seconds) must have passed since the last show.
        if ((currentTimeMillis - showTime) / 1000 <= (7 * 24 * 60 * 60).toLong()) {
            return
        }
        enqueueDialog(QueueData(DIALOG_GUIDE_EDIT_SELF_INTRODUCE))
    }

    /**
     * Built on first use and read only from isContainAssignPage.
     */
    private val pageList by lazy(LazyThreadSafetyMode.NONE) {
        createPageList()
    }

    /**
     * The class name of the page recorded on ON_STOP; it stays empty until a stop with a user
     * card.
     */
    private var skipToPageName = ""

    /** 从这些页面（招工详情、搜索）返回找活首页时不开始弹窗队列 */
    private fun createPageList(): List<String> = listOf(
        "com.torlanex.workimpl.ui.workdetail.WorkDetailActivity",
        "com.torlanex.workimpl.ui.searchwork.SearchWorkActivity",
    )

    /**
     * Needs an exact class-name match with one of the listed pages.
     */
    private fun isContainAssignPage(): Boolean {
        pageList.forEach { if (skipToPageName == it) return true }
        return false
    }
}
