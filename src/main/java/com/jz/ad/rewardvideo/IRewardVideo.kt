/*
 * Contract that every platform's reward video ad follows: initialise it with an activity, register
 * listeners and the reward callback before loading, since the result comes only through that
 * callback, then call loadRewardVideoAd and release everything in onDestroy.
 */
package com.jz.ad.rewardvideo

import android.app.Activity
import com.jz.ad.meerkat.AdMeerkatEventListener

/**
 * One platform's reward video ad.
 */
interface IRewardVideo {
    fun initRewardVideoAd(activity: Activity?)

    fun addOnAdMeerkatEventListener(listener: AdMeerkatEventListener?)

    /** Gets (true, server ad id) when the reward was earned, (false, "") when the ad failed. */
    fun onRewardCallback(callback: (Boolean, String) -> Unit)

    fun loadRewardVideoAd()

    fun onDestroy()
}
