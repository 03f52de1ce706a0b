/*
 * Opens a mini program described by the data; when the data is null, nothing happens.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * goToWxMini：打开微信小程序
 */
class GotoWXMiniJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.openMiniProgram(activity, data ?: return)
    }
}
