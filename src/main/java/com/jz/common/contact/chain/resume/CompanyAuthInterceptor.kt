/*
 * Stops contact for recruiters whose enterprise is not authenticated when the contact config's
 * precinctCate is "B". In that case it shows a dialog whose end button leads to the enterprise
 * equity page. Unlike the other interceptors here, it does not match on currentInterceptorId: it
 * checks whatever data it is given. It needs enterpriseEquity to be loaded before it can decide.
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
 * Describe: 控制中心拦截器中企业权益信息拦截类
 */
class CompanyAuthInterceptor(private val activity: Activity) : AbstractContactInterceptorChain() {
    override fun intercept(data: ContactInterceptorChainBean): Boolean {
        // With no enterpriseEquity yet, it asks the listener to fetch it and returns true. The
        // chain stops here instead of judging authentication without data.
        val enterpriseEquity = data.enterpriseEquity ?: run {
            getMIContactOperationListener()?.getEnterpriseEquity()
            return true
        }
        val isSZ = data.contactConfigParamsBean?.precinctCate == "B"
        // A null is_company_auth counts as not authenticated. A precinctCate other than "B", or a
        // missing config bean, always falls through to the base class.
        return if (enterpriseEquity.is_company_auth != true && isSZ) {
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
            .setContentText("尊敬的用户，为保障求职者和招聘者双方利益，请您在联系牛人前完成企业认证。完成企业认证的招聘方才受求职者信赖。")
            .setBottomStartBtText(
                tintWeakColor(
                    "无理拒绝",
                    activity,
                    R.attr.scaffold_theme_dark_2_color,
                )
            )
            .setBottomEndBtText(tintPrimaryColor("去认证", activity))
            .setOnDialogViewClickListener { dialog, view ->
                if (dialog is TextContentDoubleUnfilledBtWithCloseableDialog) {
                    // Only the end button leads to the equity page. Every click, including the
                    // start button, then dismisses the dialog.
                    if (dialog.doubleUnfilledBtBinding.btBottomEnd.run { id == view.id }) {
                        CommonH5NavigationUtil.jumpToBusinessEquityPage()
                    }
                }
                dialog.dismissPopup()
            }
            .build()
        dialog.show()
    }
}
