/*
 * Receives a native banner's loaded, shown and closed events; SimpleNativeBannerAdStatusListener
 * gives empty defaults.
 */
package com.jz.ad.nativelist.interf

interface INativeBannerAdStatusListener {
    fun onAdLoaded()

    fun onAdShown()

    fun onAdClose()
}
