/*
 * Vertical layout with a multi-line EditText and a tap target that starts or stops platform speech
 * recognition. A tap with no active session checks the microphone permission and device support,
 * creates a SpeechRecognizer and listens for zh-CN speech; a tap during a session calls
 * stopListening so that results are delivered. The first result is inserted at the cursor, the
 * session is torn down through cancel and the content listener is called. release ends any session
 * and drops both listeners.
 */
package com.jz.common.widget.baiduasr

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.jz.scaffold.popup.toast.JgjCommonToast

/**
 * 可语音输入的多行输入框：点“语音输入”开始识别，识别出的文字插入到光标处
 */
class CommonVoiceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val editText = EditText(context).apply {
        gravity = Gravity.TOP or Gravity.START
        minLines = 5
        background = null
    }
    private val recordView = TextView(context).apply {
        text = TEXT_IDLE
        gravity = Gravity.CENTER
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
    /**
     * Non-null exactly while a session is active; cancel sets it back to null.
     */
    private var recognizer: SpeechRecognizer? = null
    private var contentListener: ((String) -> Unit)? = null
    private var recordListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(recordView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recordView.setOnClickListener {
            recordListener?.invoke()
            // recordListener runs on both start and stop taps; a tap during a session only stops
            // listening, and the session then ends in onResults or onError.
            if (recognizer != null) recognizer?.stopListening() else startRecord()
        }
    }

    fun setInput(content: String?) {
        editText.setText(content)
        // The cursor moves to the end so voice text inserted later follows what was set.
        editText.setSelection(editText.text.length)
    }

    /**
     * Trimmed, so whitespace-only input reads as empty.
     */
    fun getInputContent(): String = editText.text.toString().trim()

    fun setShowShadow(show: Boolean) {
        background = if (show) GradientDrawable().apply {
            setColor(0xFFFFFFFF.toInt())
            cornerRadius = 8 * resources.displayMetrics.density
            // The stroke width is 1 px, not 1 dp.
            setStroke(1, 0x1A000000)
        } else null
        // The elevation shadow needs a background outline, which only the true branch supplies.
        elevation = if (show) 4 * resources.displayMetrics.density else 0f
    }

    /** 语音识别出文字并填入后回调（参数为识别出的文字） */
    fun setVoiceInputContentListener(listener: ((String) -> Unit)?) {
        contentListener = listener
    }

    /** 点击语音按钮时回调 */
    fun setOnClickRecordListener(listener: (() -> Unit)?) {
        recordListener = listener
    }

    private fun startRecord() {
        // Without permission the tap only requests it and records nothing; after granting, the
        // user must tap again. A context that is not an Activity gets no request.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            (context as? Activity)?.let {
                ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE_AUDIO)
            }
            return
        }
        // Checked before a recognizer is created, so recognizer stays null and the button keeps
        // its idle text.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            JgjCommonToast.instance().showShortToast(context, "当前设备不支持语音输入", 0)
            return
        }
        val r = SpeechRecognizer.createSpeechRecognizer(context)
        // Stored before startListening so the next tap finds it and stops this session instead of
        // starting another.
        recognizer = r
        r.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onError(error: Int) {
                // Any error ends the session and resets the button text before the toast appears.
                cancel()
                JgjCommonToast.instance().showShortToast(context, "没听清，请再说一遍", 0)
            }

            override fun onResults(results: Bundle?) {
                // Only the top hypothesis is used; a missing bundle or list gives an empty string,
                // which is dropped after cleanup.
                val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull().orEmpty()
                cancel()
                if (text.isEmpty()) return
                // selectionStart is -1 when there is no selection, so it is clamped to 0 to keep
                // the insert in range.
                val start = editText.selectionStart.coerceAtLeast(0)
                editText.text.insert(start, text)
                contentListener?.invoke(text)
            }

            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        r.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN")
        )
        recordView.text = TEXT_RECORDING
    }

    /** 停止当前识别 */
    fun cancel() {
        recognizer?.let {
            // cancel then destroy ends the session for good, so every start creates a new
            // recognizer.
            it.cancel()
            it.destroy()
        }
        recognizer = null
        recordView.text = TEXT_IDLE
    }

    fun release() {
        // Clearing both listeners keeps the host's lambdas from being held by this view.
        cancel()
        contentListener = null
        recordListener = null
    }

    private companion object {
        const val TEXT_IDLE = "语音输入"
        const val TEXT_RECORDING = "正在聆听，点击结束"
        const val REQUEST_CODE_AUDIO = 3302
    }
}
