/*
 * Explains the real-name badge to a viewer who has not verified yet, in a one-button popup that
 * its button dismisses. Nothing is shown for a null or finishing activity.
 */
package com.torlanex.workimpl.ui.findwork.dialog

import android.app.Activity
import com.jz.scaffold.popup.dialog.TextContentSingleFilledBtWctDialog

/** 招工卡片上认证标识的说明弹窗：实名认证 */
object DialogCertifiedNot {
    @JvmStatic
    fun showDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        TextContentSingleFilledBtWctDialog.Builder { TextContentSingleFilledBtWctDialog(activity) }
            .setTitleText("实名认证")
            .setContentText("该标识表示发布者已完成实名认证。你还未实名认证，完成实名认证后也会显示该标识")
            .setBottomBtText("我知道了")
            .setOnDialogViewClickListener { dialog, _ -> dialog.dismissPopup() }
            .build().show()
    }
}
