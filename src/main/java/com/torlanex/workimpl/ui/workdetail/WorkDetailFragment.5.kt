package com.torlanex.workimpl.ui.workdetail

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.jz.common.contact.interf.IContactResultListener
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.extension.setLeftDrawable
import com.jz.scaffold.keel.ui.BasicUiFragment
import com.jz.workimpl.R

/**
 * Detail fragment that fills the call-discount banner on the host activity's binding. It also
 * implements IContactResultListener.
 */
class WorkDetailFragment : BasicUiFragment() , IContactResultListener {

    private lateinit var mWorkProject: WorkDetailProject
    private lateinit var mWorkDetailRepo: WorkDetailRepo
    /**
     * Picks one of three banner states: top-stick tip, active economical equity, or expired-equity
     * membership offer. mWorkProject and mWorkDetailRepo must already be set, or the lateinit
     * access throws.
     */
    private fun applyUserWelfare() {
        // This listener is set before any branch, so the icon opens the economical page in every
        // state, including the top-stick state.
        workDetailActivity.mViewBinding.ivCallDiscounts.setOnClickListener {
            CommonH5NavigationUtil.jumpToEconomicalPage()
            // 埋点
            AppMarKEventUtil.initialize().clickButton(
                "/recruit/info/detail",
                0,
                "\u5f00\u901a\u4f1a\u5458",
                "main",
                42
            )
        }
        // 置顶（stick_status 为 1 或 2）且 is_full_tag 为 1 时显示置顶提示
        if (mWorkProject.stick_status in 1..2 &&  mWorkProject.is_full_tag==1) {
            // The top-stick state hides tvDiscountsNextBut and uses the new-user backgrounds for
            // both call and chat buttons.
            mViewBinding.ivTopRecruitments.visibility = View.VISIBLE
            workDetailActivity.mViewBinding.ivCallDiscounts.visibility= View.VISIBLE
            workDetailActivity.mViewBinding.tvCallDiscountsContent.visibility= View.VISIBLE
            workDetailActivity.mViewBinding.tvDiscountsNextBut.visibility= View.GONE
            workDetailActivity.mViewBinding.tvCallDiscountsContent.text = getString(R.string.work_detail_top_content)
            workDetailActivity.mViewBinding.tvCallDiscountsContent.setLeftDrawable(
                ContextCompat.
                getDrawable(workDetailActivity,R.drawable.work_label_jz))
            workDetailActivity.mViewBinding.llCallPhoneBg.background = ContextCompat.
            getDrawable(workDetailActivity,
                R.drawable.work_xq_bg_an)
            workDetailActivity.mViewBinding.clCallLayout.background = ContextCompat.
            getDrawable(workDetailActivity,R.drawable.work_detail_call_btn_new_user_bg)
            workDetailActivity.mViewBinding.tvBottomChat.background = ContextCompat.
            getDrawable(workDetailActivity,R.drawable.work_detail_call_btn_new_user_bg)
        } else {
            // hideUserWelfare runs first. If neither branch below matches, its state is what
            // remains: equity is null, the expired offer's conditions fail, or expireTime equals
            // the current time exactly.
            hideUserWelfare()
            // Needs a non-empty list and an expiry strictly in the future. A null expireTime
            // counts as 0, so it is treated as expired.
            if (mWorkDetailRepo.economicalEquity!=null
                && !mWorkDetailRepo.economicalEquity!!.list.isNullOrEmpty()
                && (mWorkDetailRepo.economicalEquity!!.expireTime ?: 0L) > System.currentTimeMillis()
            ){
                workDetailActivity.mViewBinding.tvCallDiscountsContent.visibility= View.VISIBLE
                workDetailActivity.mViewBinding.ivCallDiscounts.visibility= View.VISIBLE
                workDetailActivity.mViewBinding.tvDiscountsNextBut.visibility= View.GONE
                // Text priority: both counts 0 means beans are charged. Today 0 with added 3 shows
                // the added count, 3. Otherwise today's count is shown.
                if ((mWorkDetailRepo.economicalEquity?.surplusCallTimesToday ?: 0) == 0  && (mWorkDetailRepo.economicalEquity ?.surplusCallTimesAdded ?: 0) == 0 ){
                    workDetailActivity.mViewBinding.tvCallDiscountsContent.text="您今日免费联系次数已用完，本次联系将会消耗开工豆"
                }else if((mWorkDetailRepo.economicalEquity?.surplusCallTimesToday ?: 0) == 0 ){
                    workDetailActivity.mViewBinding.tvCallDiscountsContent.text="平台再送您${mWorkDetailRepo.economicalEquity?.surplusCallTimesAdded ?: 0}次免费联系信息权益"
                } else {
                    workDetailActivity.mViewBinding.tvCallDiscountsContent.text="您今日还可免费联系${mWorkDetailRepo.economicalEquity?.surplusCallTimesToday ?: 0}次招工信息"
                }
                workDetailActivity.mViewBinding.tvCallDiscountsContent.setLeftDrawable(
                    ContextCompat.
                    getDrawable(workDetailActivity,R.drawable.work_label_economical_equity))
                // Each branch resets all three backgrounds, because the views keep whatever the
                // previous call set.
                workDetailActivity.mViewBinding.llCallPhoneBg.
                setBackgroundColor(Color.parseColor("#FFFFFF"))
                workDetailActivity.mViewBinding.clCallLayout.background = ContextCompat.
                getDrawable(workDetailActivity,R.drawable.work_detail_chat_btn_norm_bg)
                workDetailActivity.mViewBinding.tvBottomChat.background = ContextCompat.
                getDrawable(workDetailActivity,R.drawable.work_detail_mine_btn_check)
            } else if (mWorkDetailRepo.economicalEquity!=null
                && ((mWorkDetailRepo.economicalEquity!!.expireTime?: 0L) < System.currentTimeMillis()
                        && !workDetailActivity.checkIsFreeCall()
                        && SetupConfigManager.getRecruitmentDetailsOpenEconomical()==1)
            ){
                workDetailActivity.mViewBinding.tvCallDiscountsContent.visibility= View.VISIBLE
                workDetailActivity.mViewBinding.ivCallDiscounts.visibility= View.VISIBLE
                workDetailActivity.mViewBinding.tvCallDiscountsContent.text="开通会员后本次联系免费"
                workDetailActivity.mViewBinding.tvCallDiscountsContent.setLeftDrawable(
                    ContextCompat.
                    getDrawable(workDetailActivity,R.drawable.work_label_economical_buy_tip))
                workDetailActivity.mViewBinding.tvDiscountsNextBut.visibility= View.VISIBLE
                workDetailActivity.mViewBinding.llCallPhoneBg.
                setBackgroundColor(Color.parseColor("#FFFFFF"))
                workDetailActivity.mViewBinding.clCallLayout.background = ContextCompat.
                getDrawable(workDetailActivity,R.drawable.work_detail_chat_btn_norm_bg)
                workDetailActivity.mViewBinding.tvBottomChat.background = ContextCompat.
                getDrawable(workDetailActivity,R.drawable.work_detail_mine_btn_check)
                workDetailActivity.mViewBinding.ivCallDiscounts.setOnClickListener {
                    CommonH5NavigationUtil.jumpToEconomicalPage()
                    //埋点
                    AppMarKEventUtil.initialize().clickButton(
                        "/recruit/info/detail",
                        0,
                        "\u5f00\u901a\u4f1a\u5458",
                        "main",
                        42
                    )
                }
            }
        }
    }
}
