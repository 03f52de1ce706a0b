/*
 * Asks the web view service to copy the service account name for the current page.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * copyWechat：复制客服微信号
 */
class CopyWechatJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.copyWechatAccount(activity)
    }
}
