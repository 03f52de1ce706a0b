/*
 * A bottom sheet guides the user toward publishing a job. Each of its three buttons logs a click
 * under its own seat number and title, then dismisses the sheet. Only the commit button also opens
 * the publish recruitment screen. Every show saves a show time through SPCompatUtils and logs a
 * modal exposure.
 */
package com.torlanex.workimpl.ui.popup

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.jz.common.R
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.databinding.WorkDialog10sPublishJobTipsBinding

/**
 * function describe:新增发布岗位引导
 */
class DialogTenSecPublishJobTips(mContext: Context) : BottomSheetDialog(mContext, R.style.CommonBottomSheetDialog) {
    var mContext: Context = mContext
    private lateinit var mViewBinding: WorkDialog10sPublishJobTipsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taps outside the sheet do not close it, so the user leaves through the buttons or the
        // back key.
        setCanceledOnTouchOutside(false)
        mViewBinding = WorkDialog10sPublishJobTipsBinding.inflate(layoutInflater)
        setContentView(mViewBinding!!.root)
        mViewBinding?.ivClose?.setOnClickListener {
            clickEvent(44, "发布职位引导_关闭")
            dismiss()
        }
        mViewBinding?.btnCancel?.setOnClickListener {
            clickEvent(42, "发布职位引导_无理拒绝")
            dismiss()
        }
        mViewBinding?.btnCommit?.setOnClickListener {
            WorkARouteNavigationUtil.navigationPublishRecruitmentActivity()
            clickEvent(43, "发布职位引导_10s发布岗位")
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // The time is saved on every show, before the exposure event, whatever the user does next.
        SPCompatUtils.saveGuidePublishJobInfoDialogShowTime()
        AppMarKEventUtil.initialize().showModal(MarkCompatUtil.getMarKatPage(), "发布职位引导")
    }

    /**
     * All three buttons share this; seat becomes the numeric position argument of the click event,
     * and the section is always popup.
     */
    private fun clickEvent(seat: Int, title: String) {
        AppMarKEventUtil.initialize().clickButton(MarkCompatUtil.getMarKatPage(), title, seat, "popup")
    }
}
