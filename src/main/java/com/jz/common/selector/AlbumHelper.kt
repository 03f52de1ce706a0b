/*
 * Opens the system picker for images or videos, optionally offering camera capture, through a
 * one-shot launcher registered on the activity's result registry. When the user returns, a
 * background thread copies each chosen item into the app's cache under "album" and wraps it as
 * LocalMedia. The list is then handed to the callback on the UI thread under KEY_SELECTED_MEDIAS.
 * requestKey keeps both the registry keys and the cache file names distinct.
 */
package com.jz.common.selector

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.jz.album.entity.AlbumParam
import com.jz.album.entity.LocalMedia
import com.jz.album.utils.permission.AlbumPermissionListenerHelper
import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.basic.tools.permissionx.listener.PermissionResultListener
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * 选择图片 / 视频：用系统相册（允许时附带拍照），结果以 "selectedMedias"（LocalMedia 列表）放在 Intent 中返回，
 * 文件都复制到应用缓存目录，realPath 指向该文件
 */
object AlbumHelper {

    const val KEY_SELECTED_MEDIAS = "selectedMedias"

    private val requestKey = AtomicInteger()

    @JvmStatic
    fun openAlbum(
        activity: FragmentActivity,
        albumParam: AlbumParam,
        callback: ActivityResultCallback<ActivityResult>,
    ) = openAlbum(activity, albumParam, callback, null)

    /**
     * @param permissionListener 系统相册不需要存储权限，直接回调已授权
     */
    @JvmStatic
    fun openAlbum(
        activity: FragmentActivity,
        albumParam: AlbumParam,
        callback: ActivityResultCallback<ActivityResult>,
        permissionListener: PermissionResultListener?,
    ) {
        permissionListener?.GrantedPermission()
        val isVideo = albumParam.cameraOrVideoAction == 1
        val pick = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = if (isVideo) "video/*" else "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, albumParam.canSelectMediaCount > 1)
        }
        val chooser = Intent.createChooser(pick, null)
        if (albumParam.loadCameraOrVideo == 1) {
            val capture = Intent(if (isVideo) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(capture))
        }
        var launcher: ActivityResultLauncher<Intent>? = null
        // Each launch registers under a new key because the registry needs distinct keys. The
        // callback unregisters it, so every launcher serves exactly one result.
        launcher = activity.activityResultRegistry.register(
            "album_helper_${requestKey.incrementAndGet()}",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val data = result.data
            // A cancelled or empty result reaches the callback as it came, without a media list.
            if (result.resultCode != Activity.RESULT_OK || data == null) {
                callback.onActivityResult(result)
                return@register
            }
            Thread {
            val medias = ArrayList<LocalMedia>()
            val uris = ArrayList<Uri>()
            data.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
            // The single data Uri is used only when clipData gave nothing, so one pick is not
            // counted twice.
            data.data?.let { if (uris.isEmpty()) uris.add(it) }
            // At most canSelectMediaCount items are kept, and at least one. A limit of 3 with 5
            // picked keeps the first 3, and a limit of 0 keeps 1. Items that fail to copy are
            // skipped.
            uris.take(albumParam.canSelectMediaCount.coerceAtLeast(1)).forEach { uri ->
                copyToCache(activity, uri)?.let { medias.add(LocalMedia(uri.toString(), it.absolutePath)) }
            }
            // If nothing was copied, a Bitmap in the "data" extra, as a capture without an output
            // Uri returns, is saved as a JPEG at quality 95.
            if (medias.isEmpty()) {
                @Suppress("DEPRECATION")
                (data.extras?.get("data") as? Bitmap)?.let { bitmap ->
                    val file = newCacheFile(activity, "jpg")
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                    medias.add(LocalMedia(Uri.fromFile(file).toString(), file.absolutePath))
                }
            }
            activity.runOnUiThread {
                callback.onActivityResult(
                    ActivityResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(KEY_SELECTED_MEDIAS, medias))
                )
            }
            }.start()
        }
        launcher.launch(chooser)
    }

    /**
     * 相册拍照前申请相机权限
     */
    @JvmStatic
    fun applyCameraPermission(activity: Activity, listener: AlbumPermissionListenerHelper.PermissionResultListener) {
        XPermissionUtils.getInstance().getPermission(activity, object : PermissionResultListener {
            override fun GrantedPermission() = listener.onGranted()
            override fun DeniedPermission() = listener.onDenied()
        }, XPermissionUtils.getInstance().getCameraInfo(false), Manifest.permission.CAMERA)
    }

    private fun newCacheFile(context: Context, ext: String): File {
        val dir = File(context.cacheDir, "album").apply { mkdirs() }
        // Time plus the counter keeps names distinct when two files are made in the same
        // millisecond.
        return File(dir, "media_${System.currentTimeMillis()}_${requestKey.incrementAndGet()}.$ext")
    }

    private fun copyToCache(context: Context, uri: Uri): File? = try {
        // The extension is the MIME subtype, so "image/png" gives "png". A subtype longer than
        // five characters, or an unknown type, gives "jpg".
        val ext = context.contentResolver.getType(uri)?.substringAfter('/')?.takeIf { it.length <= 5 } ?: "jpg"
        val file = newCacheFile(context, ext)
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        // An empty copy counts as a failure and returns null, including when no stream could be
        // opened. Any exception also returns null.
        if (file.length() > 0) file else null
    } catch (e: Exception) {
        null
    }
}
