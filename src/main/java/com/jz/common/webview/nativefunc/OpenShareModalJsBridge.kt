package com.jz.common.webview.nativefunc

import androidx.fragment.app.FragmentActivity
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * openShareModal：弹出分享面板，回复分享结果
 */
class OpenShareModalJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val fragmentActivity = activity as? FragmentActivity ?: return
        webViewService?.openShareModal(fragmentActivity, data ?: return) { jsFuncCallback?.onCallback(it) }
    }
}
