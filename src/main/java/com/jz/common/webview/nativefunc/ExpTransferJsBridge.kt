/*
 * Opens the forward page with msg_type and bill_id from the data, plus the full raw data.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * expTransfer：把账单转发给他人
 */
class ExpTransferJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        webViewService?.openForwardMessagePage(activity, json.optString("msg_type"), json.optString("bill_id"), data ?: "")
    }
}
