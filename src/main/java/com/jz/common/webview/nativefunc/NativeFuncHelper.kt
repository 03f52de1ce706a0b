package com.jz.common.webview.nativefunc

import android.app.Activity
import com.jz.common.webview.jsbridge.IWebViewJsBridge
import com.jz.jsbridge.JsBridge
import com.jz.jsbridge.interf.IJsBridge
import java.lang.ref.WeakReference

/**
 * 页面调用原生方法时，按方法名从 JsBridge 路由表找处理类；每个方法在该页面内只创建一个处理对象
 */
object NativeFuncHelper {

    /** 正在创建处理对象时所属的页面，AbstractJsBridge 构造时读取 */
    private var creatingActivity: WeakReference<Activity>? = null

    internal fun creatingActivity(): Activity? = creatingActivity?.get()

    @JvmStatic
    fun init(activity: Activity, bridgeHelper: IWebViewJsBridge?) {
        bridgeHelper ?: return
        val activityRef = WeakReference(activity)
        val instances = HashMap<String, IJsBridge>()
        bridgeHelper.setDefaultHandler { name, data, callback ->
            val host = activityRef.get()
            if (host != null && !host.isFinishing) {
                val handler = instances[name] ?: findClass(host, name)?.let { create(host, it) }?.also { instances[name] = it }
                handler?.handleJsBridge(data, callback)
            }
        }
    }

    private fun findClass(activity: Activity, name: String): Class<out IJsBridge>? {
        JsBridge.getJsBridge(name)?.let { return it }
        // 路由表还没载入时补载一次
        JsBridge.init(activity.applicationContext)
        return JsBridge.getJsBridge(name)
    }

    private fun create(activity: Activity, clazz: Class<out IJsBridge>): IJsBridge? {
        creatingActivity = WeakReference(activity)
        return try {
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            creatingActivity = null
        }
    }
}
