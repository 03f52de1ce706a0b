/*
 * Replies 0 with the brand, model, Android release and app version name.
 */
package com.jz.common.webview.nativefunc

import android.os.Build
import com.jz.common.mamanger.AppConfigManager
import com.jz.jsbridge.interf.IJsFuncCallback
import org.json.JSONObject

/**
 * getMobileInfo：回复设备与 App 版本信息
 */
class GetMobileInfoJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        // Needs the page only for reading the version name.
        jsFuncCallback.reply(
            0, JSONObject()
                .put("brand", Build.BRAND)
                .put("model", Build.MODEL)
                .put("system_version", Build.VERSION.RELEASE)
                .put("app_version", AppConfigManager.getVersionName(activity))
        )
    }
}
