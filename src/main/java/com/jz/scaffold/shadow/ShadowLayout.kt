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
        elevation = 4f * resources.displayMetrics.density
    }
}
