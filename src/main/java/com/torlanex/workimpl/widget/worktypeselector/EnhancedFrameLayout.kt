/*
 * Measures its height from the given width and a width-to-height ratio, and clips itself and its
 * children to a rounded rectangle. Changing the ratio triggers a new layout, while changing the
 * radius refreshes only the outline.
 */
package com.torlanex.workimpl.widget.worktypeselector

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * 按宽高比 [whRatio]（宽/高）决定高度、按 [radius] 圆角裁剪的 FrameLayout（工种海报）
 */
class EnhancedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var whRatio: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    var radius: Int = 0
        set(value) {
            field = value
            invalidateOutline()
        }

    init {
        // The outline reads radius each time it is queried, so the radius setter only has to call
        // invalidateOutline.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        clipToOutline = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (whRatio > 0f) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Example: a width of 900 and a whRatio of 1.5 give an exact height of 600. A ratio of
            // 0 or below keeps the parent's height spec unchanged.
            val height = (width / whRatio).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
