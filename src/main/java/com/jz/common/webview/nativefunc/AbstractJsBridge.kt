/*
 * Serves as the base for the native handlers the page can call. Each instance binds at
 * construction to the activity that NativeFuncHelper.creatingActivity() returns and follows that
 * activity's lifecycle. onStateChanged maps every lifecycle event to an open hook that subclasses
 * may override, and handleJsBridge does nothing unless it is overridden.
 */
package com.jz.common.webview.nativefunc

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jz.common.compat.service.IWebViewService
import com.jz.jsbridge.interf.IJsBridge
import com.jz.jsbridge.interf.IJsFuncCallback
import com.jz.scaffold.keel.service.ServiceHelper
import java.lang.ref.WeakReference

/**
 * JS 方法处理基类：持有所属页面，跟随页面生命周期（子类按需覆写 onResume / onDestroy 等）
 */
abstract class AbstractJsBridge : IJsBridge, LifecycleEventObserver {

    /**
     * Captured once when the handler is constructed; the weak reference keeps a stored handler
     * from holding the page in memory.
     */
    private val activityRef = WeakReference(NativeFuncHelper.creatingActivity())

    val activity: Activity?
        get() = activityRef.get()

    /**
     * Resolved on first use with no locking; it stays null when no provider exists, and every
     * handler calls it with ?. so that case does nothing.
     */
    val webViewService: IWebViewService? by lazy(LazyThreadSafetyMode.NONE) {
        ServiceHelper.getServiceProvider(IWebViewService::class.java)
    }

    /**
     * Only activities that are LifecycleOwner drive the hooks; for any other activity they never
     * run.
     */
    init {
        (activityRef.get() as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_START -> onStart(source)
            Lifecycle.Event.ON_RESUME -> onResume(source)
            Lifecycle.Event.ON_PAUSE -> onPause(source)
            Lifecycle.Event.ON_STOP -> onStop(source)
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy(source)
                // Removed after onDestroy so the destroyed page's lifecycle no longer references
                // this handler.
                source.lifecycle.removeObserver(this)
            }
            else -> Unit
        }
    }

    open fun onCreate(owner: LifecycleOwner) {}

    open fun onStart(owner: LifecycleOwner) {}

    open fun onResume(owner: LifecycleOwner) {}

    open fun onPause(owner: LifecycleOwner) {}

    open fun onStop(owner: LifecycleOwner) {}

    open fun onDestroy(owner: LifecycleOwner) {}
}
