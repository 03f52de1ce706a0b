/*
 * Shows a centered guide dialog that asks an employer to complete enterprise verification, buy
 * enterprise VIP or verify their real name, depending on mType. onCreate picks the title, tips and
 * benefit items from mType. In the default branch it may instead show a bean reward read from the
 * popup config's JSON extra. The close and jump buttons both send a click event with a label and a
 * code chosen by mType, then dismiss. Type 3 shows the same screen as type 1 but skips every
 * tracking event. show() records per-type show times and a modal event, except for type 3.
 */
package com.torlanex.workimpl.ui.popup

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.util.WorkerForceAuthCheckUtil
import com.jz.basic.json.JsonProxy
import com.jz.common.bean.PopupConfig
import com.jz.common.bean.PopupExtra
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.popup.dialog.CenterDialog
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkDialogFindWorkerGuideBinding

/**
 * 描述 找工人认证引导弹窗
 * mType：1 企业认证，2 企业VIP，3 企业认证（不埋点），其他 实名认证
 */
class DialogFindWorkerGuide(context: Context, private var mType: Int = 0, private var mPopupConfig: PopupConfig? = null) :
    CenterDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WorkDialogFindWorkerGuideBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The dialog can only be dismissed through its own buttons, so a tap outside cannot skip
        // the close tracking.
        setCanceledOnTouchOutside(false)
        // Types 1 and 3 swap the icons and text of items one and three. Type 2 also changes item
        // two and hides item four. Every other type keeps the layout's default items.
        when (mType) {
            1 -> {
                binding.ivGuideTitle.setImageResource(R.drawable.work_icon_worker_guide_company_title)
                binding.tvGuideTips.text = "完成企业认证将获得以下权益"
                val drawable1 = ContextCompat.getDrawable(context, R.drawable.work_icon_worker_guide_two_one)
                binding.tvItemOne.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)
                binding.tvItemOne.text = "优先审核"
                val drawable2 = ContextCompat.getDrawable(context, R.drawable.work_icon_worker_guide_two_three)
                binding.tvItemThree.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)
                binding.tvItemThree.text = "职位快招"
            }
            2 -> {
                binding.ivGuideTitle.setImageResource(R.drawable.work_icon_worker_guide_vip_title)
                binding.tvGuideTips.text = "畅享更多企业招聘权益"
                val drawable1 = ContextCompat.getDrawable(context, R.drawable.work_icon_worker_guide_three_one)
                binding.tvItemOne.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)
                binding.tvItemOne.text = "自由更换职位"
                val drawable2 = ContextCompat.getDrawable(context, R.drawable.work_icon_worker_guide_three_two)
                binding.tvItemTwo.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)
                binding.tvItemTwo.text = "开工豆折扣"
                val drawable3 = ContextCompat.getDrawable(context, R.drawable.work_icon_worker_guide_three_three)
                binding.tvItemThree.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null)
                binding.tvItemThree.text = "专属职位标识"
                binding.tvItemFour.visibility = View.GONE
            }
            3 -> {
                binding.ivGuideTitle.setImageResource(R.drawable.work_icon_worker_guide_company_title)
                binding.tvGuideTips.text = "完成企业认证将获得以下权益"
                val drawable1 = ContextCompat.getDrawable(context, R.drawable.work_icon_worker_guide_two_one)
                binding.tvItemOne.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)
                binding.tvItemOne.text = "优先审核"
                val drawable2 = ContextCompat.getDrawable(context, R.drawable.work_icon_worker_guide_two_three)
                binding.tvItemThree.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)
                binding.tvItemThree.text = "职位快招"
            }
            else -> {
                // The reward line only appears when extra is non-empty JSON whose beanNum is
                // non-zero. For example, a beanNum of 5 shows the text with 5. A missing or zero
                // beanNum leaves the line hidden.
                if (!TextUtils.isEmpty(mPopupConfig?.extra)) {
                    val popupExtra = JsonProxy.instance().fromJson(mPopupConfig?.extra, PopupExtra::class.java)
                    val beanNum = popupExtra?.beanNum ?: 0
                    if (beanNum != 0) {
                        binding.tvGuideBeanCount.text = "认证就送${ popupExtra?.beanNum }个开工豆"
                        binding.tvGuideBeanCount.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.ivClose.setOnClickListener {
            var btnLabel = ""
            var code = 0
            // Close codes are 36 for types 1 and 3, 38 for type 2, and 34 for every other type.
            when (mType) {
                1, 3 -> {
                    //埋点 ：关闭_企业认证
                    btnLabel = "关闭_企业认证"
                    code = 36
                }
                2 -> {
                    //埋点 ：关闭_企业VIP
                    btnLabel = "关闭_企业VIP"
                    code = 38
                }
                else -> {
                    //埋点 ：关闭_实名认证
                    btnLabel = "关闭_实名认证"
                    code = 34
                }
            }
            // Type 3 still picks its label and code above, but no event is sent for it.
            if (mType != 3)
                AppMarKEventUtil.initialize().clickButton(MarkCompatUtil.getMarKatPage(), btnLabel, code, "popup")
            dismissPopup()
        }
        binding.tvJumpButton.setOnClickListener {
            var btnLabel = ""
            var code = 0
            // Each branch opens its own H5 page. Types 2, 1 and the default branch pair it with
            // codes 37, 35 and 33.
            when (mType) {
                2 -> {
                    //埋点 ：去看看_企业VIP
                    btnLabel = "去看看_企业VIP"
                    code = 37
                    CommonH5NavigationUtil.jumpToEnterpriseEquity()
                }
                1 -> {
                    //埋点 ：去看看_企业认证
                    btnLabel = "去看看_企业认证"
                    code = 35
                    CommonH5NavigationUtil.jumpToBusinessEquityPage()
                }
                3 -> {
                    // Type 3 keeps the empty label and zero code, and the check below skips
                    // sending them.
                    CommonH5NavigationUtil.jumpToEnterpriseAuthPage()
                }
                else -> {
                    //埋点 ：去看看_实名认证
                    btnLabel = "去看看_实名认证"
                    code = 33
                    CommonH5NavigationUtil.jumpToRealNameAuthPage()
                }
            }
            if (mType != 3)
                AppMarKEventUtil.initialize().clickButton(MarkCompatUtil.getMarKatPage(), btnLabel, code, "popup")
            dismissPopup()
        }
    }

    override fun show() {
        super.show()
        // Returning right after super.show() means type 3 records no show time, popup feedback or
        // modal event.
        if (mType == 3) {
            return
        }
        var modalLabel = ""
        when (mType) {
            2 -> {
                //埋点 ：「购买企业VIP」
                CommonRepository.feedBackPopupStatus("findworker_enterprise_vip", mPopupConfig?.extra)
                SPCompatUtils.saveFindWorkerEnterpriseVipDialogShowTime()
                modalLabel = "购买企业VIP"
            }
            1 -> {
                //埋点 ：「企业认证后更快招到人」
                SPCompatUtils.saveFindWorkerEnterpriseAuthDialogShowTime()
                modalLabel = "企业认证后更快招到人"
            }
            else -> {
                //埋点 ：「实名认证后更快招工到人」
                WorkerForceAuthCheckUtil.checkAuthDialogShowType()
                SPCompatUtils.saveFindWorkerUserAuthDialogShowTime()
                modalLabel = "实名认证后更快招工到人"
            }
        }
        AppMarKEventUtil.initialize().showModal(MarkCompatUtil.getMarKatPage(), modalLabel)
    }
}
