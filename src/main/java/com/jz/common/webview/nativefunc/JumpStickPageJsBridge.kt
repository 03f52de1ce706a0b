package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * jumpStickPage：打开置顶页面
 */
class JumpStickPageJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        webViewService?.openAppPage(activity, json.optString("url").ifEmpty { data ?: "" })
    }
}
