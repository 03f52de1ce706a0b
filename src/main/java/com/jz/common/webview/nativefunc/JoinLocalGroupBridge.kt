package com.jz.common.webview.nativefunc

import com.jz.common.mamanger.CommonDataBusManager
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * joinLocalGroup：点击加入同城群
 */
class JoinLocalGroupBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        CommonDataBusManager.postClickJoinNativeGroup()
    }
}
