/*
 * Switches an H5Activity in or out of full screen; full_screen is read first, then status, then 1,
 * so only 1 means full screen, e.g. a status of 0 exits it.
 */
package com.jz.common.webview.nativefunc

import com.jz.common.webview.H5Activity
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * full_screen：H5 要求全屏（隐藏标题栏）或退出全屏
 */
class FullScreenJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val json = data.toJsonObject()
        (activity as? H5Activity)?.setFullScreen(json.optInt("full_screen", json.optInt("status", 1)) == 1)
    }
}
