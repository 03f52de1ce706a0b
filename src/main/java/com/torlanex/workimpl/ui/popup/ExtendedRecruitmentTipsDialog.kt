/*
 * A centered dialog warns that one or more jobs are close to expiring. Its Builder supplies the
 * expiring job list and the callback for the extend button. The text is derived from the list in
 * applyUiAttrs. show saves one of two show times, depending on whether exactly one job is listed.
 * The extend button only logs a click and invokes the callback, leaving any dismissal to that
 * callback.
 */
package com.torlanex.workimpl.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.torlanex.workimpl.bean.workdetail.secondsToDay
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.jz.basic.popup.dialog.dialog.DialogTagged
import com.jz.basic.tools.StringUtils
import com.jz.common.bean.JobExpireData
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.scaffold.popup.dialog.CenterDialog
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkDialogExtendsRecruitmentBinding

/**
 * function describe:延长招聘
 */
class ExtendedRecruitmentTipsDialog(context: Context) : CenterDialog(context, R.style.CommonDialogCenterScaleAnim) {
    private var mContentTip: List<JobExpireData>? = null

    /**
     * Width is assigned twice and the second assignment wins: with integer math, a 1080 px wide
     * screen gives 1080 * 76 / 100 = 820 px.
     */
    override fun adjustWindowSize() {
        val window: Window? = window
        if (null != window) {
            window.attributes.windowAnimations = R.style.CommonScaleAnim
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes.gravity = Gravity.CENTER
            window.attributes.width = (context.resources.displayMetrics.widthPixels * 76 / 100)
            window.attributes = window.attributes
        }
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        mBinding.tvContentTip.text = getShowTxt()
        mBinding.ivClose.setOnClickListener {
            clickEvent(46, "延长招聘_关闭")
            dismissPopup()
        }
        mBinding.tvNext.setOnClickListener {
            clickEvent(45, "马上延长岗位招聘")
            mClickFunction?.invoke(this)
        }
    }

    override fun show() {
        super.show()
        // A null list is not size 1, so it saves the multiple-job show time, the same as an empty
        // list.
        if (mContentTip?.size == 1) {
            SPCompatUtils.saveJobExtendTimeDialogOnlyShowTime()
        } else {
            SPCompatUtils.saveJobExtendTimeDialogMoreShowTime()
        }
        AppMarKEventUtil.initialize().showModal(MarkCompatUtil.getMarKatPage(), "岗位需要延长招聘")
    }

    private fun clickEvent(seat: Int, title: String) {
        AppMarKEventUtil.initialize().clickButton(MarkCompatUtil.getMarKatPage(), title, seat, "popup")
    }

    //根据数量判断 仅一个岗位即将过期还是多个岗位即将过期
    private fun getShowTxt(): String {
        mContentTip?.apply {
            if (isEmpty()) {
                return ""
            }
            // With one job, the title is shortened by setTextViewEllipsizeEnd with a limit of 10,
            // and the deadline is converted with secondsToDay.
            if (size == 1) {
                return "您正在招的岗位“${
                    StringUtils.setTextViewEllipsizeEnd(get(0).title, 10)
                }”还有${get(0).deadline.secondsToDay()}天到期，请点击下方按钮去增加招聘时间"
            }
            return "您正在招的多个岗位即将到期，请点击下方按钮去增加招聘时间"
        }
        // A null list gives empty text, the same as an empty list.
        return ""
    }

    /**
     * Inflated and set as content during construction, so the views exist before applyUiAttrs or
     * any Builder setter runs.
     */
    private val mBinding = WorkDialogExtendsRecruitmentBinding.inflate(LayoutInflater.from(context)).apply {
        setContentView(root)
    }

    init {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    /**
     * If the Builder never sets it, tapping the extend button only logs the click.
     */
    private var mClickFunction: ((CenterDialog) -> Unit)? = null

    class Builder(context: Context) : CenterDialog.Builder<ExtendedRecruitmentTipsDialog>({ ExtendedRecruitmentTipsDialog(context) }) {
        // show reads this list at the moment it runs, so it must be set before the dialog is
        // shown.
        fun setContentTip(list: List<JobExpireData>) = apply {
            mDialog.mContentTip = list
        }

        fun setClickFunction(func: (CenterDialog) -> Unit) = apply {
            mDialog.mClickFunction = func
        }
    }
}
