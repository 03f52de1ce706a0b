/*
 * Tracks whether the process has ever stopped, using a ProcessLifecycleOwner ON_STOP observer. The
 * flag only ever turns true, so any return to the foreground afterwards counts as a hot start.
 */
package com.jz.common.compat.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * 应用是否曾切到后台(之后回到前台即热启动)
 */
object HotStartUpHelperServiceUtil {
    @Volatile
    private var quitBackground = false

    init {
        val register = Runnable {
            ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP) quitBackground = true
            })
        }
        // Lifecycle observers must be added on the main thread, so when the object is first
        // touched from another thread, registration is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) register.run() else Handler(Looper.getMainLooper()).post(register)
    }

    @JvmStatic
    fun appIsQuitBackground(): Boolean? = quitBackground
}
