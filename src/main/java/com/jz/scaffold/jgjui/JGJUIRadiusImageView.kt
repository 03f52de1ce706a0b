/*
 * AppCompat image view that passes every radius call to a RadiusHelper, which clips it to a
 * rounded outline.
 */
package com.jz.scaffold.jgjui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.jz.scaffold.jgjui.RadiusHelper

/** ImageView that can clip its content to rounded corners. */
open class JGJUIRadiusImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val mRadiusHelper = RadiusHelper(this)

    /** Corner radius in px. */
    var radius: Int
        /**
         * The property accessors get other JVM names so they do not clash with the explicit
         * getRadius and setRadius, which give Java callers the same API.
         */
        @JvmName("radiusProperty") get() = mRadiusHelper.radius
        @JvmName("radiusProperty") set(value) = mRadiusHelper.setRadius(value)

    fun setRadius(radius: Int) = mRadiusHelper.setRadius(radius)

    fun getRadius(): Int = mRadiusHelper.radius
}
