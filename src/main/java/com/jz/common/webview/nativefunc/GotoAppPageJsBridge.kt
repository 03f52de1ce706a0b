/*
 * Opens an in-app page from url, or from the raw data when url is empty, and sends no reply.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * goToAppPage：打开 App 内页面
 */
class GotoAppPageJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        webViewService?.openAppPage(activity, json.optString("url").ifEmpty { data ?: "" })
    }
}
