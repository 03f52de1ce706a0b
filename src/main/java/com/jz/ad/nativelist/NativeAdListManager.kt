/*
 * Connects native ads for the "index_look_job" slot to a list adapter and follows the host's
 * lifecycle. At construction it binds the shared AdapterCacheHelper to this instance's id. If
 * platforms are configured, config data exists and the user is logged in, it also creates one ad
 * source, preferring sigmob over topon. loadAd adds placeholder views for positions not yet
 * filled. Only on the init call does it also start loading and hook a listener that refreshes a
 * data-less position on each load. onResume rebinds the helper, and onDestroy releases the source,
 * the adapter and this instance's helper.
 */
package com.jz.ad.nativelist

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jz.ad.AdConfigDataCache
import com.jz.ad.AdConfigHelper
import com.jz.ad.AdUtils
import com.jz.ad.nativelist.interf.INativeAdList
import com.jz.ad.nativelist.interf.INativeAdListAdapter
import com.jz.ad.nativelist.utils.AdapterCacheHelper
import com.jz.basic.log.LogProxy
import com.jz.common.mamanger.UserManager
import java.lang.ref.WeakReference

class NativeAdListManager(private val activity: Activity) : DefaultLifecycleObserver{

    companion object {
        private const val TAG = "NativeAdList"
        private const val LOAD_FAILED_COUNT_LIMIT = 6
    }

    private var topOnNativeAdList: INativeAdList? = null
    private var scopeNativeAdList: INativeAdList? = null
    private var sigmobNativeAdList: INativeAdList? = null
    private var nativeAdList: INativeAdList? = null
    private var nativeAdListAdapter: INativeAdListAdapter? = null

    /**
     * Runs before the ownCacheHelper initializer declared below it, so that field captures the
     * helper bound here.
     */
    init {
        AdapterCacheHelper.bindParentId(uniqueId())
        initAd()
    }

    // The cache helper bound to this instance's id at construction.
    private val ownCacheHelper = AdapterCacheHelper.cacheHelper

    /**
     * Used as the helper key at construction, on resume and on destroy, so it must stay the same
     * for the instance's whole life.
     */
    private fun uniqueId(): Int {
        return hashCode()
    }

    private fun getAdPlatforms(): Set<String> {
        return AdUtils.getAdPlatforms("index_look_job")
    }

    private fun initAd() {
        val adPlatforms = getAdPlatforms()
        val adData =
            AdConfigHelper.getAdLocalConfigData("index_look_job")
        if (adPlatforms.isNotEmpty() && adData != null && UserManager.isLogin()) {
            // adInterval is used as the index of the first ad slot; a missing value puts it at 0.
            val firstAdPosition = adData.adInterval ?: 0
            AdapterCacheHelper.cacheHelper?.setFirstAdPosition(firstAdPosition)
            // Only one source is ever created; when both sigmob and topon are listed, sigmob wins.
            if (adPlatforms.contains("sigmob")) {
                initSigmobAd()
            } else if (adPlatforms.contains("topon")) {
                initTopOnAd()
            }
        }
    }

    private fun initTopOnAd() {
        topOnNativeAdList = TopOnNativeAdList()
        topOnNativeAdList?.initNativeAdList(WeakReference(activity).get())
        nativeAdList = topOnNativeAdList
    }

    private fun initSigmobAd() {
        sigmobNativeAdList = SigmobNativeAdList()
        sigmobNativeAdList?.initNativeAdList(WeakReference(activity).get())
        nativeAdList = sigmobNativeAdList
    }

    fun bindNativeAdListAdapter(nativeAdListAdapter: INativeAdListAdapter?) {
        this.nativeAdListAdapter = nativeAdListAdapter
        // Only the proxy adapter creates ads here; for platforms {sigmob, topon} the flag passed
        // is false.
        if (this.nativeAdListAdapter is NativeAdListAdapterProxy) {
            (this.nativeAdListAdapter as NativeAdListAdapterProxy?)?.performCreateAd(
                !getAdPlatforms().contains("sigmob")
            )
        }
    }

    fun loadAd(isInit: Boolean = false) {
        // A disabled switch, a missing source or no unloaded position ends the call before any
        // placeholder is added.
        if (!AdConfigDataCache.getAdSwitch()) return
        if (nativeAdList == null) {
            LogProxy.instance().i(TAG, "ad is uninitialized")
            return
        }
        if (!checkExistUnLoadAdPosition()) {
            LogProxy.instance().i(TAG, "all ads are loaded")
            return
        }
        performAddAdView()
        // Later calls only add placeholders; loading, listeners and the native handle are set up
        // only on the init call.
        if (!isInit) return
        nativeAdListAdapter?.initData()
        nativeAdList?.let {
            it.loadNativeAdList(it.getNativeAdListId())
            it.onAdLoadedListener {
                notifyAdItemChanged()
            }
            it.onAdFailedListener { }
            nativeAdListAdapter?.bindNativeAdATNative(it.getNativeAdATNative())
        }
    }

    private fun checkExistUnLoadAdPosition(): Boolean {
        // A missing helper or position map counts as nothing left to load.
        return AdapterCacheHelper.cacheHelper?.adPositionMapHelper?.checkExistUnLoadAdPosition()
            ?: false
    }

    private fun performAddAdView() {
        val adPositionMap =
            AdapterCacheHelper.cacheHelper?.adPositionMapHelper?.adPositionMap ?: return
        for ((key, value) in adPositionMap) {
            // A false value marks a position with no ad view yet; each one gets a null view at its
            // key.
            if (!value) {
                nativeAdListAdapter?.addAdView(null, key)
            }
        }
    }

    // Refreshes the last ad position that has no data bound yet
    private fun notifyAdItemChanged() {
        val adPositionDataMap =
            AdapterCacheHelper.cacheHelper?.adPositionDataMapHelper?.adPositionDataMap
        // Searches in the map's iteration order; for example, entries {3: ad, 9: null, 15: null}
        // give position 15.
        val mapEntry = adPositionDataMap?.entries?.findLast { it.value == null }
        val itemPosition = mapEntry?.key ?: -1
        if (itemPosition != -1) {
            nativeAdListAdapter?.notifyAdItemChanged(itemPosition)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Binds the shared helper to this id again, as the constructor does, since another
        // instance may have bound its own in between.
        AdapterCacheHelper.bindParentId(uniqueId())
        nativeAdList?.onResume()
        nativeAdListAdapter?.onResume()
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        nativeAdList?.onPause()
        nativeAdListAdapter?.onPause()
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        nativeAdList?.onDestroy()
        nativeAdListAdapter?.onDestroy()
        nativeAdListAdapter = null
        scopeNativeAdList = null
        topOnNativeAdList = null
        // Clears through the field captured at construction, then removes the helper keyed by this
        // id.
        ownCacheHelper?.clear()
        AdapterCacheHelper.removeCacheHelper(uniqueId())
        super.onDestroy(owner)
    }
}
