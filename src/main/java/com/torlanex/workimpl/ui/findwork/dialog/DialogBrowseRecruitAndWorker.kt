/*
 * Wraps an AppCompat AlertDialog behind a private constructor, so instances come only from
 * Builder.build. Build turns the stored message, button text and dismiss callback into one dialog,
 * and show only displays it.
 */
package com.torlanex.workimpl.ui.findwork.dialog

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * 浏览任务完成后的奖励提示：一段文字和一个按钮，点按钮关闭。
 */
class DialogBrowseRecruitAndWorker private constructor(private val dialog: Dialog) {

    fun show() {
        dialog.show()
    }

    class Builder(private val context: Context) {
        private var content: CharSequence? = null
        private var buttonText: CharSequence = "知道了"
        private var onDismiss: (() -> Unit)? = null

        fun setContent(content: CharSequence?) = apply { this.content = content }

        fun setButtonText(buttonText: CharSequence) = apply { this.buttonText = buttonText }

        fun setOnDialogDismissListener(listener: (() -> Unit)?) = apply { this.onDismiss = listener }

        /**
         * The positive button has no listener of its own, so AlertDialog's default click dismisses
         * the dialog. The dismiss listener fires for every way the dialog closes. It reads
         * onDismiss when it runs, so a listener set after build still applies.
         */
        fun build(): DialogBrowseRecruitAndWorker = DialogBrowseRecruitAndWorker(
            AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(buttonText, null)
                .setOnDismissListener { onDismiss?.invoke() }
                .create()
        )
    }
}
