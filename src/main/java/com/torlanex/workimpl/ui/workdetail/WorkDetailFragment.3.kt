package com.torlanex.workimpl.ui.workdetail

import android.view.View
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.workdetail.isSelf
import com.torlanex.workimpl.util.WorkUtil
import com.torlanex.workimpl.util.worklist.WorkListUtil
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.common.contact.interf.IContactResultListener
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.utils.CommonLocationInfoUtil
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.keel.ui.BasicUiFragment
import com.jz.workimpl.R
import io.reactivex.Observable

class WorkDetailFragment : BasicUiFragment(), IContactResultListener {

    private lateinit var mWorkProject: WorkDetailProject
    private lateinit var workConfig: WorkDetailConfig
    private var isStartWorkDetail = false
    private lateinit var mWorkDetailRepo: WorkDetailRepo
    private fun loadData() {
        // Nothing is bound until the repo has been assigned; an earlier call returns without
        // touching any view.
        if (!::mWorkDetailRepo.isInitialized) return
        val repo = mWorkDetailRepo
        if (isStartWorkDetail) {
            val freeCallTagFromFindWork = context.freeCallTagFromFindWork

            // The host value is written only when it differs from this project's tag.
            if (freeCallTagFromFindWork != mWorkProject.free_call_tag) {
                context.freeCallTagFromFindWork = mWorkProject.free_call_tag
            }
        }
        // Order matters: an AI-intent job also has free_call_tag 1, so the tag-4 check must come
        // before the plain free case. A regular job falls back to the config code, or to an empty
        // string if that is null.
        context.mFreeCodeForContact = when {
            mWorkProject.free_call_tag == 1 && mWorkProject.info_tag_list?.contains(4) == true -> {//ai意向确认作业
                "ai_free_be_contact"
            }
            mWorkProject.free_call_tag == 1 -> {//普通免费作业
                "free_be_contact"
            }
            else -> {//常规作业
                workConfig.freeCodeForContact ?: ""
            }
        }
        //标题
        mViewBinding.tvDetailTitle.text = mWorkProject.pro_title
        context.mViewBinding.tvJobTitle.text = mWorkProject.pro_title
        //工作内容
        mViewBinding.tvDetailContent.text = mWorkProject.pro_description
        //设置是否有查看更多 -->收起
        if (mViewBinding.tvDetailContent.lineCount > 6) { //大于6行
            mViewBinding.tvDetailContentAn.visibility = View.VISIBLE //大于6显示，否则隐藏
            mViewBinding.tvDetailContentAway.visibility = View.GONE
            mViewBinding.tvDetailContent.maxLines = 6
        } else {
            mViewBinding.tvDetailContentAn.visibility = View.GONE
        }
        //工资相关
        mViewBinding.tvDetailSalary.visibility = View.GONE
        mViewBinding.tvDetailSalaryMoney.visibility = View.GONE
        val tags = mWorkProject.tags?: emptyList()
        // If several salary tags (type 3) exist, only the last one is shown.
        val property = tags.lastOrNull { it.type == 3 }
        if (property != null) {
            mViewBinding.tvDetailSalary.visibility = View.VISIBLE
            if (property.name.contains("面议")) {
                mViewBinding.tvDetailSalary.text = property.name
            } else {
                mViewBinding.tvDetailSalaryMoney.text = property.note
                mViewBinding.tvDetailSalary.text = property.unit
                mViewBinding.tvDetailSalaryMoney.visibility = View.VISIBLE
            }
        }

        WorkUtil.setHeadImage(context, mViewBinding.ivDetailUserHeads, repo.publish_user?.head_pic)
        mViewBinding.tvUserPhone.visibility = View.GONE
        repo.publish_user?.let {
            // A null show_name falls back to a default title.
            mViewBinding.tvDetailUserName.text = it.show_name ?: "先生"
            if (!it.linkman_phone.isNullOrEmpty()) {
                mViewBinding.tvUserPhone.visibility = View.VISIBLE
                mViewBinding.tvUserPhone.text = it.linkman_phone
            }
        }
        mViewBinding.imgIsVerified.visibility =
            if (repo.publish_user?.is_verified == 1) View.VISIBLE else View.GONE
        if (repo.publish_user?.company_user_status in setOf(1, 4)) {
            repo.publish_user?.company_info?.let {
                mViewBinding.imgIsCompany.visibility = View.VISIBLE
                if (it.job_count > 0) {
                    mViewBinding.tvDetailBossBg.visibility = View.VISIBLE
                    mViewBinding.tvDetailBossEnterprise.text = it.name
                    mViewBinding.tvDetailWorkNumber.text =
                        SpanTextHelper().appendText("已发布${it.job_count}条招工信息")
                            .linkClick(
                                "${it.job_count}条",
                                ThemeUtils.getThemeColor(
                                    context,
                                    R.attr.scaffold_theme_dark_2_color
                                )
                            )
                            .build()
                }
            }
        }
        if (SetupConfigManager.jobDetailVerifySwitch) {
            // These checks read the visibility set just above for the verified and company badges,
            // so this block must stay after them. A company user gets the small verified banner
            // plus the company banner; a verified-only user gets the big banner.
            val isVerifiedUser = mViewBinding.imgIsVerified.visibility == View.VISIBLE
            val isCompanyUser = mViewBinding.imgIsCompany.visibility == View.VISIBLE
            if (isVerifiedUser || isCompanyUser) {
                if (isCompanyUser) {
                    mViewBinding.ivUserVerifiedSmallBanner.visibility = View.VISIBLE
                    mViewBinding.ivUserCompanyBanner.visibility = View.VISIBLE
                } else {
                    mViewBinding.ivUserVerifiedBigBanner.visibility = View.VISIBLE
                }
            }
        }
        mViewBinding.llDetailKits.visibility = View.GONE
        //详情页面
        if (repo.isSelf()) {
            // 招聘详情 -作业
            context.userSelfRecruit = true
            context.showRightSideslipAnim = true
            context.showLeftSideslipAnim = true
            // For one's own post the pager swipe is turned off.
            context.mViewBinding.vpWorkDetail.isUserInputEnabled =
                false //关闭本身的视图拖拽
            if (mWorkProject.pub_type == "0") {
                //普通用户
                buildMineWork()
            } else {
                //企业用户
                buildEnterpriseMineWork()
            }
        } else {
            // 工作详情 -求职
            if (mWorkProject.pub_type == "0") {
                //普通用户
                buildOthersWork()
            } else {
                //企业用户
                buildEnterpriseOthersWork()
            }
            // An empty contact code, from a regular job with no configured code, hides the
            // free-call button.
            mViewBinding.ivFreeCall.visibility = if(context.mFreeCodeForContact.isNullOrEmpty()){
                View.GONE
            }else{
                View.VISIBLE
            }
        }
        //标签
        val tags1 = mWorkProject.tags
        if (tags1.isNullOrEmpty()) {
            mViewBinding.tvDetailWelfare.visibility = View.GONE
            mViewBinding.rvDetailTags.visibility = View.GONE
        } else {
            val buffer = StringBuffer()
            // Line width is the screen width minus 48dp, e.g. 1080px at density 3 gives 1080 - 144
            // = 936px.
            val i = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 48))
            val paint = mViewBinding.tvDetailWelfare.paint
            paint.textSize = mViewBinding.tvDetailWelfare.textSize
            add(Observable.fromIterable(tags1)
                .filter {
                    // Negotiable-salary tags never enter the welfare line, so they stay in the
                    // leftover list shown below.
                    !it.name.contains("面议")
                }
                .filter {
                    // The first tag is always taken, whatever its width. Each later tag is taken
                    // only if the current line plus its measured text fits, so one long tag is
                    // skipped while shorter tags after it can still be added.
                    if (buffer.isNotEmpty()) {
                        val width = paint.measureText("${it.name} 范围  ")
                        val width1 = paint.measureText(buffer.toString())
                        if (width1 + width <= i) {
                            buffer.append("${it.name}  ")
                            true
                        } else {
                            false
                        }
                    } else {
                        buffer.append(it.name)
                        true
                    }
                }
                .toList()
                .subscribe { list ->
                    mViewBinding.tvDetailWelfare.text = buffer.toString()
                    // Leftover tags are the original list minus each tag placed on the welfare
                    // line. They are shown in the recycler; if none are left it is hidden.
                    var reduce = tags1
                    list.forEach { item ->
                        reduce -= item
                    }
                    if (reduce.isNotEmpty()
                    ) {

                        mViewBinding.rvDetailTags.visibility = View.VISIBLE
                        mViewBinding.rvDetailTags.adapter =
                            WorkSalaryTagsAdapter().also { adapter ->
                                adapter.setList(reduce)
                                OverlappingDecoration().attachToRecyclerView(mViewBinding.rvDetailTags)
                            }
                    } else {
                        mViewBinding.rvDetailTags.visibility = View.GONE
                    }
                })
        }
        //地址
        mViewBinding.tvDetailCity.visibility = View.VISIBLE
        mViewBinding.tvDetailCity.text = mWorkProject.pro_address
        if (mWorkProject.address.count() > 0) {
            if(WorkListUtil.isHaveAddressAndLocation(mWorkProject)){
                // Notice flags 3 and 6 hide the map even when an address and location exist.
                if (mWorkProject.notice_flag in setOf(3, 6)
                ) {
                    mViewBinding.clDetailMap.visibility = View.GONE
                } else {
                    mViewBinding.clDetailMap.visibility = View.VISIBLE
                    mViewBinding.workDetailCardAddress.text = mWorkProject.address
                    mViewBinding.cvDetailAddress.visibility = View.VISIBLE
                    mViewBinding.cvDetailMap.visibility = View.VISIBLE
                    mViewBinding.ivLocalNoDistance.visibility = View.VISIBLE
                    mViewBinding.tvLocalDistanceNum.visibility = View.GONE
                    val locationInfoFromGps = CommonLocationInfoUtil.getLocationInfoFromGps()
                    // Distance is shown only for someone else's post, with GPS permission and a
                    // positive fix. Otherwise the no-distance icon stays.
                    if (repo.publish_user?.uid != repo.my_info?.uid //不是自己
                        && XPermissionUtils.getInstance()
                            .isHaveGpsPermission(activity)
                    ) {
                        //有gps权限且不是自己
                        if (locationInfoFromGps.latitude > 0 && locationInfoFromGps.longitude > 0) {
                            //计算距离
                            val location: List<Double>? = mWorkProject.pro_location
                            // pro_location holds longitude first, so index 1 is passed as
                            // latitude; a missing location counts as 0.0.
                            val distance = calculateDistance(
                                location?.get(1) ?: 0.0,
                                location?.get(0) ?: 0.0,
                                locationInfoFromGps.latitude,
                                locationInfoFromGps.longitude
                            )
                            // An empty distance string keeps the placeholder icon.
                            if (distance.isNotEmpty()) {
                                mViewBinding.ivLocalNoDistance.visibility = View.GONE
                                mViewBinding.tvLocalDistanceNum.visibility = View.VISIBLE
                                mViewBinding.tvLocalDistanceNum.text = distance
                            }
                        }

                    }
                    initMap()
                }
            }else{
                mViewBinding.clDetailMap.visibility = View.GONE
            }

        } else {
            mViewBinding.clDetailMap.visibility = View.GONE
        }
        //高薪图片显示
        mViewBinding.ivHighSalary.visibility =
            if (mWorkProject.high_salary == 1) View.VISIBLE else View.GONE

        // The host reloads only after this fragment has filled its own views.
        context.loadData()
        mViewBinding.workRemainderTimeTop.setData(repo)
        context.mViewBinding.workRemainderTimeBottom.setData(repo)
    }

}
