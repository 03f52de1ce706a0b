/*
 * Wraps one banner pager that fills the frame, and passes an adapter and the start or stop of auto
 * play through to it.
 */
package com.jz.scaffold.banner.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter

/** Holds a [CommonBannerView]; [resume] and [pause] follow the page's lifecycle. */
open class CommonBannerViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mBannerView = CommonBannerView(context)

    init {
        addView(mBannerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getBannerView(): CommonBannerView = mBannerView

    fun setBannerAdapter(adapter: PagerAdapter?) {
        mBannerView.adapter = adapter
    }

    /**
     * Restarts play from a fresh delay, since startPlay first removes any pending post; nothing
     * happens if the delay is 0 or less.
     */
    fun resume() = mBannerView.startPlay()

    fun pause() = mBannerView.stopPlay()
}
