/*
 * Hands the raw data, or an empty string, to setWebViewData for the current page.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * certificationParameters：H5 把认证参数交给原生保存
 */
class CertificationParametersJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.setWebViewData(activity, data ?: "")
    }
}
