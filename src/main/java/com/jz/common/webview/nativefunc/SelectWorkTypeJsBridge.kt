/*
 * Opens the work type dialog through the web view service with the page's raw data and passes the
 * dialog's result back to the page unchanged.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * bridgeSelectWork：弹出工种选择，回复所选工种
 */
class SelectWorkTypeJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.showWorkTypeDialog(activity, data ?: "") { jsFuncCallback?.onCallback(it) }
    }
}
