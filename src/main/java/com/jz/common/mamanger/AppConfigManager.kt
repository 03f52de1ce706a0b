/*
 * Reads the app's own version name and code from PackageManager, returning "" or 0 when the lookup
 * fails.
 */
package com.jz.common.mamanger

import android.content.Context
import android.os.Build

/**
 * 应用版本信息
 */
object AppConfigManager {
    @JvmStatic
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getVersionCode(context: Context): Long = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists only from API 28; older devices use the int versionCode widened
        // to Long.
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
    } catch (e: Exception) {
        0L
    }
}
