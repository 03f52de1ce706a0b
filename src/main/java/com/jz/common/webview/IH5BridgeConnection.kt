package com.jz.common.webview

/**
 * WebView 宿主页面与 WebChromeClient 之间的连接
 */
interface IH5BridgeConnection {
    /** 页面加载进度 0~100 */
    fun onProgressChanged(progress: Int)
}
