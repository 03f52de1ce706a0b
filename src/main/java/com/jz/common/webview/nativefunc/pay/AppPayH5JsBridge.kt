/*
 * Bridge handler that H5 calls when a pay flow ends: it may flag a pending ad-rights refresh, asks
 * the main activity to reload user info, then replies 0 to the page.
 */
package com.jz.common.webview.nativefunc.pay

import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.webview.nativefunc.AbstractJsBridge
import com.jz.common.webview.nativefunc.reply
import com.jz.common.webview.nativefunc.toJsonObject
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * appPayH5：H5 代付流程结束后通知原生刷新权益
 */
class AppPayH5JsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        // With no attached activity nothing happens and the page callback is never answered.
        val activity = activity ?: return
        // H5 只告知支付流程已结束；权益以服务端为准，这里只标记需要重新拉取
        val json = data.toJsonObject()
        // Only the exact type "remove_ad" sets the flag; any other type still triggers the
        // user-info reload.
        if (json.optString("type") == "remove_ad") AppPayHelper.setRemoveAdRightsPay(true)
        CommonDataBusManager.postMainActivityGetUserInfo()
        jsFuncCallback.reply(0)
    }
}
