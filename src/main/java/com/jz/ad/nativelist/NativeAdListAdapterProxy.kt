/*
 * Sits between the native ad list code and the job list adapter. It registers itself with the
 * adapter on creation, forwards row inserts and change notices, and records in
 * AdapterCacheHelper's bound cache which ad rows were added. Resume and pause go to every NativeAd
 * held in that cache.
 */
package com.jz.ad.nativelist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.anythink.nativead.api.NativeAd
import com.jz.ad.nativelist.interf.IFindWorkNativeAdExternal
import com.jz.ad.nativelist.interf.INativeAdListAdapter
import com.jz.ad.nativelist.utils.AdapterCacheHelper

/**
 * Connects the native ad list manager to the job list adapter: inserts ad rows and passes the
 * ad lifecycle on.
 */
class NativeAdListAdapterProxy(private val external: IFindWorkNativeAdExternal) : INativeAdListAdapter {

    /** Platform of the rows added without a view: "topon", or "sigmob". */
    private var adPlatform = "topon"
    private var nativeAdATNative: Any? = null

    init {
        // Registering in init lets the adapter reach this proxy as soon as the proxy exists.
        external.bindNativeAdListAdapter(this)
    }

    /** [isTopOn] chooses the row type added for ads still loading. */
    fun performCreateAd(isTopOn: Boolean) {
        // Affects only rows added after this call; rows already inserted keep their platform.
        adPlatform = if (isTopOn) "topon" else "sigmob"
    }

    override fun initData() {
        nativeAdATNative = null
    }

    override fun bindNativeAdATNative(nativeAdATNative: Any?) {
        this.nativeAdATNative = nativeAdATNative
    }

    override fun addAdView(adView: View?, adPosition: Int) {
        // The row is marked added only when the adapter reports success. A failed insert therefore
        // stays false, and checkExistUnLoadAdPosition keeps reporting an unfilled row.
        if (external.addNativeAdData(adView, adPosition, adPlatform)) {
            // With no list bound, the chain yields null and nothing is recorded.
            AdapterCacheHelper.cacheHelper?.adPositionMapHelper?.adPositionMap?.put(adPosition, true)
        }
    }

    override fun notifyAdItemChanged(position: Int) {
        external.notifyAdItemChanged(position)
    }

    /** An ad whose row has left the list is destroyed. */
    override fun onViewRecycled(position: Int, nativeAd: NativeAd?, nativeAdData: Any?) {
        // A recycled row whose position is still valid keeps its ad alive.
        if (position == RecyclerView.NO_POSITION) {
            nativeAd?.destory()
        }
    }

    override fun onResume() {
        loadedTopOnAds().forEach { it.onResume() }
    }

    override fun onPause() {
        loadedTopOnAds().forEach { it.onPause() }
    }

    override fun onDestroy() {
        nativeAdATNative = null
        external.onNativeAdDestroy()
    }

    /**
     * filterIsInstance skips null slots and ad objects of other types, and an unbound cache gives
     * an empty list; in both cases resume and pause touch nothing.
     */
    private fun loadedTopOnAds(): List<NativeAd> =
        AdapterCacheHelper.cacheHelper?.adPositionDataMapHelper?.adPositionDataMap?.values
            ?.filterIsInstance<NativeAd>() ?: emptyList()
}
