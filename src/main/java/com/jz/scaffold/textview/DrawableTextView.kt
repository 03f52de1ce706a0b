/*
 * Each setter stores one attribute and at once rebuilds the background through changeBackground.
 * That rebuild makes a new GradientDrawable from the stored radius, fill color and stroke color.
 */
package com.jz.scaffold.textview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view whose background is a rounded shape drawn in code: corner radius, fill and stroke
 * colors. [changeBackground] redraws it after a change.
 */
open class DrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var mRadius = 0f
    private var mSolidColor = 0
    private var mStrokeColor = 0
    /**
     * The stroke width is one density unit, truncated to whole pixels when it is applied.
     */
    private var mStrokeWidth = resources.displayMetrics.density

    fun setRadius(radius: Float) {
        mRadius = radius
        changeBackground()
    }

    fun setSolidColor(@ColorInt color: Int) {
        mSolidColor = color
        changeBackground()
    }

    fun setStrokeColor(@ColorInt color: Int) {
        mStrokeColor = color
        changeBackground()
    }

    /** Redraws the shape background from the current attributes. */
    fun changeBackground() {
        // While both colors are 0, the current background is kept. A radius set before any color
        // therefore takes effect only once a color is set.
        if (mSolidColor == 0 && mStrokeColor == 0) return
        background = GradientDrawable().apply {
            cornerRadius = mRadius
            // A fill of 0 draws transparent, which leaves only the stroke visible.
            setColor(mSolidColor)
            if (mStrokeColor != 0) setStroke(mStrokeWidth.toInt(), mStrokeColor)
        }
    }
}
