/*
 * Two helpers for WebView hosts: finding the Activity behind a view's context, and adding the
 * app's version name to a protocol page URL.
 */
package com.jz.common.webview.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.view.View

object WebViewUtil {

    /** 从 WebView 的 context 链上找到所在的 Activity */
    @JvmStatic
    fun getWebViewActivity(view: View?): Activity? {
        var context: Context? = view?.context
        // Unwraps ContextWrapper layers until an Activity appears; a null view or a context that
        // is not a wrapper ends with null.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /**
     * 协议页链接：补上当前 App 的版本号，便于协议页按版本展示
     */
    @JvmStatic
    fun getProtocolUrl(context: Context?, url: String?): String {
        if (url.isNullOrEmpty() || context == null) return url ?: ""
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        // A URL that already has a version parameter, or a missing version name, is returned
        // unchanged; otherwise "a" becomes "a?version=V" and "a?x=1" becomes "a?x=1&version=V",
        // with V the encoded name.
        if (versionName.isNullOrEmpty() || Uri.parse(url).getQueryParameter("version") != null) return url
        return url + (if (url.contains("?")) "&" else "?") + "version=" + Uri.encode(versionName)
    }
}
