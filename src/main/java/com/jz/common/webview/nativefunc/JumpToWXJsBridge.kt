package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback
import com.jz.scaffold.popup.toast.JgjCommonToast

/**
 * jumpToWx：打开微信
 */
class JumpToWXJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val intent = activity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (intent == null) {
            JgjCommonToast.instance().showShortToast(activity, "请先安装微信", 0)
            jsFuncCallback.reply(1)
            return
        }
        activity.startActivity(intent)
        jsFuncCallback.reply(0)
    }
}
