/*
 * Builds a tip row in code: a weighted text that fills the free width, followed by the go and
 * close buttons. Their texts come from XML attributes, which the View constructor has already
 * applied before init runs.
 */
package com.torlanex.workimpl.ui.findworker.view.streamer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 找工人横幅：一行提示 + 去处理按钮 + 关闭。按钮文字取 android:tag，默认提示取
 * android:contentDescription。
 */
class WorkerTipsContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tvContent = TextView(context)
    private val tvGo = TextView(context)
    private val tvClose = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(tvContent, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvGo, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(tvClose, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        tvContent.text = contentDescription
        // A tag that is not a String falls back to the default button text.
        tvGo.text = (tag as? String) ?: "去看看"
        tvClose.text = "关闭"
    }

    fun setContent(content: String?) {
        // Null or empty content brings back the contentDescription text.
        tvContent.text = if (content.isNullOrEmpty()) contentDescription else content
    }

    fun setOnClickCloseListener(listener: (() -> Unit)?) {
        // Passing null still installs a click handler that does nothing, so the view stays
        // clickable.
        tvClose.setOnClickListener { listener?.invoke() }
    }

    fun setOnClickGoListener(listener: (() -> Unit)?) {
        tvGo.setOnClickListener { listener?.invoke() }
    }

    /**
     * Same as setOnClickGoListener; both replace the single go handler.
     */
    fun setOnClickGoLookListener(listener: (() -> Unit)?) {
        setOnClickGoListener(listener)
    }
}
