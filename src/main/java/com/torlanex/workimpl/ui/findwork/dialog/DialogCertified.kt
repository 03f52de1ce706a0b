/*
 * Explains the real-name-verified badge in a one-button popup built through the scaffold builder.
 * The button click dismisses it, and a null or finishing activity returns without showing
 * anything.
 */
package com.torlanex.workimpl.ui.findwork.dialog

import android.app.Activity
import com.jz.scaffold.popup.dialog.TextContentSingleFilledBtWctDialog

/** 招工卡片上认证标识的说明弹窗：已实名认证 */
object DialogCertified {
    @JvmStatic
    fun showDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        TextContentSingleFilledBtWctDialog.Builder { TextContentSingleFilledBtWctDialog(activity) }
            .setTitleText("已实名认证")
            .setContentText("该用户已完成实名认证，身份信息真实可靠")
            .setBottomBtText("我知道了")
            .setOnDialogViewClickListener { dialog, _ -> dialog.dismissPopup() }
            .build().show()
    }
}
