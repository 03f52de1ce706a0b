/*
 * A centered dialog whose close icon and continue button each log a click event for the current
 * tracking page and then dismiss the popup.
 */
package com.torlanex.workimpl.ui.sticky.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.scaffold.popup.dialog.CenterDialog
import com.jz.workimpl.databinding.WorkDialogWorkStickyRetainBinding

class WorkStickyRetainDialog(context: Context) : CenterDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewBind = WorkDialogWorkStickyRetainBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBind.root)
        viewBind.ivClose.setOnClickListener {
            AppMarKEventUtil.initialize().clickButton(MarkCompatUtil.getMarKatPage(), "关闭 ", 5, "popup")
            dismissPopup()
        }
        viewBind.tvContinue.setOnClickListener {
            AppMarKEventUtil.initialize().clickButton(MarkCompatUtil.getMarKatPage(), "继续置顶 ", 7, "popup")
            dismissPopup()
        }
    }

    /**
     * The modal-shown event is logged after super.show() returns, so it fires on every show call
     * and not only when the dialog is first created.
     */
    override fun show() {
        super.show()

        AppMarKEventUtil.initialize().showModal(MarkCompatUtil.getMarKatPage(), "真的不再考虑下了吗")
    }

}
