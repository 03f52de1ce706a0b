/*
 * WebView subclass that turns on JavaScript and DOM storage and sends each URL load first to the
 * bridge helper, then to an optional outer client. When a page finishes it injects the bridge
 * script from assets, dispatches messages queued before injection and clears the queue. loadH5Url
 * resolves relative paths against a fixed host.
 */
package com.jz.common.webview.x5

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.jz.common.webview.jsbridge.BridgeUtils
import com.jz.common.webview.jsbridge.IWebViewJsBridge
import com.jz.common.webview.jsbridge.WebViewJsBridgeHelper
import com.jz.common.webview.x5.chromeclient.BridgeX5WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 带 JS 桥的 X5 WebView：页面加载完注入桥脚本，yy:// 链接交给桥处理
 */
open class BridgeX5WebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    /**
     * Initialized before the init block runs, so the client built there can already use it.
     */
    val bridgeHelper: IWebViewJsBridge = WebViewJsBridgeHelper(this)

    /** 外部设置的 WebViewClient，桥不处理的回调转给它 */
    var outerWebViewClient: WebViewClient? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        setWebChromeClient(BridgeX5WebChromeClient(this))
        setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // URLs the bridge handles are consumed here and never reach the outer client.
                if (bridgeHelper.handleUrl(url)) return true
                return outerWebViewClient?.shouldOverrideUrlLoading(view, url) ?: false
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Injected after every finished page, since each navigation starts a new
                // JavaScript context.
                injectBridgeJs()
                outerWebViewClient?.onPageFinished(view, url)
            }
        })
    }

    private fun injectBridgeJs() {
        // Without the script nothing is injected and the startup messages stay queued.
        val js = BridgeUtils.assetFile2Str(context, "WebViewJavascriptBridge.js") ?: return
        loadUrl("javascript:$js")
        // Queued messages are sent once, then cleared so later page loads do not send them again.
        bridgeHelper.getStartupMessage()?.forEach { bridgeHelper.dispatchMessage(it) }
        bridgeHelper.setStartupMessage(null)
    }

    fun loadH5Url(url: String?) {
        if (url.isNullOrEmpty()) return
        loadUrl(resolveH5Url(url))
    }

    /**
     * A URL with any scheme is used unchanged; "/my/feedback" loses its leading slash before it is
     * appended to the host.
     */
    companion object {
        /** 自家 H5 页面的域名：调用方给相对路径(如 "my/feedback"、"help/hpDetail?id=223")时，页面在此域名下 */
        private const val H5_HOST = "https://nm.app.example/"

        /** 无 scheme 的相对路径拼上 [H5_HOST]；完整地址原样返回 */
        private fun resolveH5Url(url: String): String =
            if (Uri.parse(url).scheme != null) url else H5_HOST + url.trimStart('/')
    }
}
