package com.jz.common.webview.jsbridge

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * WebView 上的 JS 桥
 */
interface IWebViewJsBridge {
    /** 页面脚本注入前积攒的消息 */
    fun getStartupMessage(): List<Message>?

    fun setStartupMessage(list: List<Message>?)

    fun dispatchMessage(message: Message)

    /** 注册 H5 可调用的原生方法 */
    fun registerHandler(handlerName: String, handler: (data: String?, callback: IJsFuncCallback) -> Unit)

    /** 没有单独注册的方法名都交给它（方法名、数据、回复） */
    fun setDefaultHandler(handler: (handlerName: String, data: String?, callback: IJsFuncCallback) -> Unit)

    /** 调用 H5 注册的方法 */
    fun callHandler(handlerName: String, data: String?, callback: IJsFuncCallback?)

    /** 处理页面发来的 yy:// 链接；返回 true 表示已处理 */
    fun handleUrl(url: String?): Boolean
}
