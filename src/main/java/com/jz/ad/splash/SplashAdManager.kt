/*
 * Picks and loads a splash ad for one position, and calls the host page's onSplashAction when ads
 * are switched off, none are configured, or all fail. initAd refills the shared SplashAdContext
 * queue in ubix, adscope, sigmob, topon order and polls the front as the main ad. A TopOn ad
 * queued behind another platform is kept aside and preloaded in parallel on the first load. The
 * main ad's status codes drive the flow: 0 fires the success callback, 1 tries TopOn and then the
 * next queued ad, and other codes ask to leave, gated by the resume state.
 */
package com.jz.ad.splash

import android.app.Activity
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.jz.ad.AdConfigDataCache
import com.jz.ad.AdUtils
import com.jz.ad.meerkat.AdMeerkatEventListener
import com.jz.ad.splash.interf.ISplashAd
import com.jz.ad.splash.interf.ISplashPage
import com.jz.basic.log.LogProxy
import com.jz.common.mamanger.UserManager

class SplashAdManager(private val activity: Activity?, private val adPosition: String) : DefaultLifecycleObserver {

    /**
     * Set true on resume and false on pause. A leave request while it is false only sets it, so
     * the page is left on the later of the ad's close signal and the next resume.
     */
    private var canJumpImmediately = false

    private var mISplashAd: ISplashAd? = null
    private var mTopOnSplashAd: ISplashAd? = null
    /**
     * Kept from the first call that supplies one, since retries through onAdLoadFailed pass null.
     */
    private var mLoadSucceedCallback: (() -> Unit)? = null

    private var mHandler: Handler? = null

    /**
     * The activity must implement ISplashPage (or be null) for this cast and the one in
     * openMainPage.
     */
    private val delayRunnable = Runnable {
        (activity as ISplashPage?)?.onSplashAction()
    }

    init {
        initAd()
    }

    private fun initAd() {
        if (!AdConfigDataCache.getAdSwitch()) {
            openMainPage()
            return
        }
        SplashAdContext.clearSplashAdQueue()
        val platforms = AdUtils.getAdPlatforms(adPosition)
        if (platforms.isNotEmpty() && UserManager.isLogin()) {
            if (platforms.contains("ubix")) {
                SplashAdContext.offerSplashAd(UBiXSplashAd(adPosition))
            }
            if (platforms.contains("adscope")) {
                SplashAdContext.offerSplashAd(ScopeSplashAd(adPosition))
            }
            if (platforms.contains("sigmob")) {
                SplashAdContext.offerSplashAd(SigmobSplashAd(adPosition))
            }
            if (platforms.contains("topon")) {
                TopOnSplashAd(adPosition).also {
                    SplashAdContext.offerSplashAd(it)
                    mTopOnSplashAd = it
                }
            }
            // The main ad is the first queued one, and mTopOnSplashAd stays set only when TopOn
            // sits behind another platform.
            mISplashAd = SplashAdContext.pollSplashAd()
            if (mISplashAd is TopOnSplashAd) {
                // TopOn is already the main ad, so it needs no separate preload
                mTopOnSplashAd = null
            }
        }
    }

    fun performLoadSplashAd(
        isFirst: Boolean = false,
        startLoadCallback: ((Boolean) -> Unit)? = null,
        loadSucceedCallback: (() -> Unit)? = null
    ) {
        if (mLoadSucceedCallback == null) {
            mLoadSucceedCallback = loadSucceedCallback
        }
        if (mISplashAd == null) {
            openMainPage()
            return
        }

        // Only the first load preloads TopOn next to the main ad, because retries from
        // onAdLoadFailed pass isFirst as false.
        if (isFirst) {
            loadTopOnSplashAdNow()
        }

        mISplashAd?.let {
            it.initSplashAd(activity)
            // Status codes that arrive after the activity is finishing or destroyed are dropped.
            it.loadCallbackListener { code ->
                if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                } else {
                    when (code) {
                        0 -> {
                            mLoadSucceedCallback?.invoke()
                        }
                        1 -> {
                            var isTopon = false
                            // On a first-load failure, a preloaded TopOn ad whose showAdNow
                            // returns true takes over; otherwise the next queued ad is tried.
                            if (mTopOnSplashAd != null && isFirst) {
                                if (mISplashAd !is TopOnSplashAd && mTopOnSplashAd is TopOnSplashAd) {
                                    isTopon = (mTopOnSplashAd as TopOnSplashAd).showAdNow()
                                }
                            }
                            if (!isTopon) {
                                onAdLoadFailed()
                            }
                        }
                        else -> {
                            jumpWhenCanClick()
                        }
                    }
                }
            }
            it.addOnAdMeerkatEventListener(AdMeerkatEventListener())
            LogProxy.instance().i("SplashAd", "startLoad")
            it.loadSplashAd()
        }
        startLoadCallback?.invoke(isFirst)
    }

    /**
     * Hot-start splash (HotSplashActivity): like the cold-start load, and onNoAd runs when no ad
     * is queued for the position.
     */
    fun performLoadSplashAd(
        isHotSplashAd: Boolean,
        onAdLoadSuccessCallback: (() -> Unit)?,
        onNoAd: (() -> Unit)?
    ) {
        // With no main ad, onNoAd runs and then the other overload also calls openMainPage.
        if (mISplashAd == null) {
            onNoAd?.invoke()
        }
        performLoadSplashAd(isFirst = isHotSplashAd, loadSucceedCallback = onAdLoadSuccessCallback)
    }

    private fun loadTopOnSplashAdNow() {
        mTopOnSplashAd?.let {
            it.initSplashAd(activity)
            // Code 1 is ignored here, so a TopOn failure never advances the queue or leaves the
            // page.
            it.loadCallbackListener { code ->
                if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                } else {
                    when (code) {
                        0 -> {
                            mLoadSucceedCallback?.invoke()
                        }
                        2 -> jumpWhenCanClick()
                    }
                }
            }
            it.addOnAdMeerkatEventListener(AdMeerkatEventListener())
            LogProxy.instance().i("SplashAd", "topon-startLoad")
            it.loadSplashAd()
        }
    }

    private fun onAdLoadFailed() {
        // Example: with ubix as main and sigmob queued, ubix fails, so sigmob is polled and loaded
        // without the TopOn fallback. If sigmob then fails, the poll returns null and the main
        // page opens.
        mISplashAd = SplashAdContext.pollSplashAd()
        if (mISplashAd != null) {
            performLoadSplashAd()
        } else {
            openMainPage()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        SplashAdContext.clearSplashAdQueue()
        mISplashAd?.onDestroy()
        mISplashAd = null
        mTopOnSplashAd?.onDestroy()
        mTopOnSplashAd = null
        // Removes any pending delayed leave so onSplashAction does not run after destroy.
        mHandler?.removeCallbacks(delayRunnable)
        mLoadSucceedCallback = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (canJumpImmediately) {
            jumpWhenCanClick()
        }
        canJumpImmediately = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        canJumpImmediately = false
    }

    private fun jumpWhenCanClick() {
        if (canJumpImmediately) {
            openMainPage()
        } else {
            canJumpImmediately = true
        }
    }

    private fun openMainPage() {
        // Hot splash leaves after 1000 ms on the main looper, and the handler is kept so onDestroy
        // can cancel the post. Other positions leave at once.
        if (adPosition == "index_hot_splash") {
            mHandler = Handler(Looper.getMainLooper())
            mHandler!!.postDelayed(delayRunnable, 1000)
        } else {
            (activity as ISplashPage?)?.onSplashAction()
        }
    }
}
