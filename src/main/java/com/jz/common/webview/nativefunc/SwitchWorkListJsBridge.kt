/*
 * Posts the page's raw data on the EVENT data bus channel so native listeners can switch the list;
 * the page gets no reply.
 */
package com.jz.common.webview.nativefunc

import com.jz.basic.databus.JgjDataBus
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * switchWorkList：切换找活列表
 */
class SwitchWorkListJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        JgjDataBus.instance().with<String?>(EVENT).postData(data)
    }

    companion object {
        const val EVENT = "event_bridge_switch_work_list"
    }
}
