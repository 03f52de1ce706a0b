package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * openAppStore：打开应用市场
 */
class OpenAppStoreJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        jsFuncCallback.reply(if (activity.openExternally("market://details?id=${activity.packageName}")) 0 else 1)
    }
}
