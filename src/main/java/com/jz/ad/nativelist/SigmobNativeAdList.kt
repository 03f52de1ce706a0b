/*
 * Answers every load with failure: loadNativeAdList posts the stored failed callback to the main
 * thread, and loaded callbacks are dropped. No loader exists, so getNativeAdATNative returns null.
 */
package com.jz.ad.nativelist

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.jz.ad.AdUtils
import com.jz.ad.nativelist.interf.INativeAdList

/**
 * Sigmob native ads of the job list. The Sigmob SDK is not part of this build: every load answers
 * "failed" on the main thread.
 */
class SigmobNativeAdList : INativeAdList {
    private var failedCallback: (() -> Unit)? = null

    override fun initNativeAdList(activity: Activity?) {
    }

    /**
     * Looks up the job list position's id under the "sigmob" platform.
     */
    override fun getNativeAdListId(): String = AdUtils.getPlatformAdId("index_look_job", "sigmob")

    override fun loadNativeAdList(adId: String) {
        // Posting keeps the failure out of loadNativeAdList. The callback is read when the post
        // runs, so after onDestroy nothing fires.
        Handler(Looper.getMainLooper()).post { failedCallback?.invoke() }
    }

    override fun onAdLoadedListener(callback: () -> Unit) {
    }

    override fun onAdFailedListener(callback: () -> Unit) {
        failedCallback = callback
    }

    override fun getNativeAdATNative(): Any? = null

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        failedCallback = null
    }
}
