/*
 * Shows one queued tip banner at a time by picking, from the entry's rank pair, one of eleven
 * child views in the inflated binding. showBanner makes the matching child visible and wires its
 * buttons to closeBanner plus the outer close or banner-click callbacks, then asks
 * StreamerAnimatorHelper to animate that child in. closeBanner animates the current child out
 * while WorkerTipsBannerUtil still queues more than one entry, otherwise it hides the whole view.
 * The animator helper only exists after a layout pass, because it needs the measured height and
 * the full child list. The browse-worker child runs a timer that is paused on ON_STOP, on
 * parent-fragment hide, or by a delayed runnable.
 */
package com.torlanex.workimpl.ui.findworker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.ui.sticky.navigationStickPage
import com.torlanex.workimpl.util.workerlist.WorkerTipsBannerUtil
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.basic.tools.permissionx.bean.PermissionBean
import com.jz.basic.tools.permissionx.listener.PermissionResultListener
import com.jz.common.compat.util.CommonJumpServiceUtil
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.utils.streamerqueue.StreamerAnimatorHelper
import com.jz.common.utils.streamerqueue.StreamerQueueData
import com.jz.scaffold.shadow.ShadowLayout
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.databinding.WorkerTipsBannerViewBinding
import io.reactivex.disposables.Disposable

/**
 * onStateChanged only runs once some owner adds this view as a lifecycle observer; nothing in this
 * class registers it.
 */
class WorkerTipsBannerView : ShadowLayout, LifecycleEventObserver {

    /**
     * Inflating with attachToParent true puts all the tip children under this ShadowLayout, and
     * the initializer runs before the constructor body, so the binding is ready there.
     */
    private val mViewBinding: WorkerTipsBannerViewBinding =
        WorkerTipsBannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only when the constructing context is itself a FragmentActivity; while null, the count
     * observation, the location request and the real-name jump are all skipped.
     */
    private var mActivity: FragmentActivity? = null

    private var dispose: Disposable? = null
    /**
     * Holds the entry from the last showBanner call; closeBanner does not clear it.
     */
    var queueData: StreamerQueueData? = null
    private var animatorHelper: StreamerAnimatorHelper? = null

    //取两个值判断当前展示是哪个类型的坑位
    private var currentParentType: Pair<Int, Int> = Pair(0, 0)

    //卡片模式
    var cardMode = true

    /**
     * Both callbacks receive the entry captured when showBanner wired the clicked button, not
     * whatever queueData holds at click time.
     */
    private var onClickCloseListener: ((StreamerQueueData) -> Unit)? = null //----关闭按钮监听
    private var onClickBannerListener: ((StreamerQueueData) -> Unit)? = null //----banner点击监听

    /**
     * Posted by delayPauseBrowseWorkerTipsTimer to stop the browse child's timer once the delay
     * runs out.
     */
    private val browseWorkerRunnable = Runnable {
        mViewBinding.browseWorkerView.pauseTimer()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * cardMode starts true, so a first setLayoutPosition(true) changes nothing and only a switch
     * to false alters margins and corners.
     */
    constructor(context: Context, attrs: AttributeSet?, i: Int) : super(context, attrs, i) {
        cardMode = true
        if (context is FragmentActivity) {
            mActivity = context
        }
        // The listener fires on every layout pass and is not removed, so each pass replaces the
        // helper with a new one built from the current height; before the first pass the helper is
        // null and every animation call is skipped.
        viewTreeObserver.addOnGlobalLayoutListener {
            animatorHelper = StreamerAnimatorHelper(measuredHeight, getAllStreamerView())
        }

        if (mActivity != null) {
            //数字
            WorkDataBusManager.observeLookAndContactWorkerNum(mActivity!!) {
                // Only a non-null second element of the emitted pair updates the counts, and both
                // count views get them even while hidden.
                it.second?.run {
                    mViewBinding.lookWorkerView.refreshStreamerText(viewNum)
                    mViewBinding.communicateWorkerView.refreshStreamerText(contactNum)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any running show or close animation so it does not keep driving views that are
        // off screen.
        animatorHelper?.cancelAnimator()
        dispose?.dispose()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_STOP is acted on; every other event is ignored.
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                mViewBinding.browseWorkerView.pauseTimer()
            }
            else -> {}
        }
    }

    /**
     * Hiding a fragment with a transaction does not stop its lifecycle, so this method lets the
     * host pause the timer on hide.
     */
    fun onParentFragmentHidden() {
        mViewBinding.browseWorkerView.pauseTimer()
    }

    fun closeBanner() {
        // Callers remove their entry from the queue only after calling this, so the size still
        // counts the entry being closed: with 2 the current child animates out for the next one,
        // with 1 the whole view goes GONE without animation.
        if (WorkerTipsBannerUtil.instance.streamerQueueSize > 1) {
            animatorHelper?.closeBannerAnimator(getViewByType(currentParentType))
        } else {
            visibility = View.GONE
        }
        // Reset only after getViewByType has used it, so the close animation still targets the
        // closing child.
        currentParentType = Pair(0, 0)
    }

    /**
     * Only the matching child is made visible here; other children's visibility is not changed by
     * this method.
     */
    fun showBanner(data: StreamerQueueData) {
        visibility = View.VISIBLE

        queueData = data
        currentParentType = data.rank
        // Matching uses Pair equality, so both numbers must equal a constant; an unknown rank
        // shows the container with no child made visible and passes null to the animator.
        when (data.rank) {

            WorkerTipsBannerUtil.BROWSE_WORKER_INFO -> {

                mViewBinding.browseWorkerView.run {
                    visibility = View.VISIBLE
                    setOnClickReceiveAwardListener {
                        closeBanner()
                        onClickCloseListener?.invoke(data)
                        // Removed from the util's queue only after closeBanner has read the queue
                        // size.
                        WorkerTipsBannerUtil.instance.removeBrowseWorkerTipsStreamer()
                    }
                }
            }
            WorkerTipsBannerUtil.LOOK_WORKER_TIPS -> {
                mViewBinding.lookWorkerView.run {
                    visibility = View.VISIBLE
                    showStreamerText(data.workerCount)
                    setOnTaskCompleteListener {
                        //移除
                        closeBanner()
                        onClickCloseListener?.invoke(data)
                        WorkerTipsBannerUtil.instance.removeLookerWorkerTipsStreamer()
                    }
                }
            }
            WorkerTipsBannerUtil.COMMUNICATE_WORKER_TIPS -> {
                mViewBinding.communicateWorkerView.run {
                    visibility = View.VISIBLE
                    showStreamerText(data.workerCount)
                    setOnTaskCompleteListener {
                        //移除
                        closeBanner()
                        onClickCloseListener?.invoke(data)
                        WorkerTipsBannerUtil.instance.removeCommunicateWorkerTipsStreamer()
                    }
                }
            }

            WorkerTipsBannerUtil.FIND_WORKER_GPS_NOT_OPEN_TIPS -> {
                mViewBinding.gpsNotOpen.run {
                    visibility = View.VISIBLE
                    // Inside run the bare name refers to the child's own listener property, so the
                    // banner's callback needs the this@WorkerTipsBannerView qualifier.
                    onClickCloseListener = {
                        closeBanner()
                        this@WorkerTipsBannerView.onClickCloseListener?.invoke(data)
                    }
                    onClickOpenListener = {
                        mActivity?.run {
                            val locationInfo: PermissionBean =
                                XPermissionUtils.getInstance().locationInfoWithCustomText
                            XPermissionUtils.getInstance().getLoactionPermission(
                                this,
                                locationInfo,
                                object : PermissionResultListener {
                                    override fun GrantedPermission() {
                                    }

                                    override fun DeniedPermission() {
                                    }
                                }
                            )
                            // The banner closes and the click callback fires as soon as the
                            // request is issued, without waiting for the permission result.
                            closeBanner()
                            onClickBannerListener?.invoke(data)
                        }


                    }
                }
            }

            WorkerTipsBannerUtil.REAL_NAME_AUTH -> {
                mViewBinding.realNameAuthView.run {
                    visibility = View.VISIBLE
                    setContent(data.content)
                    setOnClickCloseListener {
                        closeBanner()
                        onClickCloseListener?.invoke(data)
                    }
                    setOnClickGoListener {
                        // The jump needs the activity, but closing and the callback run even when
                        // it is null.
                        mActivity?.run {
                            CommonJumpServiceUtil.jumpToRealNameAuth(this, 0)
                        }
                        closeBanner()
                        onClickBannerListener?.invoke(data)
                    }
                }
            }

            WorkerTipsBannerUtil.ENTERPRISE_AUTH -> {
                mViewBinding.enterpriseAuthView.run {
                    visibility = View.VISIBLE
                    setContent(data.content)
                    setOnClickCloseListener {
                        closeBanner()
                        onClickCloseListener?.invoke(data)
                    }
                    setOnClickGoListener {
                        closeBanner()
                        onClickBannerListener?.invoke(data)
                        // Navigation happens after the banner has closed and the callback has run.
                        CommonH5NavigationUtil.jumpToBusinessEquityPage()
                    }
                }
            }

            WorkerTipsBannerUtil.STICK_WORK -> {
                mViewBinding.stickWorkView.run {
                    visibility = View.VISIBLE
                    setContent(data.content)
                    setOnClickCloseListener {
                        closeBanner()
                        onClickCloseListener?.invoke(data)
                    }
                    setOnClickGoListener {
                        closeBanner()
                        onClickBannerListener?.invoke(data)
                        // A null pid is sent as 0.
                        navigationStickPage(data.pid?.toLong() ?: 0L)
                    }
                }
            }

            WorkerTipsBannerUtil.REFRESH_WORK -> {
                mViewBinding.refreshWorkView.run {
                    visibility = View.VISIBLE
                    setContent(data.content)
                    setOnClickCloseListener {
                        closeBanner()
                        onClickCloseListener?.invoke(data)
                    }
                    setOnClickGoListener {
                        closeBanner()
                        onClickBannerListener?.invoke(data)
                        WorkARouteNavigationUtil.navigationMyPublishRecruitActivity()
                    }
                }
            }

            WorkerTipsBannerUtil.WE_CHAT_WORKER_BANNER -> {
                mViewBinding.wechatAttention.run {
                    visibility = View.VISIBLE
                    setOnClickCloseListener {
                        closeBanner()
                        onClickCloseListener?.invoke(data)

                    }
                    // Following and tapping go-look both count as a banner click.
                    setOnWeChatFollowedListener {
                        closeBanner()
                        onClickBannerListener?.invoke(data)
                    }
                    setOnClickGoLookListener {
                        closeBanner()
                        onClickBannerListener?.invoke(data)
                    }
                }
            }

            WorkerTipsBannerUtil.WE_CHAT_JOIN_GROUP_BANNER -> {
                mViewBinding.joinNativeGroup.run {
                    visibility = View.VISIBLE
                    setOnClickCloseListener {
                        closeBanner()
                        onClickCloseListener?.invoke(data)

                    }
                    setOnClickGoLookListener {
                        closeBanner()
                        onClickBannerListener?.invoke(data)
                    }
                }
            }

            WorkerTipsBannerUtil.INVITE_FRIEND -> {
                mViewBinding.inviteFriend.run {
                    visibility = View.VISIBLE
                    setOnClickCloseListener {
                        closeBanner()
                        onClickCloseListener?.invoke(data)

                    }
                    setOnClickGoLookListener {
                        closeBanner()
                        onClickBannerListener?.invoke(data)
                    }
                }
            }
            else -> {}
        }

        // Runs after the matching child is visible; if no layout has built the helper yet, the
        // child just appears without animation.
        animatorHelper?.showBannerAnimator(getViewByType(data.rank))
    }

    /**
     * Must cover the same ranks as showBanner's branches, otherwise show and close animations for
     * that rank get null.
     */
    private fun getViewByType(type: Pair<Int, Int>): View? {
        return when (type) {
            WorkerTipsBannerUtil.BROWSE_WORKER_INFO -> mViewBinding.browseWorkerView

            WorkerTipsBannerUtil.LOOK_WORKER_TIPS -> mViewBinding.lookWorkerView

            WorkerTipsBannerUtil.COMMUNICATE_WORKER_TIPS -> mViewBinding.communicateWorkerView

            WorkerTipsBannerUtil.REAL_NAME_AUTH -> mViewBinding.realNameAuthView

            WorkerTipsBannerUtil.ENTERPRISE_AUTH -> mViewBinding.enterpriseAuthView

            WorkerTipsBannerUtil.STICK_WORK -> mViewBinding.stickWorkView

            WorkerTipsBannerUtil.REFRESH_WORK -> mViewBinding.refreshWorkView

            WorkerTipsBannerUtil.WE_CHAT_WORKER_BANNER -> mViewBinding.wechatAttention

            WorkerTipsBannerUtil.WE_CHAT_JOIN_GROUP_BANNER -> mViewBinding.joinNativeGroup

            WorkerTipsBannerUtil.INVITE_FRIEND -> mViewBinding.inviteFriend

            WorkerTipsBannerUtil.FIND_WORKER_GPS_NOT_OPEN_TIPS -> mViewBinding.gpsNotOpen
            else -> null
        }
    }

    /**
     * Passed to the animator helper on each layout; a new tip child has to be added here as well
     * as in showBanner and getViewByType.
     */
    private fun getAllStreamerView(): List<View> {
        val views = listOf(
            mViewBinding.browseWorkerView,
            mViewBinding.lookWorkerView,
            mViewBinding.communicateWorkerView,
            mViewBinding.realNameAuthView,
            mViewBinding.enterpriseAuthView,
            mViewBinding.stickWorkView,
            mViewBinding.refreshWorkView,
            mViewBinding.wechatAttention,
            mViewBinding.joinNativeGroup,
            mViewBinding.inviteFriend,
            mViewBinding.gpsNotOpen,
        )

        return views
    }

    /**
     * 设置卡片模式 /通栏模式
     */
    fun setLayoutPosition(isCard: Boolean) {
        // Acts only while visible and when the mode really changes; a request made while hidden is
        // dropped and cardMode keeps its old value.
        if (visibility == View.VISIBLE
            && cardMode != isCard
        ) {
            // Updated before the parent-type check, so under a parent whose params are not
            // LinearLayout.LayoutParams the flag flips while margins and corners stay unchanged.
            this.cardMode = isCard

            if (layoutParams is LinearLayout.LayoutParams) {
                val params = layoutParams as LinearLayout.LayoutParams
                if (isCard) {
                    // Card mode: 4dp top, 0 bottom and 10dp on each side; full-width mode sets all
                    // four margins to 0.
                    params.topMargin = DisplayUtils.dp2px(context, 4)
                    params.bottomMargin = DisplayUtils.dp2px(context, 0)
                    params.marginStart = DisplayUtils.dp2px(context, 10)
                    params.marginEnd = DisplayUtils.dp2px(context, 10)
                } else {
                    params.topMargin = 0
                    params.bottomMargin = 0
                    params.marginStart = 0
                    params.marginEnd = 0
                }
                changeBackground(isCard)

                // Assigning the params back asks for a new layout so the changed margins are
                // applied.
                layoutParams = params
            }
        }

    }

    private fun changeBackground(isCard: Boolean) {
        if (isCard) {
            // 8dp corners in card mode, square corners in full-width mode.
            setCornerRadius(DisplayUtils.dp2px(context, 8).toFloat())
        } else {
            setCornerRadius(DisplayUtils.dp2px(context, 0).toFloat())
        }
    }

    /**
     ** 浏览者信息 自动上滑
     ***/
    fun startSlideForBrowseWorkerTipsTimer() {
        // The browse child decides whether a timer may start; if not, no pause is scheduled
        // either.
        if (!mViewBinding.browseWorkerView.isCanStartTimer()) {
            return
        }
        mViewBinding.browseWorkerView.startTimer()
        delayPauseBrowseWorkerTipsTimer()
    }

    //8秒后暂停浏览者信息计时
    private fun delayPauseBrowseWorkerTipsTimer() {
        // The handler is null while the view is detached, so the timer starts but no automatic
        // pause is posted.
        if (this.handler == null) {
            return
        }
        // Removing before posting restarts the delay on repeated starts instead of stacking
        // several pauses.
        handler.removeCallbacks(browseWorkerRunnable)
        postDelayed(browseWorkerRunnable, 1000 * 8)
    }

    /**
     * Calling with no argument clears the callback, because the parameter defaults to null.
     */
    fun setOnClickCloseListener(onClickCloseListener: ((StreamerQueueData) -> Unit)? = null) {
        this.onClickCloseListener = onClickCloseListener
    }

    /**
     * Calling with no argument clears the callback in the same way.
     */
    fun setOnClickBannerListener(onClickBannerListener: ((StreamerQueueData) -> Unit)? = null) {
        this.onClickBannerListener = onClickBannerListener
    }

}
