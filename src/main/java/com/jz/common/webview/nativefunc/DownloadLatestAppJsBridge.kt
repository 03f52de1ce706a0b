/*
 * Parses the data into an AppUpdateInfoBean and starts the app download.
 */
package com.jz.common.webview.nativefunc

import com.jz.basic.json.JsonProxy
import com.jz.common.webview.nativefunc.bean.AppUpdateInfoBean
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * downloadLatestApp：下载最新版本 App
 */
class DownloadLatestAppJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        // When parsing gives null, nothing is started and no reply is sent.
        val bean = JsonProxy.instance().fromJson(data, AppUpdateInfoBean::class.java) ?: return
        webViewService?.downloadLatestApp(activity, bean)
    }
}
