/*
 * Saves an image from H5 to the shared image collection: on a new thread the bytes are downloaded
 * or Base64-decoded, turned into a Bitmap and written as JPEG through MediaStore, and the success
 * flag is posted back to the main thread.
 */
package com.jz.common.webview.utils

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 把 H5 给的图片（http 链接或 base64）保存到系统相册
 */
object WebViewImageSaveUtil {

    @JvmStatic
    fun saveToAlbum(activity: Activity, image: String?, callback: (Boolean) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        // Empty or null input fails at once, on the caller's thread; every other outcome arrives
        // later through the main-looper post.
        if (image.isNullOrEmpty()) {
            callback(false)
            return
        }
        Thread {
            val ok = try {
                // Any string starting with "http" is downloaded; anything else is Base64, with the
                // text up to "base64," dropped, or kept whole when that marker is absent.
                val bytes = if (image.startsWith("http")) {
                    OkHttpClient().newCall(Request.Builder().url(image).build()).execute().use { it.body?.bytes() }
                } else {
                    Base64.decode(image.substringAfter("base64,"), Base64.DEFAULT)
                }
                val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                bitmap != null && insert(activity, bitmap)
            } catch (e: Exception) {
                false
            }
            main.post { callback(ok) }
        }.start()
    }

    private fun insert(activity: Activity, bitmap: Bitmap): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from API 29, so older versions omit it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = activity.contentResolver
        // A null row URI or a null output stream reports failure; otherwise the result is
        // compress's own success flag.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } ?: false
    }
}
