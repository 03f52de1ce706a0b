/*
 * Shows the voice input entry only when the platform reports that a speech recognition service is
 * available, and hides it otherwise; a null view is ignored.
 */
package com.jz.common.voice

import android.content.Context
import android.speech.SpeechRecognizer
import android.view.View

object VoiceRecognizerUtil {

    /** 设备支持语音识别时才显示语音输入入口 */
    @JvmStatic
    fun performVoiceInputView(context: Context, voiceInputView: View?) {
        voiceInputView ?: return
        voiceInputView.visibility =
            if (SpeechRecognizer.isRecognitionAvailable(context)) View.VISIBLE else View.GONE
    }
}
