/*
 * Posts the new-gift refresh event on the data bus and sends no reply.
 */
package com.jz.common.webview.nativefunc

import com.jz.common.mamanger.CommonDataBusManager
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * factorNewGiftRefresh：新人礼包领取后通知原生刷新
 */
class FactorNewGiftRefreshJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        CommonDataBusManager.postFactorNewGiftReceive()
    }
}
