/*
 * Frame layout that forwards each radius call to a RadiusHelper, so its content is clipped to a
 * rounded outline.
 */
package com.jz.scaffold.jgjui.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jz.scaffold.jgjui.RadiusHelper

/** FrameLayout that can clip its content to rounded corners. */
open class JGJUIFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mRadiusHelper = RadiusHelper(this)

    /** Corner radius in px. */
    var radius: Int
        /**
         * These accessors take another JVM name because the explicit getRadius and setRadius
         * already use the usual ones for Java callers.
         */
        @JvmName("radiusProperty") get() = mRadiusHelper.radius
        @JvmName("radiusProperty") set(value) = mRadiusHelper.setRadius(value)

    fun setRadius(radius: Int) = mRadiusHelper.setRadius(radius)

    fun getRadius(): Int = mRadiusHelper.radius
}
