/*
 * Handles only the MANDATORY_REAL_NAME_AUTH code. It shows a dialog whose end button calls
 * CommonH5NavigationUtil.jumpToRealNameAuthPage. Every other input, including data with no error,
 * is forwarded to the next interceptor.
 */
package com.jz.common.contact.chain

import android.app.Activity
import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.util.ContactRespErrorCodes
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.R
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor

/**
 * 实名认证拦截：接口要求强制实名时弹窗引导去实名认证
 */
class RealNameAuthInterceptor(private val activity: Activity) : AbstractContactInterceptorChain() {

    override fun intercept(data: ContactInterceptorChainBean): Boolean {
        val exceptionResp = data.exceptionResp
        // A null exceptionResp also fails this comparison, so flows without an error are
        // forwarded.
        if (exceptionResp?.code != ContactRespErrorCodes.MANDATORY_REAL_NAME_AUTH) {
            return super.intercept(data)
        }
        val msg = exceptionResp.msg
        TextContentDoubleUnfilledBtWithCloseableDialog.Builder {
            TextContentDoubleUnfilledBtWithCloseableDialog(activity)
        }
            .setContentText(if (msg.isNullOrEmpty()) "为了保障双方的权益，联系前请先完成实名认证" else msg)
            .setBottomStartBtText(tintWeakColor("取消", activity, R.attr.scaffold_theme_dark_2_color))
            .setBottomEndBtText(tintPrimaryColor("去实名", activity))
            .setOnDialogViewClickListener { popup, v ->
                if (popup is TextContentDoubleUnfilledBtWithCloseableDialog &&
                    v.id == popup.doubleUnfilledBtBinding.btBottomEnd.id
                ) {
                    CommonH5NavigationUtil.jumpToRealNameAuthPage()
                }
                popup.dismissPopup()
            }
            .build()
            .show()
        // Returns true as soon as the dialog is shown, before the user answers, so no later
        // interceptor sees this error.
        return true
    }

    /**
     * Overrides the base NONE id, so ContactInterceptorChainHandler routes here directly when
     * currentInterceptorId matches.
     */
    override fun interceptorId(): Int = 14
}
