/*
 * Reads the tip saved by SetVoiceTipJsBridge, shows it as a toast when it is non-empty, and
 * answers the page with code 0 and the tip even when the tip is empty.
 */
package com.jz.common.webview.nativefunc

import com.jz.basic.datastore.DataStoreProxy
import com.jz.jsbridge.interf.IJsFuncCallback
import com.jz.scaffold.popup.toast.JgjCommonToast

/**
 * showVoiceTip：显示保存的语音输入提示
 */
class ShowVoiceTipJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val tip = DataStoreProxy.instance().getValue(SetVoiceTipJsBridge.KEY_VOICE_TIP, "")
        if (tip.isNotEmpty()) JgjCommonToast.instance().showShortToast(activity, tip, 0)
        jsFuncCallback.reply(0, tip)
    }
}
