/*
 * Replies with the location that GetLocationJsBridge saved last.
 */
package com.jz.common.webview.nativefunc

import com.jz.basic.datastore.DataStoreProxy
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * getLocationCache：回复最近一次定位（经度,纬度）
 */
class GetLocationCacheJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val cache = DataStoreProxy.instance().getValue(GetLocationJsBridge.KEY_LOCATION_CACHE, "")
        // The status passed is 1 when nothing is cached and 0 otherwise; without a service, the
        // page gets null.
        jsFuncCallback?.onCallback(webViewService?.getCallbackLocationData(if (cache.isEmpty()) 1 else 0, cache))
    }
}
