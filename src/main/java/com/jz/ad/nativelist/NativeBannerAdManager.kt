/*
 * Keeps one shared set of TopOn and UBiX native ads for a list of ad positions, and reports each
 * platform's load status to registered callbacks. A preload or reload goes from the position to
 * its platforms, then to a per-platform ad id, then to a cached ad object, and ends in
 * performLoadAd, which either reports a valid cache or starts a real load. The ad objects are
 * keyed by ad id, while the id cache and the listeners are keyed by position. The remembered
 * activity has to be set by the two-argument preloadNativeAds before any ad object can be built.
 */
package com.jz.ad.nativelist

import android.app.Activity
import androidx.collection.ArrayMap
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.jz.ad.AdConfigDataCache
import com.jz.ad.AdConfigHelper
import com.jz.ad.AdUtils
import com.jz.ad.nativelist.interf.INativeAdATNative
import com.jz.basic.log.LogProxy
import com.jz.common.mamanger.UserManager
import com.ubixnow.adtype.nativead.api.UMNNativeAdBean
import com.ubixnow.adtype.nativead.api.UMNNativeListener
import com.ubixnow.core.api.UMNError
import java.lang.ref.WeakReference

class NativeBannerAdManager {
    companion object {
        private const val TAG = "NativeAdList-Common"

        @JvmStatic
        fun instance(): NativeBannerAdManager {
            return SingletonHolder.manager
        }

        private object SingletonHolder {
            val manager = NativeBannerAdManager()
        }
    }

    /**
     * Held weakly so the manager does not keep the activity alive; once it is collected, no new ad
     * objects are built until another activity is passed in.
     */
    private var mWeakRefActivity: WeakReference<Activity>? = null
    /**
     * Positions preloaded by the no-argument preloadNativeAds; the list is replaced only when a
     * non-empty list is supplied.
     */
    private val mAdPositionList: MutableList<String> = mutableListOf()

    // ad id
    private val mNativeAdIdMap = ArrayMap<String, Pair<String, String?>>()
    /**
     * Ad objects keyed by ad id, so a TopOn object stays here across reloads until release or
     * removeNativeAd destroys it.
     */
    private val mNativeAdMap = ArrayMap<String, INativeAdATNative>()
    /**
     * Keyed by position, yet notifyOnAdLoadStatusListeners calls every entry, so each listener
     * receives events from every position and platform.
     */
    private val mNativeAdStatusListenerMap =
        ArrayMap<String, ((adPlatform: String, adStatus: Boolean?, nativeAdBean: UMNNativeAdBean?) -> Unit)>()

    /**
     * The position list and the activity reference are kept, so a later no-argument preload can
     * rebuild the ads.
     */
    fun release() {
        mNativeAdIdMap.clear()
        mNativeAdMap.values.forEach {
            it?.aTNative?.nativeAd?.destory()
            it?.uBIXNativeAd?.destroy()
        }
        mNativeAdMap.clear()
        mNativeAdStatusListenerMap.clear()
    }

    fun removeNativeAd(platform: String, adPosition: String) {
        try {
            // Resolving the id may itself overwrite the cached platform for this position.
            val adId = getNativeAdId(platform, adPosition)
            val nativeAd = mNativeAdMap[adId]
            nativeAd?.aTNative?.nativeAd?.destory()
            nativeAd?.uBIXNativeAd?.destroy()
            mNativeAdMap.remove(adId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 预加载所有广告位
     * 需要先调用preloadNativeAds(activity: Activity?, adPositionList: List<String>) 设置activity 和adPositionList
     */
    fun preloadNativeAds() {
        // Passing nulls reuses the stored activity and position list; nothing runs if no activity
        // is stored or it has been collected.
        mWeakRefActivity?.get()?.runOnUiThread { preloadNativeAds(null, null) }
    }

    fun preloadNativeAds(activity: Activity?, adPositionList: List<String>?) {
        // Loading happens only for a logged-in user with non-empty ad config data; otherwise the
        // call does nothing, and even the activity is not stored.
        if (UserManager.isLogin() && AdConfigDataCache.getAdConfigData()
                .isNotEmpty()
        ) {
            activity?.let { mWeakRefActivity = WeakReference(it) }
            if (!adPositionList.isNullOrEmpty()) {
                mAdPositionList.clear()
                mAdPositionList.addAll(adPositionList)
            }
            mAdPositionList.forEach { adPosition -> initAd(adPosition) }
        }
    }

    /**
     * 重新加载广告
     */
    fun reloadNativeAd(adPosition: String) {
        if (UserManager.isLogin() && AdConfigDataCache.getAdConfigData()
                .isNotEmpty()
        ) {
            LogProxy.instance().i(TAG, "reloadNativeAd,$adPosition")
            initAd(adPosition)
        }
    }

    fun reloadNativeAd(platform: String, adPosition: String) {
        if (UserManager.isLogin() && AdConfigDataCache.getAdConfigData()
                .isNotEmpty()
        ) {
            LogProxy.instance().i(TAG, "reloadNativeAd,$adPosition,$platform")
            if (platform == "topon") {
                initTopOnAd(adPosition)
            } else if (platform == "ubix") {
                initUBIXAd(adPosition)
            }
        }
    }

    /**
     * 广告加载状态监听
     */
    fun addAdLoadStatusListener(
        adPosition: String,
        adLoadStatusListener: (adPlatform: String, adStatus: Boolean?, nativeAdBean: UMNNativeAdBean?) -> Unit
    ) {
        // One listener per position; registering again for the same position replaces the earlier
        // one.
        mNativeAdStatusListenerMap[adPosition] = adLoadStatusListener
    }

    fun removeAdLoadStatusListener(adPosition: String) {
        mNativeAdStatusListenerMap.remove(adPosition)
    }

    /**
     * 通过广告id返回广告
     */
    fun getNativeAd(adId: String): INativeAdATNative? {
        return mNativeAdMap[adId]
    }

    /**
     * Only one platform's id is cached per position. For example, if the entry is ("ubix", "A")
     * and the call asks for "topon", the TopOn id is looked up and replaces the entry, so a later
     * "ubix" call looks its id up again.
     */
    fun getNativeAdId(platform: String, adPosition: String): String {
        val pair = mNativeAdIdMap[adPosition]
        var adId = pair?.second
        val platformCache: String? = pair?.first
        if (adId.isNullOrEmpty() || platformCache.isNullOrEmpty() || platformCache != platform) {
            adId = AdUtils.getPlatformAdId(adPosition, platform)
            mNativeAdIdMap[adPosition] = Pair(platform, adId)
        }
        return adId
    }

    private fun getAdPlatforms(adPosition: String): Set<String> {
        return AdUtils.getAdPlatforms(adPosition)
    }

    private fun initAd(adPosition: String) {
        val platforms = getAdPlatforms(adPosition)
        val adConfigDateBean = AdConfigHelper.getAdLocalConfigData(adPosition)
        // Positions with no platforms or no local config are skipped entirely.
        if (platforms.isEmpty() || adConfigDateBean == null) {
            return
        }
        if (platforms.contains("topon")) {
            initTopOnAd(adPosition)
        }
        if (platforms.contains("ubix")) {
            initUBIXAd(adPosition)
        }
    }

    private fun initTopOnAd(adPosition: String) {
        val adId = getNativeAdId("topon", adPosition)
        var nativeAd = mNativeAdMap[adId]
        val activity = mWeakRefActivity?.get()
        // An existing TopOn object is reused and only reloaded; a new one is created only when
        // none is cached and an activity is still alive.
        if (nativeAd == null && activity != null) {
            nativeAd =
                TopOnAdATNative(activity, adPosition, adId, object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        LogProxy.instance().i(TAG, "onNativeAdLoaded-TopOn")
                        // The bean is always null for TopOn; only UBiX success passes one.
                        notifyOnAdLoadStatusListeners("topon", true, null)
                    }

                    override fun onNativeAdLoadFail(adError: AdError?) {
                        LogProxy.instance().e(TAG, "onNativeAdLoadFail-TopOn: ${adError?.fullErrorInfo}")
                        notifyOnAdLoadStatusListeners("topon", false, null)
                    }
                })
            mNativeAdMap[adId] = nativeAd
        }
        performLoadAd(nativeAd, adPosition, "topon")
    }

    private fun initUBIXAd(adPosition: String) {
        // Unlike TopOn, every UBiX call destroys any previous object for this id and builds a new
        // one.
        mWeakRefActivity?.get()?.let { activity ->
            val adId = getNativeAdId("ubix", adPosition)
            val ubixNativeAd = mNativeAdMap[adId]
            ubixNativeAd?.uBIXNativeAd?.destroy()
            val nativeAd =
                UBIXNativeAdATNative(activity, adPosition, adId, object : UMNNativeListener {
                    override fun onLoaded(nativeAd: UMNNativeAdBean?) {
                        LogProxy.instance().i(TAG, "onNativeAdLoaded-UBiX")
                        notifyOnAdLoadStatusListeners("ubix", true, nativeAd)
                    }

                    override fun onError(error: UMNError?) {
                        LogProxy.instance().e(TAG, "onNativeAdLoadFail-UBiX: ${error?.toString()}")
                        notifyOnAdLoadStatusListeners("ubix", false, null)
                    }
                })
            mNativeAdMap[adId] = nativeAd
            performLoadAd(nativeAd, adPosition, "ubix")
        }
    }


    private fun performLoadAd(nativeAd: INativeAdATNative?, adPosition: String, platform: String) {
        if (nativeAd == null) {
            LogProxy.instance().i(TAG, "ad is uninitialized,$adPosition,$platform")
            return
        }
        // Only a TopOn object has aTNative, so this cache check applies to TopOn alone.
        val validAdCaches =
            nativeAd.aTNative?.checkValidAdCaches()
        // 判断缓存
        if (!validAdCaches.isNullOrEmpty()) {
            LogProxy.instance().i(TAG, "onNativeAdLoaded-cache,$adPosition,$platform")
            // A valid cache counts as an immediate success, and no network load is started.
            notifyOnAdLoadStatusListeners("topon", true, null)
            return
        }
        // A null status signals that a load has begun; true and false later report success or
        // failure.
        notifyOnAdLoadStatusListeners(platform, null, null)
        nativeAd.loadAd()
    }

    private fun notifyOnAdLoadStatusListeners(
        adPlatform: String,
        adStatus: Boolean?,
        nativeAdBean: UMNNativeAdBean?
    ) {
        mNativeAdStatusListenerMap.values.forEach { it.invoke(adPlatform, adStatus, nativeAdBean) }
    }
}
