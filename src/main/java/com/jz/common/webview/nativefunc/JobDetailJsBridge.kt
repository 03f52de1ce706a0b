package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * jobDetail：把招工详情发到聊天
 */
class JobDetailJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val json = data.toJsonObject()
        webViewService?.sendWorkerDetailChat(data ?: return, json.optInt("is_contact") == 1)
    }
}
