/*
 * Reads title from the page's JSON and sets it as the navigation title when the hosting activity
 * is an H5Activity; with any other host nothing happens.
 */
package com.jz.common.webview.nativefunc

import com.jz.common.webview.H5Activity
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * setNavInfo：设置标题栏
 */
class SetNavInfoJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val json = data.toJsonObject()
        (activity as? H5Activity)?.setNavTitle(json.optString("title"))
    }
}
