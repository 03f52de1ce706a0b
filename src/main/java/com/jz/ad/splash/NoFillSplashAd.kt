/*
 * Splash ad contract for platforms that never fill. Init keeps a weak reference to the activity
 * and listeners are held. Every load logs the platform's ad id for the given position and then
 * posts failure code 1 to the main thread. The subclasses only fix the platform key.
 */
package com.jz.ad.splash

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.jz.ad.AdUtils
import com.jz.ad.meerkat.AdMeerkatEventListener
import com.jz.ad.splash.interf.ISplashAd
import com.jz.basic.log.LogProxy
import java.lang.ref.WeakReference

/**
 * Splash ad of a platform whose splash SDK is not part of this build: every load answers
 * "failed" (code 1) on the main thread.
 */
open class NoFillSplashAd(protected val adPosition: String, private val platform: String) : ISplashAd {
    protected var activityRef: WeakReference<Activity>? = null
    private var callback: ((Int) -> Unit)? = null
    protected var meerkatEventListener: AdMeerkatEventListener? = null

    override fun initSplashAd(activity: Activity?) {
        // The activity is held weakly so this ad does not keep a finished activity alive; a null
        // activity gives a reference whose get() returns null.
        activityRef = WeakReference(activity)
    }

    override fun loadCallbackListener(callback: (Int) -> Unit) {
        this.callback = callback
    }

    override fun addOnAdMeerkatEventListener(listener: AdMeerkatEventListener?) {
        meerkatEventListener = listener
    }

    override fun loadSplashAd() {
        LogProxy.instance().i("SplashAd-$platform", "no ad, ${AdUtils.getPlatformAdId(adPosition, platform)}")
        // Posting makes the result arrive on the main thread after loadSplashAd returns. Because
        // callback is read when the post runs, onDestroy before then drops the result.
        Handler(Looper.getMainLooper()).post { callback?.invoke(1) }
    }

    override fun onDestroy() {
        callback = null
        meerkatEventListener = null
    }
}

class UBiXSplashAd(adPosition: String) : NoFillSplashAd(adPosition, "ubix")

class ScopeSplashAd(adPosition: String) : NoFillSplashAd(adPosition, "adscope")

class SigmobSplashAd(adPosition: String) : NoFillSplashAd(adPosition, "sigmob")

class TopOnSplashAd(adPosition: String) : NoFillSplashAd(adPosition, "topon") {
    /** Shows a preloaded ad; none is ever loaded here, so false. */
    fun showAdNow(): Boolean = false
}
