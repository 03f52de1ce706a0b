/*
 * Lets object expressions implement the banner status listener without stubbing every event, since
 * each method here does nothing.
 */
package com.jz.ad.nativelist.utils

import com.jz.ad.nativelist.interf.INativeBannerAdStatusListener

/**
 * Empty [INativeBannerAdStatusListener]; override the events you need.
 */
open class SimpleNativeBannerAdStatusListener : INativeBannerAdStatusListener {
    override fun onAdLoaded() {
    }

    override fun onAdShown() {
    }

    override fun onAdClose() {
    }
}
