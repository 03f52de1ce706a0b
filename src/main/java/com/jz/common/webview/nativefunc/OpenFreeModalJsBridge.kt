package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * openFreeModal：弹出免费联系（赔付）弹窗
 */
class OpenFreeModalJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        webViewService?.getCompensateDialog(activity, json.optLong("pid"), json.optString("city_codes"), json.optString("work_types"))?.show()
    }
}
