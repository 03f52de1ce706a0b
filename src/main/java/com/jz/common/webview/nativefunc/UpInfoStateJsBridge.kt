/*
 * Forwards the page's raw data, or an empty string for null, to the web view service's info state
 * update together with the activity.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * upInfoState：H5 更新了资料状态
 */
class UpInfoStateJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.upInfoState(activity, data ?: "")
    }
}
