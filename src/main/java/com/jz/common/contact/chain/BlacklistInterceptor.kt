/*
 * Reacts to three error codes carried in exceptionResp. When we have blacklisted the other side,
 * it offers a dialog whose end button asks the operation listener to remove the blacklist. When
 * the other side has blacklisted us or is unavailable, it shows a toast. Both cases stop the chain
 * by returning true. Data with no error, or with any other code, passes to the next interceptor.
 */
package com.jz.common.contact.chain

import android.app.Activity
import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.util.ContactRespErrorCodes
import com.jz.scaffold.R
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor

/**
 * 聊天黑名单拦截：我方拉黑对方时询问是否移出黑名单，对方拉黑/不便联系时提示
 */
class BlacklistInterceptor(private val activity: Activity) : AbstractContactInterceptorChain() {

    override fun intercept(data: ContactInterceptorChainBean): Boolean {
        val exceptionResp = data.exceptionResp ?: return super.intercept(data)
        return when (exceptionResp.code) {
            ContactRespErrorCodes.BLACKLIST_OUR_SIDE -> {
                showRemoveDialog(data, exceptionResp.msg)
                true
            }
            ContactRespErrorCodes.BLACKLIST_OTHER_SIDE,
            ContactRespErrorCodes.OTHER_SIDE_INCONVENIENT_TO_CONTACT -> {
                // Shows the server message when there is one, else a fixed fallback text.
                JgjCommonToast.instance().showShortToast(
                    activity, exceptionResp.msg ?: "对方暂时不方便联系", -2
                )
                true
            }
            else -> super.intercept(data)
        }
    }

    private fun showRemoveDialog(data: ContactInterceptorChainBean, msg: String?) {
        // 只有联系工人（简历）时能拿到对方 uid；招聘信息用发布人 uid
        val uid = data.contactConfigParamsBean?.uid ?: 0L
        TextContentDoubleUnfilledBtWithCloseableDialog.Builder {
            TextContentDoubleUnfilledBtWithCloseableDialog(activity)
        }
            .setContentText(if (msg.isNullOrEmpty()) "您已将对方加入黑名单，是否移出黑名单？" else msg)
            .setBottomStartBtText(tintWeakColor("取消", activity, R.attr.scaffold_theme_dark_2_color))
            .setBottomEndBtText(tintPrimaryColor("移出黑名单", activity))
            .setOnDialogViewClickListener { popup, v ->
                if (popup is TextContentDoubleUnfilledBtWithCloseableDialog &&
                    v.id == popup.doubleUnfilledBtBinding.btBottomEnd.id && uid > 0
                ) {
                    // Removal runs only for a positive uid, so when the uid falls back to 0 the
                    // end button just closes the dialog.
                    mIContactOperationListener?.removeBlacklist(uid)
                }
                // Every click, including cancel and close, dismisses the dialog.
                popup.dismissPopup()
            }
            .build()
            .show()
    }
}
