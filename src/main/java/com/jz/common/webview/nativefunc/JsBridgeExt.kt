package com.jz.common.webview.nativefunc

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.jz.jsbridge.interf.IJsFuncCallback
import org.json.JSONObject

/** H5 传来的 JSON；为空或不合法时是空对象 */
internal fun String?.toJsonObject(): JSONObject = try {
    if (this.isNullOrEmpty()) JSONObject() else JSONObject(this)
} catch (e: Exception) {
    JSONObject()
}

/** 以 {"code":…,"result":…,"message":…} 回复 H5 */
internal fun IJsFuncCallback?.reply(code: Int, result: Any? = null, message: String = "") {
    this ?: return
    val json = JSONObject().put("code", code).put("message", message)
    if (result != null) json.put("result", result)
    onCallback(json.toString())
}

/** 交给系统（浏览器、应用市场、地图等）打开 */
internal fun Activity.openExternally(uri: String?): Boolean {
    if (uri.isNullOrEmpty()) return false
    return try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
