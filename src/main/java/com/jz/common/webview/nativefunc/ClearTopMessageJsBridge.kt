/*
 * Asks the web view service to cancel all notification tasks for the current page.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * clearTopMessage：清除通知栏消息
 */
class ClearTopMessageJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.cancelAllNotificationTask(activity)
    }
}
