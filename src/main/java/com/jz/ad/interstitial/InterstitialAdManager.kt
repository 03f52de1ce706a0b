/*
 * Loads an interstitial ad for the fixed position index_new_account, trying ubix, topon and sigmob
 * in that order until one shows. Construction builds an ad for each configured platform when the
 * user is logged in, fills interstitialAdQueue and takes the first as currentInterstitialAd.
 * loadAd starts the current ad under a ten-second timeout posted to the main looper. A failure or
 * timeout moves to the next queued ad, and the failed callback runs only once the queue is empty.
 * isLoading blocks a second load while one is in flight.
 */
package com.jz.ad.interstitial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jz.ad.AdConfigDataCache
import com.jz.ad.AdUtils
import com.jz.ad.meerkat.AdMeerkatEventListener
import com.jz.basic.log.LogProxy
import com.jz.common.mamanger.UserManager
import kotlin.LazyThreadSafetyMode

/**
 * Each manager keeps its own ad queue, so clearing it in one manager's init or onDestroy leaves
 * the others untouched.
 */
class InterstitialAdManager(private val activity: Activity?) : DefaultLifecycleObserver {

    private var ubixInterstitialAd: IInterstitialAd? = null
    private var topOnInterstitialAd: IInterstitialAd? = null
    private var sigmobInterstitialAd: IInterstitialAd? = null
    private var currentInterstitialAd: IInterstitialAd? = null

    private var onAdShownCallback: (() -> Unit)? = null

    private var onAdFailedCallback: (() -> Unit)? = null

    /**
     * 是否在加载广告中
     * */
    private var isLoading = false

    private val interstitialAdQueue = ArrayDeque<IInterstitialAd>()

    /**
     * initAd must not touch adTimeoutHandler or adTimeoutRunnable, because both are declared after
     * this block and are not yet initialized while it runs.
     */
    init {
        initAd()
    }

    private val adTimeoutHandler: Handler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(
            Looper.getMainLooper()
        )
    }

    /**
     * Fires on the main looper 10 s after a load starts unless onAdShow, performAdClose or
     * onDestroy removes it first; isLoading is cleared first so the retry inside performAdFailed
     * is not refused by loadAd.
     */
    private val adTimeoutRunnable = Runnable {
        LogProxy.instance().i(TAG, "ad is timeout")
        isLoading = false
        performAdFailed(isTimeout = true) // 终止广告加载
    }

    /**
     * 初始化广告
     * */
    private fun initAd() {
        val adPlatforms = AdUtils.getAdPlatforms("index_new_account")
        if (adPlatforms.isNotEmpty() && UserManager.isLogin()) {
            if (adPlatforms.contains("ubix")) {
                initUBiXAd()
            }
            if (adPlatforms.contains("topon")) {
                initTopOnAd()
            }
            if (adPlatforms.contains("sigmob")) {
                initSigmobAd()
            }
        }
        addInterstitialAds()
        currentInterstitialAd = interstitialAdQueue.removeFirstOrNull()
    }

    private fun initUBiXAd() {
        val ubixInterstitialAd = UBiXInterstitialAd()
        ubixInterstitialAd.initInterstitialAd(activity)
        this.ubixInterstitialAd = ubixInterstitialAd
    }

    private fun initTopOnAd() {
        val topOnInterstitialAd = TopOnInterstitialAd()
        topOnInterstitialAd.initInterstitialAd(activity)
        this.topOnInterstitialAd = topOnInterstitialAd
    }

    private fun initSigmobAd() {
        val sigmobInterstitialAd = SigmobInterstitialAd()
        sigmobInterstitialAd.initInterstitialAd(activity)
        this.sigmobInterstitialAd = sigmobInterstitialAd
    }

    private fun addInterstitialAds() {
        interstitialAdQueue.clear()
        ubixInterstitialAd?.let(interstitialAdQueue::addLast)
        topOnInterstitialAd?.let(interstitialAdQueue::addLast)
        sigmobInterstitialAd?.let(interstitialAdQueue::addLast)
    }

    /**
     * 加载广告
     * */
    fun loadAd() {
        if (!AdConfigDataCache.getAdSwitch()) {
            // 强关广告开关
            return
        }
        if (currentInterstitialAd == null) {
            // 重新填充广告队列
            addInterstitialAds()
            currentInterstitialAd = interstitialAdQueue.removeFirstOrNull()
        }
        val advertData = currentInterstitialAd

        if (advertData == null) {
            LogProxy.instance().i(TAG, "ad is empty")
            // With nothing to load, performAdClose cancels any timer and leaves
            // currentInterstitialAd null, so the next call refills the queue from all built ads.
            performAdClose()
        } else {
            if (isLoading) {
                LogProxy.instance().i(TAG, "ad is loading")
                return
            }
            // Removing before posting keeps at most one pending timeout for this runnable.
            removeAdTimeoutStrategy()
            adTimeoutHandler.postDelayed(adTimeoutRunnable, 10 * 1000L) // 延时执行10秒
            currentInterstitialAd?.let { ad ->

                isLoading = true
                ad.addOnInterstitialAdStatusListener(object :
                    IInterstitialAdStatusListener {
                    // Showing cancels the timeout, so an ad already on screen is not failed over
                    // when the 10 s run out.
                    override fun onAdShow() {
                        isLoading = false
                        removeAdTimeoutStrategy()
                        onAdShownCallback?.invoke()
                    }

                    // isLoading must be false before performAdFailed, since its retry goes through
                    // loadAd, which returns early while a load is marked in progress.
                    override fun onAdFailed() {
                        isLoading = false
                        performAdFailed()
                    }

                    override fun onAdClose() {
                        isLoading = false
                        performAdClose()
                    }

                })
                ad.addOnAdMeerkatEventListener(AdMeerkatEventListener())
                ad.loadInterstitialAd()
            }
        }
    }

    fun addOnAdShownListener(onAdShownCallback: () -> Unit) {
        this.onAdShownCallback = onAdShownCallback
    }

    fun addOnAdFailedListener(onAdFailedCallback: () -> Unit) {
        this.onAdFailedCallback = onAdFailedCallback
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Only the current ad is destroyed; queued ads are just dropped by the clear below.
        currentInterstitialAd?.onDestroy()
        onAdShownCallback = null
        onAdFailedCallback = null
        removeAdTimeoutStrategy()
        isLoading = false
        interstitialAdQueue.clear()
    }

    private fun performAdFailed(isTimeout: Boolean = false) {
        if (isTimeout) {
            // Only a timed-out ad is destroyed here; an ad that reported onAdFailed is replaced
            // without onDestroy.
            currentInterstitialAd?.onDestroy()
        }
        // Example: the queue [ubix, topon, sigmob] gives ubix at init and leaves [topon, sigmob];
        // ubix failing loads topon, topon failing loads sigmob, and sigmob failing finds the queue
        // empty, invokes onAdFailedCallback and nulls the current ad.
        currentInterstitialAd = interstitialAdQueue.removeFirstOrNull()
        if (currentInterstitialAd != null) {
            // 加载下一个广告
            loadAd()
            return
        }
        onAdFailedCallback?.invoke()
        performAdClose()
    }

    private fun performAdClose() {
        removeAdTimeoutStrategy()
        currentInterstitialAd = null
    }

    /**
     * 移除广告超时策略
     * */
    private fun removeAdTimeoutStrategy() {
        try {
            // Any exception is swallowed, so the cleanup paths that call this keep going.
            adTimeoutHandler.removeCallbacks(adTimeoutRunnable)
        } catch (_: Exception) {
        }
    }

    companion object {
        private const val TAG = "InterstitialAd"
    }
}
