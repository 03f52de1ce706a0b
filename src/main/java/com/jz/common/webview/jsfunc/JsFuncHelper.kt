/*
 * Lets native code call functions the page registered, through the bridge of whichever page last
 * called init. Both references are weak, so a destroyed page and its bridge can still be collected
 * before release runs.
 */
package com.jz.common.webview.jsfunc

import android.app.Activity
import com.jz.common.webview.jsbridge.IWebViewJsBridge
import com.jz.jsbridge.interf.IJsFuncCallback
import java.lang.ref.WeakReference

/**
 * 原生调用 H5 注册的 JS 方法；作用于最近初始化的页面
 */
object JsFuncHelper {

    private var activityRef: WeakReference<Activity>? = null
    private var bridgeRef: WeakReference<IWebViewJsBridge>? = null

    @JvmStatic
    fun init(activity: Activity, bridgeHelper: IWebViewJsBridge?) {
        activityRef = WeakReference(activity)
        bridgeRef = bridgeHelper?.let { WeakReference(it) }
    }

    @JvmStatic
    @JvmOverloads
    fun executeJsFunc(funcName: String, data: String?, callback: IJsFuncCallback? = null) {
        val activity = activityRef?.get()
        // Calls are silently dropped when no page is stored, the page is finishing, or the bridge
        // is gone.
        if (activity == null || activity.isFinishing) return
        bridgeRef?.get()?.callHandler(funcName, data, callback)
    }

    /** 页面销毁时解除 */
    @JvmStatic
    fun release(activity: Activity) {
        // Only the page currently stored clears it, so an older page released after a newer init
        // leaves the newer one in place.
        if (activityRef?.get() === activity) {
            activityRef = null
            bridgeRef = null
        }
    }
}
