/*
 * Shows interstitial ads through the TopOn ATInterstitial SDK and relays its callbacks to the base
 * class's status and event listeners. initInterstitialAd creates the SDK object once, registers
 * this class as its listener and starts a preload; loadInterstitialAd then shows a ready ad or
 * preloads again. Request state goes out through onRequest: 0 after each load call, 1 on load
 * success, 2 on load or video failure.
 */
package com.jz.ad.interstitial

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.jz.basic.log.LogProxy

class TopOnInterstitialAd : AbstractInterstitialAd(), ATInterstitialListener {
    private var mInterstitialAd: ATInterstitial? = null

    /**
     * Reuses the existing SDK object on repeated calls but preloads on every call.
     */
    override fun initInterstitialAd(activity: Activity?) {
        super.initInterstitialAd(activity)
        if (mInterstitialAd == null) {
            mInterstitialAd = ATInterstitial(activity, interstitialAdId)
            mInterstitialAd?.setAdListener(this)
        }
        preloadAd()
    }

    override fun adPlatform(): String {
        return "topon"
    }

    override fun loadInterstitialAd() {
        super.loadInterstitialAd()
        showAd()
    }

    /**
     * Detaches the SDK listener and the status listener so later callbacks reach neither; the SDK
     * object itself is kept.
     */
    override fun onDestroy() {
        mInterstitialAd?.setAdListener(null)
        mAdStatusListener = null
    }

    /**
     * The scenario entry is recorded before the readiness check. When no ad is ready, nothing is
     * shown on this call and only a preload starts. The activity comes from a weak reference and
     * may already be gone.
     */
    private fun showAd() {
        val placementId: String = interstitialAdId
        ATInterstitial.entryAdScenario(placementId, null)
        val interstitialAdReady = mInterstitialAd?.isAdReady() == true
        if (interstitialAdReady) {
            LogProxy.instance().d(TAG, "showAd")
            mInterstitialAd?.show(mActivityWeakReference?.get())
        } else {
            preloadAd()
        }
    }

    override fun onInterstitialAdLoaded() {
        LogProxy.instance().d(TAG, "onInterstitialAdLoaded")
        onRequest(1)
    }

    override fun onInterstitialAdLoadFail(adError: AdError?) {
        LogProxy.instance().e(TAG, "onInterstitialAdLoadFail: ${adError?.getFullErrorInfo()}")
        mAdStatusListener?.onAdFailed()
        onRequest(2)
    }

    override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
        LogProxy.instance().d(TAG, "onInterstitialAdClicked: $atAdInfo")
        mAdMeerkatEventListener
            ?.onClick(
                interstitialAdId,
                adPlatform(), mAdPosition
            )
    }

    override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
        // Starts loading the next ad as soon as one is shown, so a later showAd can find it ready.
        preloadAd()
        LogProxy.instance().d(TAG, "onInterstitialAdShow: $atAdInfo")
        mAdStatusListener?.onAdShow()
        mAdMeerkatEventListener
            ?.onDisplay(
                interstitialAdId,
                adPlatform(), mAdPosition
            )
    }

    override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
        LogProxy.instance().d(TAG, "onInterstitialAdClose: $atAdInfo")
        mAdStatusListener?.onAdClose()
    }

    override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo?) {
        LogProxy.instance().d(TAG, "onInterstitialAdVideoStart: $atAdInfo")
    }

    override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo?) {
        LogProxy.instance().d(TAG, "onInterstitialAdVideoEnd: $atAdInfo")
    }

    /**
     * Handled like a load failure: the status listener gets onAdFailed and onRequest(2) is
     * reported.
     */
    override fun onInterstitialAdVideoError(adError: AdError?) {
        LogProxy.instance().e(TAG, "onInterstitialAdVideoError: ${adError?.getFullErrorInfo()}")
        mAdStatusListener?.onAdFailed()
        onRequest(2)
    }

    private fun preloadAd() {
        LogProxy.instance().d(TAG, "preloadAd")
        mInterstitialAd?.load()
        onRequest(0)
    }

    companion object {
        private const val TAG = "InterstitialAd-TopOn"
    }
}
