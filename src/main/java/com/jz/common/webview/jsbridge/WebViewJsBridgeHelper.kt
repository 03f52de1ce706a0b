/*
 * Carries messages both ways between native code and the page over the yy scheme. Native calls go
 * through callHandler, which may store a reply callback under a new id; queueMessage then either
 * buffers the message in startupMessage or hands it to dispatchMessage, which runs it as script
 * through loadUrl. The page signals by navigating to yy URLs that handleUrl recognises: the
 * override schema starts flushMessageQueue, which asks the page for its queue, and a return-data
 * URL delivers a result to the callback stored under its function name. Each fetched message is
 * either the page's answer to an earlier native call or a call into a registered handler.
 */
package com.jz.common.webview.jsbridge

import android.os.Handler
import android.os.Looper
import com.jz.jsbridge.interf.IJsFuncCallback
import com.tencent.smtt.sdk.WebView
import java.net.URLDecoder

/**
 * yy:// 协议的 JS 桥实现：页面把消息放进队列并通知原生，原生取回队列逐条分发
 */
class WebViewJsBridgeHelper(private val webView: WebView) : IWebViewJsBridge {

    /**
     * Used by runOnMain so that WebView calls made from other threads still run on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Pending native callbacks, keyed by a generated callback id or by the fetch function name;
     * each is removed when its answer arrives, so it fires at most once.
     */
    private val responseCallbacks = HashMap<String, IJsFuncCallback>()
    /**
     * Registering the same name again replaces the earlier handler.
     */
    private val messageHandlers = HashMap<String, (String?, IJsFuncCallback) -> Unit>()
    /**
     * Gets calls whose name has no registered handler; while null, such calls are dropped.
     */
    private var defaultHandler: ((String, String?, IJsFuncCallback) -> Unit)? = null
    /**
     * Non-null means buffering: queueMessage appends here instead of dispatching, and setting it
     * to null switches to direct dispatch.
     */
    private var startupMessage: MutableList<Message>? = ArrayList()
    private var uniqueId = 0L

    override fun getStartupMessage(): List<Message>? = startupMessage

    override fun setStartupMessage(list: List<Message>?) {
        // Keeps a mutable copy, so later changes to the caller's list are not seen.
        startupMessage = list?.toMutableList()
    }

    override fun registerHandler(handlerName: String, handler: (data: String?, callback: IJsFuncCallback) -> Unit) {
        messageHandlers[handlerName] = handler
    }

    override fun setDefaultHandler(handler: (handlerName: String, data: String?, callback: IJsFuncCallback) -> Unit) {
        defaultHandler = handler
    }

    override fun callHandler(handlerName: String, data: String?, callback: IJsFuncCallback?) {
        val message = Message().apply {
            this.data = data
            this.handlerName = handlerName
        }
        if (callback != null) {
            // Combines a per-instance counter, pre-incremented so the first id uses 1, with the
            // current millis, e.g. the third call gives 3, separator, time inside
            // CALLBACK_ID_FORMAT.
            val callbackId = String.format(
                BridgeUtils.CALLBACK_ID_FORMAT, "${++uniqueId}${BridgeUtils.UNDERLINE_STR}${System.currentTimeMillis()}"
            )
            responseCallbacks[callbackId] = callback
            message.callbackId = callbackId
        }
        // Without a callback the message has no callbackId, so the page has nothing to answer.
        queueMessage(message)
    }

    private fun queueMessage(message: Message) {
        val startup = startupMessage
        if (startup != null) startup.add(message) else dispatchMessage(message)
    }

    override fun dispatchMessage(message: Message) {
        // A backslash not followed by u, t, r or n becomes three backslashes, e.g. a\b turns into
        // a\\\b, and each quote or apostrophe not already after a backslash gains one; one in the
        // very first position has no preceding character and stays as is.
        val json = message.toJson()
            .replace("(\\\\)([^utrn])".toRegex(), "\\\\\\\\$1$2")
            .replace("(?<=[^\\\\])(\")".toRegex(), "\\\\\"")
            .replace("(?<=[^\\\\])(')".toRegex(), "\\\\'")
        val js = String.format(BridgeUtils.JS_HANDLE_MESSAGE_FROM_JAVA, json)
        runOnMain { webView.loadUrl(js) }
    }

    override fun handleUrl(url: String?): Boolean {
        url ?: return false
        val decoded = try {
            // Percent signs not followed by two hex digits become %25 first, so e.g. 100% decodes
            // to 100% instead of making URLDecoder throw; any other failure falls back to the raw
            // URL.
            URLDecoder.decode(url.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25"), "UTF-8")
        } catch (e: Exception) {
            url
        }
        return when {
            // Tested before the override schema, so a URL matching both prefixes counts as
            // returned data.
            decoded.startsWith(BridgeUtils.YY_RETURN_DATA) -> {
                handlerReturnData(decoded)
                true
            }
            decoded.startsWith(BridgeUtils.YY_OVERRIDE_SCHEMA) -> {
                flushMessageQueue()
                true
            }
            else -> false
        }
    }

    private fun handlerReturnData(url: String) {
        val functionName = BridgeUtils.getFunctionFromReturnUrl(url) ?: return
        // Unknown or already answered names are ignored.
        val callback = responseCallbacks.remove(functionName) ?: return
        callback.onCallback(BridgeUtils.getDataFromReturnUrl(url))
    }

    private fun flushMessageQueue() {
        val jsUrl = BridgeUtils.JS_FETCH_QUEUE_FROM_JAVA
        // Registered again before every fetch because handlerReturnData removes it once the queue
        // arrives.
        responseCallbacks[BridgeUtils.parseFunctionName(jsUrl)] = IJsFuncCallback { data ->
            for (m in Message.toArrayList(data)) {
                val responseId = m.responseId
                // A responseId marks the page answering an earlier callHandler; that callback
                // fires and the message goes no further.
                if (!responseId.isNullOrEmpty()) {
                    responseCallbacks.remove(responseId)?.onCallback(m.responseData)
                    continue
                }
                val callbackId = m.callbackId
                // Sends a handler's answer back as a response message; with no callbackId from the
                // page, the answer is discarded.
                val responder = IJsFuncCallback { responseData ->
                    if (!callbackId.isNullOrEmpty()) {
                        queueMessage(Message().apply {
                            this.responseId = callbackId
                            this.responseData = responseData
                        })
                    }
                }
                val name = m.handlerName ?: continue
                val handler = messageHandlers[name]
                // With no matching handler and no default handler, the call is dropped and the
                // responder never runs.
                if (handler != null) handler(m.data, responder) else defaultHandler?.invoke(name, m.data, responder)
            }
        }
        runOnMain { webView.loadUrl(jsUrl) }
    }

    private fun runOnMain(block: () -> Unit) {
        // Runs inline when already on the main thread, otherwise posts to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
