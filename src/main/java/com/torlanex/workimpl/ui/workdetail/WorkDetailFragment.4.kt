package com.torlanex.workimpl.ui.workdetail

import android.graphics.Color
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkProperty
import com.torlanex.workimpl.ui.findworker.view.published.setUnPassText
import com.jz.common.contact.interf.IContactResultListener
import com.jz.scaffold.keel.ui.BasicUiFragment
import com.jz.workimpl.R

class WorkDetailFragment : BasicUiFragment(), IContactResultListener {

    private lateinit var mWorkProject: WorkDetailProject

    private fun isWelfareType(it: WorkProperty): Boolean {
        // Type 7 marks a welfare tag.
        return it.type == 7
    }

    private fun appendTagAndFits(
        tags: StringBuffer,
        paint: TextPaint,
        index: Int,
        it: WorkProperty
    ): Boolean {
        tags.append(it.name)
        tags.append(" · ")
        // Drops the trailing " · " (3 chars) before measuring, so the check sees the text as
        // displayed; true while its width stays under index.
        return paint.measureText(tags.substring(0, tags.length - 3)) < index
    }

    private fun bindWelfareTags(
        tags: StringBuffer,
        fragment: WorkDetailFragment,
        welfareTags: List<WorkProperty>
    ) {
        // Clears whatever an earlier measuring or binding pass left in the shared buffer.
        tags.delete(0, tags.length)
        for (welfareTag in welfareTags) {
            tags.append(welfareTag.name)
            tags.append(" · ")
        }
        // Trims the last separator; with no welfare tags the view is hidden instead.
        fragment.mViewBinding.tvDetailWelfare.text =
            if (tags.isNotEmpty()) tags.substring(0, tags.length - 3) else ""
        fragment.mViewBinding.tvDetailWelfare.visibility =
            if (tags.isNotEmpty()) View.VISIBLE else View.GONE

        // Throws if tags is null. Removes the welfare tags and type 3 tags, then splits the rest:
        // level 5 goes to the search row, all others to the detail row.
        val otherTags = fragment.mWorkProject.tags!!.minus(welfareTags.toSet()).filter { it.type != 3 }
        val detailTags = otherTags.filter { it.level != 5 }
        val searchTags = otherTags.filter { it.level == 5 }.toMutableList()

        // Context values are only a fallback; a non-null project city below overwrites both code
        // and name.
        if (!fragment.context.mProCityCode.isNullOrEmpty()) {
            fragment.mViewBinding.rvDetailTags.setCityCode(fragment.context.mProCityCode!!)
        }
        if (!fragment.context.mProAddress.isNullOrEmpty()) {
            fragment.mViewBinding.rvDetailTags.setCityName(fragment.context.mProAddress!!)
        }
        // The most precise level (county, then city, then province) that has a code wins
        fragment.mWorkProject.city?.let {
            fragment.mViewBinding.rvDetailTags.setCityCode(
                if (fragment.mWorkProject.city?.county_no.isNullOrEmpty()) {
                    if (fragment.mWorkProject.city?.city_no.isNullOrEmpty()) {
                        fragment.mWorkProject.city?.province_no ?: ""
                    } else {
                        fragment.mWorkProject.city?.city_no ?: ""
                    }
                } else {
                    fragment.mWorkProject.city?.county_no ?: ""
                }
            )
            fragment.mViewBinding.rvDetailTags.setCityName(
                if (fragment.mWorkProject.city?.county_no.isNullOrEmpty()) {
                    if (fragment.mWorkProject.city?.city_no.isNullOrEmpty()) {
                        fragment.mWorkProject.city?.province_name ?: ""
                    } else {
                        fragment.mWorkProject.city?.city_name ?: ""
                    }
                } else {
                    fragment.mWorkProject.city?.county_name ?: ""
                }
            )
        }
        fragment.mViewBinding.rvDetailTags.setPid(fragment.context.mPid)
        fragment.mViewBinding.rvDetailTags.setTagData(detailTags)
        fragment.mViewBinding.rvDetailTags.visibility =
            if (detailTags.isNotEmpty()) View.VISIBLE else View.GONE

        // Leading label of the search tag row: IP location and/or the search hint
        var label = if (fragment.mWorkProject.province.isNullOrEmpty()) {
            ""
        } else {
            // Removes every "省" character, so "IP属地: X省" shows as "IP属地: X".
            String.format("IP属地: %s", fragment.mWorkProject.province).replace("省", "")
        }
        // With no IP location, the hint alone is the label; with both, they join as "IP属地: X |
        // 搜一搜:". With neither, no label is added.
        if (label.isEmpty()) {
            label = if (searchTags.isNotEmpty()) "搜一搜：" else ""
        } else if (searchTags.isNotEmpty()) {
            label = "$label | 搜一搜:"
        }
        if (label.isNotEmpty()) {
            // The label rides as a pseudo-tag with type -1 at index 0, so it always renders first
            // in the search row.
            searchTags.add(0, WorkProperty(name = label, type = -1))
        }
        fragment.setTagFlowViews(searchTags)
    }

    private fun buildMineWork(){
        mineWorkInit()
        showMineWorkBtn(true)
        showJobInfoStatus()
        context.mineWorkBtnInit()


    }

    /** 构建其他人的作品信息页面 **/
    private fun buildOthersWork(){

        //电话图标显示
        mViewBinding.ivDetailContact.setImageResource(com.jz.workimpl.R.drawable.work_icon_label_yzm)
        // The contact icon shows only when is_full_tag is 0.
        mViewBinding.ivDetailContact.visibility = if (mWorkProject.is_full_tag == 0) View.VISIBLE else View.GONE
        context.mViewBinding.ivBottomPhone.visibility = View.VISIBLE
        othersWorkInit()
        setBtnMiddleCallStatus()
        applyUserWelfare() //其他人作品详情展示福利信息
        context.loadWorkRecommend()

    }

    private fun buildEnterpriseMineWork(){
        mineWorkInit()
        // Enterprise owners get the owner buttons only while the work is online.
        showMineWorkBtn(mWorkProject.is_online == 1)
        showJobInfoStatus()
        context.enterpriseMineWorkBtnInit()
    }

    private fun buildEnterpriseOthersWork(){
        othersWorkInit()
        setBtnMiddleCallStatus()
        applyUserWelfare()
        context.loadWorkRecommend()
    }

    /** 我的作品初始化 **/
    private fun mineWorkInit(){
        context.mViewBinding.ivDetailShare.visibility = View.VISIBLE
        // For status 7 the user icon's visibility is left unchanged rather than shown.
        if(mWorkProject.status != 7){
            context.mViewBinding.ivDetailUser.visibility = View.VISIBLE
        }
        context.mViewBinding.ivDetailComplaint.visibility = View.GONE
        context.mViewBinding.cbDetailCollect.visibility = View.GONE
        mViewBinding.tvFailAuditPhone.setUnPassText(mWorkProject.reason_content)
    }

    private fun hideUserWelfare(){
        mViewBinding.ivTopRecruitments.visibility = View.GONE
        context.mViewBinding.ivCallDiscounts.visibility = View.GONE
        context.mViewBinding.tvCallDiscountsContent.visibility = View.GONE
        context.mViewBinding.tvDiscountsNextBut.visibility = View.GONE
        context.mViewBinding.llCallPhoneBg.setBackgroundColor(Color.parseColor("#FFFFFF"))
        context.mViewBinding.clCallLayout.background = ContextCompat.getDrawable(context,R.drawable.work_detail_chat_btn_norm_bg)
        context.mViewBinding.tvBottomChat.background = ContextCompat.getDrawable(context,R.drawable.work_detail_mine_btn_check)
    }

}
