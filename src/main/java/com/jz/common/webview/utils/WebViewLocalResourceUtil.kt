/*
 * Keeps offline H5 resource packages in line with a remote JSON config stored in DataStoreProxy.
 * Storing the config or initializing starts a background pass that downloads each host's zip whose
 * version differs from the saved one, unpacks it into a temporary folder and renames that over the
 * live folder. Lookups map a host and file name into the live folder. initLocalResources must run
 * first: until then appContext is null, so lookups return null and setRemoteCacheConfig only saves
 * the config.
 */
package com.jz.common.webview.utils

import android.annotation.SuppressLint
import android.content.Context
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.log.LogProxy
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.util.zip.ZipInputStream

/**
 * H5 离线资源包：远程配置给出各域名的 zip 包，下载解压到 files/webview_res/<host>/，
 * 加载页面时按域名和文件名命中本地文件
 *
 * 配置格式：{"enable_log":1,"packages":[{"host":"h5.example","url":"https://…/res.zip","version":"3"}]}
 */
object WebViewLocalResourceUtil {
    private const val TAG = "WebViewLocalResource"
    private const val KEY_CONFIG = "webview_remote_cache_config"
    private const val KEY_VERSION_PREFIX = "webview_res_version_"
    private const val DIR = "webview_res"

    /**
     * Only the application context is stored here, which is why the static-field lint warning is
     * suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null

    @JvmStatic
    fun setRemoteCacheConfig(config: String?) {
        // A null config is stored as an empty string, which config() then reads as no config.
        DataStoreProxy.instance().putValue(KEY_CONFIG, config ?: "")
        // Before initialization the new config is only saved; its download waits for
        // initLocalResources.
        appContext?.let { downloadAsync(it) }
    }

    private fun config(): JSONObject? {
        // A stored non-String value or unparsable JSON both give null, which turns off logging and
        // downloads.
        val str = DataStoreProxy.instance().getValue(KEY_CONFIG, "") as? String
        if (str.isNullOrEmpty()) return null
        return try {
            JSONObject(str)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getEnableLog(): Boolean = config()?.optInt("enable_log", 0) == 1

    /**
     * 本地已下载的资源文件路径；没有时返回 null
     */
    @JvmStatic
    fun getRemoteDownloadResourceFileName(host: String?, fileName: String?): String? {
        val context = appContext ?: return null
        // Names containing ".." are refused. A host h and name "js/app.js" resolve to
        // filesDir/webview_res/h/js/app.js, which must exist as a regular file, not a directory.
        if (host.isNullOrEmpty() || fileName.isNullOrEmpty() || fileName.contains("..")) return null
        val file = File(File(File(context.filesDir, DIR), host), fileName)
        return if (file.isFile) file.absolutePath else null
    }

    @JvmStatic
    fun initLocalResources(context: Context) {
        appContext = context.applicationContext
        downloadAsync(context.applicationContext)
    }

    private fun downloadAsync(context: Context) {
        // The package list is read on the caller's thread; with no config or no packages array no
        // thread is started.
        val packages = config()?.optJSONArray("packages") ?: return
        Thread {
            // Locking on the object makes passes run one at a time, so a config change during a
            // download waits instead of unpacking into the same temp folder at once.
            synchronized(this) {
            val client = OkHttpClient()
            for (i in 0 until packages.length()) {
                val item = packages.optJSONObject(i) ?: continue
                val host = item.optString("host")
                val url = item.optString("url")
                val version = item.optString("version")
                // The host becomes a directory name, so it must be a single path segment.
                if (host.isEmpty() || url.isEmpty() || host.contains("/") || host.contains("..")) continue
                val versionKey = KEY_VERSION_PREFIX + host
                // A package whose version equals the saved one is skipped; as the default is
                // empty, a package without a version is never downloaded.
                if (version == DataStoreProxy.instance().getValue(versionKey, "")) continue
                try {
                    client.newCall(Request.Builder().url(url).build()).execute().use { resp ->
                        val body = resp.body ?: return@use
                        // A failed response leaves the live folder and the saved version as they
                        // were.
                        if (!resp.isSuccessful) return@use
                        val target = File(File(context.filesDir, DIR), host)
                        val tmp = File(File(context.filesDir, DIR + "_tmp"), host)
                        // The temp copy is cleared first so files left by an earlier pass are not
                        // carried over.
                        tmp.deleteRecursively()
                        tmp.mkdirs()
                        unzip(ZipInputStream(body.byteStream()), tmp)
                        // The live folder is removed only after unpacking ends; the version is
                        // saved only after a successful rename, so any earlier failure makes the
                        // next pass try again.
                        target.deleteRecursively()
                        // renameTo needs the destination's parent directory to exist.
                        target.parentFile?.mkdirs()
                        if (!tmp.renameTo(target)) return@use
                        DataStoreProxy.instance().putValue(versionKey, version)
                    }
                } catch (e: Exception) {
                    // One host's failure is logged and the loop goes on with the next package.
                    LogProxy.instance().e(TAG, "download $url failed: ${e.message}")
                }
            }
            }
        }.start()
    }

    private fun unzip(zip: ZipInputStream, target: File) {
        // Canonical paths resolve ".." and links: an entry "../x" resolves to the parent of
        // target, fails the prefix test and is skipped.
        val root = target.canonicalPath
        zip.use {
            var entry = it.nextEntry
            while (entry != null) {
                val out = File(target, entry.name)
                // 不允许解压到目标目录之外
                if (out.canonicalPath.startsWith(root + File.separator)) {
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        // copyTo stops at the end of the current entry, because ZipInputStream
                        // reports end of stream there.
                        out.outputStream().use { os -> it.copyTo(os) }
                    }
                }
                entry = it.nextEntry
            }
        }
    }
}
