/*
 * A ViewGroup that adds one child per adapter tag, plus an ellipsis child last when asked, and
 * wraps them in rows spaced 6 dp apart. onMeasure decides which tags fit within the row limit,
 * hiding the rest and showing the ellipsis only when something was cut. onLayout then places the
 * still-visible children left to right.
 */
package com.torlanex.workimpl.ui.findwork.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlanex.workimpl.bean.workdetail.WorkProperty
import com.torlanex.workimpl.ui.findwork.adapter.WorkTypeTagAdapter

/**
 * Row-wrapping list of work-type tags drawn by a [WorkTypeTagAdapter], at most [setMaxLines] rows.
 * Tags that don't fit are left out; with the ellipsis on, a "..." tag closes the last row.
 */
class WorkTypeTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private var mMaxLines = 1
    private val mSpacing = (6 * resources.displayMetrics.density).toInt()
    private var mAdapter: WorkTypeTagAdapter? = null
    private var mShowEllipsis = false

    fun setMaxLines(maxLines: Int) {
        mMaxLines = maxLines
        requestLayout()
    }

    fun setAdapter(adapter: WorkTypeTagAdapter) {
        setAdapter(adapter, false)
    }

    /**
     * Children are rebuilt from scratch, so the ellipsis from getLayoutView is always the last
     * child when showEllipsis is true; onMeasure relies on that position.
     */
    private fun setAdapter(adapter: WorkTypeTagAdapter, showEllipsis: Boolean) {
        mAdapter = adapter
        mShowEllipsis = showEllipsis
        removeAllViews()
        for (i in 0 until adapter.count) {
            addView(adapter.getView(i, null, this))
        }
        if (showEllipsis) addView(adapter.getLayoutView())
        requestLayout()
    }

    /** Shows [list] as tags; [isShowEllipsis] ends a cut-off last row with "...". */
    fun setWorkLabel(list: List<WorkProperty?>?, isShowEllipsis: Boolean, extendInvoke: ((TextView, WorkProperty) -> Unit)?) {
        // Null entries are dropped, and a null list yields no tags.
        val adapter = WorkTypeTagAdapter(context, list?.filterNotNull() ?: emptyList())
        extendInvoke?.let { adapter.setExtendInvoke(it) }
        setAdapter(adapter, isShowEllipsis)
    }

    /** Shows [list] as tags without the "..." tag, each styled afterwards by [extendInvoke]. */
    fun setWorkLabelNoEllipsisView(list: List<WorkProperty>, extendInvoke: (TextView, WorkProperty) -> Unit) {
        setWorkLabel(list, false, extendInvoke)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var totalHeight = 0
        var lines = 1
        val count = childCount
        // The ellipsis is measured up front so its width plus spacing can be held back on the last
        // allowed row.
        val ellipsis = if (mShowEllipsis && count > 0) getChildAt(count - 1) else null
        if (ellipsis != null) measureChild(ellipsis, widthMeasureSpec, heightMeasureSpec)
        val ellipsisWidth = if (ellipsis != null) ellipsis.measuredWidth + mSpacing else 0
        var cut = false
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child === ellipsis) continue
            if (cut) {
                child.visibility = View.GONE
                continue
            }
            child.visibility = View.VISIBLE
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth + mSpacing
            // Space is reserved only for tags on the last allowed row that are not the final tag.
            // If the final tag fits, nothing is cut and no ellipsis is needed.
            val reserve = if (lines == mMaxLines && i < count - (if (ellipsis != null) 2 else 1)) ellipsisWidth else 0
            // lineWidth already includes each earlier tag's trailing spacing. Example at density
            // 1, width 200, one row, tags 80/80/80 and an ellipsis 20 wide (26 reserved):
            // 80+26=106 fits and 86+80+26=192 fits. The last tag needs no reserve, but 172+80=252
            // does not fit, so it is cut and the ellipsis lands at 172 to 192. A tag wider than an
            // empty row still stays.
            if (lineWidth + w - mSpacing + reserve > width && lineWidth > 0) {
                if (lines >= mMaxLines) {
                    cut = true
                    child.visibility = View.GONE
                    continue
                }
                lines++
                totalHeight += lineHeight + mSpacing
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += w
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        // Once a tag is cut, every later tag stays hidden and the ellipsis shows. The last row's
        // height then includes the ellipsis.
        ellipsis?.visibility = if (cut) View.VISIBLE else View.GONE
        if (cut && ellipsis != null) lineHeight = maxOf(lineHeight, ellipsis.measuredHeight)
        totalHeight += lineHeight
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l - paddingLeft - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // A child that would pass the right edge starts a new row unless it is first on its
            // row, the same test onMeasure uses without the reserve.
            if (x - paddingLeft + child.measuredWidth > width && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight + mSpacing
                lineHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + mSpacing
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
