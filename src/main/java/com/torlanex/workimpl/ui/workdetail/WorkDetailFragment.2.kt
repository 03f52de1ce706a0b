package com.torlanex.workimpl.ui.workdetail

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.worklist.WorkListEntityResult
import com.torlanex.workimpl.ui.findwork.dialog.DialogCertified
import com.torlanex.workimpl.ui.findwork.dialog.DialogCertifiedNot
import com.torlanex.workimpl.ui.findwork.dialog.DialogIsCompanyAuth
import com.torlanex.workimpl.ui.popup.CompanyRecruitListDialog
import com.torlanex.workimpl.ui.searchwork.SearchWorkActivity
import com.jz.common.city.bean.CityDataBean
import com.jz.common.contact.interf.IContactResultListener
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.meerkat.Meerkat
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.keel.ui.BasicUiFragment
import com.jz.scaffold.popup.toast.JgjCommonToast

class WorkDetailFragment : BasicUiFragment(), IContactResultListener {
    private val tracker = FindWorkDetailTracker()

    private lateinit var workConfig: WorkDetailConfig
    private lateinit var mWorkDetailRepo: WorkDetailRepo
    private lateinit var mWorkProject: WorkDetailProject
    private var prohibitRecommend = false
    private var isStartWorkDetail = false
    private var isUserVisible = false
    private fun onVerifyClick(view: View) {
        if (UserManager.isVerified()) {
            DialogCertified.showDialog(context)
        } else {
            DialogCertifiedNot.showDialog(context)
        }
    }

    private fun onCompanyAuthClick(view: View) {
        DialogIsCompanyAuth.showDialog(context)
    }

    private fun onCompanyJobListClick(view: View) {
        mWorkDetailRepo.publish_user?.company_info?.let { mViewModel.getCompanyJobList(it.id) }
    }

    private fun onCompanyCertifyClick(view: View) {
        CommonH5NavigationUtil.jumpToVerificationCheckPage(2, "/recruit/info/detail")
        markRealTime("企业资质核验", 36)
    }

    private fun onRealNameClick(view: View) {
        CommonH5NavigationUtil.jumpToVerificationCheckPage(1, "/recruit/info/detail")
        markRealTime("实名核验", 35)
    }

    private fun onRealNameClickAgain(view: View) {
        CommonH5NavigationUtil.jumpToVerificationCheckPage(1, "/recruit/info/detail")
        markRealTime("实名核验", 35)
    }

    private fun markRealTime(title: String?, seat: Int) {
        val map = MeerkatMap()
        map.append("page", "/recruit/info/detail")
        map.append("title", title)
        map.append("seat", seat)
        map.append("block", "main")
        map.append("user_id", AppMarKEventUtil.stringToInteger(Meerkat.getAppInfo().userId))
        Meerkat.onEventRealtime("click_button", map)
    }

    private fun subscribeData() {
        mViewModel.mWorkInfoLiveData.observe(this) { workDetailRepo ->
            try {
                workDetailRepo?.project?.let {
                    mWorkDetailRepo = workDetailRepo
                    mWorkProject = it
                    detailMarKEvent()
                    if (isUserVisible) {
                        // Only on the last page: append a page for this pid so the user can swipe
                        // on, unless recommendation has been stopped.
                        if (context.mViewBinding!!.vpWorkDetail.currentItem == context.workList.size - 1 && !prohibitRecommend) {
                            val fragment = newWorkDetailFragment(pid = mWorkProject.pid)
                            workConfig.mPid = mWorkProject.pid
                            mWorkProject.city?.run {
                                // County code wins, then city, then province. Empty strings fall
                                // through too, so county "", city "3301" gives "3301". All missing
                                // gives "".
                                workConfig.mProCityCode =
                                        (if (county_no.isNullOrEmpty()) if (city_no.isNullOrEmpty()) province_no ?: "" else city_no ?: "" else county_no ?: "")
                            }
                            context.workList.add(fragment)
                            context.workPidList.add(mWorkProject.pid)
                            context.mViewBinding?.vpWorkDetail?.adapter?.notifyDataSetChanged()
                        }
                        loadData()
                        if (isStartWorkDetail) context.loadSideslipAnim(true)
                        loadBannerAd()

                        if (workConfig.isShowEvaluateDialog && context!!.mViewBinding!!.llDetailAnim.visibility != View.VISIBLE && it.pid == context.fromInitPid) {
                            // Clear the flag first so the dialog shows at most once. It shows only
                            // while the slide animation is hidden and this is the pid the screen
                            // opened with.
                            workConfig.isShowEvaluateDialog = false
                            showEvaluateDialog()
                        }
                    }
                    var myCollectCurrent: Boolean
                    myCollectCurrent = if (mWorkDetailRepo.publish_user != null && !mWorkDetailRepo.publish_user!!.uid.isNullOrEmpty() && mWorkDetailRepo.my_info != null && !mWorkDetailRepo.my_info!!.uid.isNullOrEmpty()) {
                        // True only when both uids are present and equal and the project is not
                        // collected.
                        mWorkDetailRepo.publish_user!!.uid == mWorkDetailRepo.my_info!!.uid && mWorkProject.is_collect == 0
                    } else false
                    tracker.setPid(it.pid.toInt(), myCollectCurrent)
                } ?: updateParentViewHeight(false)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        mViewModel.mCompanyJobList.observe(this) { result: WorkListEntityResult ->
            if (result.list?.isNotEmpty() == true) {
                CompanyRecruitListDialog.Builder { CompanyRecruitListDialog(context as FragmentActivity) }
                        .setCompanyInfo(mWorkDetailRepo.publish_user?.company_info)
                        .setDataList(result.list)
                        .build()
                        .show()
            }
        }
        mViewModel.mBackWorkLiveData.observe(this) { unused: Boolean? ->
            val currentItem: Int = context.mViewBinding!!.vpWorkDetail.currentItem
            // Once set, this stays true, so later loads never append another recommended page.
            prohibitRecommend = true
            // Move the pager back one page before removing the current page, so the adapter never
            // points past the end of the shortened list. Remove the same index from both lists to
            // keep page and pid aligned.
            context.mViewBinding!!.vpWorkDetail.currentItem = currentItem - 1
            context.workList.removeAt(currentItem)
            context.workPidList.removeAt(currentItem)
            context.mViewBinding?.vpWorkDetail?.adapter?.notifyDataSetChanged()
        }
        mViewModel.showToastLiveData.observe(this) { message: String? -> if (message != null) context.showShortToast(message, -2) }
        mViewModel.mWorkTypesLiveData.observe(this) { pair ->
            if (pair.second == null) JgjCommonToast.instance().showShortToast(context, "获取工种信息失败", -2)
            else SearchWorkActivity.start(pair.second, pair.first, arrayListOf(mViewBinding!!.rvDetailTags.let { CityDataBean(code = it.getCityCode(), name = it.getCityName()) }).filter { it.code.isNotEmpty() && it.name.isNotEmpty() }, pair.second)
        }
        mViewModel.inquireListLiveData.observe(this) {
            mViewBinding?.workInquireIssue?.setData(it)
            updateParentViewHeight()
        }
    }

    private fun detailMarKEvent() {
        // The instant view event is skipped for pages that start the detail flow.
        if (!isStartWorkDetail) {
            AppMarKEventUtil.initialize().clickRecruitmentInfoInstant("/recruit/info/detail", mWorkProject.pid.toInt(),
                    null, 0, null,
                    mWorkProject.stick_info?.let { 1 == it.stick_status } ?: false,
                    mWorkDetailRepo.features, 0, null, 0,
                    mWorkProject.pub_type != "0",
                    mWorkProject.title_id, System.currentTimeMillis().toString() + UserManager.getUserId())
        }
    }

}
