/*
 * Stores or reads a string for the page in a dedicated store.
 */
package com.jz.common.webview.nativefunc

import com.jz.basic.datastore.DataStoreProxy
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * cacheWebviewData：H5 存取本地数据：带 value 时保存，否则回复已存的值
 */
class CacheWebviewDataJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val json = data.toJsonObject()
        val key = json.optString("key")
        // An empty key does nothing and sends no reply.
        if (key.isEmpty()) return
        // The presence of value decides a write, even when that value is empty.
        if (json.has("value")) {
            DataStoreProxy.instance().putValue(KEY_PREFIX + key, json.optString("value"), STORE)
            jsFuncCallback.reply(0)
        } else {
            // A key never stored reads back as an empty string.
            jsFuncCallback.reply(0, DataStoreProxy.instance().getValue(KEY_PREFIX + key, "", STORE))
        }
    }

    companion object {
        private const val STORE = "webview_cache_data"
        /**
         * Keys are prefixed, so key a is stored as h5_a in webview_cache_data.
         */
        private const val KEY_PREFIX = "h5_"
    }
}
