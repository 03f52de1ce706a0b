/*
 * Passes process-wide foreground and background changes on to a list of listeners. Building a
 * manager registers its inner observer with ProcessLifecycleOwner, and that observer's ON_START
 * and ON_STOP handlers call each IAppLifecycleObserverListener in list order. Listeners can be
 * added one at a time or in bulk, or the whole list can be replaced. Duplicates are kept, so a
 * listener added twice is called twice.
 */
package com.jz.common.applifecycle

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

class AppLifecycleObserverManager {

    private val lifecycleObserver = AppLifecycleObserver()
    private val lifecycleObserverListeners = mutableListOf<IAppLifecycleObserverListener>()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    fun addAppLifecycleObserverListener(lifecycleObserverListener: IAppLifecycleObserverListener) {
        lifecycleObserverListeners.add(lifecycleObserverListener)
    }

    fun addAppLifecycleObserverListeners(lifecycleObserverListeners: List<IAppLifecycleObserverListener>) {
        this.lifecycleObserverListeners.addAll(lifecycleObserverListeners)
    }

    fun replaceAppLifecycleObserverListeners(lifecycleObserverListeners: List<IAppLifecycleObserverListener>) {
        // Clearing first means only the new list gets later events.
        this.lifecycleObserverListeners.clear()
        this.lifecycleObserverListeners.addAll(lifecycleObserverListeners)
    }

    /**
     * It is an inner class so its handlers can read the enclosing manager's listener list.
     */
    inner class AppLifecycleObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForegrounded() {
            Log.i("AppLifecycleObserver", "onAppForegrounded")
            lifecycleObserverListeners.forEach {
                it.onAppForegrounded()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackgrounded() {
            Log.i("AppLifecycleObserver", "onAppBackgrounded")
            lifecycleObserverListeners.forEach {
                it.onAppBackgrounded()
            }

        }
    }
}
