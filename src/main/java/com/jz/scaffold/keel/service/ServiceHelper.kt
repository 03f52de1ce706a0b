/*
 * Looks up cross-module services through ARouter by interface class.
 */
package com.jz.scaffold.keel.service

import com.alibaba.android.arouter.launcher.ARouter

class ServiceHelper {
    companion object {
        /** The ARouter provider registered for [clazz], or null when none is registered. */
        @JvmStatic
        fun <T> getServiceProvider(clazz: Class<T>): T? {
            return try {
                ARouter.getInstance().navigation(clazz)
            } catch (e: Exception) {
                null
            }
        }
    }
}
