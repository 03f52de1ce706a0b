/*
 * Gives a banner that never fills: loadBannerAd logs the id and then reports failure through the
 * stored listener, while the loaded and closed listeners are ignored. The three subclasses differ
 * only in the platform string, which picks their ad id through AdUtils and names the log tag.
 */
package com.jz.ad.banner

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.jz.ad.AdUtils
import com.jz.ad.meerkat.AdMeerkatEventListener
import com.jz.basic.log.LogProxy

/**
 * Banner ad of a platform whose banner SDK is not part of this build: every load answers
 * "failed" on the main thread.
 */
open class NoFillBannerAd(private val adPosition: String, private val platform: String) : IBannerAd {
    private var failedListener: (() -> Unit)? = null
    private var meerkatEventListener: AdMeerkatEventListener? = null

    override fun initBannerAd(activity: Activity?, container: BannerAdContainer?) {
    }

    override fun getBannerAdId(): String = AdUtils.getPlatformAdId(adPosition, platform)

    override fun loadBannerAd(adId: String) {
        LogProxy.instance().i("BannerAd-$platform", "no ad, $adId")
        // The failure is posted rather than called directly, so it never runs inside loadBannerAd.
        // The listener is read only when the post runs, so a listener set before then still hears
        // the failure.
        Handler(Looper.getMainLooper()).post { failedListener?.invoke() }
    }

    override fun onAdLoadedListener(listener: () -> Unit) {
    }

    override fun onAdFailedListener(listener: () -> Unit) {
        failedListener = listener
    }

    override fun onAdClosedListener(listener: () -> Unit) {
    }

    override fun addOnAdMeerkatEventListener(listener: AdMeerkatEventListener) {
        meerkatEventListener = listener
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        // With the listeners cleared, a failure still queued on the main thread finds null and
        // does nothing.
        failedListener = null
        meerkatEventListener = null
    }
}

/**
 * Each subclass passes only its platform string, here "topon", which selects the ad id and the log
 * tag.
 */
class TopOnBannerAd(adPosition: String) : NoFillBannerAd(adPosition, "topon")

class ScopeBannerAd(adPosition: String) : NoFillBannerAd(adPosition, "adscope")

class SigmobBannerAd(adPosition: String) : NoFillBannerAd(adPosition, "sigmob")
