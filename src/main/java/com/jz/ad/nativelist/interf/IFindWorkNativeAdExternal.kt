/*
 * Lets the native ad code insert ad rows into the job list adapter and refresh them.
 * bindNativeAdListAdapter receives the proxy that drives the ads, and onNativeAdDestroy arrives
 * when that proxy is destroyed.
 */
package com.jz.ad.nativelist.interf

import android.view.View

/**
 * Implemented by the job list adapter that shows native ad rows.
 */
interface IFindWorkNativeAdExternal {
    /** Inserts an ad row; true when it worked. */
    fun addNativeAdData(adView: View?, adPosition: Int, adPlatform: String): Boolean

    fun getItemCountForNativeAd(): Int

    fun notifyAdItemChanged(position: Int)

    fun removeNativeAdPosition(position: Int)

    fun bindNativeAdListAdapter(iNativeAdListAdapter: INativeAdListAdapter?)

    fun onNativeAdDestroy()
}
