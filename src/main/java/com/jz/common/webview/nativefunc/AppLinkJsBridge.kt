/*
 * Opens an in-app page for a link and tells the page whether it was handled.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * appLink：按链接打开 App 内页面，回复是否已处理
 */
class AppLinkJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        // Falls back to the whole raw data string when there is no url key.
        val url = json.optString("url").ifEmpty { data ?: "" }
        val handled = webViewService?.openAppPage(activity, url) ?: false
        // Replies 0 when the service handled the link and 1 otherwise, including when no service
        // exists.
        jsFuncCallback.reply(if (handled) 0 else 1)
    }
}
