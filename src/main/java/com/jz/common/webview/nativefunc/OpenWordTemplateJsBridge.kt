package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * openWordTemplate：交给系统打开文档模板
 */
class OpenWordTemplateJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        jsFuncCallback.reply(if (activity.openExternally(json.optString("url"))) 0 else 1)
    }
}
