/*
 * Adapts a lambda to SpanTextHelper's clickable span, which draws no underline.
 */
package com.jz.common.utils

import android.view.View

/**
 * 以函数处理点击的 ClickableSpan(不画下划线)
 */
class SimpleClickableSpan(private val onClick: (View) -> Unit) : SpanTextHelper.SimpleClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke(widget)
    }
}
