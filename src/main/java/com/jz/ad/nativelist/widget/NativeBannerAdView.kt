/*
 * Shows a native banner ad for one ad position, taking it from the "topon" or "ubix" platform in
 * an order set by per-platform levels. showNativeAd checks the global ad switch and the position's
 * stored status, registers a load callback with NativeBannerAdManager, builds a priority queue of
 * platforms and requests an ad from the first one; each failed load polls the next platform until
 * the queue is empty. A loaded ad is held in mTopOnNativeAd or mUBIXNativeAd and rendered into the
 * matching container. The position status kept in TopOnNativeAdUtil (INIT, LOADING, LOADED,
 * CLOSED) gates later calls and callbacks. Pause, resume and destroy reach the held ads only when
 * this view is added as a lifecycle observer.
 */
package com.jz.ad.nativelist.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.jz.ad.AdConfigDataCache
import com.jz.ad.AdUtils
import com.jz.ad.R
import com.jz.ad.databinding.AdItemNativeBannerAdListBinding
import com.jz.ad.nativelist.NativeBannerAdManager
import com.jz.ad.nativelist.interf.INativeBannerAdStatusListener
import com.jz.ad.nativelist.utils.SelfRenderViewUtil
import com.jz.ad.nativelist.utils.TopOnNativeAdUtil
import com.jz.basic.log.LogProxy
import com.jz.basic.tools.DisplayUtils
import com.ubixnow.adtype.nativead.api.UMNNativeAdBean
import com.ubixnow.adtype.nativead.api.UMNNativeAdView
import com.ubixnow.adtype.nativead.api.UMNNativeEventListener
import com.ubixnow.core.bean.UMNNativeExtraInfo
import java.util.Comparator
import java.util.PriorityQueue

class NativeBannerAdView : FrameLayout, DefaultLifecycleObserver {

    /**
     * Current ad position, replaced by each showNativeAd call; callbacks and render paths read it
     * rather than a captured value.
     */
    private var mAdPosition = "index_tab_account_top_native_ad"
    /**
     * Platform currently being tried; getAdPlatform overwrites it on each poll, and load callbacks
     * from any other platform are ignored.
     */
    private var mAdPlatform = "topon"
    private var mTopOnNativeAd: NativeAd? = null
    private var mUBIXNativeAd: UMNNativeAdBean? = null
    private lateinit var mViewBinding: AdItemNativeBannerAdListBinding
    private lateinit var selfRenderView: View
    private lateinit var adContainer: ATNativeAdView
    private lateinit var ubixAdContainer: UMNNativeAdView
    private var mAdStatusListener: INativeBannerAdStatusListener? = null

    /**
     * Holds (platform, level) pairs; the capacity of 2 only sizes the initial array, and the queue
     * grows if more platforms are configured.
     */
    private val mAdPlatformQueue = PriorityQueue( 2, NativeBannerAdComparator())

    private class NativeBannerAdComparator: Comparator<Pair<String, Int>> {
        override fun compare(p0: Pair<String, Int>?, p1: Pair<String, Int>?): Int {
            // Orders by level ascending, so poll returns the lowest level first: with topon at 2
            // and ubix at 1, ubix is tried first. A null first pair sorts ahead, and a null second
            // level compares as 0.
            return p0?.second?.compareTo(p1?.second ?: 0) ?: -1
        }
    }

    constructor(context: Context): this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // View.inflate attaches the layout to this view, and the binding gives typed access to its
        // containers.
        mViewBinding = AdItemNativeBannerAdListBinding.bind(
            View.inflate(
                context,
                R.layout.ad_item_native_banner_ad_list,
                this
            )
        )
        adContainer = mViewBinding.adContainer
        selfRenderView = findViewById(R.id.self_render_view)
        ubixAdContainer = mViewBinding.ubixAdContainer
    }

    fun showNativeAd(adPosition: String) {
        // With the global switch off, nothing is registered or requested and the view keeps its
        // current state.
        if (!AdConfigDataCache.getAdSwitch()) {
            return
        }
        mAdPosition = adPosition
        // These three positions skip the status check and removeAd, so every call registers again
        // and requests a new ad.
        if (mAdPosition == "index_contact_record_bottom_native_ad" || adPosition == "index_recruit_info_native_ad" || adPosition == "index_recruit_info_bottom_native_ad") {
            //这些广告位不检查广告位状态，直接拉取广告来做展示
        } else {
            var adPositionStatus = TopOnNativeAdUtil.getAdPositionStatus(adPosition)
            if (adPositionStatus == TopOnNativeAdUtil.AdPositionStatus.CLOSED) {
                //页面广告位被手动关闭了，就不处理
                return
            }
            // For the two account positions, LOADED is reset to null, so the code below marks the
            // position INIT, removes the shown ad and requests a fresh one on each call.
            if ((adPosition == "index_tab_account_top_native_ad" || adPosition == "index_tab_account_bottom_native_ad")
                && adPositionStatus == TopOnNativeAdUtil.AdPositionStatus.LOADED
            ) {
                //我的页面广告位已加载时，按未注册的广告位重新处理
                adPositionStatus = null
            }
            // For other positions, LOADED means an ad is already held: it is rendered again only
            // when this view is not visible, and no request is made.
            if (adPositionStatus == TopOnNativeAdUtil.AdPositionStatus.LOADED) {
                //广告位已加载广告了
                if (visibility != View.VISIBLE) {
                    //广告之前没有显示，展示广告
                    showOrLoadAd()
                }
                return
            } else if (adPositionStatus == TopOnNativeAdUtil.AdPositionStatus.LOADING) {
                //广告位有广告正在加载中了
                // A load may already be running. The listener and platform queue are set up again
                // below so its callback reaches this view.
            }
            // Null means the position was never registered, so it is marked INIT before the
            // listener is added.
            if (adPositionStatus == null) {
                TopOnNativeAdUtil.setAdPositionStatus(adPosition, TopOnNativeAdUtil.AdPositionStatus.INIT)
            }
            if (adPositionStatus == null || adPositionStatus == TopOnNativeAdUtil.AdPositionStatus.INIT) {
                //刚刚进行广告位注册，移除旧的广告
                removeAd()
            }
        }
        //注册广告监听回调
        NativeBannerAdManager.instance().addAdLoadStatusListener(adPosition) { adPlatform: String, isSuccess: Boolean?, bean: UMNNativeAdBean? ->
                if (mAdPosition != "index_contact_record_bottom_native_ad"
                    && mAdPosition != "index_recruit_info_native_ad"
                    && mAdPosition != "index_recruit_info_bottom_native_ad") {
                    // Status is read again inside the callback because it may have changed since
                    // registration; a close or a finished render makes this callback do nothing.
                    val adPositionStatus = TopOnNativeAdUtil.getAdPositionStatus(mAdPosition)
                    if (adPositionStatus == TopOnNativeAdUtil.AdPositionStatus.CLOSED
                        || adPositionStatus == TopOnNativeAdUtil.AdPositionStatus.LOADED) {
                        //页面广告位被手动关闭了或者已经加载了广告，就不处理
                        return@addAdLoadStatusListener
                    }
                }
                if (adPlatform != mAdPlatform) {
                    //非当前请求广告平台回调
                    LogProxy.instance().i("NativeAdList", "非当前请求广告平台回调," + "${mAdPosition},$adPlatform,${mAdPlatform}")
                    return@addAdLoadStatusListener
                }
                // isSuccess has three states: true carries the loaded bean, false is a failure,
                // and null reports that a load has started.
                when (isSuccess) {
                    true -> {
                        showOrLoadAd(bean, false,true)
                    }
                    false -> {
                        LogProxy.instance().e("NativeAdList", "onNativeAdLoadFail," + "${mAdPosition},$adPlatform")
                        // getAdPlatform polls the queue, so this both tests for and selects the
                        // next platform. With two platforms, the second failure finds the queue
                        // empty and resets the position to INIT, which lets a later showNativeAd
                        // retry.
                        if (getAdPlatform().isNullOrEmpty()) {
                            //加载广告都失败了
                            TopOnNativeAdUtil.setAdPositionStatus(adPosition, TopOnNativeAdUtil.AdPositionStatus.INIT)
                        } else {
                            //多广告平台，有下一个平台，尝试请求下一个平台
                            showOrLoadAd(null, true)
                        }
                    }
                    else -> {
                        LogProxy.instance().i("NativeAdList", "onNativeAdLoading," + "${mAdPosition},$adPlatform")
                        TopOnNativeAdUtil.setAdPositionStatus(adPosition, TopOnNativeAdUtil.AdPositionStatus.LOADING)
                    }
                }
            }
        // The queue is built only after the listener is registered; the first platform is then
        // polled into mAdPlatform before loading.
        initAdPlatformQueue()
        val adPlatform = getAdPlatform()
        if (adPlatform.isNullOrEmpty()) {
            //广告平台为空，不用请求广告了
            return
        }
        showOrLoadAd()
    }

    private fun initAdPlatformQueue() {
        mAdPlatformQueue.clear()
        // Rebuilt on each call, so a repeat showNativeAd starts again from the lowest-level
        // platform.
        AdUtils.getAdPlatforms(mAdPosition)
            .forEach {
                val level = AdUtils.getPlatformAdLevel(mAdPosition, it)
                mAdPlatformQueue.offer(Pair(it, level))
            }
    }


    private fun getAdPlatform(): String? {
        // Removes the head pair and records its platform in mAdPlatform; it returns null once
        // every platform has been tried, leaving mAdPlatform at the last one polled.
        return mAdPlatformQueue.poll() ?.first ?.apply {
            mAdPlatform = this
        }
    }

    /**
     * 展示已加载的广告，没有广告时加载广告
     */
    private fun showOrLoadAd(
        nativeAdBean: UMNNativeAdBean? = null,
        loadFail: Boolean = false,
        showAd: Boolean = false
    ) {
        val adId = NativeBannerAdManager.instance().getNativeAdId(mAdPlatform, mAdPosition)
        val nativeAd = NativeBannerAdManager.instance().getNativeAd(adId)

        nativeAdBean ?.run {
            val bindAdId = nativeAd ?.getUBIXNativeAd() ?.devConfig ?.slotId
            // Only runs when a success callback passed a bean. The callback is accepted when the
            // cached UBIX ad has no slot id, the ad id is empty, or the two ids match; otherwise
            // it belongs to another request and is dropped.
            if (bindAdId.isNullOrEmpty() || adId.length <= 0 || adId == bindAdId) {
                //与当前请求广告位一致，继续展示广告

            } else {
                //非当前请求广告位回调
                LogProxy.instance().i("NativeAdList", "非当前请求广告位回调,${mAdPosition}")
                return
            }
        }

        if (nativeAd ?.adPlatform() == "ubix") {
            // The ubix ad is replaced by the given bean; without one the held ad is kept. A topon
            // ad already held is kept.
            mUBIXNativeAd = nativeAdBean ?: mUBIXNativeAd
        } else {
            if (mTopOnNativeAd == null) {
                mTopOnNativeAd = nativeAd ?.aTNative ?.nativeAd
            }
        }
        // The held ad must belong to the platform now being tried: a held TopOn ad while
        // mAdPlatform is "ubix" falls to the else branch.
        if ((mTopOnNativeAd != null && mAdPlatform == "topon") || (mUBIXNativeAd != null && mAdPlatform == "ubix")) {
            //广告已加载
            TopOnNativeAdUtil.setAdPositionStatus(mAdPosition, TopOnNativeAdUtil.AdPositionStatus.LOADED)
            renderAdView()
        } else {
            if (showAd) {
                //广告加载成功了，但是广告对象中并没有广告数据
                LogProxy.instance().i("NativeAdList", "异常情况：广告加载成功了但是广告对象中没有广告数据,${mAdPlatform},${mAdPosition}")
                // Resetting to INIT lets the next showNativeAd register and request again; no
                // further platform is tried from here.
                TopOnNativeAdUtil.setAdPositionStatus(mAdPosition, TopOnNativeAdUtil.AdPositionStatus.INIT)
            } else {
                if (loadFail) {
                    // After a failure, the request names the newly polled platform; otherwise only
                    // the position is passed.
                    NativeBannerAdManager.instance().reloadNativeAd(mAdPlatform, mAdPosition)
                } else {
                    //加载广告
                    NativeBannerAdManager.instance().reloadNativeAd(mAdPosition)
                }
            }
        }
    }

    /**
     * Clears and hides both containers but keeps the held ad objects; removeAd also destroys them.
     */
    fun hideAdView() {
        visibility = View.GONE
        adContainer.removeAllViews()
        ubixAdContainer.visibility = View.GONE
        ubixAdContainer.removeAllViews()
    }

    fun addNativeBannerAdStatusListener(nativeBannerAdStatusListener: INativeBannerAdStatusListener?) {
        mAdStatusListener = nativeBannerAdStatusListener
    }

    /**
     * 通过外界传入的广告对象渲染
     */
    fun renderAdView(nativeAd: NativeAd?, umnNativeAdBean: UMNNativeAdBean?) {
        // Both fields are replaced by the caller's values and the position status is left
        // unchanged. TopOn wins when both are given and goes through the full render; a UBIX-only
        // ad calls renderUBIXAdView directly.
        mTopOnNativeAd = nativeAd
        mUBIXNativeAd = umnNativeAdBean
        if (mTopOnNativeAd != null) {
            renderAdView()
        } else if (mUBIXNativeAd != null) {
            renderUBIXAdView()
        }
    }

    private fun removeAd() {
        hideAdView()
        // Once the fields are null, the next showOrLoadAd takes its ad from the manager's cache
        // again.
        mTopOnNativeAd?.destory()
        mTopOnNativeAd = null
        mUBIXNativeAd?.destory()
        mUBIXNativeAd = null
    }

    private fun updateAdContainerLayoutParams(height: Int) {
        // Only the recruit info position is resized; every other position keeps its layout height.
        if (mAdPosition != "index_recruit_info_native_ad") {
            return
        }
        val params = LayoutParams(LayoutParams.MATCH_PARENT, height)
        adContainer.layoutParams = params
    }

    private fun renderAdView() {
        LogProxy.instance().i("NativeAdList", "onNativeAdLoaded,${mAdPosition},${mAdPlatform}")
        visibility = View.VISIBLE
        // The recruit info container gets a fixed 100 dp height until the impression or exposure
        // callback sets it back to WRAP_CONTENT. For other positions the argument has no effect.
        updateAdContainerLayoutParams(if (mAdPosition != "index_recruit_info_native_ad") {LayoutParams.WRAP_CONTENT} else {
            DisplayUtils.dp2px(context, 100)
        })
        // TopOn is rendered when both ads are held.
        if (mTopOnNativeAd != null) {
            renderTopOnAdView()
        } else if (mUBIXNativeAd != null) {
            renderUBIXAdView()
        }
    }

    private fun renderUBIXAdView() {
        LogProxy.instance().i("NativeAdList-UBIX", "模版渲染")
        ubixAdContainer.visibility = View.VISIBLE
        ubixAdContainer.removeAllViews()
        //渲染并注册广告视图
        val renderBuilder = UMNNativeExtraInfo()
        mUBIXNativeAd?.renderView(ubixAdContainer, null)
        mUBIXNativeAd?.register(ubixAdContainer, renderBuilder)

        // Exposure restores the wrap-content height. Close destroys both ads and marks the
        // position CLOSED, so later showNativeAd calls for positions that check status return
        // early.
        mUBIXNativeAd?.setNativeEventListener(object : UMNNativeEventListener {
            override fun onAdClicked() {
            }

            override fun onAdExposure() {
                updateAdContainerLayoutParams(LayoutParams.WRAP_CONTENT)
                mAdStatusListener?.onAdShown()
            }

            override fun onAdClose() {
                mAdStatusListener?.onAdClose()
                removeAd()
                TopOnNativeAdUtil.setAdPositionStatus(mAdPosition, TopOnNativeAdUtil.AdPositionStatus.CLOSED)
            }
        })
        //通知广告已加载
        mAdStatusListener?.onAdLoaded()
    }

    private fun renderTopOnAdView() {
        //关闭按钮回调
        mTopOnNativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener() {
            // A close from the dislike button is handled like a UBIX close: listener notified,
            // both ads destroyed, position marked CLOSED.
            override fun onAdCloseButtonClick(p0: ATNativeAdView?, p1: ATAdInfo?) {
                mAdStatusListener?.onAdClose()
                removeAd()
                TopOnNativeAdUtil.setAdPositionStatus(mAdPosition, TopOnNativeAdUtil.AdPositionStatus.CLOSED)
            }
        })
        mTopOnNativeAd?.setNativeEventListener(object : ATNativeEventListener() {
            override fun onAdImpressed(p0: ATNativeAdView?, p1: ATAdInfo?) {
                // The impression callback is where the fixed recruit info height is released and
                // onAdShown is reported.
                updateAdContainerLayoutParams(LayoutParams.WRAP_CONTENT)
                mAdStatusListener?.onAdShown()
            }

            override fun onAdVideoStart(p0: ATNativeAdView?) {
            }

            override fun onAdVideoProgress(p0: ATNativeAdView?, p1: Int) {
            }

            override fun onAdVideoEnd(p0: ATNativeAdView?) {
            }

            override fun onAdClicked(p0: ATNativeAdView?, p1: ATAdInfo?) {
            }
        })
        try {
            adContainer.removeAllViews()
            var nativePrepareInfo: ATNativePrepareInfo? = null
            //判断此广告是不是模板渲染广告
            if (mTopOnNativeAd?.isNativeExpress == true) {
                // Template ads draw into adContainer themselves, so the self-render view is hidden
                // and prepare receives null info.
                LogProxy.instance().i("NativeAdList-TopOn", "模版渲染")
                mTopOnNativeAd?.renderAdContainer(adContainer, null)
                selfRenderView.visibility = View.GONE
            } else {
                // Self-rendered ads get their material bound into selfRenderView by
                // SelfRenderViewUtil, which also fills nativePrepareInfo for prepare.
                nativePrepareInfo = ATNativePrepareInfo()
                selfRenderView.visibility = View.VISIBLE
                val adMaterial: ATNativeMaterial? = mTopOnNativeAd?.adMaterial
                SelfRenderViewUtil.bindSelfRenderViewForDailyFlow(context, adMaterial, selfRenderView, nativePrepareInfo)
                mTopOnNativeAd?.renderAdContainer(adContainer, selfRenderView)
            }
            mTopOnNativeAd?.prepare(adContainer, nativePrepareInfo)
            mTopOnNativeAd?.onResume()
        } catch (e: java.lang.Exception) {
            // A render failure is only printed; onAdLoaded below still fires.
            e.printStackTrace()
        }
        //通知广告已加载
        mAdStatusListener?.onAdLoaded()
    }

    /**
     * Forwards resume and pause to whichever ads are held; both may be null.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        mTopOnNativeAd?.onResume()
        mUBIXNativeAd?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        mTopOnNativeAd?.onPause()
        mUBIXNativeAd?.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The listener is cleared first, so no status reaches the owner once destruction starts.
        mAdStatusListener = null
        NativeBannerAdManager.instance().removeAdLoadStatusListener(mAdPosition)
        // Only platforms still in the queue, that is, not yet polled, have their cached ads
        // removed here.
        mAdPlatformQueue.forEach {
            NativeBannerAdManager.instance().removeNativeAd(it.first, mAdPosition)
        }
        mAdPlatformQueue.clear()
        super.onDestroy(owner)

        // The held ads are destroyed after super but their fields are not cleared.
        mTopOnNativeAd?.destory()
        mUBIXNativeAd?.destory()
    }

    /**
     * 移除指定平台、广告位的广告
     */
    fun removeNativeAd(platform: String, adPosition: String) {
        // Only the manager's cached ad is removed; ads held by this view are untouched.
        NativeBannerAdManager.instance().removeNativeAd(platform, adPosition)
    }

}
