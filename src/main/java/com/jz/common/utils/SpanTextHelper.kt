/*
 * Accumulates styled text in one SpannableStringBuilder. Each append records the builder length
 * before and after adding its text and sets spans over that range only, so styles never spread to
 * earlier or later pieces. Calls chain, and build returns the same builder rather than a copy.
 */
package com.jz.common.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

/**
 * 拼接带样式的文本：颜色、字号(sp)、粗体、下划线、点击
 */
class SpanTextHelper {
    private val builder = SpannableStringBuilder()

    /**
     * @param color 文字颜色，null 不设置
     * @param textSize 字号(sp)，0 不设置
     * @param isBold 粗体
     * @param isUnderline 下划线
     * @param clickSpan 点击(需要给 TextView 设置 LinkMovementMethod)
     */
    @JvmOverloads
    fun append(
        text: CharSequence?,
        color: Int? = null,
        textSize: Int = 0,
        isBold: Boolean? = false,
        isUnderline: Boolean = false,
        clickSpan: SimpleClickableSpan? = null
    ): SpanTextHelper {
        // Null or empty text adds nothing and sets no span.
        if (text.isNullOrEmpty()) return this
        val start = builder.length
        builder.append(text)
        val end = builder.length
        // EXCLUSIVE_EXCLUSIVE keeps text appended later outside these spans.
        clickSpan?.let { builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        color?.let { builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        // Zero or a negative value means no size span. The true flag makes the value
        // density-scaled instead of raw pixels.
        if (textSize > 0) builder.setSpan(AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // isBold is nullable, so only true applies bold; null and false do not.
        if (isBold == true) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isUnderline) builder.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** 可点击文本：onClickListener 的点击(需要给 TextView 设置 LinkMovementMethod) */
    fun append(
        text: CharSequence?,
        color: Int? = null,
        isUnderline: Boolean = false,
        onClickListener: ClickableSpan
    ): SpanTextHelper {
        // Records the start before delegating, because the delegate returns early on empty text;
        // the length check below then skips the click span.
        val start = builder.length
        // Resolves to the styled overload, since this overload has no default for onClickListener.
        append(text, color, isUnderline = isUnderline)
        if (builder.length > start) {
            builder.setSpan(onClickListener, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /** 无样式文本 */
    fun appendText(text: CharSequence?): SpanTextHelper = append(text)

    /** 指定颜色 */
    fun appendColor(text: CharSequence?, color: Int): SpanTextHelper = append(text, color)

    /** 指定字号(sp) */
    fun appendSize(text: CharSequence?, textSize: Int): SpanTextHelper = append(text, textSize = textSize)

    /** 已拼接文本中第一次出现的 target 改为链接色 */
    fun linkClick(target: CharSequence, color: Int): SpanTextHelper {
        // Searches all text built so far, including earlier pieces, and colors only the first
        // match.
        val start = builder.indexOf(target.toString())
        // An empty target is skipped because indexOf would match it at 0.
        if (target.isNotEmpty() && start >= 0) {
            builder.setSpan(ForegroundColorSpan(color), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /**
     * Later appends still change the returned object.
     */
    fun build(): Spannable = builder

    /**
     * 点击文本：不画下划线、保持文字颜色
     */
    abstract class SimpleClickableSpan : ClickableSpan() {
        /**
         * Not calling super skips ClickableSpan's link color and underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
}
