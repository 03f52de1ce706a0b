package com.jz.common.webview.jsbridge

import android.content.Context

object BridgeUtils {
    const val YY_OVERRIDE_SCHEMA = "yy://"
    const val YY_RETURN_DATA = "yy://return/"
    const val YY_FETCH_QUEUE = "yy://return/_fetchQueue/"
    const val EMPTY_STR = ""
    const val UNDERLINE_STR = "_"
    const val SPLIT_MARK = "/"
    const val CALLBACK_ID_FORMAT = "JAVA_CB_%s"
    const val JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');"
    const val JS_FETCH_QUEUE_FROM_JAVA = "javascript:WebViewJavascriptBridge._fetchQueue();"

    /** yy://return/{function}/{data} 中的 data */
    @JvmStatic
    fun getDataFromReturnUrl(url: String): String? {
        if (url.startsWith(YY_FETCH_QUEUE)) return url.replace(YY_FETCH_QUEUE, EMPTY_STR)
        val temp = url.replace(YY_RETURN_DATA, EMPTY_STR)
        val parts = temp.split(SPLIT_MARK, limit = 2)
        return if (parts.size >= 2) parts[1] else null
    }

    /** yy://return/{function}/{data} 中的 function */
    @JvmStatic
    fun getFunctionFromReturnUrl(url: String): String? {
        val temp = url.replace(YY_RETURN_DATA, EMPTY_STR)
        return temp.split(SPLIT_MARK, limit = 2).firstOrNull()?.takeIf { it.isNotEmpty() }
    }

    /** javascript:WebViewJavascriptBridge._fetchQueue(); -> _fetchQueue */
    @JvmStatic
    fun parseFunctionName(jsUrl: String): String =
        jsUrl.replace("javascript:WebViewJavascriptBridge.", "").replace("\\(.*\\);".toRegex(), "")

    /** 读取 assets 中的脚本，去掉注释行并拼成一行 */
    @JvmStatic
    fun assetFile2Str(context: Context, fileName: String): String? {
        return try {
            // Lines are trimmed, whole-line // comments are dropped, and the rest are joined with
            // no separator, so each kept line has to end its own statement. Any exception returns
            // null.
            context.assets.open(fileName).bufferedReader().useLines { lines ->
                lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("//") }.joinToString("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
