/*
 * Shows a centred prompt, which back press and outside touches cannot close, saying that real-name
 * verification grants a number of free recruitment posts. It has a left button to publish with
 * work beans, a right button to verify, and a close icon. showDialog returns false and shows
 * nothing when the activity is null or the free count is zero; otherwise it fills the fields,
 * shows the dialog and returns true. Opening logs a modal-view event, and each button logs a click
 * through clickMark before running its callback and dismissing.
 */
package com.torlanex.workimpl.ui.publishrecruit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.jz.common.dialog.BaseFragmentDialogKt
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.getPublicClickMap
import com.jz.workimpl.databinding.WorkDialogEnterpriseRecruitRealnameAuthTipBinding

/**
 * 实名认证免费发布提示弹窗
 *
 */
class DialogRealNameAuthForFreePublish: BaseFragmentDialogKt<WorkDialogEnterpriseRecruitRealnameAuthTipBinding>() {
    /**
     * This is the free post count shown in the text. A value of 0 never reaches the dialog because
     * showDialog rejects it, while a negative value still passes.
     */
    private var confFreeNum = 0
    private var onClickLeftListener: (() -> Unit)? = null//使用开工豆发布
    private var onClickRightListener: (() -> Unit)? = null//实名认证

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCenterShow(savedInstanceState)
        setCancelable(false)
    }

    override fun setCenterShow(savedInstanceState: Bundle?) {
        setCenterShow(savedInstanceState, 0.8f)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // With confFreeNum 3 the sentence reads 系统对实名认证人员，给予免费发布3条招聘信息的特权.
        binding.tvContent.text = "系统对实名认证人员，给予免费发布" + confFreeNum + "条招聘信息的特权，牛人会快速主动来打招呼。"

        AppMarKEventUtil.initialize().showModal("/enterprise/publish/recruit/info", "实名认证_送试用次数")
    }

    override fun initEvent(savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener {
            // Close only logs the click; there is no close callback to run.
            clickMark("实名_关闭", 20)
            dismiss()
        }

        binding.tvLeft.setOnClickListener {
            clickMark("用开工豆发布", 18)
            onClickLeftListener?.invoke()
            dismiss()
        }

        binding.tvRight.setOnClickListener {
            clickMark("马上去实名", 19)
            onClickRightListener?.invoke()
            dismiss()
        }
    }

    /**
     * Builds the shared click map for the publish page from the given button name, the fixed type
     * popup and the caller's seat number, then sends it. Each button passes its own seat.
     */
    private fun clickMark(
        clickName: String,
        seat: Int,
    ) {
        val meerkatMap =
            getPublicClickMap("/enterprise/publish/recruit/info", clickName, "popup", seat)
        AppMarKEventUtil.initialize().clickButton(meerkatMap)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WorkDialogEnterpriseRecruitRealnameAuthTipBinding {
        return WorkDialogEnterpriseRecruitRealnameAuthTipBinding.inflate(inflater,container,false)
    }

    /**
     * The publish overload gets its own JVM name because both overloads erase to the same JVM
     * signature.
     */
    companion object{
        /**
         * 发布招工时的实名认证提示：firstPublish 为左侧按钮（返回），forceAuth 为右侧按钮（去实名认证）
         */
        @JvmName("showDialogForPublish")
        fun showDialog(
            activity: FragmentActivity?,
            confFreeNum: Int,
            firstPublish: () -> Unit,
            forceAuth: () -> Unit,
        ): Boolean = showDialog(
            activity, confFreeNum,
            onClickLeftListener = firstPublish,
            onClickRightListener = forceAuth
        )

        /**
         * 展示弹窗
         *
         * @param activity
         * @param confFreeNum 免费发布条数
         * @param onClickLeftListener//使用开工豆发布
         * @param onClickRightListener//实名认证
         * @return true 弹窗展示 false 弹窗未展示
         * */
        fun showDialog(
            activity: FragmentActivity?,
            confFreeNum: Int,
            onClickLeftListener: (() -> Unit)? = null,//使用开工豆发布
            onClickRightListener: (() -> Unit)? = null,//实名认证
        ) : Boolean{
            activity ?: return false
            if (confFreeNum == 0) return false
            val dialog = DialogRealNameAuthForFreePublish()
            dialog.confFreeNum = confFreeNum
            dialog.onClickLeftListener = onClickLeftListener
            dialog.onClickRightListener = onClickRightListener

            // The tag format matches the other publish dialogs: simple class name, '@', then the
            // activity's hash code.
            dialog.show(activity.supportFragmentManager,activity::class.java.simpleName + '@' + activity.hashCode())
            return true
        }
    }
}
