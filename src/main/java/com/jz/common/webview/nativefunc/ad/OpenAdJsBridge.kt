/*
 * Loads a reward video ad for the page named by the JSON key page. The manager is created on the
 * first call with that page and reused afterwards, so later calls keep the first call's page.
 */
package com.jz.common.webview.nativefunc.ad

import com.jz.ad.rewardvideo.RewardVideoAdManager
import com.jz.common.webview.nativefunc.AbstractJsBridge
import com.jz.common.webview.nativefunc.toJsonObject
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * openAd：播放激励视频广告，播放完成后通过 adViewComplete 通知 H5
 */
class OpenAdJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        val manager = adManager ?: RewardVideoAdManager(activity, json.optString("page")).also { adManager = it }
        manager.loadAd()
    }

    private var adManager: RewardVideoAdManager? = null
}
