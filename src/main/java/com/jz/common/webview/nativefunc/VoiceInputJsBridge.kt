/*
 * Shows a voice recognizer dialog, dismisses it once a result arrives, and answers the page with
 * code 0 and the result serialized as a JSON object. The helper is created on the first call and
 * kept in voiceHelper for later calls, and its dialog is dismissed when the lifecycle owner is
 * destroyed.
 */
package com.jz.common.webview.nativefunc

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.jz.basic.json.JsonProxy
import com.jz.common.voice.dialog.VoiceRecognizerDialogHelper
import org.json.JSONObject
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * voiceInput：语音输入，回复识别出的文字
 */
class VoiceInputJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val fragmentActivity = activity as? FragmentActivity ?: return
        val helper = voiceHelper ?: VoiceRecognizerDialogHelper(fragmentActivity).also { voiceHelper = it }
        helper.showVoiceRecognizerDialog() { result ->
            helper.dismissVoiceRecognizerDialog()
            // The JSONObject constructor throws if the serialized result is not a JSON object.
            jsFuncCallback.reply(0, JSONObject(JsonProxy.instance().toJson(result)))
        }
    }

    private var voiceHelper: VoiceRecognizerDialogHelper? = null

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        voiceHelper?.dismissVoiceRecognizerDialog()
    }
}
