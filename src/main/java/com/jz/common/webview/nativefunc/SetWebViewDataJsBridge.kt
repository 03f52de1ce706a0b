/*
 * Hands the page's raw data, or an empty string for null, to the web view service together with
 * the current activity.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * setWebViewData：H5 交给原生的数据
 */
class SetWebViewDataJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.setWebViewData(activity, data ?: "")
    }
}
