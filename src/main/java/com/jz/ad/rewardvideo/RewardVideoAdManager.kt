/*
 * Runs a rewarded video ad for one page. When the "index_video_lottery" position lists TopOn or
 * Sigmob and the user is logged in, it builds those ad objects and queues them in the shared
 * RewardVideoAdQueue, TopOn first. loadAd registers a result callback on the current ad and starts
 * loading it. On success it reports the id to the web page through the adViewComplete JS function;
 * on failure it polls the next queued ad and loads that. The queue is shared, so it is cleared
 * before each refill and again on destroy.
 */
package com.jz.ad.rewardvideo

import android.app.Activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.jz.ad.AdUtils
import com.jz.ad.meerkat.AdMeerkatEventListener
import com.jz.basic.log.LogProxy
import com.jz.common.mamanger.UserManager
import com.jz.common.webview.jsfunc.JsFuncHelper

import org.json.JSONObject

/**
 * onDestroy runs only if the instance is added as a lifecycle observer, while the constructor
 * already builds the ads and picks the current one.
 */
class RewardVideoAdManager(private val activity: Activity?, private val page: String = "") : DefaultLifecycleObserver {

    companion object {
        private const val TAG = "RewardVideoAd"
    }

    private var currentRewardVideoAd: IRewardVideo? = null
    private var sigmobRewardVideoAd: IRewardVideo? = null
    private var topOnRewardVideoAd: IRewardVideo? = null

    init {
        initAd()
    }

    private fun initAd() {
        val platforms = AdUtils.getAdPlatforms("index_video_lottery")
        // If either check fails, no ad objects exist, the queue stays empty and every loadAd call
        // just logs "ad is empty".
        if (platforms.isNotEmpty() && UserManager.isLogin()) {
            if (platforms.contains("topon")) {
                initTopOnAd()
            }
            if (platforms.contains("sigmob")) {
                initSigmobAd()
            }
        }
        addRewardAds()
        currentRewardVideoAd = RewardVideoAdQueue.pollRewardVideoAd()
    }

    private fun initTopOnAd() {
        topOnRewardVideoAd = TopOnRewardVideoAd().apply {
            addOnAdMeerkatEventListener(AdMeerkatEventListener(page))
            initRewardVideoAd(activity)
        }
    }

    private fun initSigmobAd() {
        sigmobRewardVideoAd = SigmobRewardVideoAd().apply {
            addOnAdMeerkatEventListener(AdMeerkatEventListener(page))
            initRewardVideoAd(activity)
        }
    }

    private fun addRewardAds() {
        RewardVideoAdQueue.clearRewardVideoAdQueue()
        topOnRewardVideoAd?.let { RewardVideoAdQueue.offerRewardVideoAd(it) }
        sigmobRewardVideoAd?.let { RewardVideoAdQueue.offerRewardVideoAd(it) }
    }

    private fun notifyH5(serverAdId: String) {
        JsFuncHelper.executeJsFunc("adViewComplete", JSONObject().apply {
            put("code", 0)
            put("result", serverAdId)
        }.toString())
    }

    private fun performAdFailed() {
        // An empty queue leaves the current ad null and ends the fallback chain. The next loadAd
        // call refills the queue from the stored objects. With both platforms: TopOn fails, Sigmob
        // is tried, Sigmob fails, and a later call starts again at TopOn.
        currentRewardVideoAd = RewardVideoAdQueue.pollRewardVideoAd()
        if (currentRewardVideoAd != null) {
            loadAd()
        }
    }

    fun loadAd() {
        if (currentRewardVideoAd == null) {
            addRewardAds()
            currentRewardVideoAd = RewardVideoAdQueue.pollRewardVideoAd()
        }
        val rewardVideoAd = currentRewardVideoAd
        if (rewardVideoAd == null) {
            LogProxy.instance().i(TAG, "ad is empty")
            return
        }
        rewardVideoAd.onRewardCallback { isCallback, id ->
            if (isCallback) {
                notifyH5(id)
            } else {
                performAdFailed()
            }
        }
        rewardVideoAd.loadRewardVideoAd()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        currentRewardVideoAd?.onDestroy()
        currentRewardVideoAd = null
        RewardVideoAdQueue.clearRewardVideoAdQueue()
    }
}
