/*
 * Draws a rounded bar that tracks the tab row while a ViewPager2 scrolls.
 * setUpWithTabAndViewPager2 must run first: it stores the row, wires the tabs, and registers a
 * callback. That callback saves the scroll position and offset and then triggers a redraw. onDraw
 * places the bar between the centers of the current tab and the next one.
 */
package com.jz.scaffold.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.jz.scaffold.R

/**
 * Bar under a row of tab views that follows the pages of a ViewPager2: it sits under the tab of
 * the current page and slides while the pages scroll. Tapping a tab shows its page.
 */
open class TabLayoutIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.scaffold_primary)
    }
    private val mRect = RectF()
    private var mTabs: ViewGroup? = null
    private var mPosition = 0
    private var mOffset = 0f
    var indicatorWidth = (20 * resources.displayMetrics.density).toInt()

    fun setUpWithTabAndViewPager2(tabs: ViewGroup, viewPager: ViewPager2) {
        mTabs = tabs
        for (i in 0 until tabs.childCount) {
            // Only children present at this call get a click listener, and i is used as the page
            // index, so the order of the tabs must match the order of the pages.
            tabs.getChildAt(i).setOnClickListener { viewPager.currentItem = i }
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mPosition = position
                mOffset = positionOffset
                invalidate()
            }

            override fun onPageSelected(position: Int) {
                for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == position
            }
        })
    }

    private fun centerOf(index: Int): Float? {
        // getChildAt returns null for an index out of range, so an unset row or a missing tab
        // yields null and onDraw draws nothing.
        val child = mTabs?.getChildAt(index) ?: return null
        return child.left + child.width / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val from = centerOf(mPosition) ?: return
        // Example: from 100, to 200 and offset 0.25 give a center of 125. On the last page there
        // is no next tab, so to equals from.
        val to = centerOf(mPosition + 1) ?: from
        val center = from + (to - from) * mOffset
        val half = indicatorWidth / 2f
        mRect.set(center - half, 0f, center + half, height.toFloat())
        canvas.drawRoundRect(mRect, height / 2f, height / 2f, mPaint)
    }
}
