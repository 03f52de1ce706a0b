/*
 * Shows a paid-publish prompt when VIP job posts are used up, passing each button's click to a
 * caller callback. The message highlights the remaining count. Every call also fires a feedback
 * request through WorkRepository, whichever button the user later presses.
 */
package com.torlanex.workimpl.ui.myrecruit

import android.content.Context
import com.torlanex.workimpl.repo.WorkRepository
import com.jz.scaffold.extension.getCompactColor
import com.jz.scaffold.extension.ignore
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintFirstTarget
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.workimpl.R

object MyRecruitUtil {

    /**
     * VIP职位发布数已用尽时的付费发布提示弹框
     */
    fun vipPayDialog(
        context: Context,
        number: Int,
        payOntinuePublish: () -> Unit,
        payNoticeSuccess: () -> Unit,
        giveUpPayment: (() -> Unit)? = null,
    ) {
        // The label contains no digits, so the first match of the number's text is the count
        // itself. For example, with number 3 the first "3" in the string is the one right after
        // the label.
        val message = ("剩余VIP职位数：$number\n" +
                "您的VIP职位发布数已用尽，本次发布职位将会付费。您也可以更换VIP职位进行发布。")
            .tintFirstTarget("剩余VIP职位数：", context.getCompactColor(R.color.scaffold_color_333333))
            .tintFirstTarget(number.toString(), context.getCompactColor(R.color.scaffold_color_ff5832))
        TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(context) }
            .setContentText(message)
            .setBottomStartBtText("更换职位".tintWeakColor(context))
            .setBottomEndBtText("付费发布".tintPrimaryColor(context))
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener { basePopup, view ->
                if (basePopup is TextContentDoubleUnfilledBtWctDialog) {
                    when (view.id) {
                        // The start button ("更换职位") runs payOntinuePublish and the end button
                        // ("付费发布") runs payNoticeSuccess. Clicks on any other view run no
                        // callback.
                        basePopup.doubleUnfilledBtBinding.btBottomStart.id -> payOntinuePublish.invoke()
                        basePopup.doubleUnfilledBtBinding.btBottomEnd.id -> payNoticeSuccess.invoke()
                        // giveUpPayment defaults to null, so the close button then only dismisses.
                        basePopup.closeableTitleBinding.ibClose.id -> giveUpPayment?.invoke()
                    }
                }
                // The dismiss runs after every click this listener receives, whether or not a
                // callback matched and even if basePopup is not the expected dialog type.
                basePopup.dismissPopup()
            }
            .build().show()
        // This runs right after show() on every call and does not wait for any user choice. The
        // result of the request is not used here.
        WorkRepository().enterpriseVipDialogFeedback()
            .subscribeIo()
            .subscribe()
            .ignore()
    }
}
