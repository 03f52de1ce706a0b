/*
 * Wraps one ATNative built at construction for an ad position. loadAd sends a request, and its
 * result goes to the listener passed in. The UBiX getter is always null, which marks this loader
 * as the TopOn one.
 */
package com.jz.ad.nativelist

import android.app.Activity
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.jz.ad.AdUtils
import com.jz.ad.nativelist.interf.INativeAdATNative
import com.ubixnow.adtype.nativead.api.UMNNativeAd

/**
 * TopOn native ad loader for one ad position; results go to [listener].
 */
class TopOnAdATNative(
    activity: Activity,
    private val adPosition: String,
    adId: String?,
    listener: ATNativeNetworkListener
) : INativeAdATNative() {

    /**
     * A null adId becomes an empty string, and that is the id the SDK receives.
     */
    private val atNative = ATNative(activity, adId ?: "", listener)

    override fun getATNative(): ATNative = atNative

    override fun getUBIXNativeAd(): UMNNativeAd? = null

    override fun loadAd() {
        atNative.makeAdRequest()
    }

    /**
     * Reads the level from AdUtils for the position passed in, under the platform "topon".
     */
    override fun adLevel(adPosition: String): Int = AdUtils.getPlatformAdLevel(adPosition, adPlatform())

    override fun adPlatform(): String = "topon"
}
