/*
 * Describes one platform's interstitial. initInterstitialAd binds a screen, the two adders set the
 * result and Meerkat listeners, and loadInterstitialAd starts a request whose outcome goes to the
 * status listener.
 */
package com.jz.ad.interstitial

import android.app.Activity
import com.jz.ad.meerkat.AdMeerkatEventListener

/**
 * One platform's interstitial ad.
 */
interface IInterstitialAd {
    fun initInterstitialAd(activity: Activity?)

    fun adPlatform(): String

    fun addOnInterstitialAdStatusListener(listener: IInterstitialAdStatusListener?)

    fun addOnAdMeerkatEventListener(listener: AdMeerkatEventListener?)

    fun loadInterstitialAd()

    fun onDestroy()
}
