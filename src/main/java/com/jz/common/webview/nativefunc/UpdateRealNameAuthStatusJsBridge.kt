/*
 * Passes the page's raw data to the web view service's real name status update; null data returns
 * before the call.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * updateRealNameAuthStatus：H5 告知实名认证状态
 */
class UpdateRealNameAuthStatusJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        webViewService?.updateRealNameAuthStatus(data ?: return)
    }
}
