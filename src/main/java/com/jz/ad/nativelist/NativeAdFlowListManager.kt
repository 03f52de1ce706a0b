/*
 * Drives native feed ads for one ad position across two networks, TopOn and UBIX, and hands each
 * loaded ad to a single registered callback. initAd builds a loader for each platform enabled for
 * the position, and the one with the lower adLevel becomes mCurrentAdATNative, the platform that
 * loadAd asks first. When TopOn is current, loadAd serves a valid TopOn cache entry if there is
 * one; otherwise it starts a network load. When the current platform fails, its listener switches
 * to the other platform and loadAdAgain retries once. The mIsLoading flag is shared by all these
 * paths to avoid overlapping requests, and every success or failure listener clears it.
 */
package com.jz.ad.nativelist

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.jz.ad.AdConfigDataCache
import com.jz.ad.AdConfigHelper
import com.jz.ad.AdUtils
import com.jz.ad.nativelist.interf.INativeAdATNative
import com.jz.basic.log.LogProxy
import com.jz.common.mamanger.UserManager
import com.ubixnow.adtype.nativead.api.UMNNativeAdBean
import com.ubixnow.adtype.nativead.api.UMNNativeListener
import com.ubixnow.core.api.UMNError

/**
 * 原生信息流广告管理类
 */
class NativeAdFlowListManager(private val activity: Activity, private val adPosition: String) :
    DefaultLifecycleObserver {
    private var mTopOnAdATNative: INativeAdATNative? = null
    private var mUBIXAdATNative: INativeAdATNative? = null
    /**
     * The platform that loadAd and loadAdAgain request from. It is chosen by the lowest adLevel
     * and switched to the other platform when it fails, and is null while no loader exists.
     */
    private var mCurrentAdATNative: INativeAdATNative? = null
    /**
     * Every TopOn ad handed out, kept so lifecycle events can be forwarded to it; it may hold null
     * when the loader returned no ad.
     */
    private val mTopOnAdDataList: MutableSet<NativeAd?>
    private val mUBIXAdDataList: MutableSet<UMNNativeAdBean?>
    private var mIsLoading = false
    /**
     * Set once the fallback retry has run; loadAd resets it, so each load gets at most one retry.
     */
    private var mLoadedAdAgain = false
    private var mOnAdLoadedCallback: ((String, NativeAd?, UMNNativeAdBean?) -> Unit)? = null

    // 初始化广告
    init {
        initAd()
        mTopOnAdDataList = mutableSetOf()
        mUBIXAdDataList = mutableSetOf()
    }

    // 获取平台
    private val adPlatforms: Set<String>
        get() = AdUtils.getAdPlatforms(adPosition)

    // 获取 id
    private fun getNativeAdListId(platform: String): String {
        return AdUtils.getPlatformAdId(adPosition, platform)
    }

    // 初始化广告
    private fun initAd() {
        val adPlatformSet = adPlatforms
        val adConfigData = AdConfigHelper.getAdLocalConfigData(adPosition)
        // All three must hold: the position has platforms, a local config exists and the user is
        // logged in. Otherwise no loader is created and mCurrentAdATNative keeps its previous
        // value.
        if (adPlatformSet.isNotEmpty() && adConfigData != null && UserManager.isLogin()) {
            // TopOn is set up before UBIX, so on an adLevel tie TopOn stays current, because UBIX
            // only takes over with a strictly lower level.
            if (adPlatformSet.contains(PLATFORM_TOPON)) {
                initTopOnAd()
            }
            if (adPlatformSet.contains(PLATFORM_UBIX)) {
                initUBIXAd()
            }
        }
    }

    // 初始化 TopOn 平台广告
    private fun initTopOnAd() {
        // The TopOn loader is created once; later initAd calls from loadAd reuse it and only rerun
        // the priority check below.
        if (mTopOnAdATNative == null) {
            mTopOnAdATNative = TopOnAdATNative(activity,
                adPosition,
                getNativeAdListId(PLATFORM_TOPON),
                object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        val adCache = mTopOnAdATNative?.getATNative()?.checkValidAdCaches()
                        LogProxy.instance().i(TAG, "onNativeAdLoaded-TopOn,cacheSize-${adCache?.size},$adPosition")
                        mIsLoading = false
                        val nativeAd = mTopOnAdATNative?.getATNative()?.nativeAd
                        mTopOnAdDataList.add(nativeAd)
                        mOnAdLoadedCallback?.invoke(PLATFORM_TOPON, nativeAd, null)
                    }

                    override fun onNativeAdLoadFail(adError: AdError?) {
                        LogProxy.instance().e(TAG, "onNativeAdLoadFail-TopOn: ${adError?.fullErrorInfo},$adPosition")
                        mIsLoading = false
                        // Only a failure of the platform currently in front triggers the fallback,
                        // so a failure of the other platform during preloadAd does nothing more.
                        // mIsLoading is cleared above so that the guard in loadAdAgain passes.
                        if (mCurrentAdATNative == mTopOnAdATNative) {
                            mCurrentAdATNative = mUBIXAdATNative
                            loadAdAgain()
                        }
                    }
                })
        }
        // 设置优先加载的平台
        if (mUBIXAdATNative == null || mTopOnAdATNative!!.adLevel(adPosition) < mUBIXAdATNative!!.adLevel(adPosition)) {
            mCurrentAdATNative = mTopOnAdATNative
        }
    }

    // 初始化 UBIX 平台广告
    private fun initUBIXAd() {
        val ubixAtNative = UBIXNativeAdATNative(activity,
            adPosition,
            getNativeAdListId(PLATFORM_UBIX),
            object : UMNNativeListener {
                override fun onLoaded(nativeAdBean: UMNNativeAdBean?) {
                    LogProxy.instance().i(TAG, "onNativeAdLoaded-UBIX,$adPosition")
                    mIsLoading = false
                    mUBIXAdDataList.add(nativeAdBean)
                    mOnAdLoadedCallback?.invoke(PLATFORM_UBIX, null, nativeAdBean)
                }

                override fun onError(error: UMNError?) {
                    LogProxy.instance().e(TAG, "onNativeAdLoadFail-UBIX: ${error?.toString()},$adPosition")
                    mIsLoading = false
                    if (mCurrentAdATNative == mUBIXAdATNative) {
                        mCurrentAdATNative = mTopOnAdATNative
                        loadAdAgain()
                    }
                }
            })
        mUBIXAdATNative = ubixAtNative
        // 设置优先加载的平台
        if (mTopOnAdATNative == null || ubixAtNative.adLevel(adPosition) < mTopOnAdATNative!!.adLevel(adPosition)) {
            mCurrentAdATNative = ubixAtNative
        }
    }

    // 广告加载失败自动重试一次
    private fun loadAdAgain() {
        // Runs at most once per loadAd and never while a request is in flight.
        if (!mLoadedAdAgain && !mIsLoading) {
            if (!AdConfigDataCache.getAdSwitch()) {
                LogProxy.instance().i(TAG, "ad switch is off,$adPosition")
                return
            }
            // 加载 TopOn 广告缓存
            if (loadTopOnAdCache()) {
                return
            }
            mLoadedAdAgain = true
            // Stays false when there is no fallback platform, since the call below then sends
            // nothing.
            mIsLoading = mCurrentAdATNative != null
            mCurrentAdATNative?.loadAd()
        }
    }

    // 添加广告加载完成回调
    fun addOnAdLoadedListener(adLoadedCallback: ((String, NativeAd?, UMNNativeAdBean?) -> Unit)?) {
        // Replaces any earlier callback. TopOn ads arrive with a null third argument and UBIX ads
        // with a null second one.
        this.mOnAdLoadedCallback = adLoadedCallback
    }

    /**
     * 预加载广告
     */
    fun preloadAd() {
        if (mIsLoading) {
            return
        }
        // Both platforms are requested under one flag, so the first callback from either one
        // clears mIsLoading while the other may still be loading.
        mIsLoading = true
        mTopOnAdATNative?.loadAd()
        mUBIXAdATNative?.loadAd()
    }

    /**
     * 加载广告
     * */
    fun loadAd() {
        if (!AdConfigDataCache.getAdSwitch()) {
            LogProxy.instance().i(TAG, "ad switch is off,$adPosition")
            return
        }
        // 初始化广告
        initAd()

        if (mTopOnAdATNative == null && mUBIXAdATNative == null) {
            LogProxy.instance().i(TAG, "ad is uninitialized,$adPosition")
            return
        }
        // 加载 TopOn 广告缓存
        if (loadTopOnAdCache()) {
            return
        }
        if (!mIsLoading) {
            LogProxy.instance().i(TAG, "start to load ad ,$adPosition")
            this.mLoadedAdAgain = false
            mIsLoading = mCurrentAdATNative != null
            mCurrentAdATNative?.loadAd()
        }
    }

    // 加载 TopOn 广告缓存
    private fun loadTopOnAdCache(): Boolean {
        // The cache is consulted only when TopOn is the current platform.
        if (mCurrentAdATNative == mTopOnAdATNative) {
            val adCache = mTopOnAdATNative?.getATNative()?.checkValidAdCaches()
            if (!adCache.isNullOrEmpty()) {
                LogProxy.instance().i(TAG, "onNativeAdLoaded-TopOn-cache,cacheSize-${adCache.size},$adPosition")
                val nativeAd = mTopOnAdATNative?.getATNative()?.nativeAd
                mTopOnAdDataList.add(nativeAd)
                mOnAdLoadedCallback?.invoke(PLATFORM_TOPON, nativeAd, null)
                // 缓存只有一条，提前加载下一个广告
                if (adCache.size == 1) {
                    mTopOnAdATNative?.loadAd()
                }
                return true
            }
        }
        return false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The sets may hold nulls and never drop entries, so every ad delivered so far receives
        // the event.
        for (nativeAd in mTopOnAdDataList) {
            nativeAd?.onResume()
        }
        for (umnNativeAd in mUBIXAdDataList) {
            umnNativeAd?.onResume()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        for (nativeAd in mTopOnAdDataList) {
            nativeAd?.onPause()
        }
        for (umnNativeAd in mUBIXAdDataList) {
            umnNativeAd?.onPause()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cleared first so that loads finishing after destroy reach no callback; the sets
        // themselves are not emptied.
        this.mOnAdLoadedCallback = null
        super.onDestroy(owner)
        for (nativeAd in mTopOnAdDataList) {
            nativeAd?.destory()
        }
        for (umnNativeAd in mUBIXAdDataList) {
            umnNativeAd?.destory()
        }
    }

    companion object {
        private const val TAG = "NativeAdList-DailyFlow"
        private const val PLATFORM_TOPON = "topon"
        private const val PLATFORM_UBIX = "ubix"
    }
}
