/*
 * Holds a user agent made of the app version name and version code joined by a dot; it stays empty
 * until init runs.
 */
package com.jz.common.utils

import android.content.Context
import com.jz.common.mamanger.AppConfigManager

object UserAgentUtil {
    @JvmStatic
    var userAgent = ""
        private set

    @JvmStatic
    fun init(context: Context){
        userAgent = AppConfigManager.getVersionName(context)+"."+ AppConfigManager.getVersionCode(context)
    }
}
