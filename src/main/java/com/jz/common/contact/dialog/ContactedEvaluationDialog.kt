/*
 * Shows a bottom-sheet dialog that collects an evaluation for the record identified by pid. The
 * user first picks an intention (1 or 3), which rebuilds the tag row from the matching word list
 * that initView built from the star configuration. Ticking one tag shows its message and, when
 * that tag asks for it, the text box and voice button. Typed or spoken text and the tag choice
 * together decide whether the commit button is enabled. Builder setters write the points and
 * config fields that initView reads, so they must run before applyUiAttrs.
 */
package com.jz.common.contact.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Supplier
import androidx.fragment.app.FragmentActivity
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.jz.basic.tools.BitmapUtils
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.common.R
import com.jz.common.contact.bean.EvaluationConfigStarsBean
import com.jz.common.contact.bean.EvaluationConfigWorksBean
import com.jz.common.databinding.CommonDialogContactedEvaluationBinding
import com.jz.common.databinding.CommonItemEvaluationTagBinding
import com.jz.common.databinding.CommonItemEvaluationWriteBinding
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.voice.dialog.VoiceRecognizerDialogHelper
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.textview.setTextBoldDefault

/**
 * 邀约评价弹框
 */
class ContactedEvaluationDialog(private val context: Context, private val pid: Long) : BottomSheetDialogTagged(context, R.style.ScaffoldBottomSheetDialogTransparent) {
    /**
     * Only a non-zero count makes the points tips row visible and fills its text.
     */
    private var mPointsCount = 0//积分数
    ///评价配置的数据
    private var mConfigList: List<EvaluationConfigStarsBean>? = null
    /**
     * Either 0 or 1: the first close tap sets it to 1 and only shows a toast; the next tap closes
     * and sets it back to 0.
     */
    private var mClickCloseCount = 0//点击次数，防误触

    private val mOkWords = ArrayList<EvaluationConfigWorksBean>()//意向的标签
    private val mFailWords = ArrayList<EvaluationConfigWorksBean>()//无意向的标签
    /**
     * The tag currently showing the tick icon, or null when no tag is ticked; a click on another
     * tag uses it to clear the old tick.
     */
    private var mLastTagView: View? = null//最后一次选中的Tag

    /**
     * Stays -1 until an intention icon is tapped; readable from outside but set only by those icon
     * clicks.
     */
    var intentionStatus = -1//意向状态 1有意向 3无意向
        private set
    /**
     * -1 means no tag is selected, which makes commit depend on typed text alone.
     */
    var evaluateSelectId = -1//选择的标签Id
        private set//是否要填写评价
    /**
     * True only while the selected tag's content_switch is 1; it makes submitting require
     * non-blank text.
     */
    private var isWriteTag = false
    private var voiceRecognizerDialogHelper: VoiceRecognizerDialogHelper? = null
    private var lastIndexEnd = 0
    private var lastIndexStart = 0
    private var markPage = MarkCompatUtil.getMarKatPage()

    class Builder<T : ContactedEvaluationDialog>(supplier: Supplier<T>) : BottomSheetDialogTagged.Builder<T>(supplier) {
        fun setPointsCount(count: Int): Builder<T> {
            // Each setter changes the dialog only when mDialog is non-null; otherwise the call
            // does nothing.
            mDialog?.let { it.mPointsCount = count }
            return this
        }

        fun setConfigList(configs: List<EvaluationConfigStarsBean>?): Builder<T> {
            mDialog?.let { it.mConfigList = configs }
            return this
        }

        fun setMarkPage(markPage: String?): Builder<T> {
            // Null or empty input falls back to the current page from MarkCompatUtil, so markPage
            // is never set to empty here.
            mDialog?.let { it.markPage = if (markPage.isNullOrEmpty()) MarkCompatUtil.getMarKatPage() else markPage }
            return this
        }
    }

    private val mViewBinding = CommonDialogContactedEvaluationBinding.inflate(LayoutInflater.from(context))
    val viewBinding: CommonDialogContactedEvaluationBinding
        get() = mViewBinding

    /**
     * Trimmed text, so input made only of spaces counts as empty.
     */
    val contentStr: String
        get() = mViewBinding.editText.text?.trim().toString()

    init {
        setContentView(mViewBinding.root)
    }

    /**
     * initView must run before actionView, because the intention clicks read mOkWords and
     * mFailWords, which initView fills.
     */
    override fun applyUiAttrs() {
        super.applyUiAttrs()
        initView()
        actionView()
    }

    private fun initView() {
        mViewBinding.tvShowContent.setTextBoldDefault()
        if (mPointsCount != 0) {
            mViewBinding.llFenTips.visibility = View.VISIBLE
            mViewBinding.tvFenTips.text = "准确评价可获得" + mPointsCount + "积分 (积分可兑换开工豆)"
        }
        // Splits words by star level: 1–2 are no-intention, 4–5 are intention, 3 goes to both, and
        // any other star value is dropped. Example: stars 2 [A], 3 [B], 5 [C] gives ok {B, C} and
        // fail {A, B}. HashSets remove repeated words, so the list order follows set iteration,
        // not config order.
        mConfigList?.let {
            val okWords = HashSet<EvaluationConfigWorksBean>()//意向的标签
            val failWords = HashSet<EvaluationConfigWorksBean>()//无意向的标签
            for (bean in it) {
                when (bean.stars) {
                    1, 2 ->  //无意向的标签
                        failWords.addAll(bean.words)
                    3 -> {//中立的标签
                        failWords.addAll(bean.words)
                        okWords.addAll(bean.words)
                    }
                    4, 5 ->  //意向的标签
                        okWords.addAll(bean.words)
                }
            }
            mOkWords.addAll(okWords)
            mFailWords.addAll(failWords)
        }
    }

    /**
     * Clears and rebuilds the whole tag row, so switching intention drops any previous tick state
     * from the layout.
     */
    private fun setTagFlowViews(mList: ArrayList<EvaluationConfigWorksBean>) {
        mViewBinding.tagFlowLayout.removeAllViews()
        for (bean in mList) {
            // An id of -1 uses the write-item layout and any other id uses the normal tag layout;
            // both store the Int id in tag, which the click handler casts back.
            val child: View = if (bean.id == -1) {
                val child = CommonItemEvaluationWriteBinding.inflate(LayoutInflater.from(context), mViewBinding.tagFlowLayout, false).root
                child.text = bean.name
                child.tag = bean.id
                child

            } else {
                val child = CommonItemEvaluationTagBinding.inflate(LayoutInflater.from(context), mViewBinding.tagFlowLayout, false).root
                child.text = bean.name
                child.tag = bean.id
                child
            }

            // Toggles this view, clears the old tick, then moves the tick icon. Example: tap A,
            // then tap B, and B is ticked while A is cleared; tap B again and nothing is ticked,
            // so setViewTips(null) resets the state.
            child.setOnClickListener { v ->
                v.setSelected(!v.isSelected());
                val tagId = v.getTag() as Int
                // Any click, including the id -1 "write" item, clears a different, still-selected
                // tag, keeping at most one tag ticked.
                if (mLastTagView != null) {
                    val lastTagVId = mLastTagView!!.getTag() as Int
                    if (lastTagVId != tagId && mLastTagView != null && mLastTagView!!.isSelected()) {
                        mLastTagView!!.setSelected(false)
                        (mLastTagView as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                }
                if ((v.isSelected())) {
                    mLastTagView = v
                    val drawable = BitmapUtils.getVectorDrawable(context, R.drawable.common_vector_tick_primary)
                    (v as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                } else {
                    mLastTagView = null
                    (v as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                val tagView = v
                var messageBean: EvaluationConfigWorksBean? = null
                if (tagView.isSelected) {
                    // Looks up the first bean whose id matches the clicked view's tag; if none
                    // matches, messageBean stays null and the view is reset as if nothing were
                    // picked.
                    for (bean in mList) {
                        val id = bean.id
                        val tag = tagView.tag
                        if (tag is Int) {
                            if (id == tag && tagView.isSelected) {
                                messageBean = bean
                                break
                            }
                        }
                    }
                    setViewTips(messageBean)
                } else {
                    setViewTips(null)
                }
                setCommitViewStatus()
            }
            mViewBinding.tagFlowLayout.addItemEnd(child)
        }
    }

    /**
     * A null bean means no selection and goes through resetView; otherwise the bean's id and
     * content_switch drive the selected id, the edit box and the voice button.
     */
    private fun setViewTips(messageBean: EvaluationConfigWorksBean?) {
        if (messageBean == null) {
            resetView()
            return
        }
        evaluateSelectId = messageBean.id
        isWriteTag = messageBean.content_switch == 1
        mViewBinding.llEdit.visibility = if (isWriteTag) View.VISIBLE else View.GONE
        mViewBinding.tvRecord.visibility = if(isWriteTag) View.VISIBLE else View.GONE
        // Hides the keyboard when the edit box is hidden, so it does not stay open over a hidden
        // field.
        if (mViewBinding.llEdit.visibility!=View.VISIBLE){
            KeyboardUtils.hideKeyboard(mViewBinding.editText)
        }
        // An empty message hides the quote line, although the text is still set to the quoted
        // value.
        mViewBinding.tvShowContent.visibility = if (messageBean.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        mViewBinding.tvShowContent.text = "“" + messageBean.message + "”"
    }

    /**
     * Returns every selection-dependent field and view to the no-tag state; the intention clicks
     * call it before rebuilding tags.
     */
    private fun resetView() {
        evaluateSelectId = -1
        isWriteTag = false
        mViewBinding.llEdit.visibility = View.GONE
        mViewBinding.tvRecord.visibility = View.GONE
        mViewBinding.tvShowContent.visibility = View.GONE
        mViewBinding.tvShowContent.setText("")
        KeyboardUtils.hideKeyboard(mViewBinding.editText)
    }

    private fun setCommitViewStatus() {
        //未选择标签时，则直接判断是否输入了字符
        var commitStatus = if (evaluateSelectId == -1) !mViewBinding.editText.text?.trim().isNullOrEmpty() else true
        mViewBinding.tvCommit.isEnabled = commitStatus
        // The edit icon follows the trimmed text, not the commit state.
        mViewBinding.ivEdit.visibility = if (mViewBinding.editText.text?.trim().isNullOrEmpty()) View.GONE else View.VISIBLE
        if (commitStatus) {
            mViewBinding.tvCommit.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
        } else {
            mViewBinding.tvCommit.setTextColor(ContextCompat.getColor(context, R.color.common_color_999999))
        }
    }

    private fun actionView() {
        setKeyboardVisibilityEventListener()

        mViewBinding.tvShowContent.setTextBoldDefault()
        //关闭事件
        mViewBinding.ivClose.setOnClickListener {
            // The first tap after opening, or after a close, only shows a toast.
            if(mClickCloseCount==0){
                mClickCloseCount = 1
                JgjCommonToast.instance().showShortToast(context, "反馈一下吧，您的意见很重要!", 0);
                return@setOnClickListener
            }
            var ways=1
            // This page logs a realtime event with ways 8 and pid as an Int; any other page logs a
            // normal click with ways 1.
            if(markPage == "/recruit/info/detail"){
                ways=8
                AppMarKEventUtil.initialize().clickButtonRealtime(markPage,"关闭", "popup",ways,pid.toInt(),0)
            }else{
                AppMarKEventUtil.initialize().clickButton(markPage,pid,"关闭", ways, "popup")
            }
            mClickCloseCount = 0
            dismissPopup()
        }
        //意向选择
        mViewBinding.ivIntentionOk.setOnClickListener(View.OnClickListener {
            // A repeated tap on the chosen intention does nothing; switching clears the tag
            // selection, rebuilds the tags from the other list and recomputes commit.
            if (intentionStatus == 1) {
                return@OnClickListener
            }
            intentionStatus = 1
            mViewBinding.ivIntentionOk.setImageResource(R.drawable.common_icon_evaluation_ok_selected)
            mViewBinding.ivIntentionFail.setImageResource(R.drawable.common_icon_evaluation_fail_normal)
            resetView()
            setTagFlowViews(mOkWords)
            setCommitViewStatus()
        })
        mViewBinding.ivIntentionFail.setOnClickListener(View.OnClickListener {
            if (intentionStatus == 3) {
                return@OnClickListener
            }
            intentionStatus = 3
            mViewBinding.ivIntentionOk.setImageResource(R.drawable.common_icon_evaluation_ok_normal)
            mViewBinding.ivIntentionFail.setImageResource(R.drawable.common_icon_evaluation_fail_selected)
            resetView()
            setTagFlowViews(mFailWords)
            setCommitViewStatus()
        })
        mViewBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Each edit recomputes commit and edit-icon state, so typing alone can enable commit
            // when no tag is chosen.
            override fun afterTextChanged(s: Editable) {
                setCommitViewStatus()
            }
        })
        mViewBinding.tvRecord.setOnClickListener{
            setVoiceAction()
        }
        mViewBinding.tvCommit.setOnClickListener {
            performSubmitEvaluation(it)
        }
    }

    /**
     * 设置键盘的监听
     */
    private fun setKeyboardVisibilityEventListener() {
        // 设置软键盘的监听
        val activity = context as? FragmentActivity ?: return
        // Any context that is not a FragmentActivity skips the listener entirely.
        KeyboardUtils.setVisibilityEventListener(activity) { isVisible, height ->
                if (isVisible) {
                    mViewBinding.viewRecordLayout.visibility = View.VISIBLE
                    // Scrolls after a 200 ms delay, which gives the shown record layout time to be
                    // laid out before it scrolls to the bottom.
                    mViewBinding.scView.postDelayed({
                       mViewBinding.scView.fullScroll(ScrollView.FOCUS_DOWN)
                    }, 200)
                } else {
                    // When the keyboard hides because the voice dialog is showing, the record
                    // layout stays visible and scrolls down instead of being hidden.
                    voiceRecognizerDialogHelper?.let {
                        it.voiceRecognizerDialog?.let {
                            if (it.isShowing()){
                                mViewBinding.viewRecordLayout.visibility = View.VISIBLE
                                mViewBinding.scView.postDelayed({
                                    mViewBinding.scView.fullScroll(ScrollView.FOCUS_DOWN)
                                }, 200)
                                return@setVisibilityEventListener false
                            }
                        }
                    }
                    mViewBinding.viewRecordLayout.visibility = View.GONE
                }
                false
            }
    }

    /**
     * 提交事件
     */
    private fun performSubmitEvaluation(clickView: View) {
        //判断输入内容
        if (isWriteTag && contentStr.isEmpty()) {
            // Blocks submit only for a write tag with blank text; every other case goes to the
            // default click dispatch.
            JgjCommonToast.instance().showShortToast(context, "写评价具体描述一下吧，我们将核实信息~", -2)
            return
        }
        // Hands the click to dispatchViewClickingToDefaultListener.
        dispatchViewClickingToDefaultListener(clickView)
    }
    /**
     * 语音输入的处理
     */
    private fun setVoiceAction() {
        KeyboardUtils.hideKeyboard(mViewBinding.editText)
        // The helper is created lazily, and only for a FragmentActivity context; otherwise voice
        // input does nothing.
        if (voiceRecognizerDialogHelper == null && context is FragmentActivity) {
            voiceRecognizerDialogHelper = VoiceRecognizerDialogHelper(context)
        }
        if (voiceRecognizerDialogHelper == null) {
            return
        }
        voiceRecognizerDialogHelper?.showVoiceRecognizerDialog("", 0, 0, isThreeSeconds = true, mustPosition = false, dismissCallBack = {
            mViewBinding.viewRecordLayout.visibility = View.GONE
        }) {
            voiceRecognizerDialogHelper?.dismissVoiceRecognizerDialog()
            // Spoken text is rejected once the field already holds 100 or more characters.
            if (mViewBinding.editText.text.toString().length >= 100) {
                JgjCommonToast.instance().showShortToast(context, "最多可输入100个字", -2)
                return@showVoiceRecognizerDialog
            }
            val content = it.originContent ?: ""
            var oldContent = mViewBinding.editText.text.toString()
            // Inserts at the cursor when the field has focus; otherwise it inserts at the end.
            val currentStart = if (mViewBinding.editText.hasFocus()) mViewBinding.editText.selectionStart else mViewBinding.editText.text?.length ?: 0
            val length: Int = 100 - oldContent.length
            // Example: 90 existing characters with the cursor at 90 and 15 spoken characters gives
            // room 10, so the selection moves to 100.
            val newContentLength = if (content.length < length) content.length else length
            mViewBinding.editText.text?.insert(currentStart, content)
            lastIndexStart = currentStart
            lastIndexEnd = currentStart + newContentLength
            mViewBinding.editText.setSelection(lastIndexEnd)
        }
        // Shows the record layout while the voice dialog is open; dismissCallBack hides it again.
        mViewBinding.viewRecordLayout.visibility = View.VISIBLE
        mViewBinding.scView.postDelayed({
            mViewBinding.scView.fullScroll(ScrollView.FOCUS_DOWN)
        }, 200)
    }
    override fun show() {
        // Logs the modal-show event with pid as an Int before the dialog is shown.
        AppMarKEventUtil.initialize().showEvaluateInfoModal(markPage,pid.toInt())
        super.show()
    }
}
