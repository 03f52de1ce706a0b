/*
 * Money text view that swaps in the mDINProMedium typeface when AppTypefaceUtil has one loaded;
 * otherwise the parent's font stays.
 */
package com.jz.common.widget

import android.content.Context
import android.util.AttributeSet
import com.jz.common.utils.AppTypefaceUtil

/**
 * 金额文字：数字字体，超宽时自动缩小字号
 */
open class MoneyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : com.torlanex.jongg.widget.MoneyTextView(context, attrs) {
    init {
        AppTypefaceUtil.mDINProMedium?.let { typeface = it }
    }
}
