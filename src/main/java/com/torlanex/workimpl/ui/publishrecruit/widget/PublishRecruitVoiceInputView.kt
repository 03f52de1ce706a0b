/*
 * A job-description editor that combines typing with voice dictation. Tapping the voice button
 * hides the keyboard, saves the current text and opens a recognizer dialog. Each recognized result
 * is appended to that saved text. A text watcher marks the title as selected whenever the content
 * differs from the stored default description. Callers can set a default or template text and
 * register callbacks for voice clicks, voice results and text changes.
 */
package com.torlanex.workimpl.ui.publishrecruit.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity

import com.jz.basic.tools.view.KeyboardUtils
import com.jz.common.voice.dialog.VoiceRecognizerDialogHelper
import com.jz.workimpl.databinding.WorkLayoutPublishRecruitVoiceInputViewBinding

class PublishRecruitVoiceInputView : LinearLayoutCompat {

    /**
     * Can be set from inside the module; otherwise it is created lazily on the first voice tap,
     * and only when the view's context is a FragmentActivity.
     */
    internal var voiceRecognizerDialogHelper: VoiceRecognizerDialogHelper? = null
    internal var onVoiceInputListener: (() -> Unit)? = null
    private var onClickVoiceInputListener: (() -> Unit)? = null
    private var onTextChangedListener: ((Editable?) -> Unit)? = null
    internal lateinit var mViewBinding: WorkLayoutPublishRecruitVoiceInputViewBinding
    private var mActivity: FragmentActivity? = null

    /**
     * The baseline the watcher compares against; it stays empty until setDefaultJobDescribe runs,
     * so any non-empty text selects the title.
     */
    private var defaultJobDescribe: String = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mViewBinding = WorkLayoutPublishRecruitVoiceInputViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // A context that only wraps an activity is not matched here, so mActivity stays null and
        // no helper is created.
        if (context is FragmentActivity) {
            mActivity = context
        }

        initView()
    }

    constructor(context: Context) : this(context, null)

    private fun initView() {
        mViewBinding.tvVoice.setOnClickListener {
            onClickVoiceInputListener?.invoke()
            KeyboardUtils.hideKeyboard(mViewBinding.etJobDescribe)
            // Snapshot taken once per tap; every result from this dialog is appended to it rather
            // than to the live field.
            var text = mViewBinding.etJobDescribe.text.toString()

            if (voiceRecognizerDialogHelper == null && mActivity != null) {
                voiceRecognizerDialogHelper = VoiceRecognizerDialogHelper(mActivity!!)
            }
            voiceRecognizerDialogHelper?.showVoiceRecognizerDialog(
                "",
                0,
                0,
                true,
                false
            ) { voiceRecognizerResultBean ->
                VoiceRecognizerDialogHelper.showVoiceInputEndTips(context)
                voiceRecognizerDialogHelper?.dismissVoiceRecognizerDialog()

                val originContent = voiceRecognizerResultBean.originContent ?: ""
                // Only a finished sentence is kept in the base text; other results are shown on top of it
                if (originContent.endsWith("。") || originContent.endsWith("？")) {
                    // With base "A", result "hi" shows "Ahi" but the base stays "A"; a later "hi
                    // there。" makes the base "Ahi there。".
                    text += originContent
                    mViewBinding.etJobDescribe.setText(text)
                } else {
                    mViewBinding.etJobDescribe.setText("$text$originContent")
                }
                // Moves the cursor to the end of the combined text so typing continues after the
                // dictated content.
                mViewBinding.etJobDescribe.setSelection(mViewBinding.etJobDescribe.text.toString().length)
                onVoiceInputListener?.invoke()
            }
        }
        mViewBinding.etJobDescribe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val editContentStr = s.toString()
                // Reset to the exact default text, the title is unselected; any edit, including
                // whitespace, selects it.
                mViewBinding.tvJobDescribeTitle.isSelected = defaultJobDescribe != editContentStr
                onTextChangedListener?.invoke(s)
            }

        })
    }


    fun setDefaultJobDescribe(transferDefaultJobDescribe: String = "") {
        if (transferDefaultJobDescribe.isNotEmpty()) {
            // The default is stored before the text is set, so the watcher fired by setText
            // compares against the new value and leaves the title unselected.
            defaultJobDescribe = transferDefaultJobDescribe
            setEditTextContent(transferDefaultJobDescribe)
        } else {
            // An empty argument falls back to the numbered section template in
            // DEFAULT_JOB_DESCRIBE.
            defaultJobDescribe = DEFAULT_JOB_DESCRIBE
            setEditTextContent(DEFAULT_JOB_DESCRIBE)
        }
    }


    fun getEditTextContent(): String {
        return mViewBinding.etJobDescribe.text.toString()
    }

    fun setEditTextContent(content: String?) {
        // This fires the text watcher, which updates the title state and calls
        // onTextChangedListener.
        mViewBinding.etJobDescribe.setText(content)
    }

    fun setDescribeTipsVisibility(isVisible: Boolean) {
        mViewBinding.tvJobDescribeTips.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getDefaultJobDescribe() = defaultJobDescribe

    fun setOnClickVoiceInputListener(onClickVoiceInputListener: () -> Unit) {
        this.onClickVoiceInputListener = onClickVoiceInputListener
    }

    fun setOnVoiceInputListener(onVoiceInputListener: () -> Unit) {
        this.onVoiceInputListener = onVoiceInputListener
    }

    fun setOnTextChangedListener(onTextChangedListener: ((Editable?) -> Unit)) {
        this.onTextChangedListener = onTextChangedListener
    }

    companion object {
        private const val DEFAULT_JOB_DESCRIBE = "1.工作内容:\n\n2.工作要求:\n\n3.工作时间:\n\n4.薪资福利:\n"
    }

}
