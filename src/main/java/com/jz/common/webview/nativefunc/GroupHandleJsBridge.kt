package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * groupHandle：获取群发爆单的人群信息
 */
class GroupHandleJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        webViewService?.getGroupBombMessageInfo()
    }
}
