/*
 * Describes one platform's native ads in a list. The caller inits with a screen, sets the loaded
 * and failed callbacks, then loads with an id; getNativeAdATNative exposes the platform's loader
 * object, or null.
 */
package com.jz.ad.nativelist.interf

import android.app.Activity

/**
 * One platform's native ads inside a list.
 */
interface INativeAdList {
    fun initNativeAdList(activity: Activity?)

    fun getNativeAdListId(): String

    fun loadNativeAdList(adId: String)

    fun onAdLoadedListener(callback: () -> Unit)

    fun onAdFailedListener(callback: () -> Unit)

    /** The platform's loader, handed to the list adapter. */
    fun getNativeAdATNative(): Any?

    fun onResume()

    fun onPause()

    fun onDestroy()
}
