/*
 * CountDownTimer that disables the given TextView on every tick, showing whole seconds left, and
 * re-enables it with finishText when done; a null TextView makes every step a no-op.
 */
package com.jz.common.widget

import android.content.res.Resources
import android.os.CountDownTimer
import android.widget.TextView

/**
 * 获取验证码按钮的倒计时：计时中不可点并显示剩余秒数，结束后恢复为 finishText
 */
class RegisterTimerTextView(
    millisInFuture: Long,
    countDownInterval: Long,
    private val textView: TextView?,
    private val resources: Resources?,
    private val finishText: String?,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        textView?.isClickable = false
        textView?.isEnabled = false
        // Seconds are truncated: 59,500 ms left shows 59.
        textView?.text = "${millisUntilFinished / 1000}s后重新获取"
    }

    override fun onFinish() {
        textView?.isClickable = true
        textView?.isEnabled = true
        textView?.text = finishText
    }
}
