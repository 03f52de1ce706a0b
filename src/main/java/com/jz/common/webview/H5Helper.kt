/*
 * Builds intents for H5Activity that carry H5ParamsBean under KEY_H5_PARAMS, and starts the page
 * in one of three ways. It uses a one-shot ActivityResultRegistry launcher when a callback and a
 * ComponentActivity are given, startActivityForResult with a request code, or a plain
 * startActivity. Every entry point silently does nothing for a null context or an empty url.
 */
package com.jz.common.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

/**
 * 打开 H5 页面
 */
object H5Helper {

    const val KEY_H5_PARAMS = "h5ParamsBean"

    /**
     * Gives every registration a distinct key, so concurrent launches from one activity do not
     * replace each other.
     */
    private val resultKey = AtomicInteger()

    @JvmStatic
    fun createIntent(context: Context, params: H5ParamsBean?): Intent =
        Intent(context, H5Activity::class.java).putExtra(KEY_H5_PARAMS, params).apply {
            // 非 Activity(如 Application)启动页面须新建任务栈
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    /**
     * @param callback 非空且 context 为 ComponentActivity 时，页面关闭后回调结果
     */
    @JvmStatic
    @JvmOverloads
    fun openH5Page(
        context: Context?,
        params: H5ParamsBean?,
        callback: ActivityResultCallback<ActivityResult>? = null,
    ) {
        context ?: return
        if (params?.h5Url.isNullOrEmpty()) return
        val intent = createIntent(context, params)
        if (callback != null && context is ComponentActivity) {
            var launcher: ActivityResultLauncher<Intent>? = null
            // Registers through the registry directly, so it can be called at any time rather than
            // only during creation. The launcher is assigned before any result can arrive, and it
            // unregisters itself on the first result, so each launch leaves no entry behind.
            launcher = context.activityResultRegistry.register(
                "h5_page_result_${resultKey.incrementAndGet()}",
                ActivityResultContracts.StartActivityForResult()
            ) {
                launcher?.unregister()
                callback.onActivityResult(it)
            }
            launcher.launch(intent)
            return
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openH5PageForResult(activity: Activity?, params: H5ParamsBean?, requestCode: Int) {
        activity ?: return
        if (params?.h5Url.isNullOrEmpty()) return
        // The result arrives in the activity's onActivityResult under the given requestCode.
        activity.startActivityForResult(createIntent(activity, params), requestCode)
    }
}
