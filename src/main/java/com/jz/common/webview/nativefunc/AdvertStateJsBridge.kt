/*
 * Replies 0 with ad_switch set to 1 or 0 from AdConfigDataCache; it needs no page, so it answers
 * even after the activity is gone.
 */
package com.jz.common.webview.nativefunc

import com.jz.ad.AdConfigDataCache
import com.jz.jsbridge.interf.IJsFuncCallback
import org.json.JSONObject

/**
 * advertState：告诉 H5 当前广告开关状态
 */
class AdvertStateJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        jsFuncCallback.reply(0, JSONObject().put("ad_switch", if (AdConfigDataCache.getAdSwitch()) 1 else 0))
    }
}
