package com.jz.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 招工列表中的薪资文字
 */
class MoneyTextViewForWork @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MoneyTextView(context, attrs)
