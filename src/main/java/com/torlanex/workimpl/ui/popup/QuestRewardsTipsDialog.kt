/*
 * Shows a centered, cancelable dialog with the count of positions viewed today, a close button and
 * a next button; the next button also finishes the host when its context is an Activity. The
 * Builder writes totalNum and an optional auto-dismiss delay into the dialog, and applyUiAttrs
 * reads both fields once, so the setters must be called before it runs.
 */
package com.torlanex.workimpl.ui.popup

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.jz.scaffold.popup.dialog.CenterDialog
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkDialogQuestRewardsBinding

class QuestRewardsTipsDialog(val mContext: Context) : CenterDialog(mContext, R.style.CommonDialogCenterScaleAnim) {
    private val mBinding: WorkDialogQuestRewardsBinding =
        WorkDialogQuestRewardsBinding.inflate(LayoutInflater.from(context)).apply { setContentView(root) }
    private var totalNum = 1
    private var autoDismiss: Long? = null
    override fun adjustWindowSize() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.also {
            it.attributes.windowAnimations = R.style.CommonScaleAnim
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes.gravity = Gravity.CENTER
            // Overrides the WRAP_CONTENT width with 76% of the screen width using integer
            // division, e.g. 1080 px gives 82080 / 100 = 820 px.
            it.attributes.width = context.resources.displayMetrics.widthPixels * 76 / 100
            // Assigning the attributes back to the window is what applies the edited layout
            // values.
            it.attributes = it.attributes
        }
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        // totalNum stays at 1 when the Builder never sets it.
        mBinding.tvCount.text = "太棒了，今日已查看${totalNum}个职位"
        mBinding.ivClose.setOnClickListener { dismissPopup() }
        mBinding.tvNext.setOnClickListener {
            dismissPopup()
            (mContext as? Activity)?.finish()
        }
        // Auto-dismiss delay in milliseconds; nothing is scheduled when unset or not positive
        val second = autoDismiss ?: 0L
        if (second > 0) {
            mBinding.tvNext.postDelayed(runnable, second)
        }
    }

    /**
     * The same Runnable instance is posted and later removed, so it can be found again for
     * cancellation.
     */
    val runnable = Runnable { dismiss() }
    override fun dismiss() {
        super.dismiss()
        // Removing the pending callback stops the auto-dismiss from firing after a manual dismiss.
        mBinding.tvNext.removeCallbacks(runnable)
    }

    /**
     * Setters return the Builder so they can be chained on the dialog it created.
     */
    class Builder(context: Context) : CenterDialog.Builder<QuestRewardsTipsDialog>({
        QuestRewardsTipsDialog(
            context
        )
    }) {
        fun setTotalNum(num: Int): Builder {
            mDialog.totalNum = num
            return this
        }

        fun autoDismissTime(duration: Long?): Builder {
            mDialog.autoDismiss = duration
            return this
        }
    }
}
