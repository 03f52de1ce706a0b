/*
 * Shows a dialog saying contact counts are short and offering the unlimited-chat card. It shows
 * only when currentInterceptorId is 27, the code ResumeContactCentralInterceptor picks when
 * unlimitedChat is active, is in test group "c" and passes its plan check. Any other id goes on to
 * the base class's intercept.
 */
package com.jz.common.contact.chain.resume

import android.app.Activity
import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.chain.AbstractContactInterceptorChain
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.R
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor

/**
 * Describe: 无限畅聊 剩余次数不足拦截器
 */
class UnlimitedChatInterceptor(private val activity: Activity) : AbstractContactInterceptorChain() {
    override fun intercept(data: ContactInterceptorChainBean): Boolean {
        // Returning true after the dialog means this call never reaches the base class.
        return if (interceptorId() == data.currentInterceptorId) {
            showDialog(data)
            true
        } else {
            super.intercept(data)
        }
    }

    private fun showDialog(data: ContactInterceptorChainBean) {
        val dialog = TextContentDoubleUnfilledBtWithCloseableDialog.Builder {
            TextContentDoubleUnfilledBtWithCloseableDialog(
                activity,
            )
        }
            .setContentText("您当前剩余联系求职者次数不足，您可通过开通无限畅聊卡获取联系次数")
            .setBottomStartBtText(
                tintWeakColor(
                    "取消",
                    activity,
                    R.attr.scaffold_theme_dark_2_color,
                )
            )
            .setBottomEndBtText(tintPrimaryColor("去看看", activity))
            .setOnDialogViewClickListener { dialog, view ->
                if (dialog is TextContentDoubleUnfilledBtWithCloseableDialog) {
                    // Only a click on the end button opens the unlimited-chat package page. Every
                    // click, including the start button, dismisses the dialog afterwards.
                    if (view.id == dialog.doubleUnfilledBtBinding.btBottomEnd.id) {
                        CommonH5NavigationUtil.jumpToInfiniteChatPackage()
                    }
                }
                dialog.dismissPopup()
            }
            .build()
        dialog.show()
    }

    /**
     * Kept equal to the 27 written by ResumeContactCentralInterceptor.performTestPlan; changing
     * either side alone stops the dialog from appearing.
     */
    override fun interceptorId() = 27
}
