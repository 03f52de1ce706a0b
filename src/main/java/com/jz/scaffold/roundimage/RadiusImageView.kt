package com.jz.scaffold.roundimage

import android.content.Context
import android.util.AttributeSet
import com.jz.scaffold.jgjui.JGJUIRadiusImageView

/** Image view with rounded corners. */
open class RadiusImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : JGJUIRadiusImageView(context, attrs, defStyleAttr) {

    /** Rounds the corners of the shown image by radius px. */
    fun setContentRadius(radius: Int) = setRadius(radius)
}
