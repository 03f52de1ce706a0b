/*
 * A ViewGroup that places children left to right and starts a new row when the next child would
 * pass the right edge. Every add and remove, including removeAllViews, ends in notifyChanged,
 * which passes the new child count to the listener. onMeasure and onLayout run the same wrapping
 * walk, so their row-break rules must stay in step.
 */
package com.jz.scaffold.tagflow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * Lays its items out in rows, wrapping to the next row when a row is full. Items are added and
 * removed through the add and remove functions, which report to the [ITagFlowListener].
 */
open class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private var mListener: ITagFlowListener? = null
    var horizontalSpacing = (8 * resources.displayMetrics.density).toInt()
    var verticalSpacing = (8 * resources.displayMetrics.density).toInt()

    fun setOnTagFlowListener(listener: ITagFlowListener?) {
        mListener = listener
    }

    /** Appends [view]. */
    fun addItem(view: View) = addItemEnd(view)

    /** Appends [view] after the other items. */
    fun addItemEnd(view: View) {
        addView(view)
        notifyChanged()
    }

    /** Adds [view] as the first item. */
    fun addItemOther(view: View) {
        addView(view, 0)
        notifyChanged()
    }

    /** Appends every view of [views] in order. */
    fun addItems(views: List<View>) {
        views.forEach { addView(it) }
        notifyChanged()
    }

    fun removeItem(view: View) {
        removeView(view)
        notifyChanged()
    }

    /** Removes the items whose tag is [tag]. */
    fun removeItem(tag: String) {
        (0 until childCount).map { getChildAt(it) }.filter { it.tag == tag }.forEach { removeView(it) }
        // This call runs even when no child had the tag, so the listener may hear an unchanged
        // count.
        notifyChanged()
    }

    /**
     * Overridden so that clearing all children also reaches the listener.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        notifyChanged()
    }

    private fun notifyChanged() {
        // Both calls fire on every change, even when the count is unchanged. The listener learns
        // the count before the visibility.
        mListener?.onChildViewCountChange(childCount)
        mListener?.onViewVisible(childCount > 0)
    }

    /**
     * Margin params are required because onMeasure and onLayout cast every child's params to
     * MarginLayoutParams.
     */
    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // With an unspecified width there is no limit, so every child stays on one row.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var rowHeight = 0
        var height = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The x > 0 check puts a child wider than the row on a row of its own rather than
            // leaving an empty row. Example with maxWidth 300, spacing 8 and children 120 wide: x
            // becomes 128, then 256; the third child would reach 376 > 300, so it wraps.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + verticalSpacing
                x = 0
                rowHeight = 0
            }
            x += w + horizontalSpacing
            // Subtracting the trailing spacing keeps widest at the right edge of the last child.
            widest = max(widest, x - horizontalSpacing)
            rowHeight = max(rowHeight, h)
        }
        // The last row's height is added here because the loop adds a row's height only when it
        // breaks.
        height += rowHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The limit comes from the laid-out width, which resolveSize may have set differently from
        // the width seen during measuring.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Same break rule as onMeasure, but rows start at paddingLeft instead of 0.
            if (x > paddingLeft && x + w > maxRight) {
                y += rowHeight + verticalSpacing
                x = paddingLeft
                rowHeight = 0
            }
            // Margins shift the child inside its slot. w and h include the margins, so rows and
            // spacing allow for them.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w + horizontalSpacing
            rowHeight = max(rowHeight, h)
        }
    }
}
