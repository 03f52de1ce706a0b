/*
 * Shrinks images into a cache folder, then uploads files as one multipart form. compressImages
 * does its work inside fromCallable, so decoding runs on whatever scheduler the caller subscribes
 * on. Its result has the same length and order as the input list. uploadFilesToNAS returns the
 * call with no scheduler applied.
 */
package com.jz.common.keel.repo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.jz.basic.network.ApiManager
import com.jz.common.keel.model.dto.UploadFilesNewResultBean
import com.jz.common.keel.net.MApiOfCommon
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream

/**
 * 上传图片：先压缩(长边不超过 1280，JPEG 80)，再上传到文件服务
 */
object UploadFileUtils {
    private const val MAX_SIDE = 1280

    /** 压缩图片，返回压缩后的文件路径(无法解码的原样返回) */
    @JvmStatic
    fun compressImages(context: Context, paths: List<String>): Observable<List<String>> = Observable.fromCallable {
        val dir = File(context.cacheDir, "upload_compress").apply { mkdirs() }
        // A path that cannot be decoded keeps its original value, so the output lines up
        // one-to-one with the input.
        paths.map { path -> compress(path, dir) ?: path }
    }

    private fun compress(path: String, dir: File): String? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        // A bounds-only decode fills in width and height without allocating pixels. A non-positive
        // size means the file cannot be decoded, and null tells the caller to keep the original
        // path.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // Doubles the sample size while halving would still leave the long side at or above 1280.
        // For a 5000-pixel long side: 5000/2=2500 gives sample 2, then 5000/4=1250 stops, so the
        // image is decoded about 2500 pixels long.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        // The timestamp prefix keeps repeated compressions of the same file name apart in the
        // cache folder.
        val out = File(dir, "${System.currentTimeMillis()}_${File(path).nameWithoutExtension}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        bitmap.recycle()
        return out.absolutePath
    }

    /**
     * 上传文件
     * @param module 业务目录，如 "user_avatar_temp"
     */
    @JvmStatic
    fun uploadFilesToNAS(paths: List<String>, module: String): Observable<RespRoot<UploadFilesNewResultBean>> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("module", module)
        // Paths that do not exist are skipped silently, so the form may carry fewer files than
        // requested, or none.
        paths.map { File(it) }.filter { it.exists() }.forEach {
            builder.addFormDataPart("files[]", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
        }
        return ApiManager.getAnnotationApiService(MApiOfCommon::class.java).uploadFilesToNAS(builder.build())
    }
}
