/*
 * Wraps one UMNNativeAd built at construction. loadAd starts it, and results go to the listener
 * given. getATNative is always null, which marks this loader as the UBiX one.
 */
package com.jz.ad.nativelist

import android.app.Activity
import com.anythink.nativead.api.ATNative
import com.jz.ad.AdUtils
import com.jz.ad.nativelist.interf.INativeAdATNative
import com.ubixnow.adtype.nativead.api.UMNNativeAd
import com.ubixnow.adtype.nativead.api.UMNNativeListener

/**
 * UBiX native ad loader for one ad position; results go to [listener].
 */
class UBIXNativeAdATNative(
    activity: Activity,
    private val adPosition: String,
    adId: String?,
    listener: UMNNativeListener
) : INativeAdATNative() {

    /**
     * A null adId becomes an empty string, and that is the id the SDK receives.
     */
    private val nativeAd = UMNNativeAd(activity, adId ?: "", listener)

    override fun getATNative(): ATNative? = null

    override fun getUBIXNativeAd(): UMNNativeAd = nativeAd

    override fun loadAd() {
        nativeAd.loadAd()
    }

    /**
     * Reads the level from AdUtils for the position passed in, under the platform "ubix".
     */
    override fun adLevel(adPosition: String): Int = AdUtils.getPlatformAdLevel(adPosition, adPlatform())

    override fun adPlatform(): String = "ubix"
}
