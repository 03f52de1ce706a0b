/*
 * Replies 0 with available set to 1 when speech recognition exists on the device, else 0.
 */
package com.jz.common.webview.nativefunc

import android.speech.SpeechRecognizer
import com.jz.jsbridge.interf.IJsFuncCallback
import org.json.JSONObject

/**
 * getVoiceInfo：回复设备是否支持语音输入
 */
class GetVoiceInfoJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        // Checks only whether a recognition service is present.
        jsFuncCallback.reply(0, JSONObject().put("available", if (SpeechRecognizer.isRecognitionAvailable(activity)) 1 else 0))
    }
}
