/*
 * Casts a shadow by giving itself elevation. setCornerRadius installs an outline that shapes the
 * shadow and, for a positive radius, clips the content too.
 */
package com.jz.scaffold.shadow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Frame that casts a soft shadow under its content. */
open class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Converts 4dp to pixels: a density of 3 gives an elevation of 12px.
        elevation = 4f * resources.displayMetrics.density
    }

    /** Rounds the corners of the content and its shadow; 0 gives square corners. */
    fun setCornerRadius(radius: Float) {
        outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: android.view.View, outline: android.graphics.Outline) {
                // Width and height are read each time the outline is built, so the outline follows
                // later size changes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = radius > 0f
    }
}
