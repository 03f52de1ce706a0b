/*
 * Posts the page's raw data, which may be null, on the data bus channel named by EVENT so native
 * listeners on that channel receive it; the page gets no reply.
 */
package com.jz.common.webview.nativefunc

import com.jz.basic.databus.JgjDataBus
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * sendSearchedUid：H5 搜索到的用户 uid 交给原生
 */
class SendSearchedUidJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        JgjDataBus.instance().with<String?>(EVENT).postData(data)
    }

    companion object {
        const val EVENT = "event_bridge_searched_uid"
    }
}
