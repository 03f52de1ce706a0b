/*
 * Replies 0 with the request header fields the page asked for.
 */
package com.jz.common.webview.nativefunc

import android.os.Build
import com.jz.common.mamanger.AppConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.jsbridge.interf.IJsFuncCallback
import org.json.JSONObject

/**
 * getHttpHeader：回复 App 公共请求头参数
 */
class GetHttpHeaderJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        // The os field is always A, and model is the device model.
        val header = JSONObject()
            .put("uid", UserManager.getUserId())
            .put("role", UserManager.getUserRole())
            .put("version", AppConfigManager.getVersionName(activity))
            .put("os", "A")
            .put("model", Build.MODEL)
        jsFuncCallback.reply(0, header)
    }
}
