/*
 * A shadowed banner that stacks one hidden child per tip type in a frame and shows the one
 * matching the data's rank. It animates the tip in through a StreamerAnimatorHelper and out again
 * when closed, or hides itself when no other tip is queued. currentParentType tracks the tip on
 * screen, with (0, 0) meaning none. The banner also pauses the browse-recruit tip's timer on
 * ON_STOP, when the parent fragment hides, or 8 seconds after the timer starts.
 */
package com.torlanex.workimpl.ui.findwork.view.streamer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torlanex.workimpl.util.worklist.WorkTipsBannerUtil
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.basic.tools.permissionx.listener.PermissionResultListener
import com.jz.common.utils.streamerqueue.StreamerAnimatorHelper
import com.jz.common.utils.streamerqueue.StreamerQueueData
import com.jz.scaffold.shadow.ShadowLayout

/**
 * 找活列表顶部的提示横幅：每种提示一个子 view，showBanner 按 data.rank 显示对应的子 view
 * （未开启定位、今日浏览招聘任务）。
 */
class WorkTipsBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShadowLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

    private val gpsNotOpenView = GpsNotOpenTipsView(context)
    private val browseRecruitView = BrowseRecruitTipsView(context)
    /**
     * Null when the context is not a FragmentActivity; the open button then does nothing.
     */
    private var mActivity: FragmentActivity? = context as? FragmentActivity
    private var animatorHelper: StreamerAnimatorHelper? = null
    private var currentParentType: Pair<Int, Int> = Pair(0, 0)

    //卡片模式
    var cardMode = true

    private var onClickCloseListener: ((StreamerQueueData) -> Unit)? = null //----关闭按钮监听
    private var onClickBannerListener: ((StreamerQueueData) -> Unit)? = null //----banner点击监听

    private val browseRecruitRunnable = Runnable { browseRecruitView.pauseTimer() }

    init {
        val container = FrameLayout(context)
        listOf(gpsNotOpenView, browseRecruitView).forEach {
            it.visibility = View.GONE
            container.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The helper is rebuilt on every global layout, so it holds the banner's latest measured
        // height.
        viewTreeObserver.addOnGlobalLayoutListener {
            animatorHelper = StreamerAnimatorHelper(measuredHeight, listOf(gpsNotOpenView, browseRecruitView))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorHelper?.cancelAnimator()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            browseRecruitView.pauseTimer()
        }
    }

    /** 父 Fragment 隐藏时暂停浏览计时（hide() 不会走到 ON_STOP） */
    fun onParentFragmentHidden() {
        browseRecruitView.pauseTimer()
    }

    fun closeBanner() {
        // With more than one tip queued, only the current tip's view is animated out; otherwise
        // the whole banner is hidden.
        if (WorkTipsBannerUtil.getInstance().streamerQueueSize > 1) {
            animatorHelper?.closeBannerAnimator(getViewByType(currentParentType))
        } else {
            visibility = View.GONE
        }
        currentParentType = Pair(0, 0)
    }

    fun showBanner(data: StreamerQueueData) {
        visibility = View.VISIBLE
        currentParentType = data.rank
        when (data.rank) {
            WorkTipsBannerUtil.FIND_WORK_GPS_NOT_OPEN_TIPS -> {
                gpsNotOpenView.visibility = View.VISIBLE
                // closeBanner runs first, reading the queue size and current type before the util
                // hears of the close. The caller and then the util are told.
                gpsNotOpenView.setOnClickCloseListener {
                    closeBanner()
                    onClickCloseListener?.invoke(data)
                    WorkTipsBannerUtil.getInstance().closeStreamer(data)
                }
                gpsNotOpenView.setOnClickOpenListener {
                    // Banner close and click reporting run right after the permission request is
                    // made, not in its result callbacks.
                    mActivity?.run {
                        XPermissionUtils.getInstance().getLoactionPermission(
                            this,
                            XPermissionUtils.getInstance().locationInfoWithCustomText,
                            object : PermissionResultListener {
                                override fun GrantedPermission() {
                                }

                                override fun DeniedPermission() {
                                }
                            })
                        closeBanner()
                        onClickBannerListener?.invoke(data)
                        WorkTipsBannerUtil.getInstance().onClickStreamer(data)
                    }
                }
            }
            else -> {}
        }
        animatorHelper?.showBannerAnimator(getViewByType(data.rank))
    }

    private fun getViewByType(type: Pair<Int, Int>): View? = when (type) {
        WorkTipsBannerUtil.FIND_WORK_GPS_NOT_OPEN_TIPS -> gpsNotOpenView
        else -> null
    }

    /**
     * 设置卡片模式 /通栏模式（只在显示中且模式变化时生效）
     */
    fun setLayoutPosition(isCard: Boolean) {
        // Card mode uses 4 dp top margin, 10 dp side margins and 8 dp corners; full-width mode
        // uses zero for all. Reassigning layoutParams requests a new layout.
        if (visibility != View.VISIBLE || cardMode == isCard) return
        cardMode = isCard
        (layoutParams as? MarginLayoutParams)?.let { params ->
            params.topMargin = if (isCard) DisplayUtils.dp2px(context, 4) else 0
            params.marginStart = if (isCard) DisplayUtils.dp2px(context, 10) else 0
            params.marginEnd = if (isCard) DisplayUtils.dp2px(context, 10) else 0
            layoutParams = params
        }
        setCornerRadius(DisplayUtils.dp2px(context, if (isCard) 8 else 0).toFloat())
    }

    /** 今日浏览招聘任务：开始计时，8 秒后暂停 */
    fun startSlideForBrowseRecruitTipsTimer() {
        if (BrowseRecruitTipsView.todayTaskIsComplete()) return
        browseRecruitView.startTimer()
        // getHandler is null while the view is detached, so the 8-second pause is only scheduled
        // when attached. Removing the pending run first makes a repeat call restart the 8 seconds.
        if (handler == null) return
        handler.removeCallbacks(browseRecruitRunnable)
        postDelayed(browseRecruitRunnable, 1000 * 8)
    }

    fun setOnClickCloseListener(onClickCloseListener: ((StreamerQueueData) -> Unit)? = null) {
        this.onClickCloseListener = onClickCloseListener
    }

    fun setOnClickBannerListener(onClickBannerListener: ((StreamerQueueData) -> Unit)? = null) {
        this.onClickBannerListener = onClickBannerListener
    }
}
