/*
 * Opens the album helper with loadCameraOrVideo 0, compresses the chosen images through the web
 * view service and answers the page with code 0 and a JSON array of their paths. The host must be
 * a FragmentActivity; otherwise the call returns without a reply. A result other than OK, or an
 * empty selection, answers code 1.
 */
package com.jz.common.webview.nativefunc

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.jz.album.entity.AlbumParam
import com.jz.album.entity.LocalMedia
import com.jz.common.selector.AlbumHelper
import com.jz.jsbridge.interf.IJsFuncCallback
import org.json.JSONArray

/**
 * upImg：从相册选图，回复压缩后的图片路径
 */
class UpImgJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val fragmentActivity = activity as? FragmentActivity ?: return
        val json = data.toJsonObject()
        val param = AlbumParam().apply {
            cameraOrVideoAction = 2
            loadCameraOrVideo = 0
            // Sets the maximum number of selections from count, defaulting to 1; for example, 0 or
            // -3 becomes 1.
            canSelectMediaCount = json.optInt("count", 1).coerceAtLeast(1)
        }
        AlbumHelper.openAlbum(fragmentActivity, param) { result ->
            @Suppress("DEPRECATION")
            val medias = result?.data?.getParcelableArrayListExtra<LocalMedia>("selectedMedias")
            if (result?.resultCode != Activity.RESULT_OK || medias.isNullOrEmpty()) {
                jsFuncCallback.reply(1)
                return@openAlbum
            }
            val paths = medias.map { it.realPath }
            // If the web view service is missing, each original path is wrapped in a File without
            // compression, so the page still gets paths.
            val files = webViewService?.compressImageForCA(paths, false) ?: paths.map { java.io.File(it) }
            val array = JSONArray()
            files.forEach { array.put(it.absolutePath) }
            jsFuncCallback.reply(0, array)
        }
    }
}
