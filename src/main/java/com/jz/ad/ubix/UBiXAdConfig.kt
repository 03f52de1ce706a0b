/*
 * Stores both ids from initUBiXAd in properties readable anywhere but set only by that call, and
 * logs the debug flag. Calling again replaces both ids, null included.
 */
package com.jz.ad.ubix

import android.content.Context
import com.jz.basic.log.LogProxy

/**
 * UBiX SDK set-up. The SDK in this build needs no start-up call; the ids are kept.
 */
object UBiXAdConfig {
    var appId: String? = null
        private set
    var ubixId: String? = null
        private set

    @JvmStatic
    fun initUBiXAd(context: Context, isDebug: Boolean, appId: String?, ubixId: String?) {
        this.appId = appId
        this.ubixId = ubixId
        LogProxy.instance().i("UBiXAdConfig", "init, debug=$isDebug")
    }
}
