package com.torlanex.workimpl.ui.publishrecruit.dialog

import android.app.Activity
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor

/**
 * 发布企业职位前需要先完成企业认证的提示弹框
 */
object DialogEnterpriseAuthTips {

    /**
     * @param gotoEnterprise 去认证（主按钮）
     * @param gotoEnterpriseInfo 完善企业信息（不传时左按钮为取消）
     * @param onClose 关闭弹框
     */
    fun showDialog(
        activity: Activity,
        gotoEnterprise: () -> Unit,
        gotoEnterpriseInfo: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null,
    ) {
        TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(activity) }
            .setContentText("发布企业职位需要先完成企业认证，认证后即可发布")
            .setBottomStartBtText((if (gotoEnterpriseInfo != null) "完善企业信息" else "取消").tintWeakColor(activity))
            .setBottomEndBtText("去认证".tintPrimaryColor(activity))
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener { basePopup, view ->
                if (basePopup is TextContentDoubleUnfilledBtWctDialog) {
                    when (view.id) {
                        basePopup.doubleUnfilledBtBinding.btBottomStart.id -> gotoEnterpriseInfo?.invoke()
                        basePopup.doubleUnfilledBtBinding.btBottomEnd.id -> gotoEnterprise.invoke()
                        basePopup.closeableTitleBinding.ibClose.id -> onClose?.invoke()
                    }
                }
                basePopup.dismissPopup()
            }
            .build().show()
    }
}
