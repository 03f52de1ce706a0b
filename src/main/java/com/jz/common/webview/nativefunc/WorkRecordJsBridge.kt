/*
 * Opens the work record entry through the web view service; the page's data is ignored and no
 * reply is sent.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * workRecord：打开记工记账
 */
class WorkRecordJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.recordFrom(activity)
    }
}
