package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * lookHisResume：查看对方名片
 */
class LookHisResumeJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val json = data.toJsonObject()
        webViewService?.openUserCard(json.optString("uid").ifEmpty { return })
    }
}
