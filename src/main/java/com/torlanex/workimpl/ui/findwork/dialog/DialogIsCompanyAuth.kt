/*
 * Explains a job poster's company-verified badge in a one-button popup whose button dismisses it.
 * A null or finishing activity returns without showing anything.
 */
package com.torlanex.workimpl.ui.findwork.dialog

import android.app.Activity
import com.jz.scaffold.popup.dialog.TextContentSingleFilledBtWctDialog

/** 招工卡片上认证标识的说明弹窗：企业认证 */
object DialogIsCompanyAuth {
    @JvmStatic
    fun showDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        TextContentSingleFilledBtWctDialog.Builder { TextContentSingleFilledBtWctDialog(activity) }
            .setTitleText("企业认证")
            .setContentText("该招工发布者已通过企业认证，企业信息真实有效")
            .setBottomBtText("我知道了")
            .setOnDialogViewClickListener { dialog, _ -> dialog.dismissPopup() }
            .build().show()
    }
}
