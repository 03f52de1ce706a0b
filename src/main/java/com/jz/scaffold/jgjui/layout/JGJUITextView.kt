/*
 * AppCompat text view that lets a RadiusHelper clip it to a rounded outline; every radius call
 * goes there.
 */
package com.jz.scaffold.jgjui.layout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jz.scaffold.jgjui.RadiusHelper

/** TextView that can clip its content to rounded corners. */
open class JGJUITextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val mRadiusHelper = RadiusHelper(this)

    /** Corner radius in px. */
    var radius: Int
        /**
         * Renamed on the JVM because getRadius and setRadius are declared explicitly below for
         * Java callers.
         */
        @JvmName("radiusProperty") get() = mRadiusHelper.radius
        @JvmName("radiusProperty") set(value) = mRadiusHelper.setRadius(value)

    fun setRadius(radius: Int) = mRadiusHelper.setRadius(radius)

    fun getRadius(): Int = mRadiusHelper.radius
}
