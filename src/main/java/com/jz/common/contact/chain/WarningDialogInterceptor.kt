/*
 * Handles a contact failure whose response code is `DEFAULT_DIALOG_CODE` by showing a one-button
 * dialog; any other code goes to the base `intercept`. The dialog text is the server message, or a
 * fixed fallback, with "联系客服" made clickable. Tapping that link or the button closes the dialog.
 */
package com.jz.common.contact.chain

import android.app.Activity
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.jz.basic.tools.CharSequenceTools
import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.util.ContactRespErrorCodes
import com.jz.scaffold.popup.dialog.TextContentSingleFilledBtWithCloseableDialog

/*********
 * desc   : 警告二次弹窗拦截
 */
class WarningDialogInterceptor(private val activity: Activity) : AbstractContactInterceptorChain() {

    override fun intercept(data: ContactInterceptorChainBean): Boolean {
        if (data.exceptionResp?.code == ContactRespErrorCodes.DEFAULT_DIALOG_CODE) {
            showDialog(data)
            return true
        }
        return super.intercept(data)
    }

    private fun showDialog(data: ContactInterceptorChainBean) {
        val text = data.exceptionResp?.msg

        // The span's click handler and the text-view setup both reach the dialog through
        // `builder.embryo()`, before `build` is called.
        val builder = TextContentSingleFilledBtWithCloseableDialog.Builder { TextContentSingleFilledBtWithCloseableDialog(activity) }
        // A null or empty message is replaced by the fixed text. The clickable span goes on the
        // first "联系客服" in the text, and tapping it only dismisses the dialog.
        val spanned = CharSequenceTools.setSpansToFirstTarget(
            if (text.isNullOrEmpty()) "点击按钮过于频繁，暂不可继续联系。如有疑问，请联系客服"
            else text, "联系客服", object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (builder.embryo() as TextContentSingleFilledBtWithCloseableDialog).dismissPopup()
                }
            }
        )
        (builder.embryo() as TextContentSingleFilledBtWithCloseableDialog).apply {
            // `ClickableSpan` receives taps only when the `TextView` uses `LinkMovementMethod`.
            // The transparent highlight stops the tapped link from showing a coloured background.
            contentTextBinding.tvContent.highlightColor = Color.TRANSPARENT
            contentTextBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        }
        builder.setContentText(spanned).setBottomBtText("我知道了")
            .setOnDialogViewClickListener { popup, view -> popup.dismissPopup() }
            .build()
        builder.build().show()
    }
}
