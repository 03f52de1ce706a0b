/*
 * A TextView whose setContent keeps visibility in step with its text, so a null or empty string
 * takes it out of layout.
 */
package com.torlanex.workimpl.ui.publishrecruit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 发布招工页的招聘权益提示条：无内容时隐藏
 */
class PublishRecruitEquityTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setContent(content: String?) {
        text = content
        visibility = if (content.isNullOrEmpty()) GONE else VISIBLE
    }
}
