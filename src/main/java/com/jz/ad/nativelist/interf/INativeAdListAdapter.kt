/*
 * Lists what the ad list side calls on the list adapter. NativeAdListAdapterProxy implements it by
 * forwarding rows to the job list and keeping AdapterCacheHelper's row map current.
 */
package com.jz.ad.nativelist.interf

import android.view.View
import com.anythink.nativead.api.NativeAd

/**
 * What the native ad list manager and the ad rows need from the list adapter.
 */
interface INativeAdListAdapter {
    /**
     * The proxy clears its stored loader here.
     */
    fun initData()

    fun bindNativeAdATNative(nativeAdATNative: Any?)

    /** Adds an ad row at [adPosition]; [adView] is a ready view, or null for a row filled later. */
    fun addAdView(adView: View?, adPosition: Int)

    fun notifyAdItemChanged(position: Int)

    /** [position] is RecyclerView.NO_POSITION once the row has left the list. */
    fun onViewRecycled(position: Int, nativeAd: NativeAd?, nativeAdData: Any?)

    fun onResume()

    fun onPause()

    fun onDestroy()
}
