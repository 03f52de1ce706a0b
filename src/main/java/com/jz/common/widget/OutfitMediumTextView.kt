/*
 * AppCompatTextView that applies AppTypefaceUtil.mOutFitMediumBold when it is non-null; when it is
 * null the default font stays, so the text still renders.
 */
package com.jz.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jz.common.utils.AppTypefaceUtil

/**
 * 使用 Outfit-Medium 字体的数字文字
 */
class OutfitMediumTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        AppTypefaceUtil.mOutFitMediumBold?.let { typeface = it }
    }
}
