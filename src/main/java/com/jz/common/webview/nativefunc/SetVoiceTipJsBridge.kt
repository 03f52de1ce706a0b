/*
 * Stores the tip value from the page's JSON under KEY_VOICE_TIP, where ShowVoiceTipJsBridge reads
 * it back, then answers the page with code 0.
 */
package com.jz.common.webview.nativefunc

import com.jz.basic.datastore.DataStoreProxy
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * setVoiceTip：保存语音输入的提示文案
 */
class SetVoiceTipJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val json = data.toJsonObject()
        // An empty or missing tip stores the raw data instead, and null data stores an empty
        // string.
        DataStoreProxy.instance().putValue(KEY_VOICE_TIP, json.optString("tip").ifEmpty { data ?: "" })
        jsFuncCallback.reply(0)
    }

    companion object {
        const val KEY_VOICE_TIP = "h5_voice_tip"
    }
}
