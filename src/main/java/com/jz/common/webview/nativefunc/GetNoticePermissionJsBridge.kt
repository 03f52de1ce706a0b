/*
 * Replies 0 with status 1 when notifications are enabled for the app, else 0.
 */
package com.jz.common.webview.nativefunc

import androidx.core.app.NotificationManagerCompat
import com.jz.jsbridge.interf.IJsFuncCallback
import org.json.JSONObject

/**
 * getNoticePermission：回复是否开启了通知权限
 */
class GetNoticePermissionJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        // Reflects only the app-wide switch reported by NotificationManagerCompat.
        jsFuncCallback.reply(0, JSONObject().put("status", if (enabled) 1 else 0))
    }
}
