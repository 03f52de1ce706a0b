/*
 * Describes one platform's banner for one ad position. initBannerAd attaches it to a screen and
 * container, and getBannerAdId supplies the id that loadBannerAd takes. The three listener setters
 * receive the loaded, failed and closed results, and the lifecycle calls follow the host screen.
 */
package com.jz.ad.banner

import android.app.Activity
import com.jz.ad.meerkat.AdMeerkatEventListener

/**
 * One platform's banner ad for one ad position.
 */
interface IBannerAd {
    fun initBannerAd(activity: Activity?, container: BannerAdContainer?)

    fun getBannerAdId(): String

    fun loadBannerAd(adId: String)

    fun onAdLoadedListener(listener: () -> Unit)

    fun onAdFailedListener(listener: () -> Unit)

    fun onAdClosedListener(listener: () -> Unit)

    fun addOnAdMeerkatEventListener(listener: AdMeerkatEventListener)

    fun onResume()

    fun onPause()

    fun onDestroy()
}
