/*
 * Reads the CHANNEL meta-data value from the app's own manifest, and returns an empty string when
 * it is absent or any lookup step throws.
 */
package com.jz.common.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 渠道：AndroidManifest meta-data "CHANNEL"(没有时为 "")
 */
object ChannelUtils {
    @JvmStatic
    fun getChannelValue(context: Context): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString().orEmpty()
    } catch (e: Exception) {
        ""
    }
}
