/*
 * Registered as Activity lifecycle callbacks, it pushes every created Activity into
 * ActivityStackManager and keeps a pointer to the Activity most recently created or resumed. On
 * destroy the Activity leaves the stack, and if it was the tracked one the pointer falls back to
 * the newest live, non-finishing entry, or null when none is left.
 */
package com.jz.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 跟踪 Activity 生命周期：记录栈顶 Activity，并维护 ActivityStackManager
 */
class ActivityLifecycleTrackerGlobal : Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so that a read from any thread sees the latest write.
     */
    @Volatile
    var mTopActivityOfStack: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStackManager.push(activity)
        mTopActivityOfStack = activity
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        mTopActivityOfStack = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStackManager.remove(activity)
        // Identity check, so a newer tracked Activity stays put when an older one is destroyed.
        if (mTopActivityOfStack === activity) {
            mTopActivityOfStack = ActivityStackManager.topActivity()
        }
    }
}
