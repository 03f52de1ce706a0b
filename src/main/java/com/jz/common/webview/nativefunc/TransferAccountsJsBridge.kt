/*
 * Opens the account home page through the web view service, passing the raw data or an empty
 * string when it is null.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * transferAccounts：打开账单页
 */
class TransferAccountsJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.openAccountHomePage(activity, data ?: "")
    }
}
