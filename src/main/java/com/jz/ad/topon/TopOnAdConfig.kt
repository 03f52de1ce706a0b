/*
 * Stores the app id from initTopOnAd for later ad requests. It is public to read but set only
 * here, and each call logs the debug flag and replaces the previous id.
 */
package com.jz.ad.topon

import android.content.Context
import com.jz.basic.log.LogProxy

/**
 * TopOn SDK set-up. The SDK in this build needs no start-up call; the app id is kept for the ad
 * requests.
 */
object TopOnAdConfig {
    var appId: String? = null
        private set

    @JvmStatic
    fun initTopOnAd(context: Context, isDebug: Boolean, appId: String?) {
        this.appId = appId
        LogProxy.instance().i("TopOnAdConfig", "init, debug=$isDebug")
    }
}
