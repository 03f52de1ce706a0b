/*
 * Receives the web captcha result. An empty payload shows a failure toast; otherwise ticket and
 * randstr go to H5CaptchaDialogManager, and its dialog is dismissed.
 */
package com.jz.common.webview.nativefunc

import com.jz.common.captcha.H5CaptchaDialogManager
import com.jz.scaffold.popup.toast.JgjCommonToast
import org.json.JSONObject

class SendCaptchaResultJsBridge : AbstractJsBridge() {
    override fun handleJsBridge(
        data: String?, jsFuncCallback: com.jz.jsbridge.interf.IJsFuncCallback?
    ) {

        if (data.isNullOrEmpty()) {
            JgjCommonToast.instance().showShortToast(activity, "验证失败，请重试！", -1)
            return
        }

        try {
            val parse = JSONObject(data)
            // optString yields an empty string for a missing key, so the values are stored even
            // when one is absent.
            val ticket = parse.optString("ticket")
            val randstr = parse.optString("randstr")

            H5CaptchaDialogManager.putCaptchaParams(ticket, randstr)
            H5CaptchaDialogManager.dismissDialog()
        } catch (e: Exception) {
            // Malformed JSON is only logged, so the dialog is not dismissed.
            e.printStackTrace()
        }

    }

}
