/*
 * Keeps the app id from initSigmobAd in a property only this call sets, and logs the debug flag;
 * calling again overwrites the id.
 */
package com.jz.ad.sigmob

import android.content.Context
import com.jz.basic.log.LogProxy

/**
 * Sigmob SDK set-up. No Sigmob SDK is part of this build; the app id is only kept.
 */
object SigmobAdConfig {
    var appId: String? = null
        private set

    @JvmStatic
    fun initSigmobAd(context: Context, isDebug: Boolean, appId: String?) {
        this.appId = appId
        LogProxy.instance().i("SigmobAdConfig", "init, debug=$isDebug")
    }
}
