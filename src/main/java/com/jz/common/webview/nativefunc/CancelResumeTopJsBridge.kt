/*
 * Forwards the raw data, which may be null, on a data-bus channel and sends no reply.
 */
package com.jz.common.webview.nativefunc

import com.jz.basic.databus.JgjDataBus
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * cancelResumeTop：H5 取消了简历置顶：通知原生刷新
 */
class CancelResumeTopJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        JgjDataBus.instance().with<String?>(EVENT).postData(data)
    }

    companion object {
        /**
         * Listeners must subscribe with this same name to receive the event.
         */
        const val EVENT = "event_bridge_cancel_resume_top"
    }
}
