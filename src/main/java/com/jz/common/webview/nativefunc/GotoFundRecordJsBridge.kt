/*
 * Opens the order page for the current page and sends no reply.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * goToFundRecord：打开我的订单（资金记录）
 */
class GotoFundRecordJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.openMyOrderPage(activity)
    }
}
