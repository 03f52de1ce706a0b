package com.jz.common.webview.nativefunc

import com.jz.common.mamanger.CommonDataBusManager
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * onPkgBuySuccess：套餐购买流程结束：通知原生重新获取权益
 */
class OnPkgBuySuccessJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        CommonDataBusManager.postOnPkgBuySuccessNotify()
    }
}
