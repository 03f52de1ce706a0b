/*
 * Shows a bottom sheet that explains the topping feature. Four labels each swap a different detail
 * image into one shared image view, and a close button dismisses the sheet. On construction it
 * sets up these listeners and reports a modal-shown event whose label depends on isNew.
 */
package com.torlanex.workimpl.ui.popup

import android.content.Context
import android.view.LayoutInflater

import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkDialogToppingInstructionsBinding

class ToppingInstructionsDialog(context: Context, isNew: Boolean = false) : BottomSheetDialogTagged(
    context, R.style.CommonDatePickerBottomSheetDialog
) {
    private val vb = WorkDialogToppingInstructionsBinding.inflate(LayoutInflater.from(context)).apply {
        setContentView(root)
    }

    /**
     * This runs after vb is initialized, because property initializers and init blocks run in
     * declaration order, so the views exist before listeners are attached.
     */
    init {
        applyUiAttrs()
        AppMarKEventUtil.initialize().showModal(
            MarkCompatUtil.getMarKatPage(),
            if (isNew) "新用户置顶招工使用说明" else "置顶招工使用说明",
        )
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        // Every label writes to the same ivDetail, so the most recently tapped label decides which
        // image shows.
        vb.tvMsg.setOnClickListener { vb.ivDetail.setImageResource(R.drawable.work_img_topping_message_detail) }
        vb.tvStyle.setOnClickListener { vb.ivDetail.setImageResource(R.drawable.work_img_topping_style_detail) }
        vb.tvExposure.setOnClickListener { vb.ivDetail.setImageResource(R.drawable.work_img_topping_exposure_detail) }
        vb.tvRecommend.setOnClickListener { vb.ivDetail.setImageResource(R.drawable.work_img_topping_recommend_detail) }
        vb.ibClose.setOnClickListener { dismiss() }
    }
}
