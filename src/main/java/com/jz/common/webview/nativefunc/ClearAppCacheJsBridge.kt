/*
 * Clears the WebView cache and the app cache directory, then replies 0.
 */
package com.jz.common.webview.nativefunc

import com.jz.common.webview.H5Activity
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * clearAppCache：清理 WebView 与 App 缓存
 */
class ClearAppCacheJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        (activity as? H5Activity)?.webView?.clearCache(true)
        // Deletes the contents of the cache directory but keeps the directory itself.
        activity.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        // Replies 0 even when some deletions fail, because their results are not checked.
        jsFuncCallback.reply(0)
    }
}
