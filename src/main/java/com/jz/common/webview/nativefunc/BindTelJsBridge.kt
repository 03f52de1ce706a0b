/*
 * Starts the phone-number update flow and replies with its outcome.
 */
package com.jz.common.webview.nativefunc

import androidx.fragment.app.FragmentActivity
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * bindTel：绑定手机号，完成后回复结果
 */
class BindTelJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        // A page that is not a FragmentActivity gets no flow and no reply.
        val fragmentActivity = activity as? FragmentActivity ?: return
        // The result callback turns success into 0 and failure into 1.
        webViewService?.updatePhoneNumber(fragmentActivity) { success ->
            jsFuncCallback.reply(if (success) 0 else 1)
        }
    }
}
