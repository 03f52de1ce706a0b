/*
 * Draws a coloured bar under each qualifying list item and reserves room for it, using one
 * predicate for both so that spacing and drawing stay in step.
 */
package com.jz.basic.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向列表分割线：画在每个条目下方，高 [height]px，左侧缩进 [leftMargin]px，与条目间隔 [topMargin]px。
 * [isSkipHeader]/[isSkipFooter] 为 true 时 BaseQuickAdapter 的头部/尾部不画分割线；最后一个条目下方不画。
 */
class VerticalListDivDecoration(
    color: Int,
    private val height: Int,
    private val leftMargin: Int,
    private val topMargin: Int,
    private val isSkipHeader: Boolean,
    private val isSkipFooter: Boolean,
) : RecyclerView.ItemDecoration() {

    private companion object {
        /** BaseQuickAdapter 头部/尾部的 viewType */
        const val HEADER_VIEW = 0x10000111
        const val FOOTER_VIEW = 0x10000333
    }

    /**
     * The anti-aliased paint is created once and reused on every draw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Excludes the last adapter position and views without an adapter position; for example,
        // with 5 items only positions 0 to 3 get a divider.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) return false
        val viewType = parent.adapter?.getItemViewType(position)
        if (isSkipHeader && viewType == HEADER_VIEW) return false
        if (isSkipFooter && viewType == FOOTER_VIEW) return false
        return true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The reserved bottom space is the gap plus the bar height; for example, topMargin 4 and
        // height 1 give 5 px.
        outRect.set(0, 0, 0, if (hasDivider(view, parent)) topMargin + height else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + leftMargin
        // The bar spans from the left padding plus leftMargin to the right padding edge.
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            // Starts below the child's bottom margin plus the gap, which places the bar inside the
            // space reserved by getItemOffsets.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + topMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + height).toFloat(), paint)
        }
    }
}
