/*
 * Opens activities from a fragment with a debounce per key class. start() first asks
 * PageAntiShake.pass for the reified key. Only on success does it build the Intent, store each
 * vararg through putArg and start the activity. The timestamp map lives in one process-wide
 * object, so every caller using the same key class shares one 800 ms window.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * 防抖地打开页面 [A]：同一防抖键 [K] 在 [PageAntiShake.INTERVAL_MS] 内只打开一次。
 * 参数依次以 "arg_0"、"arg_1"… 放入 Intent（列表转为 ArrayList）。
 */
internal inline fun <reified A : Activity, reified K : Any> Fragment.start(vararg args: Any?) {
    // A detached fragment has no context, and returning before pass() means no timestamp is
    // recorded for this attempt.
    val context = context ?: return
    if (!PageAntiShake.pass(K::class.java)) return
    val intent = Intent(context, A::class.java)
    args.forEachIndexed { index, value -> PageAntiShake.putArg(intent, "arg_$index", value) }
    startActivity(intent)
}

/** 打开页面的防抖记录：按防抖键记上次打开的时间 */
internal object PageAntiShake {
    const val INTERVAL_MS = 800L
    private val lastStart = HashMap<Class<*>, Long>()

    @Synchronized
    fun pass(key: Class<*>): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastStart[key]
        // Example: last start at 1000 ms and now at 1700 ms gives 700 < 800, so the call is
        // blocked and 1000 is kept; at 1800 ms it passes and 1800 is stored.
        if (last != null && now - last < INTERVAL_MS) return false
        lastStart[key] = now
        return true
    }

    fun putArg(intent: Intent, name: String, value: Any?) {
        when (value) {
            // A null argument is skipped, so its arg_N key is simply absent from the Intent.
            null -> Unit
            is Int -> intent.putExtra(name, value)
            is Long -> intent.putExtra(name, value)
            is Boolean -> intent.putExtra(name, value)
            is String -> intent.putExtra(name, value)
            is List<*> -> intent.putExtra(name, ArrayList(value))
            is Serializable -> intent.putExtra(name, value)
            else -> throw IllegalArgumentException("$name: ${value.javaClass.name} cannot be put into an Intent")
        }
    }
}

/** 防抖键：完善标签页 */
internal class EnterprisePerfectLabelAntiShake
