/*
 * Callback pair notified when the whole app enters the foreground or background.
 */
package com.jz.common.applifecycle

/**
 * 应用整体切到前台/后台
 */
interface IAppLifecycleObserverListener {
    fun onAppForegrounded()
    fun onAppBackgrounded()
}
