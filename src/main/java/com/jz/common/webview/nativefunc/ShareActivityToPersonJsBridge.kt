/*
 * Opens the forward message page with msg_type and bill_id from the page's JSON, and also passes
 * the whole raw data string along.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * shareActivityToPerson：把活动转发给 App 内联系人
 */
class ShareActivityToPersonJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        webViewService?.openForwardMessagePage(activity, json.optString("msg_type"), json.optString("bill_id"), data ?: "")
    }
}
