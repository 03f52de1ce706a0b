/*
 * Picks one banner ad from the platforms configured for adPosition, and moves on to the next
 * platform when a load fails. Construction builds an IBannerAd for each of topon, adscope and
 * sigmob that the position lists, but only for a logged-in user. It offers them to a BannerAdQueue
 * and polls the first as bannerAd. loadAd attaches close, fail and load listeners to bannerAd and
 * starts its load, and a failure polls the next queued ad and calls loadAd again. Resume, pause
 * and destroy from the observed lifecycle are forwarded to the current ad.
 */
package com.jz.ad.banner

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jz.ad.AdConfigDataCache
import com.jz.ad.AdUtils
import com.jz.ad.meerkat.AdMeerkatEventListener
import com.jz.basic.log.LogProxy
import com.jz.common.mamanger.UserManager
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class BannerAdManager(
    private val activity: Activity?,
    private val adViewContainer: BannerAdContainer?,
    private val adPosition: String,
) : DefaultLifecycleObserver {

    private var topOnBannerAd: IBannerAd? = null

    private var scopeBannerAd: IBannerAd? = null

    private var sigmobBannerAd: IBannerAd? = null

    private var bannerAd: IBannerAd? = null

    private val bannerAdQueue: BannerAdQueue by lazy(
        LazyThreadSafetyMode.NONE
    ) { BannerAdQueue() }

    private var mAdLoadedCallback: (() -> Unit)? = null

    private var mAdClosedCallback: (() -> Unit)? = null

    /**
     * Holds hash codes recorded by the close listener; once it contains hashCode(), loadAd returns
     * at once, so a closed banner is not loaded again by this manager.
     */
    private val closedAdSet = mutableSetOf<Int>()

    init {
        initAd()
    }

    /**
     * initialize banner ad
     * */
    private fun initAd() {
        LogProxy.instance().d("BannerAd", "initAd")
        val adPlatforms = AdUtils.getAdPlatforms(adPosition)
        // With no platforms or no logged-in user every platform field stays null, the queue ends
        // empty and bannerAd is null, so loadAd only logs that the ad is empty.
        if (adPlatforms.isNotEmpty() && UserManager.isLogin()) {
            if (adPlatforms.contains("topon")) {
                initTopOnBannerAd()
            }
            if (adPlatforms.contains("adscope")) {
                initScopeBannerAd()
            }
            if (adPlatforms.contains("sigmob")) {
                initSigmobBannerAd()
            }
        }
        addBannerAds()
        bannerAd = bannerAdQueue.pollBannerAd()
    }

    private fun initTopOnBannerAd() {
        val topOnBannerAd = TopOnBannerAd(adPosition)
        topOnBannerAd.initBannerAd(WeakReference(activity).get(), WeakReference(adViewContainer).get())
        this.topOnBannerAd = topOnBannerAd
    }

    private fun initScopeBannerAd() {
        val scopeBannerAd = ScopeBannerAd(adPosition)
        scopeBannerAd.initBannerAd(WeakReference(activity).get(), WeakReference(adViewContainer).get())
        this.scopeBannerAd = scopeBannerAd
    }

    private fun initSigmobBannerAd() {
        val sigmobBannerAd = SigmobBannerAd(adPosition)
        sigmobBannerAd.initBannerAd(WeakReference(activity).get(), WeakReference(adViewContainer).get())
        this.sigmobBannerAd = sigmobBannerAd
    }

    private fun addBannerAds() {
        // Clearing first keeps a refill from offering the same ad twice; only ads built at
        // construction are offered, so the login check is not repeated on refill.
        bannerAdQueue.clearBannerAdQueue()
        topOnBannerAd?.let(bannerAdQueue::offerBannerAd)
        scopeBannerAd?.let(bannerAdQueue::offerBannerAd)
        sigmobBannerAd?.let(bannerAdQueue::offerBannerAd)
    }

    /**
     * load banner ad
     * */
    fun loadAd() {
        if (!AdConfigDataCache.getAdSwitch()) {
            // 强关广告开关
            return
        }
        if (closedAdSet.contains(hashCode())) {
            LogProxy.instance().i("BannerAd", "ad has closed")
            return
        }
        // After the fallbacks use up the queue, bannerAd is null; refilling here restarts from the
        // first offered platform on the next call.
        if (bannerAd == null) {
            // 重新填充广告队列
            addBannerAds()
            bannerAd = bannerAdQueue.pollBannerAd()
        }
        val advertData = bannerAd
        if (advertData == null) {
            LogProxy.instance().i("BannerAd", "ad is empty")

        } else {
            advertData.onAdClosedListener {
                closedAdSet.add(hashCode())
                mAdClosedCallback?.invoke()
            }

            advertData.onAdFailedListener {
                onAdLoadFailed()
            }

            advertData.onAdLoadedListener {
                mAdLoadedCallback?.invoke()
            }
            advertData.addOnAdMeerkatEventListener(AdMeerkatEventListener())
            advertData.loadBannerAd(advertData.getBannerAdId())
            LogProxy.instance().i("BannerAd", "start load")

        }
    }

    fun addOnAdLoadedListenerCallback(listener: (() -> Unit)? = null) {
        mAdLoadedCallback = listener
    }

    fun addOnAdClosedListenerCallback(listener: (() -> Unit)? = null) {
        mAdClosedCallback = listener
    }

    private fun onAdLoadFailed() {
        // Example, if the queue returns ads in the order offered: with topon, adscope and sigmob
        // configured, topon is taken at init; its failure polls adscope and reloads, adscope's
        // failure polls sigmob, and sigmob's failure leaves bannerAd null and stops.
        bannerAd = bannerAdQueue.pollBannerAd()
        if (bannerAd != null) {
            loadAd()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        bannerAd?.onResume()
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        bannerAd?.onPause()
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mAdLoadedCallback = null
        mAdClosedCallback = null
        // Only the current ad is destroyed; ads still waiting in the queue are just dropped by the
        // clear below.
        bannerAd?.onDestroy()
        bannerAdQueue.clearBannerAdQueue()
        super.onDestroy(owner)
    }
}
