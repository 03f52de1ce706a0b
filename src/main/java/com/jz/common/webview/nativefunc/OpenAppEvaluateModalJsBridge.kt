package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * openAppEvaluateModal：去应用市场评价
 */
class OpenAppEvaluateModalJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        jsFuncCallback.reply(if (activity.openExternally("market://details?id=${activity.packageName}")) 0 else 1)
    }
}
