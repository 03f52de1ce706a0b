/*
 * Drives a bottom-sheet voice input flow. showVoiceRecognizerDialog stores the request options in
 * params, reuses or builds the binding and the dialog, then starts a platform SpeechRecognizer.
 * The listener streams partial text into the dialog. On a final result it passes the top candidate
 * to parse, which posts it with the options to the server and gives the parsed bean to the
 * caller's callback on the main thread. An error, empty text or a failed response leaves the
 * dialog open in a retry state. On activity destroy the helper disposes the request, stops
 * recognition and dismisses the dialog.
 */
package com.jz.common.voice.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jz.basic.network.ApiManager
import com.jz.common.bean.VoiceRecognizerResultBean
import com.jz.common.databinding.CommonDialogBottomVoiceRecognizerBinding
import com.jz.common.keel.net.MApiOfCommon
import com.jz.scaffold.popup.toast.JgjCommonToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 底部语音输入弹窗：系统语音识别出文字后，交给服务端解析出城市 / 工种，再回调给页面
 */
class VoiceRecognizerDialogHelper(private val activity: FragmentActivity) : LifecycleEventObserver {

    /**
     * Created on the first show and reused afterwards; only this class assigns it.
     */
    var voiceRecognizerDialog: BottomSheetDialog? = null
        private set
    private var binding: CommonDialogBottomVoiceRecognizerBinding? = null
    private var recognizer: SpeechRecognizer? = null
    private var disposable: Disposable? = null
    /**
     * Holds the options of the latest show call; parse reads them when a result arrives, not when
     * listening starts.
     */
    private var params: Params? = null

    private class Params(
        val scene: Int,
        val source: Int,
        val isAllLevel: Boolean,
        val isAllYear: Boolean,
        val isFindWorker: Boolean,
        val mustPosition: Boolean,
        val showSubmitLoading: Boolean,
        val callback: ((VoiceRecognizerResultBean) -> Unit)?,
    )

    /**
     * Registers right away, so the ON_DESTROY cleanup runs even if the dialog is never shown.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * @param suggestionContent 提示用户可以怎么说
     * @param isThreeSeconds 说完停顿后自动结束（否则等用户点按钮结束）
     * @param dismissCallBack 弹窗关闭时回调
     * @param callback 解析结果
     */
    fun showVoiceRecognizerDialog(
        suggestionContent: String = "",
        scene: Int = 0,
        source: Int = 0,
        isThreeSeconds: Boolean = true,
        mustPosition: Boolean = false,
        isAllLevel: Boolean = false,
        isAllYear: Boolean = false,
        isFindWorker: Boolean = false,
        showSubmitLoading: Boolean = false,
        needCheckPermission: Boolean = true,
        autoStopScanWhenDismiss: Boolean = true,
        dismissCallBack: (() -> Unit)? = null,
        callback: ((VoiceRecognizerResultBean) -> Unit)? = null,
    ) {
        // A finishing activity gets no dialog and no recognition session.
        if (activity.isFinishing) return
        params = Params(scene, source, isAllLevel, isAllYear, isFindWorker, mustPosition, showSubmitLoading, callback)
        // The binding and dialog are built once; later calls only reset texts and listeners on the
        // same views.
        val b = binding ?: CommonDialogBottomVoiceRecognizerBinding.inflate(LayoutInflater.from(activity)).also { binding = it }
        val d = voiceRecognizerDialog ?: BottomSheetDialog(activity).also {
            it.setContentView(b.root)
            voiceRecognizerDialog = it
        }
        // Replaced on every call, so only the latest dismissCallBack and autoStopScanWhenDismiss
        // take effect.
        d.setOnDismissListener {
            if (autoStopScanWhenDismiss) stopListening()
            dismissCallBack?.invoke()
        }
        b.tvTipsTitle.text = "请说出您的需求"
        b.tvTipsSecondaryTitle.text = if (isThreeSeconds) "说完停顿一下自动结束" else "说完点击按钮结束"
        b.tvTemplateContent.text = suggestionContent
        b.groupTipsTemplate.visibility = if (suggestionContent.isEmpty()) View.GONE else View.VISIBLE
        b.tvVoiceContent.text = ""
        b.llCountdown.visibility = View.GONE
        b.ivClose.setOnClickListener { dismissVoiceRecognizerDialog() }
        // Works as a toggle. While a recognizer exists, the tap asks it to stop, which still
        // delivers the final result; otherwise the tap starts a new session.
        b.ivVoiceInput.setOnClickListener {
            val r = recognizer
            if (r != null) r.stopListening() else startListening(needCheckPermission)
        }
        if (!d.isShowing) d.show()
        // Runs even when the dialog was already showing; startListening tears down any earlier
        // recognizer first.
        startListening(needCheckPermission)
    }

    private fun startListening(needCheckPermission: Boolean) {
        val granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
        // Without RECORD_AUDIO, only the prompt changes and no session starts. This class does not
        // handle the permission result, so listening begins only on a later tap or show call.
        if (!granted) {
            if (needCheckPermission) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE_AUDIO)
            }
            binding?.tvTipsTitle?.text = "请开启麦克风权限后点击按钮说话"
            return
        }
        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            showRecognitionFailedUIStatus()
            return
        }
        // Cancels and destroys any earlier recognizer, so only one session and one listener are
        // live at a time.
        stopListening()
        val r = SpeechRecognizer.createSpeechRecognizer(activity)
        recognizer = r
        r.setRecognitionListener(listener)
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN")
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        r.startListening(intent)
        binding?.tvTipsTitle?.text = "正在聆听…"
        binding?.viewVoiceWave?.start()
    }

    private fun stopListening() {
        // cancel drops pending results and destroy releases the recognizer. The field is then
        // cleared, so the mic button starts a new session on its next tap.
        recognizer?.let {
            it.cancel()
            it.destroy()
        }
        recognizer = null
        binding?.viewVoiceWave?.stop()
    }

    private val listener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {
            // Maps the level to the wave volume: -2 dB gives 0 and 10 dB gives 1. Values outside
            // that range are passed on unclamped, so 16 dB gives 1.5.
            binding?.viewVoiceWave?.setVolume((rmsdB + 2f) / 12f)
        }

        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {
            binding?.viewVoiceWave?.stop()
        }

        override fun onError(error: Int) {
            // Tears down the failed recognizer so the next tap creates a new one.
            stopListening()
            showRecognitionFailedUIStatus()
        }

        override fun onResults(results: Bundle?) {
            // Only the top candidate is used; a missing bundle or an empty list yields "" and the
            // failure state.
            val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull().orEmpty()
            // Stops before parsing, so the mic button starts a new session instead of stopping a
            // finished one.
            stopListening()
            if (text.isEmpty()) {
                showRecognitionFailedUIStatus()
            } else {
                binding?.tvVoiceContent?.text = text
                parse(text)
            }
        }

        override fun onPartialResults(partialResults: Bundle?) {
            partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let {
                binding?.tvVoiceContent?.text = it
            }
        }

        override fun onEvent(eventType: Int, params: Bundle?) {}
    }

    /** 识别出的文字交给服务端解析城市、工种 */
    private fun parse(text: String) {
        // Sends no request if no show call has set options.
        val p = params ?: return
        if (p.showSubmitLoading) binding?.tvTipsTitle?.text = "正在识别…"
        val body = mapOf(
            "content" to text,
            "scene" to p.scene.toString(),
            "source" to p.source.toString(),
            "is_all_level" to (if (p.isAllLevel) "1" else "0"),
            "is_all_year" to (if (p.isAllYear) "1" else "0"),
            "is_find_worker" to (if (p.isFindWorker) "1" else "0"),
            "must_position" to (if (p.mustPosition) "1" else "0"),
        )
        // Disposes any earlier request, so only the latest text can reach the callback.
        disposable?.dispose()
        disposable = ApiManager.getAnnotationApiService(MApiOfCommon::class.java)
            .getVoiceRecognitionResults(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val data = it.data
                // The callback receives only successful responses that carry data. originContent
                // falls back to the recognized text when the server returns none.
                if (it.success() && data != null) p.callback?.invoke(data.copy(originContent = data.originContent ?: text)) else showRecognitionFailedUIStatus()
            }, {
                showRecognitionFailedUIStatus()
            })
    }

    /** 识别失败：保持弹窗，提示重说 */
    fun showRecognitionFailedUIStatus() {
        // The dialog stays open, and the user retries with the mic button.
        binding?.tvTipsTitle?.text = "没听清，请点击按钮再说一遍"
        binding?.viewVoiceWave?.stop()
    }

    fun dismissVoiceRecognizerDialog() {
        // Recognition is stopped even when the dialog is not showing.
        stopListening()
        if (voiceRecognizerDialog?.isShowing == true) voiceRecognizerDialog?.dismiss()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposable?.dispose()
            dismissVoiceRecognizerDialog()
            // Unregisters itself, so the destroyed lifecycle no longer holds this helper.
            source.lifecycle.removeObserver(this)
        }
    }

    companion object {
        private const val REQUEST_CODE_AUDIO = 3301

        /** 从识别出的多个工种中随机取一个 */
        @JvmStatic
        fun getRecognitionResultRandomWorkTypeData(
            workTypeList: List<VoiceRecognizerResultBean.Item>?,
        ): VoiceRecognizerResultBean.Item? = workTypeList?.randomOrNull()

        /**
         * 从识别出的前 showCityCount 个城市中随机取一个，按城市编码（item 的 id）查出城市数据；
         * 没有识别出城市时为 null
         */
        @JvmStatic
        fun getRecognitionResultRandomCityData(
            cityList: List<VoiceRecognizerResultBean.Item>?,
            showCityCount: Int,
        ): com.jz.common.city.bean.CityDataBean? {
            // Items without an id are dropped before counting. For example, ids [null, 11, 12, 13]
            // with showCityCount 2 pick between 11 and 12. A count of 0 yields null, and a
            // negative count makes take throw.
            val item = cityList?.filter { it.id != null }?.take(showCityCount)?.randomOrNull() ?: return null
            // The id is looked up in its string form, and the lookup itself can still return null.
            return com.jz.common.city.repo.NewCityDataRepo.getCityData(item.id.toString())
        }

        /** 语音输入的提示语：用已选的城市（编码）与工种拼出一句示例 */
        @JvmStatic
        fun getTemplateContent(workTypeNames: List<String>, cityCodes: List<String>): String {
            // Uses the first code that resolves to a city name. For example, codes [a, b] where
            // only b resolves give b's name; fixed defaults apply when nothing resolves or a list
            // is empty.
            val city = cityCodes.firstNotNullOfOrNull { com.jz.common.city.repo.NewCityDataRepo.getCityData(it)?.name } ?: "成都"
            val workType = workTypeNames.firstOrNull() ?: "木工"
            return "你可以这样说：我想在${city}找${workType}的活"
        }

        /** 语音内容已填入，提醒用户检查 */
        @JvmStatic
        fun showVoiceInputEndTips(context: Context?) {
            context ?: return
            JgjCommonToast.instance().showShortToast(context, "语音内容已填入，请检查并修改", 0)
        }
    }
}
