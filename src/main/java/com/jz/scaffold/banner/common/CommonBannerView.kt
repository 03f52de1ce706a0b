/*
 * Drives a ViewPager that moves one page on after each delay and forwards taps and page selections
 * to optional listeners. startPlay posts a runnable that advances the page and reposts itself
 * while the playing flag is set. stopPlay clears the flag and removes the post. Detaching calls
 * stopPlay, so play must be started again after the view is reattached.
 */
package com.jz.scaffold.banner.common

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** Banner pager that turns its pages by itself every play delay and reports taps and page changes. */
open class CommonBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    fun interface OnBannerClickListener {
        fun onBannerClick(index: Int)
    }

    fun interface OnPageListener {
        fun onPageSelected(index: Int)
    }

    private var mPlayDelay = 5000L
    private var mPlaying = false
    private var mClickListener: OnBannerClickListener? = null
    private var mPageListener: OnPageListener? = null

    private val mPlayRunnable = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            // Wraps to the first page: with 3 pages, index 2 becomes (2 + 1) % 3 = 0. With 0 or 1
            // page nothing moves, but the loop keeps going.
            if (count > 1) currentItem = (currentItem + 1) % count
            if (mPlaying) postDelayed(this, mPlayDelay)
        }
    }

    private val mTapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            mClickListener?.onBannerClick(currentItem)
            return false
        }
    })

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mPageListener?.onPageSelected(position)
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Every intercepted event reaches the detector, and its result is ignored, so tap
        // detection never changes whether the pager takes the gesture.
        mTapDetector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    fun setOnBannerClickListener(listener: OnBannerClickListener?) {
        mClickListener = listener
    }

    fun setOnPageListener(listener: OnPageListener?) {
        mPageListener = listener
    }

    /** Time between two pages in ms; 0 or less stops the auto play. */
    fun setPlayDelay(delay: Int) {
        mPlayDelay = delay.toLong()
        if (delay > 0) startPlay() else stopPlay()
    }

    fun startPlay() {
        // Clearing first keeps repeated calls from queuing a second runnable.
        stopPlay()
        if (mPlayDelay <= 0) return
        mPlaying = true
        postDelayed(mPlayRunnable, mPlayDelay)
    }

    fun stopPlay() {
        mPlaying = false
        removeCallbacks(mPlayRunnable)
    }

    override fun onDetachedFromWindow() {
        stopPlay()
        super.onDetachedFromWindow()
    }
}
