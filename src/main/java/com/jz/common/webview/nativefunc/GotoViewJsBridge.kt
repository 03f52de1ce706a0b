/*
 * Opens the native screen that the data describes.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * goToView：打开指定的原生页面
 */
class GotoViewJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        // A null data value returns before the service runs, and the screen's result goes back
        // unchanged.
        webViewService?.goToView(activity, data ?: return) { jsFuncCallback?.onCallback(it) }
    }
}
