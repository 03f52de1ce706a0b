/*
 * Downloads a document with the system DownloadManager into the public Downloads folder.
 */
package com.jz.common.webview.nativefunc

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.jz.jsbridge.interf.IJsFuncCallback
import com.jz.scaffold.popup.toast.JgjCommonToast

/**
 * downloadWordTemplate：用系统下载器下载文档模板
 */
class DownloadWordTemplateJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        val url = json.optString("url")
        // Accepts only URLs that begin with http, which includes https.
        if (!url.startsWith("http")) return
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        // The file name comes from name, else the URL's last path segment, e.g. a URL ending in
        // /a/b.docx gives b.docx, else template.docx.
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, json.optString("name").ifEmpty { Uri.parse(url).lastPathSegment ?: "template.docx" })
        manager.enqueue(request)
        JgjCommonToast.instance().showShortToast(activity, "开始下载，可在通知栏查看", 0)
        // Replies 0 once the download is queued, not when it finishes.
        jsFuncCallback.reply(0)
    }
}
