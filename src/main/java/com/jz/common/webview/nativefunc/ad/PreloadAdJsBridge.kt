/*
 * Creates a reward video manager for the JSON key page if this handler has none, then answers code
 * 0 at once without calling loadAd. The manager is held only in this handler instance's field,
 * separate from OpenAdJsBridge's.
 */
package com.jz.common.webview.nativefunc.ad

import com.jz.ad.rewardvideo.RewardVideoAdManager
import com.jz.common.webview.nativefunc.AbstractJsBridge
import com.jz.common.webview.nativefunc.reply
import com.jz.common.webview.nativefunc.toJsonObject
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * preloadAd：预先准备激励视频广告
 */
class PreloadAdJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        if (adManager == null) adManager = RewardVideoAdManager(activity, json.optString("page"))
        jsFuncCallback.reply(0)
    }

    private var adManager: RewardVideoAdManager? = null
}
