/*
 * Renders the daily count banner as one full-width TextView and reports task completion to a
 * listener. The tag is read on every call, so any tag other than "look" counts as communicate. The
 * target N is fetched from SetupConfigManager each time.
 */
package com.torlanex.workimpl.ui.findworker.view.streamer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.common.mamanger.SetupConfigManager

/**
 * 找工人横幅：今日查看 / 沟通了多少位工人。android:tag 为 "look"（查看）或 "communicate"（沟通）。
 * 数量超过配置的 N 后任务完成。
 */
class WorkerNumTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tvStreamer = TextView(context)
    private var onTaskCompleteListener: (() -> Unit)? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(tvStreamer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    private val isLook get() = tag == "look"

    private fun verb() = if (isLook) "查看" else "沟通"

    private fun target() =
        if (isLook) SetupConfigManager.getFindWorkerLookWorkerN() else SetupConfigManager.getFindWorkerCommunicateWorkerN()

    fun showStreamerText(count: Int?) {
        // A null count is shown as 0.
        tvStreamer.text = "今日已${verb()}${count ?: 0}位工人，${verb()}超过${target()}位更快招到人"
    }

    fun refreshStreamerText(count: Int?) {
        showStreamerText(count)
        // The listener fires only above the target and only while the view is visible. With N =
        // 10, a count of 10 does not fire and 11 does, and it fires again on every later refresh
        // that stays above 10.
        if ((count ?: 0) > target() && visibility == VISIBLE) {
            onTaskCompleteListener?.invoke()
        }
    }

    fun setOnTaskCompleteListener(listener: (() -> Unit)?) {
        onTaskCompleteListener = listener
    }
}
