/*
 * Records the app id given at start-up, readable anywhere through appId but writable only by
 * initScopeAd, and logs that init ran.
 */
package com.jz.ad.scope

import android.content.Context
import com.jz.basic.log.LogProxy

/**
 * AdScope SDK set-up. No AdScope SDK is part of this build; the app id is only kept.
 */
object ScopeAdConfig {
    var appId: String? = null
        private set

    @JvmStatic
    fun initScopeAd(context: Context, appId: String?) {
        this.appId = appId
        LogProxy.instance().i("ScopeAdConfig", "init")
    }
}
