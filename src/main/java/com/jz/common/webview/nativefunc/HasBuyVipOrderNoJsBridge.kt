package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * hasBuyVipOrderNo：回复未完成支付的 VIP 订单号
 */
class HasBuyVipOrderNoJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        jsFuncCallback.reply(0, webViewService?.onCheckExistBuyVipOrderNo() ?: "")
    }
}
