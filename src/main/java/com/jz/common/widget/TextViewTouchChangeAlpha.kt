package com.jz.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 按下时变半透明的文字按钮
 */
class TextViewTouchChangeAlpha @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : com.torlanex.library.base.custom.TextViewTouchChangeAlpha(context, attrs, defStyleAttr)
