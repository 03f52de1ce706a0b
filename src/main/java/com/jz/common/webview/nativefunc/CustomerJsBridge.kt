/*
 * Opens customer service with the page's parameters.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * customer：打开客服
 */
class CustomerJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val json = data.toJsonObject()
        val params = HashMap<String, String>()
        // Every top-level key is copied as its string form into the map.
        json.keys().forEach { params[it] = json.optString(it) }
        webViewService?.startCustomerService(params)
    }
}
