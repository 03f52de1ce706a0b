/*
 * Fires onMultiClick once count taps arrive in a row, each within interval milliseconds of the one
 * before, then starts counting again from zero.
 */
package com.torlanex.workimpl.util

import android.os.SystemClock
import android.view.View

/**
 * 连续点击监听：相邻两次点击间隔不超过 interval 毫秒且连续点满 count 次时回调 onMultiClick，然后重新计数。
 */
abstract class OnMultiClickListener(private val interval: Long, private val count: Int) : View.OnClickListener {

    private var lastClickTime = 0L
    private var clicks = 0

    final override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // A gap longer than interval restarts the run at 1. For example, with interval 500, gaps
        // of 300 ms and then 600 ms count 1, 2, 1.
        clicks = if (now - lastClickTime <= interval) clicks + 1 else 1
        lastClickTime = now
        if (clicks >= count) {
            clicks = 0
            onMultiClick(v)
        }
    }

    abstract fun onMultiClick(v: View)
}
