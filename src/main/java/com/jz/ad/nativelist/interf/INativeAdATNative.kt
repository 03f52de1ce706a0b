/*
 * Gives list code one shape for each platform's loader. In TopOnAdATNative and
 * UBIXNativeAdATNative exactly one of the two getters returns the SDK object. loadAd starts a
 * request, and adLevel with adPlatform let the caller order loaders.
 */
package com.jz.ad.nativelist.interf

import com.anythink.nativead.api.ATNative
import com.ubixnow.adtype.nativead.api.UMNNativeAd

/**
 * A native ad loader of one platform for one ad position.
 */
abstract class INativeAdATNative {
    /** The TopOn loader, or null for other platforms. */
    abstract fun getATNative(): ATNative?

    /** The UBiX loader, or null for other platforms. */
    abstract fun getUBIXNativeAd(): UMNNativeAd?

    /** Same as [getATNative]. */
    @get:JvmName("aTNativeValue")
    val aTNative: ATNative?
        get() = getATNative()

    /** Same as [getUBIXNativeAd]. */
    @get:JvmName("uBIXNativeAdValue")
    val uBIXNativeAd: UMNNativeAd?
        get() = getUBIXNativeAd()

    /**
     * Results go to the listener the subclass was built with; nothing is returned here.
     */
    abstract fun loadAd()

    /** The platform's level for the position; lower loads first. */
    abstract fun adLevel(adPosition: String): Int

    /**
     * The platform name as used in ad config, such as "topon" or "ubix".
     */
    abstract fun adPlatform(): String
}
