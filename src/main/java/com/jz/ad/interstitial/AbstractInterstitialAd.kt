/*
 * Holds what every interstitial platform shares: a weak activity reference, the status and Meerkat
 * listeners, and the ad id looked up for one fixed position under the subclass's adPlatform.
 * Subclasses override loadInterstitialAd, report through mAdStatusListener and log each step with
 * onRequest.
 */
package com.jz.ad.interstitial

import android.app.Activity
import com.jz.ad.AdUtils
import com.jz.ad.meerkat.AdMeerkatEventListener
import com.jz.basic.log.LogProxy
import java.lang.ref.WeakReference

/**
 * Shared state of the interstitial ads, all for the position "index_new_account".
 */
abstract class AbstractInterstitialAd : IInterstitialAd {
    protected val mAdPosition = "index_new_account"
    /**
     * Weak, so a pending ad does not keep a finished activity in memory; it stays null until
     * initInterstitialAd runs.
     */
    protected var mActivityWeakReference: WeakReference<Activity?>? = null
    protected var mAdStatusListener: IInterstitialAdStatusListener? = null
    protected var mAdMeerkatEventListener: AdMeerkatEventListener? = null

    /** The platform's ad id for [mAdPosition]. */
    protected val interstitialAdId: String
        get() = AdUtils.getPlatformAdId(mAdPosition, adPlatform())

    override fun initInterstitialAd(activity: Activity?) {
        // A null activity still yields a reference, and its get returns null.
        mActivityWeakReference = WeakReference(activity)
    }

    override fun addOnInterstitialAdStatusListener(listener: IInterstitialAdStatusListener?) {
        mAdStatusListener = listener
    }

    override fun addOnAdMeerkatEventListener(listener: AdMeerkatEventListener?) {
        mAdMeerkatEventListener = listener
    }

    /**
     * Does nothing unless a subclass overrides it, in which case no listener ever fires.
     */
    override fun loadInterstitialAd() {
    }

    override fun onDestroy() {
        // The listeners are dropped but the activity reference stays, so a result arriving
        // afterwards reaches no one.
        mAdStatusListener = null
        mAdMeerkatEventListener = null
    }

    /** Logs a request: 0 started, 1 loaded, 2 failed. */
    protected fun onRequest(status: Int) {
        // The id is looked up again through AdUtils on every log call rather than stored.
        LogProxy.instance().d("InterstitialAd-${adPlatform()}", "request status $status, $interstitialAdId")
    }
}
