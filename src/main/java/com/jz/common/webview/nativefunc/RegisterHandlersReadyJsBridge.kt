package com.jz.common.webview.nativefunc

import com.jz.basic.databus.JgjDataBus
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * registerHandlersReady：H5 方法注册完成
 */
class RegisterHandlersReadyJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        JgjDataBus.instance().with<String?>(EVENT).postData(data)
        jsFuncCallback.reply(0)
    }

    companion object {
        const val EVENT = "event_bridge_handlers_ready"
    }
}
