/*
 * Shows a centered dialog that asks the user to confirm the recruiting status of several postings.
 * The confirm button opens the user's published recruitments, sends a click event and dismisses;
 * the close icon just dismisses. show() saves the show time and logs the modal, so both happen
 * every time the dialog is shown.
 */
package com.torlanex.workimpl.ui.popup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.scaffold.popup.dialog.CenterDialog
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.databinding.WorkDialogJobInfoStatusMoreTipsBinding

/**
 * 描述 确认招聘状态弹窗（多条）
 */
class DialogJobInfoStatusMoreTips(val mContext: Context) : CenterDialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WorkDialogJobInfoStatusMoreTipsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Outside taps do nothing, so the dialog closes only through the close icon or the confirm
        // button.
        setCanceledOnTouchOutside(false)
        binding.ivClose.setOnClickListener {
            dismissPopup()
        }
        binding.btnCommit.setOnClickListener {
            // Navigation happens before the click event is sent and the dialog is dismissed.
            WorkARouteNavigationUtil.navigationMyPublishRecruitActivity()
            //埋点 ： 去确认招聘状态
            AppMarKEventUtil.initialize().clickButton(MarkCompatUtil.getMarKatPage(), "去确认招聘状态", 49, "popup")
            dismissPopup()
        }
    }

    override fun show() {
        super.show()
        //埋点 ：showModal -「您还招人吗(多条)」
        SPCompatUtils.saveJobInfoDialogStatusShowTime()
        AppMarKEventUtil.initialize().showModal(MarkCompatUtil.getMarKatPage(), "您还招人吗(多条)")
    }
}
