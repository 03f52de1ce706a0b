/*
 * Copies page text to the clipboard, shows a toast and replies 0.
 */
package com.jz.common.webview.nativefunc

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.jz.jsbridge.interf.IJsFuncCallback
import com.jz.scaffold.popup.toast.JgjCommonToast

/**
 * copy：复制文本到剪贴板
 */
class CopyJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        // The content key wins, then text, then the raw data string.
        val text = json.optString("content").ifEmpty { json.optString("text") }.ifEmpty { data ?: "" }
        // Without a clipboard service there is no toast and no reply.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        JgjCommonToast.instance().showShortToast(activity, "复制成功", 0)
        jsFuncCallback.reply(0)
    }
}
