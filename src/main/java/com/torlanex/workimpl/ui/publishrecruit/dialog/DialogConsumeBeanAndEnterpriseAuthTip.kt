/*
 * Shows a centred prompt that cannot be cancelled by back press or outside touch. It offers two
 * ways to publish a recruitment post: one paid with work beans and one through enterprise VIP. It
 * also has a link to the VIP rights and a close icon. A caller goes through a companion
 * showDialog, which stores the text bean and click callbacks in fields and then shows the dialog.
 * initView turns the bean's numbers into four text lines, and initEvent wires each button to run
 * its callback first and then dismiss.
 */
package com.torlanex.workimpl.ui.publishrecruit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.torlanex.workimpl.bean.publishrecruit.EnterpriseRecruitGuideTextBean
import com.jz.common.dialog.BaseFragmentDialogKt
import com.jz.common.mamanger.UserManager
import com.jz.workimpl.databinding.WorkDialogConsumeBeanAndEnterpriseAuthTipBinding

/**
 * 开工豆/企业VIP发布提示弹窗
 *
 */
class DialogConsumeBeanAndEnterpriseAuthTip: BaseFragmentDialogKt<WorkDialogConsumeBeanAndEnterpriseAuthTipBinding>() {

    private var guideTextBean: EnterpriseRecruitGuideTextBean? = null
    private var onClickLookVipRightsListener: (() -> Unit)? = null//查看会员权益
    private var onClickLeftListener: (() -> Unit)? = null//使用开工豆发布
    private var onClickRightListener: (() -> Unit)? = null//使用企业vip发布
    private var onClickCloseListener: (() -> Unit)? = null//关闭弹窗

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCenterShow(savedInstanceState)
        // With cancelable off, back press and outside touches do not close the dialog, so only the
        // four buttons dismiss it.
        setCancelable(false)
    }

    override fun setCenterShow(savedInstanceState: Bundle?) {
        // Passes 0.8 as the ratio to the base class's two-argument setCenterShow; onViewCreated
        // calls this override.
        setCenterShow(savedInstanceState, 0.8f)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Built by plain string concatenation, so a null bean or null field prints as the text
        // null. With min 3 and max 5 this reads 使用企业VIP可发布3-5个职位.
        binding.tvUseVipTitle.text = "使用企业VIP可发布" + guideTextBean?.vipCanPubJobNumMin + '-' +
                guideTextBean?.vipCanPubJobNumMax + "个职位"
        binding.tvUseVipTips.text = "每个职位每天可免费聊" + guideTextBean?.vipCanContactWorkerNum + "个求职者，有效期30-90天，效果最佳"

        binding.tvUseBeanTitle.text = "发布单个职位需要消耗" + guideTextBean?.singleJobExpendBeanNum + "个开工豆"
        binding.tvUseBeanTips.text = "每天可免费聊" + guideTextBean?.singleJobContactWorkerNum + "个求职者，岗位有效期" + guideTextBean?.jobValidity + "天"
    }

    override fun initEvent(savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener {
            // Callback first, then dismiss; the same order holds for all four buttons.
            onClickCloseListener?.invoke()
            dismiss()
        }

        binding.tvEnterpriseRights.setOnClickListener {
            onClickLookVipRightsListener?.invoke()
            dismiss()
        }

        binding.tvLeft.setOnClickListener {
            onClickLeftListener?.invoke()
            dismiss()
        }

        binding.tvRight.setOnClickListener {
            onClickRightListener?.invoke()
            dismiss()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WorkDialogConsumeBeanAndEnterpriseAuthTipBinding {
        return WorkDialogConsumeBeanAndEnterpriseAuthTipBinding.inflate(inflater,container,false)
    }

    /**
     * The publish overload needs its own JVM name because its function-typed parameters erase to
     * the same JVM signature as the general showDialog. It leaves the close callback unset. It
     * picks the right button's action at click time, calling UserManager.isNotCompanyAuth() on
     * each tap rather than when the dialog opens.
     */
    companion object{
        /**
         * 发布招工（9201/9202）时的弹窗：userEquity 使用开工豆发布，gotoEnterpriseVip 查看企业权益（开通vip），
         * 右侧按钮：企业未认证时 gotoAuth（去认证），否则 gotoUse（使用企业vip发布）
         */
        @JvmName("showDialogForPublish")
        fun showDialog(
            context: FragmentActivity?,
            data: EnterpriseRecruitGuideTextBean?,
            userEquity: () -> Unit,
            gotoEnterpriseVip: () -> Unit,
            gotoUse: () -> Unit,
            gotoAuth: () -> Unit,
        ) = showDialog(
            context, data,
            onClickLookVipRightsListener = gotoEnterpriseVip,
            onClickLeftListener = userEquity,
            onClickRightListener = { if (UserManager.isNotCompanyAuth()) gotoAuth() else gotoUse() },
        )

        /**
         * 展示弹窗
         *
         * @param activity
         * @param guideTextBean
         * @param onClickLookVipRightsListener//查看会员权益
         * @param onClickLeftListener//使用开工豆发布
         * @param onClickRightListener//使用企业vip发布
         * @param onClickCloseListener//关闭弹窗
         * */
        fun showDialog(
            activity: FragmentActivity?,
            guideTextBean: EnterpriseRecruitGuideTextBean?,
            onClickLookVipRightsListener: (() -> Unit)? = null,//查看会员权益
            onClickLeftListener: (() -> Unit)? = null,//使用开工豆发布
            onClickRightListener: (() -> Unit)? = null,//使用企业vip发布
            onClickCloseListener: (() -> Unit)? = null,//关闭弹窗
        ){
            // Without an activity there is no fragment manager, so nothing is shown and no
            // callback ever runs.
            if (activity == null){
                return
            }

            val dialog = DialogConsumeBeanAndEnterpriseAuthTip()
            // Every field is filled before show() is called; initView and initEvent read them from
            // there.
            dialog.guideTextBean = guideTextBean
            dialog.onClickLookVipRightsListener = onClickLookVipRightsListener
            dialog.onClickLeftListener = onClickLeftListener
            dialog.onClickRightListener = onClickRightListener
            dialog.onClickCloseListener = onClickCloseListener

            // The tag is the activity's simple class name, '@' and its hash code, for example
            // MainActivity@1234, tying it to that activity instance.
            dialog.show(
                activity.supportFragmentManager,
                activity::class.java.simpleName + '@' + activity.hashCode()
            )
        }
    }
}
