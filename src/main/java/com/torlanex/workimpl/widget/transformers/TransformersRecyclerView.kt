/*
 * Sizes each item as it is attached. Once a positive per-page count is set, the item's layout
 * width becomes the list's inner width divided by that count.
 */
package com.torlanex.workimpl.widget.transformers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list of the transformers (king-kong) area: once a caller sets perPageNum, each item takes
 * 1/perPageNum of the list's width, so perPageNum items fill one page; until then items keep their own size.
 */
class TransformersRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var perPageNum = 0

    fun setPerPageNum(count: Int) {
        // A zero or negative count is ignored, and the previous count stays.
        if (count <= 0) return
        perPageNum = count
        requestLayout()
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        val available = width - paddingLeft - paddingRight
        if (available > 0 && perPageNum > 0) {
            // Integer division drops the remainder. For example, a width of 1080 minus padding of
            // 30 and 30 leaves 1020, so with 4 per page each item is 255 px wide.
            child.layoutParams = child.layoutParams.apply { width = available / perPageNum }
        }
    }
}
