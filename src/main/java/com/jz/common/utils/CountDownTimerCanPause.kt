/*
 * Wraps android.os.CountDownTimer so a countdown can be paused and resumed. Each start builds a
 * fresh inner timer from the last remaining value, with remaining, timer and finished as the
 * shared state. For example, 10000 ms with 1000 ms ticks, paused right after the 6000 tick, counts
 * on from 6000 at the next start.
 */
package com.jz.common.utils

import android.os.CountDownTimer

/**
 * 可暂停的倒计时：pause 后再次 start 从剩余时间继续
 */
abstract class CountDownTimerCanPause(private val millisInFuture: Long, private val countDownInterval: Long) {
    private var remaining = millisInFuture
    private var timer: CountDownTimer? = null
    private var finished = false

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    /** 开始或从暂停处继续；已结束时重新开始 */
    @Synchronized
    fun start(): CountDownTimerCanPause {
        // While a timer is running, start does nothing.
        if (timer != null) return this
        if (finished) {
            remaining = millisInFuture
            finished = false
        }
        // Resumes from remaining, which is only as recent as the last tick, so time elapsed since
        // that tick is counted again.
        timer = object : CountDownTimer(remaining, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                remaining = millisUntilFinished
                this@CountDownTimerCanPause.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                remaining = 0
                finished = true
                // Cleared so the next start builds a new timer; because finished is true, that
                // timer begins from the full duration.
                timer = null
                this@CountDownTimerCanPause.onFinish()
            }
        }.start()
        return this
    }

    /** 暂停，保留剩余时间 */
    @Synchronized
    fun pause() {
        timer?.cancel()
        timer = null
    }

    /** 取消并重置 */
    @Synchronized
    fun cancel() {
        timer?.cancel()
        timer = null
        // Unlike pause, resets remaining so the next start begins from millisInFuture.
        remaining = millisInFuture
        finished = false
    }
}
