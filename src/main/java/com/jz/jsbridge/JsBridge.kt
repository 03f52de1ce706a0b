package com.jz.jsbridge

import android.content.Context
import android.util.Log
import com.jz.jsbridge.interf.IJsBridge
import com.jz.jsbridge.interf.IJsBridgeRoot

/**
 * Registry of the native handlers pages can call by method name.
 */
object JsBridge {
    private const val TAG = "JsBridge"

    /** Route tables, loaded in this order; a later table wins for the same name. */
    private val ROOTS = listOf("com.jz.webview.jsbridge.routes.JsBridge\$\$RootCommonNativeFunc")

    private val routes = HashMap<String, Class<out IJsBridge>>()

    @JvmStatic
    fun init(context: Context) {
        synchronized(routes) {
            routes.clear()
            ROOTS.forEach { name ->
                try {
                    (Class.forName(name).getDeclaredConstructor().newInstance() as IJsBridgeRoot).loadInto(routes)
                } catch (e: Exception) {
                    Log.e(TAG, "cannot load $name", e)
                }
            }
        }
    }

    /** The handler class for a method name, or null if none is registered. */
    @JvmStatic
    fun getJsBridge(method: String): Class<out IJsBridge>? = synchronized(routes) { routes[method] }
}
