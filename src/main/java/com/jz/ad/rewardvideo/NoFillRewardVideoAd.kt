/*
 * Reward video contract for platforms that never fill. Init does nothing and listeners are only
 * held, and each load logs the platform's ad id for a fixed position and then reports failure
 * through the reward callback. The subclasses only fix the platform key.
 */
package com.jz.ad.rewardvideo

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.jz.ad.AdUtils
import com.jz.ad.meerkat.AdMeerkatEventListener
import com.jz.basic.log.LogProxy

/**
 * Reward video of a platform whose SDK is not part of this build: every load answers "failed"
 * on the main thread, so no reward is ever earned.
 */
open class NoFillRewardVideoAd(private val platform: String) : IRewardVideo {
    private var callback: ((Boolean, String) -> Unit)? = null
    private var meerkatEventListener: AdMeerkatEventListener? = null

    override fun initRewardVideoAd(activity: Activity?) {
    }

    override fun addOnAdMeerkatEventListener(listener: AdMeerkatEventListener?) {
        meerkatEventListener = listener
    }

    override fun onRewardCallback(callback: (Boolean, String) -> Unit) {
        this.callback = callback
    }

    override fun loadRewardVideoAd() {
        LogProxy.instance().i("RewardVideoAd-$platform", "no ad, ${AdUtils.getPlatformAdId("index_video_lottery", platform)}")
        // Posting makes the failure arrive on the main thread after loadRewardVideoAd returns. The
        // callback is read when the post runs, so onDestroy before then silences it.
        Handler(Looper.getMainLooper()).post { callback?.invoke(false, "") }
    }

    override fun onDestroy() {
        callback = null
        meerkatEventListener = null
    }
}

class TopOnRewardVideoAd : NoFillRewardVideoAd("topon")

class SigmobRewardVideoAd : NoFillRewardVideoAd("sigmob")
