/*
 * Shows a closeable two-button confirmation when the user backs out of buying beans. The page
 * argument is only logged.
 */
package com.jz.common.dialog

import android.content.Context
import com.jz.basic.log.LogProxy
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog
import com.jz.scaffold.tintPrimaryColor

/**
 * 放弃购买开工豆时的挽留提示
 */
class BuyDetainmentDialog(private val context: Context) {

    /** @param page 来源页面 */
    fun show(page: String?) {
        LogProxy.instance().i("BuyDetainmentDialog", "show from $page")
        // Every click the dialog reports only dismisses it; neither button triggers any further
        // action.
        TextContentDoubleUnfilledBtWithCloseableDialog.Builder {
            TextContentDoubleUnfilledBtWithCloseableDialog(context)
        }
            .setTitleText("确定放弃充值吗？")
            .setContentText("充值开工豆可参与抽奖活动，有机会获得额外开工豆奖励")
            .setBottomStartBtText("残忍放弃")
            .setBottomEndBtText(tintPrimaryColor("再想想", context))
            .setOnDialogViewClickListener { popup, _ -> popup.dismissPopup() }
            .build()
            .show()
    }
}
