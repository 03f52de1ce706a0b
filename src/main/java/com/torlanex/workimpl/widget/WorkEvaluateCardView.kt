/*
 * Shows a card where the user picks a positive or negative intention, then one tag for that
 * intention, and sends both through a commit callback. setEvaluationData sorts incoming star-rated
 * word groups into the two tag lists and resets the card. Tapping an intention icon rebuilds the
 * tag flow from the matching list, and tapping a tag updates the selected id. The shared fields
 * intentionStatus and mEvaluateId drive the commit button. If no data has been set, an intention
 * tap builds the flow from empty lists.
 */
package com.torlanex.workimpl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jz.basic.tools.BitmapUtils
import com.jz.common.contact.bean.EvaluationConfigStarsBean
import com.jz.common.contact.bean.EvaluationConfigWorksBean
import com.jz.common.contact.interf.IEvaluationCardViewListener
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkCardEvaluateForContactBinding
import com.jz.workimpl.databinding.WorkItemEvaluationTagBinding
import com.jz.workimpl.databinding.WorkItemEvaluationWriteBinding

class WorkEvaluateCardView : ConstraintLayout, IEvaluationCardViewListener {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    /**
     * Both shorter constructors chain here, so init inflates the layout and wires the listeners
     * once per instance.
     */
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        init()
    }

    private var mViewBinding: WorkCardEvaluateForContactBinding? = null

    /**
     * These lists are filled only by setEvaluationData and read when the matching intention icon
     * is tapped.
     */
    private var mFailWords: ArrayList<EvaluationConfigWorksBean> = ArrayList()
    private var mOkWords: ArrayList<EvaluationConfigWorksBean> = ArrayList()


    /**
     * 3 means fail is chosen, 1 means ok is chosen, and -1 means none is chosen.
     */
    private var intentionStatus = -1
    /**
     * Id of the selected regular tag, or -1 when there is none. It is the only input to
     * setCommitStatus.
     */
    private var mEvaluateId = -1
    /**
     * Holds the last selected regular tag so that picking another one can deselect it. The id -1
     * entry is never stored here.
     */
    private var mLastTagView: View? = null


    /**
     * Invoked after every change that can alter the card's height.
     */
    private var setAddHeight: (() -> Unit)? = null
    fun setAddHeightListener(setAddHeight: (() -> Unit)?) {
        this.setAddHeight = setAddHeight
    }

    /**
     * Gets the intention status and tag id on commit. It is set through setCommitCallbackListener.
     */
    private var setCommitUnit: ((Int?, Int?) -> Unit)? = null

    private fun init() {
        // Passing this as the root attaches the layout to this view, and bind then finds its child
        // views.
        mViewBinding = WorkCardEvaluateForContactBinding.bind(
            View.inflate(context, R.layout.work_card_evaluate_for_contact, this)
        )
        listenerView()
    }

    private fun listenerView() {
        mViewBinding?.ivIntentionFail?.setOnClickListener {
            // A repeated tap on the icon that is already chosen does nothing, so the current tag
            // selection is kept.
            if (intentionStatus != 3) {
                intentionStatus = 3
                mViewBinding?.ivIntentionOk?.setImageResource(R.drawable.work_icon_evaluation_ok_norm)
                mViewBinding?.ivIntentionFail?.setImageResource(R.drawable.work_icon_evaluation_fail_select)
                // The tag list is rebuilt for the new intention, so the old tag id is cleared.
                mEvaluateId = -1
                setTagFlowViews(mFailWords)
                setCommitStatus()
                setAddHeight?.invoke()
            }
        }

        mViewBinding?.ivIntentionOk?.setOnClickListener {
            if (intentionStatus != 1) {
                intentionStatus = 1
                mViewBinding?.ivIntentionOk?.setImageResource(R.drawable.work_icon_evaluation_ok_select)
                mViewBinding?.ivIntentionFail?.setImageResource(R.drawable.work_icon_evaluation_fail_norm)
                mEvaluateId = -1
                setTagFlowViews(mOkWords)
                setCommitStatus()
                setAddHeight?.invoke()
            }
        }

        mViewBinding?.tvEvaluateCommit?.setOnClickListener {
            // For example, status 1 with tag 7 passes (1, 7), while a missing tag sends nothing.
            if (intentionStatus != -1 && mEvaluateId != -1) {
                setCommitUnit?.invoke(intentionStatus, mEvaluateId)
            }
        }
    }

    private fun setTagFlowViews(mList: ArrayList<EvaluationConfigWorksBean>) {
        mViewBinding?.apply {
            tagFlowEvaluate.removeAllViews()
            mList.forEach { bean ->
                // id -1 marks the free-text entry, which uses its own item layout
                val tagView: TextView = if (bean.id == -1) {
                    WorkItemEvaluationWriteBinding.inflate(
                        LayoutInflater.from(context),
                        tagFlowEvaluate,
                        false
                    ).root
                } else {
                    WorkItemEvaluationTagBinding.inflate(
                        LayoutInflater.from(context),
                        tagFlowEvaluate,
                        false
                    ).root
                }

                tagView.text = bean.name
                tagView.tag = bean.id
                tagView.setOnClickListener { view ->
                    view.isSelected = !view.isSelected
                    val tagId = view.tag as Int
                    // Only regular tags deselect the previous one, so the id -1 entry can stay
                    // selected next to a regular tag. For example, with tag 5 selected, tapping
                    // tag 8 clears the tick on 5 and sets mEvaluateId to 8.
                    if (mLastTagView != null && tagId != -1) {
                        val lastTagId = mLastTagView?.tag as Int
                        if (lastTagId != tagId && mLastTagView?.isSelected == true) {
                            mLastTagView?.isSelected = false
                            (mLastTagView as TextView).setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                        }
                    }

                    if (view.isSelected) {
                        if (tagId != -1) mLastTagView = view
                        val vectorDrawable = BitmapUtils.getVectorDrawable(
                            context,
                            R.drawable.common_vector_tick_primary
                        )
                        (view as TextView).setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            vectorDrawable,
                            null
                        )
                        // Selecting the id -1 entry keeps the stored id, so commit stays disabled
                        // while only that entry is chosen.
                        if (tagId != -1) mEvaluateId = tagId
                    } else {
                        if (tagId != -1) mLastTagView = null
                        // Deselecting a regular tag sets the id back to -1, which disables commit again.
                        if (tagId != -1) mEvaluateId = -1
                        (view as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    setCommitStatus()
                    setAddHeight?.invoke()
                }
                tagFlowEvaluate.addItemEnd(tagView)
            }
        }
    }

    private fun setCommitStatus() {
        // Only the tag id is checked, because tags appear only after an intention is chosen. A
        // value of 0.5 dims the disabled button.
        val enable = mEvaluateId != -1
        mViewBinding?.tvEvaluateCommit?.isEnabled = enable
        mViewBinding?.tvEvaluateCommit?.alpha = if (enable) 1f else 0.5f
    }

    override fun setEvaluationData(evaTermsList: List<EvaluationConfigStarsBean>?) {
        evaTermsList?.let {
            // The HashSets drop duplicate words according to the bean's equals, and their
            // iteration order decides the order of the tags.
            val mOkWordsTemp = HashSet<EvaluationConfigWorksBean>()
            val mFailWordsTemp = HashSet<EvaluationConfigWorksBean>()
            for (work in it) {
                when (work.stars) {
                    1, 2 -> mFailWordsTemp.addAll(work.words)
                    // Three-star words count as both positive and negative, and any star value
                    // outside 1 to 5 is ignored.
                    3 -> {
                        mFailWordsTemp.addAll(work.words)
                        mOkWordsTemp.addAll(work.words)
                    }
                    4, 5 -> mOkWordsTemp.addAll(work.words)
                }
            }
            // The lists are cleared and refilled in place rather than replaced.
            mOkWords.clear()
            mFailWords.clear()
            mOkWords.addAll(mOkWordsTemp)
            mFailWords.addAll(mFailWordsTemp)

            // A new data set resets both icons and the state and empties the tag flow, so an
            // intention must be picked again. A null list skips all of this.
            mViewBinding?.ivIntentionOk?.setImageResource(R.drawable.work_icon_evaluation_ok_norm)
            mViewBinding?.ivIntentionFail?.setImageResource(R.drawable.work_icon_evaluation_fail_norm)
            mEvaluateId = -1
            intentionStatus = -1
            mViewBinding?.tagFlowEvaluate?.removeAllViews()
            setCommitStatus()
        }
    }

    override fun setCommitCallbackListener(callbackListener: ((Int?, Int?) -> Unit)?) {
        this.setCommitUnit = callbackListener
    }
}
