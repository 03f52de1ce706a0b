/*
 * Saves an image from the page to the album, shows a toast and replies with the result.
 */
package com.jz.common.webview.nativefunc

import com.jz.common.webview.utils.WebViewImageSaveUtil
import com.jz.jsbridge.interf.IJsFuncCallback
import com.jz.scaffold.popup.toast.JgjCommonToast

/**
 * downloadImg：下载图片到相册
 */
class DownloadImgJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        // The url key wins, then img, then the raw data, which may be null.
        val image = json.optString("url").ifEmpty { json.optString("img") }.ifEmpty { data }
        WebViewImageSaveUtil.saveToAlbum(activity, image) { success ->
            JgjCommonToast.instance().showShortToast(activity, if (success) "已保存到相册" else "保存失败", 0)
            // Replies 0 when saved and 1 otherwise.
            jsFuncCallback.reply(if (success) 0 else 1)
        }
    }
}
