package com.torlanex.workimpl.ui.publishrecruit.dialog

import android.app.Activity
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor

/**
 * 发单手机号不是账号手机号且未实名时，提示先完成实名认证
 */
object DialogRealNameAuthForChangePhone {
    fun showDialog(activity: Activity?) {
        activity ?: return
        TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(activity) }
            .setTitleText("温馨提示")
            .setContentText("使用其他手机号发布招工，需要先完成实名认证")
            .setBottomStartBtText("取消".tintWeakColor(activity))
            .setBottomEndBtText("去实名认证".tintPrimaryColor(activity))
            .setOnDialogViewClickListener { dialog, view ->
                if (dialog is TextContentDoubleUnfilledBtWctDialog && view.id == dialog.doubleUnfilledBtBinding.btBottomEnd.id) {
                    CommonH5NavigationUtil.jumpToRealNameAuthPage()
                }
                dialog.dismissPopup()
            }
            .build().show()
    }
}
