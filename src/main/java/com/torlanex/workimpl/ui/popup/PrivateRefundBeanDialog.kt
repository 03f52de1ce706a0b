/*
 * A centered dialog appears after a call through a protected number goes unanswered and offers two
 * choices: refund the beans or get the real number. Both choice buttons forward their clicks to
 * the base class's default listener. Only the close icon dismisses, since back and outside taps
 * are disabled.
 */
package com.torlanex.workimpl.ui.popup

import android.content.Context
import android.view.LayoutInflater
import com.jz.scaffold.popup.dialog.CenterDialog
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkDialogPrivateRefundBeanBinding

/**
 * function describe:未接通退余豆
 */
class PrivateRefundBeanDialog(context: Context) : CenterDialog(context, R.style.ScaffoldDialogCenter) {
    private var refundTotalNum = 1

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        mBinding.tvTipsContent.text =
            "示例平台检测到您通过安全号联系未接通，您可获取真实号码联系他～\n若你不再需要联系该老板，示例平台提供每日${refundTotalNum}次的未接通退豆服务～"
        mBinding.ivClose.setOnClickListener {
            dismissPopup()
        }
        mBinding.btnRefundBean.setOnClickListener {
            dispatchViewClickingToDefaultListener(it)
        }
        mBinding.btnRealGet.setOnClickListener {
            dispatchViewClickingToDefaultListener(it)
        }
    }

    private val mBinding = WorkDialogPrivateRefundBeanBinding.inflate(LayoutInflater.from(context)).apply {
        setContentView(root)
    }

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // This runs after mBinding is initialised, so the text shows the default count of 1; a
        // count set later through the Builder appears only if applyUiAttrs runs again.
        applyUiAttrs()
    }

    class Builder(context: Context) : CenterDialog.Builder<PrivateRefundBeanDialog>({ PrivateRefundBeanDialog(context) }) {
        fun setRefundTotalNum(refundTotalNum: Int) = apply {
            mDialog.refundTotalNum = refundTotalNum
        }
    }
}
