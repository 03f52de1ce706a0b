/*
 * Passes the raw data, or an empty string when it is null, to onAfterBuyVip for the current page;
 * it does nothing once the page is gone and sends no reply.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * afterBuyVip：VIP 支付流程结束后跳转的页面（支付结果以服务端为准）
 */
class AfterBuyVipJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.onAfterBuyVip(activity, data ?: "")
    }
}
