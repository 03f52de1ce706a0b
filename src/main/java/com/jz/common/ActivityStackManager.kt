/*
 * Holds only weak references, so it never keeps an Activity alive; every access is synchronized on
 * the object, and lookups skip cleared or finishing entries.
 */
package com.jz.common

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 已创建未销毁的 Activity 栈(先创建的在前)
 */
object ActivityStackManager {
    private val stack = ArrayList<WeakReference<Activity>>()

    @Synchronized
    fun push(activity: Activity) {
        stack.add(WeakReference(activity))
    }

    @Synchronized
    fun remove(activity: Activity) {
        // Also drops every reference the collector has already cleared, so dead entries do not
        // pile up.
        stack.removeAll { it.get() == null || it.get() === activity }
    }

    /**
     * Walks newest to oldest, e.g. stack [A, B finishing] returns A.
     */
    @Synchronized
    fun topActivity(): Activity? = stack.asReversed().firstNotNullOfOrNull { ref -> ref.get()?.takeIf { !it.isFinishing } }

    /**
     * 主页：任务栈底部(task root)的存活 Activity
     */
    @JvmStatic
    @Synchronized
    fun getMainActivity(): Activity? =
        stack.firstNotNullOfOrNull { ref -> ref.get()?.takeIf { !it.isFinishing && it.isTaskRoot } }
}
