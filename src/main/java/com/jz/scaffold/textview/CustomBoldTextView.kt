/*
 * A text view that calls setTextBoldDefault once during construction, so its text stays
 * stroke-thickened unless the paint style is changed later.
 */
package com.jz.scaffold.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text view drawn in the default medium-bold look. */
open class CustomBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setTextBoldDefault()
    }
}
