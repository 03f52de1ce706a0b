/*
 * Builds an ATNative for the job list position when a screen is given, and relays its load result
 * to whichever callbacks are set when the result arrives. initNativeAdList must run before
 * loadNativeAdList, because a load only uses the loader that init made.
 */
package com.jz.ad.nativelist

import android.app.Activity
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.jz.ad.AdUtils
import com.jz.ad.nativelist.interf.INativeAdList
import com.jz.basic.log.LogProxy

/**
 * TopOn native ads of the job list ("index_look_job").
 */
class TopOnNativeAdList : INativeAdList {
    private var atNative: ATNative? = null
    private var loadedCallback: (() -> Unit)? = null
    private var failedCallback: (() -> Unit)? = null

    override fun initNativeAdList(activity: Activity?) {
        // Without an activity no loader is made, so loads do nothing and neither callback ever
        // fires.
        activity ?: return
        // The listener reads the callback fields when the SDK answers, so callbacks set after init
        // still apply, and those cleared by onDestroy do not.
        atNative = ATNative(activity, getNativeAdListId(), object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                loadedCallback?.invoke()
            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                LogProxy.instance().e("NativeAdList-TopOn", "onNativeAdLoadFail: ${adError?.fullErrorInfo}")
                failedCallback?.invoke()
            }
        })
    }

    override fun getNativeAdListId(): String = AdUtils.getPlatformAdId("index_look_job", "topon")

    override fun loadNativeAdList(adId: String) {
        atNative?.makeAdRequest()
    }

    override fun onAdLoadedListener(callback: () -> Unit) {
        loadedCallback = callback
    }

    override fun onAdFailedListener(callback: () -> Unit) {
        failedCallback = callback
    }

    override fun getNativeAdATNative(): Any? = atNative

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        // Only the callbacks are dropped; atNative stays, so getNativeAdATNative keeps returning
        // it.
        loadedCallback = null
        failedCallback = null
    }
}
