/*
 * Opens address selection; its result goes back to the page unchanged through onCallback.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * goSelectAddr：选择地址，回复所选地址
 */
class GoSelectAddressJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        webViewService?.selectAddress(activity, data ?: "") { jsFuncCallback?.onCallback(it) }
    }
}
