/*
 * Contract each platform's splash ad follows: init with the activity, set the result callback and
 * listeners, call loadSplashAd, then release them with onDestroy.
 */
package com.jz.ad.splash.interf

import android.app.Activity
import com.jz.ad.meerkat.AdMeerkatEventListener

/**
 * One platform's splash ad.
 */
interface ISplashAd {
    fun initSplashAd(activity: Activity?)

    /** The callback gets 0 when the ad loaded, 1 when it failed, 2 when it is done (skipped, closed). */
    fun loadCallbackListener(callback: (Int) -> Unit)

    fun addOnAdMeerkatEventListener(listener: AdMeerkatEventListener?)

    fun loadSplashAd()

    fun onDestroy()
}
