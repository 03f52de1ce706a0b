/*
 * Opens the native screen named OpenWechatServiceActivity through goToView.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback
import org.json.JSONObject

/**
 * bindWeChatOfficialAccount：打开关注公众号页面，关注成功后回复
 */
class BindWechatOfficialAccountJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val view = JSONObject().put("name", "OpenWechatServiceActivity").toString()
        // Whatever goToView's callback passes is ignored; the page always gets 0.
        webViewService?.goToView(activity, view) { jsFuncCallback.reply(0) }
    }
}
