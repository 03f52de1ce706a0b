/*
 * Keeps one process-wide AppGlobal that registers an ActivityLifecycleTrackerGlobal on the
 * Application and exposes the tracker's top activity. activate must run before instance is read,
 * because autoInstantiate returns null and instance then throws an Error.
 */
package com.jz.common

import android.app.Activity
import android.app.Application

/**
 * 全局变量
 */
class AppGlobal private constructor(
        val application: Application
) {

    /**
     * The tracker is registered in init, so it only sees activity callbacks that fire after this
     * object is built.
     */
    private val mActivityLifecycleTrackerGlobal = ActivityLifecycleTrackerGlobal()

    init {
        application.registerActivityLifecycleCallbacks(mActivityLifecycleTrackerGlobal)
    }

    // 栈顶的Activity
    val topActivityOfStack: Activity?
        get() = mActivityLifecycleTrackerGlobal.mTopActivityOfStack

    companion object {

        @Volatile
        var sInstance: AppGlobal? = null

        @JvmStatic
        fun activate(application: Application) {
            // Each call builds a new AppGlobal and registers another tracker on the given
            // application.
            sInstance = AppGlobal(application)
        }

        @JvmStatic
        val instance: AppGlobal
            get() {
                if (sInstance == null) {
                    synchronized(AppGlobal::class.java) {
                        sInstance = autoInstantiate()
                        if (sInstance == null) {
                            throw Error("AppGlobal is no instantiate! Call AppGlobal#activate(Application) first. It's a good idea to call it in Application#onCreate()")
                        }
                    }
                }
                return sInstance!!
            }

        private fun autoInstantiate(): AppGlobal? {
            return null
        }
    }
}
