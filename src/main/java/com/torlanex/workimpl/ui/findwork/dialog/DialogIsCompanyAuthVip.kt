/*
 * Explains the gold-company badge, which marks a company-verified poster, in a one-button popup
 * closed by its button. A null or finishing activity returns before anything is built.
 */
package com.torlanex.workimpl.ui.findwork.dialog

import android.app.Activity
import com.jz.scaffold.popup.dialog.TextContentSingleFilledBtWctDialog

/** 招工卡片上认证标识的说明弹窗：金牌企业 */
object DialogIsCompanyAuthVip {
    @JvmStatic
    fun showDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        TextContentSingleFilledBtWctDialog.Builder { TextContentSingleFilledBtWctDialog(activity) }
            .setTitleText("金牌企业")
            .setContentText("该招工发布者是已通过企业认证的金牌企业")
            .setBottomBtText("我知道了")
            .setOnDialogViewClickListener { dialog, _ -> dialog.dismissPopup() }
            .build().show()
    }
}
