/*
 * A bottom sheet tells the user that job seekers have signed up for a posted job, naming the count
 * when it is two or more. Its main button opens the pending applications screen, logs a click and
 * dismisses. The close icon only dismisses, and each call to show logs a modal exposure.
 */
package com.torlanex.workimpl.ui.popup

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jz.common.R
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.workimpl.databinding.WorkDialogReciveJobSignUpTipsBinding

/**
 * function describe:收到牛人报名岗位提示
 */
class DialogReceiveJobSignUpTips(mContext: Context, var mCount: Int = 1) : BottomSheetDialog(mContext, R.style.CommonBottomSheetDialog) {
    var mContext: Context = mContext
    private lateinit var mViewBinding: WorkDialogReciveJobSignUpTipsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        mViewBinding = WorkDialogReciveJobSignUpTipsBinding.inflate(layoutInflater)
        setContentView(mViewBinding!!.root)
        // Counts below 2, including zero or negative values, fall back to the wording without a
        // number; for example, mCount 3 puts 3 into the text.
        mViewBinding?.tvContent?.text = if (mCount < 2) {
            "有牛人已报名职位，速去处理"
        } else {
            "有${mCount}个牛人已报名职位，速去处理"
        }
        mViewBinding?.ivClose?.setOnClickListener {
            dismiss()
        }
        mViewBinding?.btnCommit?.setOnClickListener {
            ARouter.getInstance().build("/work_impl/work_pending_applications").navigation()
            AppMarKEventUtil.initialize().clickButton(MarkCompatUtil.getMarKatPage(), "去处理", 41, "popup")
            dismiss()
        }
    }

    override fun show() {
        super.show()
        AppMarKEventUtil.initialize().showModal(MarkCompatUtil.getMarKatPage(), "新收到求职者的职位报名")
    }
}
