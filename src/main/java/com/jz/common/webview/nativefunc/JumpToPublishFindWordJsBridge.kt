package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * jumpToPublishFindWork：打开发布招工找人
 */
class JumpToPublishFindWordJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.openPublishFindWorkPage(activity, data ?: "")
    }
}
