/*
 * Shows a remaining duration that a platform CountDownTimer counts down, ticking once a minute.
 * Each setTime cancels the previous timer before starting a new one. Detaching from the window
 * cancels it too, so no ticks arrive after the view has left.
 */
package com.torlanex.workimpl.ui.findworker.view.published

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 倒计时文字：setTime 传入剩余毫秒数，显示"X天X时X分"并每分钟刷新，到 0 时显示"0天0时0分"
 */
class CountdownTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var timer: CountDownTimer? = null

    fun setTime(remainMillis: Long) {
        timer?.cancel()
        timer = null
        if (remainMillis <= 0) {
            text = format(0)
            return
        }
        text = format(remainMillis)
        timer = object : CountDownTimer(remainMillis, 60_000L) {
            override fun onTick(millisUntilFinished: Long) {
                text = format(millisUntilFinished)
            }

            override fun onFinish() {
                text = format(0)
            }
        }.start()
    }

    private fun format(millis: Long): String {
        val minutes = millis / 60_000L
        // Seconds are dropped. For example, 90,061,000 ms is 1501 minutes, which gives 1 day, 25 %
        // 24 = 1 hour and 1 minute, so the text is "1天1时1分".
        return "${minutes / (24 * 60)}天${minutes / 60 % 24}时${minutes % 60}分"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }
}
