/*
 * Shows a dialog saying the recruiter's remaining contact count is too low and offering VIP. It
 * does this only when the chain's currentInterceptorId equals this class's id.
 * ResumeContactCentralInterceptor writes that id (25) when its test plan picks the "d" branch. Any
 * other id sends the data on to the base class's intercept.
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
 * Describe:购买VIP拦截类
 */
class BuyVipInterceptor(private val activity: Activity) : AbstractContactInterceptorChain() {
    /**
     * Returning true after showing the dialog tells the caller this step handled the data, so the
     * base class's intercept is not reached.
     */
    override fun intercept(data: ContactInterceptorChainBean): Boolean {
        return if (interceptorId() == data.currentInterceptorId) {
            showDialog()
            true
        } else {
            super.intercept(data)
        }
    }

    private fun showDialog() {
        val dialog = TextContentDoubleUnfilledBtWithCloseableDialog.Builder {
            TextContentDoubleUnfilledBtWithCloseableDialog(
                activity,
            )
        }
            .setContentText("您当前剩余联系求职者次数不足，您可通过开通VIP获取联系次数")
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
                    // Only the end button opens the VIP purchase page. The start button, the close
                    // control or any other clicked view only dismisses, because dismissPopup below
                    // runs on every click.
                    if (dialog.doubleUnfilledBtBinding.btBottomEnd.run { id == view.id }) {
                        CommonH5NavigationUtil.jumpToBusinessBuyVipPage()
                    }
                }
                dialog.dismissPopup()
            }
            .build()
        dialog.show()
    }

    /**
     * Must stay equal to the 25 that ResumeContactCentralInterceptor writes into
     * currentInterceptorId, or this dialog never shows.
     */
    override fun interceptorId() = 25
}
