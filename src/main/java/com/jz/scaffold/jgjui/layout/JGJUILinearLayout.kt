/*
 * Linear layout that clips to a rounded outline through RadiusHelper and can also draw its own
 * rounded background with a fill and a border. Radius, border width, border color and fill live in
 * fields. Every change rebuilds one GradientDrawable from all four, so they can be set in any
 * order.
 */
package com.jz.scaffold.jgjui.layout

import android.content.Context
import android.util.AttributeSet
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.jz.scaffold.jgjui.RadiusHelper

/** LinearLayout that can clip its content to rounded corners. */
open class JGJUILinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val mRadiusHelper = RadiusHelper(this)

    /** Corner radius in px. */
    var radius: Int
        @JvmName("radiusProperty") get() = mRadiusHelper.radius
        /**
         * Goes through setRadius so the drawn background's corners follow the clip.
         */
        @JvmName("radiusProperty") set(value) = setRadius(value)

    fun setRadius(radius: Int) {
        mRadiusHelper.setRadius(radius)
        // Rebuilds only once a border or fill has been set, so a radius change keeps a background
        // given in XML.
        if (mBorderWidth > 0 || mFillColor != Color.TRANSPARENT) applyBorder()
    }

    fun getRadius(): Int = mRadiusHelper.radius

    private var mBorderWidth = 0
    private var mBorderColor = Color.TRANSPARENT

    /** Border width in px around the content; 0 draws no border. */
    fun setBorderWidth(width: Int) {
        mBorderWidth = width
        applyBorder()
    }

    fun setBorderColor(@ColorInt color: Int) {
        mBorderColor = color
        applyBorder()
    }

    /** The fill drawn inside the border. */
    override fun setBackgroundColor(@ColorInt color: Int) {
        // The color becomes the fill of the rounded drawable instead of a plain color background.
        mFillColor = color
        applyBorder()
    }

    private var mFillColor = Color.TRANSPARENT

    private fun applyBorder() {
        // Each call replaces the whole background, so any drawable set before is lost.
        background = GradientDrawable().apply {
            setColor(mFillColor)
            cornerRadius = mRadiusHelper.radius.toFloat()
            if (mBorderWidth > 0) setStroke(mBorderWidth, mBorderColor)
        }
    }
}
