/*
 * Gives interstitials that never fill. The UBiX and Sigmob subclasses differ only in the platform
 * string, which picks their ad id and their log tag.
 */
package com.jz.ad.interstitial

import android.os.Handler
import android.os.Looper

/**
 * Interstitial ad of a platform whose SDK is not part of this build: every load answers "failed"
 * on the main thread.
 */
open class NoFillInterstitialAd(private val platform: String) : AbstractInterstitialAd() {

    override fun adPlatform(): String = platform

    /**
     * Status 0 is logged at once. Status 2 and onAdFailed follow on a later main-thread turn, and
     * the listener is read only then.
     */
    override fun loadInterstitialAd() {
        onRequest(0)
        Handler(Looper.getMainLooper()).post {
            onRequest(2)
            mAdStatusListener?.onAdFailed()
        }
    }
}

class UBiXInterstitialAd : NoFillInterstitialAd("ubix")

class SigmobInterstitialAd : NoFillInterstitialAd("sigmob")
