/*
 * Fixed-text confirmation dialog that follows a submitted evaluation. Showing it records the time
 * through ContactedEvaluationUtil.
 */
package com.jz.common.contact.dialog

import android.content.Context
import com.jz.common.contact.util.ContactedEvaluationUtil
import com.jz.scaffold.popup.dialog.TextContentSingleUnfilledBtWctDialog

/**
 * 有意向评价提交后的提示弹窗（每天最多一次）
 */
class ContactedEvaluationRecordDialog(context: Context) :
    TextContentSingleUnfilledBtWctDialog(context) {

    init {
        mTitleText = "评价成功"
        mContentText = "感谢您的评价！和老板谈好后，别忘了记工记账，工钱不糊涂"
        mBottomBtText = "我知道了"
    }

    override fun show() {
        // The time is recorded only after the base show returns, so a dialog that is built but
        // never shown does not count toward today's prompt.
        super.show()
        // 记录今天已提示过
        ContactedEvaluationUtil.updateEvaluationTimeCache()
    }
}
