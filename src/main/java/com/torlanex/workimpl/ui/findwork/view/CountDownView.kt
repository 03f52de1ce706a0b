/*
 * A text view that stays hidden until startTask builds a 30-second timer with one-second ticks and
 * shows the seconds left. On finish the timer clears itself, hides the view and reports the browse
 * task. The pause and continue methods only forward to that timer, and detaching pauses it.
 */
package com.torlanex.workimpl.ui.findwork.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.utils.CountDownTimerCanPause
import com.jz.workimpl.R

/**
 * 找活首页"浏览招工赚积分"倒计时：startTask 后显示剩余秒数，页面可见时计时（continue），
 * 离开/隐藏/去选工种时暂停（stop/pause）；计时结束上报浏览任务完成并隐藏。
 */
class CountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var timer: CountDownTimerCanPause? = null

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(ContextCompat.getColor(context, R.color.scaffold_primary))
        visibility = GONE
    }

    /** 开始浏览任务倒计时（已在进行中时不重来） */
    fun startTask() {
        if (timer != null) return
        visibility = VISIBLE
        text = "${TASK_SECONDS}s"
        timer = object : CountDownTimerCanPause(TASK_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the label never reads 0s early: 29,400 ms left shows 30s, and 500
                // ms shows 1s.
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                // Clearing the timer lets a later startTask run again. The empty error handler
                // keeps RxJava from raising an unhandled error when the report fails.
                timer = null
                visibility = GONE
                CommonRepository.reportIntegralTaskStatus(TASK_TYPE_BROWSE_WORK_LIST, "browse_work_list")
                    .subscribe({}, {})
            }
        }.start()
    }

    /** 回到页面时继续 */
    fun continueCountDownTimer() {
        timer?.start()
    }

    fun pauseCountDownTimer() {
        timer?.pause()
    }

    /** 页面不可见时停下（保留剩余时间） */
    fun stopCountDownTimer() {
        timer?.pause()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.pause()
    }

    private companion object {
        const val TASK_SECONDS = 30
        const val TASK_TYPE_BROWSE_WORK_LIST = 9
    }
}
