package com.jz.common.webview.nativefunc

import com.jz.basic.log.LogProxy
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * reportInteraction：上报 H5 交互日志
 */
class ReportInteractionJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        LogProxy.instance().i("H5Interaction", data ?: "")
    }
}
