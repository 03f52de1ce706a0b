/*
 * Asks the web view service to open the view named MyScanQrCodeActivity, passing the name as a
 * JSON argument, and relays that view's result to the page.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback
import org.json.JSONObject

/**
 * sweepCode：打开扫一扫
 */
class SweepCodeJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.goToView(activity, JSONObject().put("name", "MyScanQrCodeActivity").toString()) { jsFuncCallback?.onCallback(it) }
    }
}
