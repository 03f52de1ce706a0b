package com.jz.common.webview.nativefunc

import com.jz.common.webview.H5Activity
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * idcard：实名认证
 */
class IdCardJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.verified(activity, data ?: "", (activity as? H5Activity)?.h5Url ?: "") { jsFuncCallback?.onCallback(it) }
    }
}
