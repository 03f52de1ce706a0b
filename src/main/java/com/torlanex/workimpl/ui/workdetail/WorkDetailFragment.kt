/*
 * Renders one job posting as a page inside WorkDetailActivity's pager and runs the contact flows
 * started from that page. onCreateView reads the arguments built by newWorkDetailFragment. The
 * first page fetches at once through refreshData, while recommendation pages fetch in onResume
 * through loadRecommendData. Each result reaches the observer in subscribeData, which stores
 * mWorkDetailRepo and mWorkProject and, once the page is visible, calls loadData; loadData fills
 * the shared views and picks one of four builders by isSelf and pub_type. Contact buttons feed
 * contactAction, which hands parameters to mContactHelper, and onContactResult reloads the page
 * and posts a contacted event. Much of the state is the host activity's binding and lists, which
 * this fragment reads and changes directly.
 */
package com.torlanex.workimpl.ui.workdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.jz.ad.nativelist.utils.SimpleNativeBannerAdStatusListener
import com.jz.basic.log.LogProxy
import com.jz.basic.tools.BitmapUtils
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.common.bean.MiniProgramBean
import com.jz.common.city.bean.CityDataBean
import com.jz.common.compat.service.IWorkDetailService
import com.jz.common.compat.service.LoginNavigationService
import com.jz.common.contact.ContactHelper
import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactConfigParamsBean
import com.jz.common.contact.bean.ContactRespBean
import com.jz.common.contact.bean.ContactTypeEnum
import com.jz.common.contact.interf.IContactHelper
import com.jz.common.contact.interf.IContactResultListener
import com.jz.common.contact.interf.IEvaluationCardViewListener
import com.jz.common.contact.util.ContactedEvaluationUtil
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.markEventClickButton
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.utils.CommonLocationInfoUtil
import com.jz.common.utils.JgjCommonThreadPools
import com.jz.common.utils.SpanTextHelper
import com.jz.common.widget.streamer.JoinNativeGroupBannerForWorkWorker
import com.jz.meerkat.Meerkat
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.scaffold.extension.setLeftDrawable
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.ui.BasicUiFragment
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentWorkDetailBinding
import com.jz.workimpl.databinding.WorkItemIpSearchTagBinding
import com.jz.workimpl.databinding.WorkItemSearchTextTagBinding
import com.torlanex.workimpl.adapter.WorkDetailRiskTipsAdapter
import com.torlanex.workimpl.bean.rxbus.JobContactedEvent
import com.torlanex.workimpl.bean.workdetail.WorkDetailInquireRepo
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.workdetail.WorkProperty
import com.torlanex.workimpl.bean.workdetail.isSelf
import com.torlanex.workimpl.bean.worklist.WorkListEntityResult
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.ui.findwork.dialog.DialogCertified
import com.torlanex.workimpl.ui.findwork.dialog.DialogCertifiedNot
import com.torlanex.workimpl.ui.findwork.dialog.DialogIsCompanyAuth
import com.torlanex.workimpl.ui.findwork.dialog.DialogOpenWorkStatus
import com.torlanex.workimpl.ui.findworker.view.published.setUnPassText
import com.torlanex.workimpl.ui.popup.CompanyRecruitListDialog
import com.torlanex.workimpl.ui.popup.CopyOpenWechatDialog
import com.torlanex.workimpl.ui.searchwork.SearchWorkActivity
import com.torlanex.workimpl.util.OnMultiClickListener
import com.torlanex.workimpl.util.WorkUtil
import com.torlanex.workimpl.util.worklist.WorkListUtil
import com.torlanex.workimpl.widget.FindWorkCompensateDialog
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * Besides drawing the page, the fragment is the IContactResultListener that mContactHelper reports
 * to; it is registered in the helper's lazy initializer and unregistered in onDestroyView.
 */
class WorkDetailFragment : BasicUiFragment(), IContactResultListener {

    /**
     * The binding is read in onCreate (map view, click listeners), which the fragment lifecycle
     * runs before onCreateView, and its root is the view that onCreateView returns.
     */
    val mViewBinding: WorkFragmentWorkDetailBinding by viewBindings()
    /**
     * Scoped to this fragment by viewModels(), so every page in the pager has its own requests and
     * LiveData, and the observers in subscribeData listen to this instance only.
     */
    private val mViewModel: WorkDetailInfoModel by viewModels()
    /**
     * Casts the fragment's context on first use, so it works only while the fragment is attached
     * to a WorkDetailActivity; any other host makes the cast throw ClassCastException.
     */
    private val workDetailActivity: WorkDetailActivity by lazy {
        context as WorkDetailActivity
    }

    /*路由传过来的数据*/
    lateinit var workConfig: WorkDetailConfig
        /**
         * workConfig is assigned from the arguments in onCreateView and then edited in place: the
         * data observer overwrites mPid and mProCityCode, and isShowEvaluateDialog is cleared once
         * the dialog has been shown. Reading it before onCreateView throws, which is why detailPid
         * checks isInitialized.
         */
        private set

    // 页面是否可见
    var isUserVisible: Boolean = false

    //Repo
    private lateinit var mWorkDetailRepo: WorkDetailRepo

    /**
     * Set when a quick-question item is tapped and read back in onContactResult after a successful
     * CHAT; contactAction clears it, so a chat started from the bottom bar is not taken for a
     * quick question.
     */
    private var mWorkDetailInquireRepo: WorkDetailInquireRepo? = null  //快速提问item

    // 是否是开始详情
    private var isStartWorkDetail = false

    //保存职位信息
    private lateinit var mWorkProject: WorkDetailProject
    /**
     * These accessors return null for the lateinit fields until the first result is stored, so
     * code outside the observer can read them without UninitializedPropertyAccessException;
     * detailPid returns 0 in the same way.
     */
    val workDetailRepo: WorkDetailRepo?
        get() = if (::mWorkDetailRepo.isInitialized) mWorkDetailRepo else null
    val workProject: WorkDetailProject?
        get() = if (::mWorkProject.isInitialized) mWorkProject else null
    val detailPid: Long
        get() = if (::workConfig.isInitialized) workConfig.mPid else 0L


    // 禁止推荐
    private var prohibitRecommend: Boolean = false


    /**
     * 详情页查找页屏幕埋点
     */
    private val tracker = FindWorkDetailTracker(lifecycle)

    private var mShowFactorNewGifBanner = false

    /**
     * Created on the first popup kit click and kept for the fragment's lifetime;
     * showCopyOpenWechatDialog rebinds the view model's current WeChat account on every show.
     */
    private var mCopyOpenWechatDialog: CopyOpenWechatDialog? = null

    /**
     * Pid read from WORK_DETAIL_START_PID. A recommendation page passes it to
     * getRecommendWorkDetail; it stays 0 for a page built from a config.
     */
    var recommendPid = 0L

    /**
     * 职位截图
     */
    val screenshotView: View? get() = view?.findViewById(R.id.ll_share_screenshot)

    /**
     * Marks the page as visible and draws whatever has already loaded. If no result has arrived
     * yet, loadData returns at once, and the observer draws the page later because isUserVisible
     * is now true.
     */
    fun showWorkDetail() {
        isUserVisible = true
        loadData()
    }

    fun refreshData() {
        // A pageType of 0 or less and a blank subjectId are passed as null instead of as values.
        // The response arrives later through mWorkInfoLiveData, so this call draws nothing by
        // itself.
        val pageType: Int? = if (workConfig.pageType > 0) workConfig.pageType else null
        val subjectId: String? = if (!TextUtils.isEmpty(workConfig.subjectId)) workConfig.subjectId else null
        mViewModel.getJobDetailInfo(
            workConfig.mPid,
            workConfig.mProCityCode,
            workConfig.mProAddress,
            workConfig.mProWorkType,
            ai_call_free = workConfig.aiCallFree,
            page_type = pageType,
            object_id = subjectId
        )
    }


    companion object {
        const val WORK_DETAIL_CONFIG = "WORK_DETAIL_CONFIG"
        const val WORK_DETAIL_START = "WORK_DETAIL_START"
        const val WORK_DETAIL_START_PID = "WORK_DETAIL_START_PID"

        /**
         * Builds the arguments for one of two page kinds. A config makes a first page
         * (WORK_DETAIL_START true) that fetches in onCreateView. A non-zero pid makes a
         * recommendation page with an empty config and START false, which fetches in onResume. If
         * both are given, the pid branch runs last and overwrites the config, so the page becomes
         * a recommendation page. With neither, the bundle holds no config and the cast in
         * onCreateView fails, so callers pass at least one.
         */
        fun newWorkDetailFragment(
            workDetailConfig: WorkDetailConfig? = null,
            pid: Long = 0L
        ): WorkDetailFragment {
            val fragment = WorkDetailFragment()
            val bundle = Bundle()
            if (null != workDetailConfig) {
                bundle.putSerializable(WORK_DETAIL_CONFIG, workDetailConfig)
                bundle.putBoolean(WORK_DETAIL_START, true)
            }
            if (0L != pid) {
                bundle.putSerializable(WORK_DETAIL_CONFIG, WorkDetailConfig())
                bundle.putLong(WORK_DETAIL_START_PID, pid)
                bundle.putBoolean(WORK_DETAIL_START, false)
            }
            fragment.arguments = bundle
            return fragment;
        }
    }

    /**
     * Created on first use with thread mode NONE, so it is meant for main-thread use only. It
     * wires in the evaluation card and this fragment as listeners, and onDestroyView later passes
     * null for both. If nothing used the helper before then, that access in onDestroyView is what
     * creates it.
     */
    private val mContactHelper: IContactHelper by lazy(mode = LazyThreadSafetyMode.NONE) {
        ContactHelper.with(this)
            .addEvaluationCardViewListener(mViewBinding.viewEvaluateCard as IEvaluationCardViewListener)
            .addContactResultListener(this)
    }

    /**
     * Recommendation pages request the job that follows recommendPid; the second argument is true
     * whenever the activity's llDetailAnim is not visible.
     */
    private fun loadRecommendData() {
        val llDetailAnim: LinearLayoutCompat = workDetailActivity.mViewBinding.llDetailAnim
        mViewModel.getRecommendWorkDetail(recommendPid, llDetailAnim.visibility != View.VISIBLE)
    }

    /**
     * Observers and click listeners are set up here, before onCreateView reads the arguments; none
     * of these calls reads workConfig right away, only later when data or clicks arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.subscribeUI(mViewModel)

        // AMap's MapView has to be forwarded the host lifecycle. This onCreate pairs with the
        // onResume, onPause, onSaveInstanceState and onDestroy forwarding further down.
        mViewBinding.mvDetailMap.onCreate(savedInstanceState)

        subscribeData()
        initView()
        // Runs only when the fragment already has an activity; otherwise the group entry is not
        // requested.
        activity?.let { mViewModel.showAddGroup(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            // The cast has no null check, so a bundle without WORK_DETAIL_CONFIG throws here;
            // newWorkDetailFragment stores a config whenever it is given a config or a non-zero
            // pid.
            workConfig = it.getSerializable(WORK_DETAIL_CONFIG) as WorkDetailConfig
            isStartWorkDetail = it.getBoolean(WORK_DETAIL_START, false)
            recommendPid = it.getLong(WORK_DETAIL_START_PID, 0L)
        }
        // Registers the banner view as an observer of the view lifecycle; onDestroyView removes it
        // again.
        initBannerAd()
        // Only the first page fetches now. Recommendation pages wait for onResume, where
        // loadRecommendData runs as long as no result has been stored.
        if (isStartWorkDetail) {
            refreshData()
        }

        return mViewBinding.root
    }

    private fun initView() {
        // 展开与收起
        mViewBinding.tvDetailContentAn.setOnClickListener { onTvDetailContentAnClick() }
        mViewBinding.tvDetailContentAway.setOnClickListener { onTvDetailContentAwayClick() }
        mViewBinding.imgIsVerified.setOnClickListener { onVerifyClick(it) }
        mViewBinding.imgIsCompany.setOnClickListener { onCompanyAuthClick(it) }
        mViewBinding.tvDetailBossBg.setOnClickListener { onCompanyJobListClick(it) }

        // Only in the activity's inner inspection mode: repeated taps on the title, counted by
        // OnMultiClickListener with the arguments given, toast the activity's mPid and copy it to
        // the clipboard as plain text. The activity's pid is used, not this page's, and nothing
        // happens while it is 0.
        if (workDetailActivity.isInnerInspection) {
            // 内部检测：连续点击标题，提示并复制职位 pid
            mViewBinding.tvDetailTitle.setOnClickListener(object : OnMultiClickListener(600, 3) {
                override fun onMultiClick(v: View) {
                    if (workDetailActivity.mPid != 0L) {
                        JgjCommonToast.instance().showShortToast(workDetailActivity, workDetailActivity.mPid.toString(), 0)
                        val clipboardManager = workDetailActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, workDetailActivity.mPid.toString()))
                    }
                }
            })
        }

        // 用户认证广告条
        mViewBinding.ivUserCompanyBanner.setOnClickListener { onCompanyCertifyClick(it) }
        mViewBinding.ivUserVerifiedBigBanner.setOnClickListener { onRealNameClick(it) }
        mViewBinding.ivUserVerifiedSmallBanner.setOnClickListener { onRealNameClickAgain(it) }

        // 发起咨询控件
        mViewBinding.workInquireIssue.setItemClickListener { checkBean, position, itemView ->
            mWorkDetailInquireRepo = checkBean
            // A quick-question tap starts a CHAT contact with autoCreateChat off. The chosen item
            // stays in mWorkDetailInquireRepo so that onContactResult can send it once the contact
            // succeeds. Missing project fields fall back to 0 or false.
            mContactHelper.contactParams(
                contactCategory = ContactCategoryEnum.RECRUITMENT,
                contactType = ContactTypeEnum.CHAT,
                contactConfigParamsBean = ContactConfigParamsBean().apply {
                    pid = workProject?.pid ?: 0
                    uid = workProject?.uid?.toLongOrNull() ?: 0
                    contacted = workProject?.is_contact == 1
                    rechargeDialogTitle = "您的开工豆余额已不足，充值后更快找到工作"
                    autoCreateChat = false
                    // Scene rule, shared with contactAction: when the activity's pageType is 0,
                    // the scene is 0 for pub_type "0" and 2 for anything else; any other pageType
                    // is passed through. Example: pageType 0 with pub_type "1" gives 2, and
                    // pageType 5 gives 5.
                    scene = if (workDetailActivity.pageType == 0) {
                        if (workProject?.pub_type == "0") 0 else 2
                    } else {
                        workDetailActivity.pageType
                    }
                    val assignedTag = workProject?.info_tag_list
                    // True only when stick_info is present and its stick_status is 1; a missing
                    // stick_info gives false.
                    val topStatus = workProject?.stick_info?.run { workProject?.stick_info != null && workProject?.stick_info?.stick_status == 1 } ?: false
                    val features = workDetailRepo?.features
                    markParams =
                        ContactConfigParamsBean.MarkParams(assignedTag, topStatus, listOfNotNull(features))
                }
            ).process()
            return@setItemClickListener false
        }
        // 工具菜单点击
        mViewBinding.rvDetailKits.setOnItemClickListener {
            // Every kit click is reported first. Then exactly one action runs, in priority order:
            // is_popup 1 opens the copy dialog, then android_url, then android_path (sent as a
            // JSON mini program request through IWorkDetailService), then h5_url. A kit with none
            // of these does nothing beyond the event.
            AppMarKEventUtil.initialize().kitsWorkDetail("click_menu", it.name, it.identify, it.id)
            if (it.is_popup == 1) {
                showCopyOpenWechatDialog()
            } else if (!it.jump_config?.android_url.isNullOrEmpty()) {
                // 存在则走跳转路由
                if ("/subscribe/job/list" == it.jump_config?.android_url) {
                    // This one route is answered by the view model instead of the router. Other
                    // android_url values go to ARouter, and any exception from navigation is
                    // printed and dropped.
                    mViewModel.getSubscribeDetail()
                } else {
                    try {
                        ARouter.getInstance().build(it.jump_config?.android_url).navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            } else if (!it.jump_config?.android_path.isNullOrEmpty()) {
                // 调用小程序
                ServiceHelper.getServiceProvider(IWorkDetailService::class.java)?.startMiniProgram(Gson().toJson(MiniProgramBean(it.jump_config?.android_appid, it.jump_config?.android_path!!)))

            } else if (!it.jump_config?.h5_url.isNullOrEmpty()) {
                // The H5 address is handed to the activity's jumpH5Page.
                it.jump_config?.h5_url?.let { it1 -> workDetailActivity.jumpH5Page(it1) }
            }
        }
    }


    /**
     * 点击展开
     */
    private fun onTvDetailContentAnClick() {
        // Expanding raises the limit to 100 lines and collapsing restores 6, the same threshold
        // loadData uses to decide whether the toggle appears. Both change the page height, so the
        // pager is resized afterwards.
        mViewBinding.tvDetailContentAn.visibility = View.GONE
        mViewBinding.tvDetailContentAway.visibility = View.VISIBLE
        mViewBinding.tvDetailContent.maxLines = 100
        updateParentViewHeight(true)
    }

    /**
     * 点击收起
     */
    private fun onTvDetailContentAwayClick() {
        mViewBinding.tvDetailContentAn.visibility = View.VISIBLE
        mViewBinding.tvDetailContentAway.visibility = View.GONE
        mViewBinding.tvDetailContent.maxLines = 6
        updateParentViewHeight(true)
    }

    /**
     * Chooses the dialog from the signed-in user's own verification state in UserManager, not from
     * the publisher's is_verified flag that made this badge visible.
     */
    private fun onVerifyClick(view: View) {
        if (UserManager.isVerified()) {
            DialogCertified.showDialog(workDetailActivity)
        } else {
            DialogCertifiedNot.showDialog(workDetailActivity)
        }
    }

    private fun onCompanyAuthClick(view: View) {
        DialogIsCompanyAuth.showDialog(workDetailActivity)
    }

    /**
     * Requests the company's job list only when the publisher has company_info. The result returns
     * in mCompanyJobList, whose observer opens the dialog only for a non-empty list. This view
     * becomes visible only in loadData, after mWorkDetailRepo is set.
     */
    private fun onCompanyJobListClick(view: View) {
        mWorkDetailRepo.publish_user?.company_info?.let { mViewModel.getCompanyJobList(it.id) }
    }

    /**
     * The company banner opens verification page type 2 and both real-name banners open type 1;
     * each click is followed by a realtime click event.
     */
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

    /**
     * Sends a realtime click_button event for this page's path; the user id from Meerkat's app
     * info is converted with stringToInteger before it is added.
     */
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
        // Each result replaces the stored repo and project together, so loadData always reads a
        // matching pair. Drawing, the pager append and the evaluate dialog happen only while
        // isUserVisible; the tracker update and the click event run for every result. A null
        // result or project only refreshes the pager height. Any IllegalStateException thrown on
        // the way is printed and swallowed, and the rest of that pass is skipped.
        mViewModel.mWorkInfoLiveData.observe(this) { workDetailRepo ->
            try {
                workDetailRepo?.project?.let {
                    mWorkDetailRepo = workDetailRepo
                    mWorkProject = it
                    // detailMarKEvent itself returns without reporting on first pages.
                    detailMarKEvent()
                    if (isUserVisible) {
                        // Appends the next recommendation page when this page is the last one in
                        // the activity's list and mBackWorkLiveData has not stopped
                        // recommendations. Example: with 3 pages and currentItem 2, a fourth
                        // fragment seeded with this job's pid is added to workList, its pid goes
                        // to workPidList, and the adapter is notified. Both lists grow together,
                        // so their indexes stay aligned.
                        if (workDetailActivity.mViewBinding.vpWorkDetail.currentItem == workDetailActivity.workList.size - 1 && !prohibitRecommend) {
                            val fragment = newWorkDetailFragment(pid = mWorkProject.pid)
                            // workConfig is rewritten with the job that actually loaded, so later
                            // refreshData calls ask for this pid and city.
                            workConfig.mPid = mWorkProject.pid
                            mWorkProject.city?.run {
                                // Takes the most precise non-empty code: county_no, else city_no,
                                // else province_no or "". Example: county_no "" and city_no "C1"
                                // give "C1".
                                workConfig.mProCityCode =
                                        (if (county_no.isNullOrEmpty()) if (city_no.isNullOrEmpty()) province_no ?: "" else city_no ?: "" else county_no ?: "")
                            }
                            workDetailActivity.workList.add(fragment)
                            workDetailActivity.workPidList.add(mWorkProject.pid)
                            workDetailActivity.mViewBinding.vpWorkDetail?.adapter?.notifyDataSetChanged()
                        }
                        loadData()
                        // Only the first page asks the activity to play its sideslip animation.
                        if (isStartWorkDetail) workDetailActivity.loadSideslipAnim(true)
                        loadBannerAd()

                        // Shown at most once per config, because the flag is cleared before
                        // showing. It also needs llDetailAnim to be hidden and this job to be the
                        // one the activity opened with (fromInitPid).
                        if (workConfig.isShowEvaluateDialog && workDetailActivity.mViewBinding.llDetailAnim.visibility != View.VISIBLE && it.pid == workDetailActivity.fromInitPid) {
                            workConfig.isShowEvaluateDialog = false
                            showEvaluateDialog()
                        }
                    }
                    var myCollectCurrent: Boolean
                    // True only when both uids are present and equal, meaning the viewer published
                    // this job, and is_collect is 0; any missing uid gives false. The pid is
                    // narrowed to Int for the tracker.
                    myCollectCurrent = if (mWorkDetailRepo.publish_user != null && !mWorkDetailRepo.publish_user!!.uid.isNullOrEmpty() && mWorkDetailRepo.my_info != null && !mWorkDetailRepo.my_info!!.uid.isNullOrEmpty()) {
                        mWorkDetailRepo.publish_user!!.uid == mWorkDetailRepo.my_info!!.uid && mWorkProject.is_collect == 0
                    } else false
                    tracker.setPid(it.pid.toInt(), myCollectCurrent)
                } ?: updateParentViewHeight(false)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        // Opens the company's recruit list dialog only for a non-empty result; a null or empty
        // list shows nothing.
        mViewModel.mCompanyJobList.observe(this) { result: WorkListEntityResult? ->
            if (result?.list?.isNotEmpty() == true) {
                CompanyRecruitListDialog.Builder<CompanyRecruitListDialog> { CompanyRecruitListDialog(workDetailActivity as FragmentActivity) }
                        .setCompanyInfo(mWorkDetailRepo.publish_user?.company_info)
                        .setDataList(result.list)
                        .build()
                        .show()
            }
        }
        mViewModel.mBackWorkLiveData.observe(this) { unused: Boolean? ->
            val currentItem: Int = workDetailActivity.mViewBinding.vpWorkDetail.currentItem
            // Removing the current page also stops the data observer from appending further
            // recommendation pages.
            prohibitRecommend = true
            // The pager moves to the previous page before the entry at the old index is removed.
            // workList and workPidList lose the same index, so they stay aligned. Example: pages
            // 0..3 with currentItem 3 end as pages 0..2 showing page 2.
            workDetailActivity.mViewBinding.vpWorkDetail.currentItem = currentItem - 1
            workDetailActivity.workList.removeAt(currentItem)
            workDetailActivity.workPidList.removeAt(currentItem)
            workDetailActivity.mViewBinding.vpWorkDetail?.adapter?.notifyDataSetChanged()
        }
        // Null messages are ignored; others are shown as a short toast on the activity.
        mViewModel.showToastLiveData.observe(this) { message: String? -> if (message != null) workDetailActivity.showShortToast(message, -2) }
        // Answer to a search-tag click in setTagFlowViews. A null second value shows a failure
        // toast. Otherwise the search screen opens with a one-element city list built from the
        // cityCode and cityName of rvDetailTags; the filter empties that list when either value is
        // blank.
        mViewModel.mWorkTypesLiveData.observe(this) { pair ->
            if (pair.second == null) JgjCommonToast.instance().showShortToast(workDetailActivity, "获取工种信息失败", -2)
            else SearchWorkActivity.start(pair.second, pair.first, arrayListOf(mViewBinding.rvDetailTags.let { CityDataBean("", it.cityCode, it.cityName) }).filter { it.code.isNotEmpty() && it.name.isNotEmpty() }, pair.second)
        }
        // The inquiry list changes the page height, so the pager is resized after the data is set.
        mViewModel.inquireListLiveData.observe(this) {
            mViewBinding.workInquireIssue?.setData(it)
            updateParentViewHeight()
        }
    }

    private fun detailMarKEvent() {
        // Only recommendation pages report this click event. The last argument is the current time
        // in milliseconds followed by the user id, and a pub_type other than "0" is sent as true.
        if (!isStartWorkDetail) {
            AppMarKEventUtil.initialize().clickRecruitmentInfoInstant("/recruit/info/detail", mWorkProject.pid.toInt(),
                    null, 0, null,
                    mWorkProject.stick_info?.let { 1 == it.stick_status } ?: false,
                    mWorkDetailRepo.features, 0, null, 0,
                    mWorkProject.pub_type != "0",
                    mWorkProject.title_id, System.currentTimeMillis().toString() + UserManager.getUserId())
        }
    }

    private fun loadData() {
        // Needs the repo and project stored by the observer and does nothing until then, so
        // showWorkDetail can call it before any result has arrived.
        if (!::mWorkDetailRepo.isInitialized) return
        val repo = mWorkDetailRepo
        if (isStartWorkDetail) {
            // First page only: keeps the activity's copy of free_call_tag in step with this job.
            val freeCallTagFromFindWork = workDetailActivity.freeCallTagFromFindWork

            if (freeCallTagFromFindWork != mWorkProject.free_call_tag) {
                workDetailActivity.freeCallTagFromFindWork = mWorkProject.free_call_tag
            }
        }
        // Chooses the free-contact code that later drives ivFreeCall, the free button texts in
        // othersWorkInit and freeContactCode in contactAction. Example: free_call_tag 1 with
        // info_tag_list [2, 4] gives the ai code, and free_call_tag 1 without 4 gives the plain
        // free code. Any other tag falls back to the config's code or "".
        workDetailActivity.mFreeCodeForContact = when {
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
        workDetailActivity.mViewBinding.tvJobTitle.text = mWorkProject.pro_title
        //工作内容
        mViewBinding.tvDetailContent.text = mWorkProject.pro_description
        //设置是否有查看更多 -->收起
        if (mViewBinding.tvDetailContent.lineCount > 6) { //大于6行
            // Descriptions longer than 6 lines are clamped to 6 and the expand control is shown,
            // matching onTvDetailContentAwayClick; shorter ones only hide the expand control.
            mViewBinding.tvDetailContentAn.visibility = View.VISIBLE //大于6显示，否则隐藏
            mViewBinding.tvDetailContentAway.visibility = View.GONE
            mViewBinding.tvDetailContent.maxLines = 6
        } else {
            mViewBinding.tvDetailContentAn.visibility = View.GONE
        }
        //工资相关
        mViewBinding.tvDetailSalary.visibility = View.GONE
        // Both salary views are hidden first, so a reload without a salary tag clears the old
        // values. The last tag of type 3 wins. A name containing 面议 is shown as it is; otherwise
        // note fills the amount view and unit fills the label.
        mViewBinding.tvDetailSalaryMoney.visibility = View.GONE
        val tags = mWorkProject.tags?: emptyList()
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

        // The header shows the publisher's avatar and name, with a fixed fallback when show_name
        // is null; the phone line appears only for a non-empty linkman_phone.
        WorkUtil.setHeadImage(workDetailActivity, mViewBinding.ivDetailUserHeads, repo.publish_user?.head_pic)
        mViewBinding.tvUserPhone.visibility = View.GONE
        repo.publish_user?.let {
            mViewBinding.tvDetailUserName.text = it.show_name ?: "先生"
            if (!it.linkman_phone.isNullOrEmpty()) {
                mViewBinding.tvUserPhone.visibility = View.VISIBLE
                mViewBinding.tvUserPhone.text = it.linkman_phone
            }
        }
        mViewBinding.imgIsVerified.visibility =
            if (repo.publish_user?.is_verified == 1) View.VISIBLE else View.GONE
        // The company badge needs company_user_status 1 or 4 plus company_info, and the job count
        // line needs a job_count above 0. Example: job_count 5 gives 已发布5条招工信息, with the 5条 part
        // coloured by linkClick.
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
                                    workDetailActivity,
                                    R.attr.scaffold_theme_dark_2_color
                                )
                            )
                            .build()
                }
            }
        }
        // Reads the badge visibility set just above, so it has to stay after that code. A company
        // badge shows the small real-name banner and the company banner; a publisher who is only
        // verified gets the big real-name banner. With the switch off, none of the banners are
        // touched.
        if (SetupConfigManager.getJobDetailVerifySwitch()) {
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
            workDetailActivity.isUserSelfRecruit = true
            // On the viewer's own post, pager swiping is turned off and the activity's side flags
            // are set. Then pub_type "0" picks the personal builder and any other value picks the
            // enterprise one.
            workDetailActivity.isShowRightSideslipAnim = true
            workDetailActivity.isShowLeftSideslipAnim = true
            workDetailActivity.mViewBinding.vpWorkDetail.isUserInputEnabled =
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
            // Uses the code computed at the top of loadData; a null or empty code hides the
            // free-call icon.
            mViewBinding.ivFreeCall.visibility = if(workDetailActivity.mFreeCodeForContact.isNullOrEmpty()){
                View.GONE
            }else{
                View.VISIBLE
            }
        }
        //标签
        val tags1 = mWorkProject.tags
        // Null or empty tags hide both the welfare line and the tag row.
        if (tags1.isNullOrEmpty()) {
            mViewBinding.tvDetailWelfare.visibility = View.GONE
            mViewBinding.rvDetailTags.visibility = View.GONE
        } else {
            val buffer = StringBuffer()
            // Width budget for the single welfare line: screen width minus 48dp. Example: a 1080px
            // screen at density 3 leaves 1080 - 144 = 936px.
            val i = (DisplayUtils.getScreenWidth(workDetailActivity) - DisplayUtils.dp2px(workDetailActivity, 48))
            val paint = mViewBinding.tvDetailWelfare.paint
            paint.textSize = mViewBinding.tvDetailWelfare.textSize
            // fromIterable with no scheduler runs synchronously during subscribe, so the buffer is
            // complete when the subscriber reads it; add keeps the disposable.
            add(Observable.fromIterable(tags1)
                .filter {
                    // Tags whose name contains 面议 never go on the welfare line, so they end up in
                    // the remaining tag row.
                    !it.name.contains("面议")
                }
                .filter {
                    // The first tag is always taken. Each later tag is measured with some extra
                    // trailing text as a margin and is taken only if it fits beside the buffer.
                    // The test runs per tag, so a short tag can still fit after a longer one was
                    // rejected.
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
                    // Tags that did not fit go to rvDetailTags; minus removes one equal element
                    // per accepted tag. Example: tags [A, B, C] where only A and B fit leave [C].
                    // If every tag fits, the row is hidden.
                    var reduce: List<WorkProperty> = tags1
                    list.forEach { item ->
                        reduce -= item
                    }
                    if (reduce.isNotEmpty()
                    ) {

                        mViewBinding.rvDetailTags.visibility = View.VISIBLE
                        mViewBinding.rvDetailTags.setTagData(reduce)
                    } else {
                        mViewBinding.rvDetailTags.visibility = View.GONE
                    }
                })
        }
        //地址
        mViewBinding.tvDetailCity.visibility = View.VISIBLE
        mViewBinding.tvDetailCity.text = mWorkProject.pro_address
        // The map card needs a non-empty address, WorkListUtil's address-and-location check and a
        // notice_flag other than 3 or 6; in every other case clDetailMap is hidden.
        if (mWorkProject.address.count() > 0) {
            if(WorkListUtil.isHaveAddressAndLocation(mWorkProject)){
                if (mWorkProject.notice_flag in setOf(3, 6)
                ) {
                    mViewBinding.clDetailMap.visibility = View.GONE
                } else {
                    mViewBinding.clDetailMap.visibility = View.VISIBLE
                    mViewBinding.workDetailCardAddress.text = mWorkProject.address
                    mViewBinding.cvDetailAddress.visibility = View.VISIBLE
                    mViewBinding.cvDetailMap.visibility = View.VISIBLE
                    // The no-distance icon is the default, and the distance text replaces it only
                    // when calculateDistance returns text.
                    mViewBinding.ivLocalNoDistance.visibility = View.VISIBLE
                    mViewBinding.tvLocalDistanceNum.visibility = View.GONE
                    val locationInfoFromGps = CommonLocationInfoUtil.getLocationInfoFromGps()
                    // Distance is computed only for someone else's job, with GPS permission
                    // granted and a fix whose latitude and longitude are both above 0.
                    // pro_location is read with longitude at index 0 and latitude at index 1, and
                    // 0.0 is used when it is null.
                    if (repo.publish_user?.uid != repo.my_info?.uid //不是自己
                        && XPermissionUtils.getInstance()
                            .isHaveGpsPermission(activity)
                    ) {
                        //有gps权限且不是自己
                        if (locationInfoFromGps.latitude > 0 && locationInfoFromGps.longitude > 0) {
                            //计算距离
                            val location: List<Double>? = mWorkProject.pro_location
                            val distance = calculateDistance(
                                location?.get(1) ?: 0.0,
                                location?.get(0) ?: 0.0,
                                locationInfoFromGps.latitude,
                                locationInfoFromGps.longitude
                            )
                            if (distance.isNotEmpty()) {
                                mViewBinding.ivLocalNoDistance.visibility = View.GONE
                                mViewBinding.tvLocalDistanceNum.visibility = View.VISIBLE
                                mViewBinding.tvLocalDistanceNum.text = distance
                            }
                        }

                    }
                    // The map is set up only on this branch, where the map card is shown.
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

        // The fragment's own views are done at this point. The activity then refreshes its views,
        // and both remaining-time views get the same repo.
        workDetailActivity.loadData()
        mViewBinding.workRemainderTimeTop.setData(repo)
        workDetailActivity.mViewBinding.workRemainderTimeBottom.setData(repo)
    }


    /**
     * True only for tags of type 7.
     */
    private fun isWelfareType(it: WorkProperty): Boolean {
        return it.type == 7
    }

    private fun appendTagAndFits(
        tags: StringBuffer,
        paint: TextPaint,
        index: Int,
        it: WorkProperty
    ): Boolean {
        // Appends the name and a 3-character separator, then measures the buffer without that
        // trailing separator and reports whether it is narrower than index. Example: after B the
        // buffer is "A · B · ", and "A · B" is what gets measured.
        tags.append(it.name)
        tags.append(" · ")
        return paint.measureText(tags.substring(0, tags.length - 3)) < index
    }

    private fun bindWelfareTags(
        tags: StringBuffer,
        fragment: WorkDetailFragment,
        welfareTags: List<WorkProperty>
    ) {
        // Rebuilds the welfare line from scratch, joined by " · " with the final separator
        // dropped; an empty list hides the view.
        tags.delete(0, tags.length)
        for (welfareTag in welfareTags) {
            tags.append(welfareTag.name)
            tags.append(" · ")
        }
        fragment.mViewBinding.tvDetailWelfare.text =
            if (tags.isNotEmpty()) tags.substring(0, tags.length - 3) else ""
        fragment.mViewBinding.tvDetailWelfare.visibility =
            if (tags.isNotEmpty()) View.VISIBLE else View.GONE

        // The remaining tags are all project tags minus the welfare tags and minus type 3. Level 5
        // goes to the search flow and everything else to rvDetailTags. The project's tags must be
        // non-null here.
        val otherTags = fragment.mWorkProject.tags!!.minus(welfareTags.toSet()).filter { it.type != 3 }
        val detailTags = otherTags.filter { it.level != 5 }
        val searchTags = otherTags.filter { it.level == 5 }.toMutableList()

        // The activity's city code and name are the defaults; the project's city replaces them
        // when it is present.
        if (!fragment.workDetailActivity.mProCityCode.isNullOrEmpty()) {
            fragment.mViewBinding.rvDetailTags.cityCode = fragment.workDetailActivity.mProCityCode!!
        }
        if (!fragment.workDetailActivity.mProAddress.isNullOrEmpty()) {
            fragment.mViewBinding.rvDetailTags.cityName = fragment.workDetailActivity.mProAddress!!
        }
        // The most precise level (county, then city, then province) that has a code wins
        fragment.mWorkProject.city?.let {
            fragment.mViewBinding.rvDetailTags.cityCode = (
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
            fragment.mViewBinding.rvDetailTags.cityName = (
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
        fragment.mViewBinding.rvDetailTags.pid = fragment.workDetailActivity.mPid
        fragment.mViewBinding.rvDetailTags.setTagData(detailTags)
        fragment.mViewBinding.rvDetailTags.visibility =
            if (detailTags.isNotEmpty()) View.VISIBLE else View.GONE

        // Leading label of the search tag row: IP location and/or the search hint
        var label = if (fragment.mWorkProject.province.isNullOrEmpty()) {
            ""
        } else {
            // Example: province 浙江省 gives IP属地: 浙江, and with search tags the label becomes IP属地:
            // 浙江 | 搜一搜:. Every 省 in the text is removed. With no province, the label is only the
            // search hint, or empty when there are no search tags.
            String.format("IP属地: %s", fragment.mWorkProject.province).replace("省", "")
        }
        if (label.isEmpty()) {
            label = if (searchTags.isNotEmpty()) "搜一搜：" else ""
        } else if (searchTags.isNotEmpty()) {
            label = "$label | 搜一搜:"
        }
        if (label.isNotEmpty()) {
            // The label goes first in the flow as a WorkProperty of type -1; nothing is inserted
            // when it is empty.
            searchTags.add(0, WorkProperty(name = label, type = -1))
        }
        fragment.setTagFlowViews(searchTags)
    }

    /**
     * Own personal post: the promotion banners are always built with onLine true, unlike
     * buildEnterpriseMineWork.
     */
    private fun buildMineWork(){
        mineWorkInit()
        showMineWorkBtn(true)
        showJobInfoStatus()
        workDetailActivity.mineWorkBtnInit()


    }

    /** 构建其他人的作品信息页面 **/
    private fun buildOthersWork(){

        //电话图标显示
        mViewBinding.ivDetailContact.setImageResource(com.jz.workimpl.R.drawable.work_icon_label_yzm)
        // The contact label shows only when is_full_tag is 0. Order matters here: othersWorkInit
        // sets the bottom texts, tags and chat visibility, and setBtnMiddleCallStatus then copies
        // them onto the middle button.
        mViewBinding.ivDetailContact.visibility = if (mWorkProject.is_full_tag == 0) View.VISIBLE else View.GONE
        workDetailActivity.mViewBinding.ivBottomPhone.visibility = View.VISIBLE
        othersWorkInit()
        setBtnMiddleCallStatus()
        applyUserWelfare() //其他人作品详情展示福利信息
        workDetailActivity.loadWorkRecommend()

    }

    private fun buildEnterpriseMineWork(){
        mineWorkInit()
        // Enterprise posts offer the group bomb option only while is_online is 1.
        showMineWorkBtn(mWorkProject.is_online == 1)
        showJobInfoStatus()
        workDetailActivity.enterpriseMineWorkBtnInit()
    }

    private fun buildEnterpriseOthersWork(){
        // Same sequence as buildOthersWork, without the contact label and the bottom phone icon.
        othersWorkInit()
        setBtnMiddleCallStatus()
        applyUserWelfare()
        workDetailActivity.loadWorkRecommend()
    }

    /** 我的作品初始化 **/
    private fun mineWorkInit(){
        workDetailActivity.mViewBinding.ivDetailShare.visibility = View.VISIBLE
        // Own posts show share and hide complaint and collect; ivDetailUser is shown unless status
        // is 7, and reason_content goes to setUnPassText.
        if(mWorkProject.status != 7){
            workDetailActivity.mViewBinding.ivDetailUser.visibility = View.VISIBLE
        }
        workDetailActivity.mViewBinding.ivDetailComplaint.visibility = View.GONE
        workDetailActivity.mViewBinding.cbDetailCollect.visibility = View.GONE
        mViewBinding.tvFailAuditPhone.setUnPassText(mWorkProject.reason_content)
    }

    private fun hideUserWelfare(){
        // Resets the discount strip and restores the plain backgrounds; applyUserWelfare calls it
        // first, so its equity branches start from the hidden state.
        mViewBinding.ivTopRecruitments.visibility = View.GONE
        workDetailActivity.mViewBinding.ivCallDiscounts.visibility = View.GONE
        workDetailActivity.mViewBinding.tvCallDiscountsContent.visibility = View.GONE
        workDetailActivity.mViewBinding.tvDiscountsNextBut.visibility = View.GONE
        workDetailActivity.mViewBinding.llCallPhoneBg.setBackgroundColor(Color.parseColor("#FFFFFF"))
        workDetailActivity.mViewBinding.clCallLayout.background = ContextCompat.getDrawable(workDetailActivity,R.drawable.work_detail_chat_btn_norm_bg)
        workDetailActivity.mViewBinding.tvBottomChat.background = ContextCompat.getDrawable(workDetailActivity,R.drawable.work_detail_mine_btn_check)
    }

    private fun applyUserWelfare() {
        // This listener is attached before the branch; the membership branch attaches the same
        // behaviour again.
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
            // Top branch: stick_status 1 or 2 together with is_full_tag 1 shows the top notice and
            // switches the bottom bar to the highlighted backgrounds, regardless of any equity.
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
            hideUserWelfare()
            // Active equity means a non-empty list and an expireTime in the future. The text is
            // chosen like this: both counts 0 gives the used-up notice, only today's count 0 gives
            // the added count, and otherwise today's count is shown. Example: today 0 and added 3
            // give the message offering 3 more free contacts.
            if (mWorkDetailRepo.economicalEquity!=null
                && !mWorkDetailRepo.economicalEquity!!.list.isNullOrEmpty()
                && (mWorkDetailRepo.economicalEquity!!.expireTime ?: 0L) > System.currentTimeMillis()
            ){
                workDetailActivity.mViewBinding.tvCallDiscountsContent.visibility= View.VISIBLE
                workDetailActivity.mViewBinding.ivCallDiscounts.visibility= View.VISIBLE
                workDetailActivity.mViewBinding.tvDiscountsNextBut.visibility= View.GONE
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
                // Expired branch: reached when expireTime is before now (a null expireTime counts
                // as 0, so it counts as expired), the page is not a free call and the config
                // switch is 1. It shows the membership offer with the next button. Any other case
                // leaves the strip hidden.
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


    /**
     * 他人发布的职位界面初始化
     */
    private fun othersWorkInit() {
        // Sets up the viewer's side of someone else's post: top icons, kits, evaluation card, risk
        // and praise rows, the collect box, and the bottom contact bar whose view tags
        // contactAction later maps to contact types. The call-efficiency icon shows only when the
        // viewer has not contacted yet and phone_reach_rate is above 0.
        workDetailActivity.mViewBinding.ivDetailShare.visibility = View.VISIBLE

        //未联系过且有接通率时显示
        mViewBinding.ivCallEfficiency.visibility =
            if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact() != 1 && mWorkProject.phone_reach_rate > 0) View.VISIBLE else View.GONE

        workDetailActivity.mViewBinding.ivDetailUser.visibility = View.GONE
        workDetailActivity.mViewBinding.ivDetailComplaint.visibility = View.VISIBLE


        workDetailActivity.mViewBinding.llBottomOthers.visibility = View.VISIBLE
        // The middle kits are set before the activity builds its bottom kits.
        setMiddleJobKits()

        workDetailActivity.setBottomKits()

        //已联系过时显示
        mViewBinding.ivDetailFull.visibility =
            if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact() == 1) View.VISIBLE else View.GONE

        //显示返回问答
        if ((mWorkDetailRepo.my_info?.is_evaluate == 1)) {
            mViewBinding.viewEvaluateCard.visibility = View.GONE
        } else {
            //是否显示返回问答
            if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact() == 1) {
                //可以设置显示
                if (mWorkProject.call_success) {
                    // The card shows only when the viewer has not evaluated yet, has contacted and
                    // call_success is set. Its height changes resize the pager, and
                    // performEvaluate(false) starts the evaluation flow without forcing the
                    // dialog.
                    mViewBinding.viewEvaluateCard.visibility = View.VISIBLE
                    mViewBinding.viewEvaluateCard.setAddHeightListener {
                        updateParentViewHeight(false)
                    }
                    performEvaluate(false)

                    AppMarKEventUtil.initialize().evaluateWorkDetail(
                        "show_info",
                        workConfig.mPid,
                        mWorkDetailRepo.publish_user?.company_info != null
                    )
                } else {
                    mViewBinding.viewEvaluateCard.visibility = View.GONE
                }
            } else {
                mViewBinding.viewEvaluateCard.visibility = View.GONE
            }
        }
        //是否显示企业的风险
        mWorkDetailRepo.publish_user?.risk_tags?.let {
            // A null risk_tags list leaves clDetailRisk as it was, and an empty one hides it;
            // otherwise a new adapter is built on each render.
            if (it.isEmpty()) {
                mViewBinding.clDetailRisk.visibility = View.GONE
            } else {
                mViewBinding.clDetailRisk.visibility = View.VISIBLE
                //显示数据
                val mRecruitRiskTipsAdapter = WorkDetailRiskTipsAdapter()
                mRecruitRiskTipsAdapter.setNewDataList(it)
                mViewBinding.rvRiskList.adapter = mRecruitRiskTipsAdapter
            }
        }

        //是否需要显示企业的评论
        if (!mWorkDetailRepo.publish_user?.evaluate_tag.isNullOrEmpty()) {
            // The praise row is shown here but never hidden here; its text is also reported as a
            // show event.
            mViewBinding.tvDetailBossPraise.visibility = View.VISIBLE
            mViewBinding.tvDetailBossPraise.text = mWorkDetailRepo.publish_user?.evaluate_tag
            AppMarKEventUtil.initialize().showInfo(
                "/recruit/info/detail", workConfig.mPid.toInt(), mWorkDetailRepo.publish_user?.evaluate_tag
            )
        }

        //显示收藏按钮
        workDetailActivity.mViewBinding.cbDetailCollect.visibility = View.VISIBLE
        // is_keep 1 checks the box, and the label follows the checked state.
        workDetailActivity.mViewBinding.cbDetailCollect.isChecked = mWorkDetailRepo.my_info?.is_keep == 1
        workDetailActivity.mViewBinding.cbDetailCollect.text =
            if (workDetailActivity.mViewBinding.cbDetailCollect.isChecked) "取消" else "收藏"

        // Tags read by the click handlers: tvBtnCall and clCallLayout start at 0 (call) and
        // tvBottomChat at 1 (chat); 2 is set later for apply. contactAction turns these tags into
        // contact types.
        mViewBinding.tvBtnCall.tag = 0
        workDetailActivity.mViewBinding.clCallLayout.tag = 0
        workDetailActivity.mViewBinding.clCallLayout.visibility = View.VISIBLE
        workDetailActivity.mViewBinding.tvBottomChat.tag = 1
        val numbers = setOf(2, 3, 6)//2：人数已满,3：零工结束,4:后台不需要展示,6:过期了
        //设置按钮上面的文字显示
        if (numbers.contains(mWorkProject.notice_flag)) {
            // notice_flag 2 keeps the content but hides the chat and call entries. Flags 3 and 6
            // swap the content for the out-of-stock layout. Both disable clCallLayout, and this
            // branch attaches no click listeners.
            if (mWorkProject.notice_flag == 2) {
                mViewBinding.tvBtnCall.visibility = View.GONE
                workDetailActivity.mViewBinding.tvBottomChat.visibility = View.GONE
                workDetailActivity.mViewBinding.clCallLayout.isEnabled = false
                workDetailActivity.mViewBinding.ivBottomPhone.visibility = View.GONE
                workDetailActivity.mViewBinding.tvBottomCall.text = MineWorkOperation.WORK_FULL.value
            } else {
                mViewBinding.clDetailContent.visibility = View.GONE
                mViewBinding.llOutStock.visibility = View.VISIBLE
                mViewBinding.clDetailBossContent.visibility = View.GONE
                workDetailActivity.mViewBinding.tvBottomChat.visibility = View.GONE
                workDetailActivity.mViewBinding.clCallLayout.isEnabled = false
                workDetailActivity.mViewBinding.ivBottomPhone.visibility = View.GONE
                workDetailActivity.mViewBinding.tvBottomCall.text = "已下架"
            }
        } else {
            var chatText = ""
            mViewBinding.tvBtnCall.visibility = View.VISIBLE
            // Default texts: a viewer who has contacted gets the continue texts. Otherwise
            // is_collect 1 picks the one-tap contact text for calling and anything else picks
            // contact boss. Chat is one-tap chat for pub_type "0" (null counts as "0") and one-tap
            // apply with tag 2 for other values.
            var callText =//自己已经联系过了
                if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact() == 1) "继续联系" else if (mWorkProject.is_collect == 1) "一键联系" else "联系老板"
            //这个值而需要显示在底部，展开提示显示
            chatText =//自己已经联系过了
                if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact() == 1) "继续沟通" else if (mWorkProject.pub_type
                        ?: "0"
                    == "0"
                ) "一键沟通" else {
                    workDetailActivity.mViewBinding.tvBottomChat.tag = 2
                    "一键报名"
                }

            //设置免费聊天
            if (!workDetailActivity.mFreeCodeForContact.isNullOrEmpty()) {
                // With a free code and no earlier contact, the texts switch to their free versions
                // and the tag of tvBottomChat is reset by pub_type: "0" gives 1 and any other
                // value gives 2.
                if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact() != 1) {
                    if (mWorkProject.pub_type ?: "0" == "0") {
                        workDetailActivity.mViewBinding.tvBottomChat.tag = 1
                        chatText = "免费沟通"
                    } else {
                        workDetailActivity.mViewBinding.tvBottomChat.tag = 2
                        chatText = "一键免费报名"
                    }
                    callText = "免费联系"
                }
                // Even after a contact, a free job with is_collect not 1, the chat switch on and
                // pub_type other than "0" hides the whole call layout.
                if (mWorkProject.is_collect != 1) {
                    if (mWorkDetailRepo.jobDetailsChatSwitch) {
                        if (mWorkProject.pub_type != "0") {
                            workDetailActivity.mViewBinding.clCallLayout.visibility = View.GONE
                        }
                    }
                }
            }
            //设置底部显示文字
            workDetailActivity.mViewBinding.tvBottomCall.text = callText
            workDetailActivity.mViewBinding.tvBottomChatText.text = chatText
            workDetailActivity.mViewBinding.clCallLayout.isEnabled = true
            // Both contact entry points send users who are not signed in to the login screen
            // instead of starting a contact.
            workDetailActivity.mViewBinding.clCallLayout.setOnClickListener {
                //在检查下是否登录了
                if (!UserManager.isLogin()) {
                    ServiceHelper.getServiceProvider(LoginNavigationService::class.java)?.startLoginActivity()
                    return@setOnClickListener
                }
                othersCallBottomClick(it)
            }
            //通话的按钮也添加监听
            mViewBinding.tvBtnCall.setOnClickListener {
                if (!UserManager.isLogin()) {
                    ServiceHelper.getServiceProvider(LoginNavigationService::class.java)?.startLoginActivity()
                    return@setOnClickListener
                }
                othersCallBtnClick(it)
            }
            //默认不显示
            workDetailActivity.mViewBinding.tvBottomChat.visibility = View.GONE
            //添加一个跳转通讯录的，只有有回调 link_url 才需要显示按钮
            if (!mWorkProject.link_url.isNullOrEmpty()) {
                // A link_url replaces the chat entry with a WeChat label and tag 1. The CHAT
                // success in onContactResult then opens link_url, because no quick question is
                // pending.
                workDetailActivity.mViewBinding.tvBottomChatText.text = "微信直聊"
                workDetailActivity.mViewBinding.tvBottomChat.visibility = View.VISIBLE
                workDetailActivity.mViewBinding.tvBottomChat.tag = 1
                workDetailActivity.mViewBinding.tvBottomChat.setOnClickListener {
                    //微信的通讯录：经联系流程发起沟通，成功后打开 link_url
                    othersChatClick(it)
                }
            } else {
                //这个需要根据平台配置，再开启
                if (mWorkDetailRepo.jobDetailsChatSwitch) {
                    (mWorkDetailRepo.publish_user?.apply {
                        //添加聊天入口
                        if (mWorkProject.is_full_tag != 0) {
                            // With the chat switch on and publish_user present, the chat entry
                            // appears only when is_full_tag is not 0, is_collect is not 1 and
                            // there is at most one call phone; a null publish_user leaves it
                            // hidden.
                            if (mWorkProject.is_collect != 1) {
                                if (this.call_phones == null || this.call_phones.size <= 1) {
                                    //多个招聘电话就不显示
                                    workDetailActivity.mViewBinding.tvBottomChat.visibility = View.VISIBLE
                                    workDetailActivity.mViewBinding.tvBottomChat.setOnClickListener {
                                        //经联系流程发起沟通
                                        othersChatClick(it)
                                    }
                                } else workDetailActivity.mViewBinding.tvBottomChat.visibility =
                                    View.GONE
                            } else {
                                workDetailActivity.mViewBinding.tvBottomChat.visibility = View.GONE
                            }
                        } else workDetailActivity.mViewBinding.tvBottomChat.visibility = View.GONE
                    })
                }
            }
        }
        //初始化底部的任务奖励显示
        workDetailActivity.mViewBinding.workQuestRewards.setData(mWorkDetailRepo)
    }


    /**
     * All three handlers do nothing while workConfig.mPid is 0. The middle button sends viewType
     * 1, the bottom call 2 and the chat entry 3, each with the Int tag set in othersWorkInit; a
     * view without an Int tag would make the cast throw.
     */
    private fun othersCallBtnClick(view: View) {
        if (workConfig.mPid == 0L) {
            return
        }
        AppMarKEventUtil.initialize().clickButtonRealtime(
            "/recruit/info/detail",
            mViewBinding.tvBtnCall.text.toString(), "main",
            13, workConfig.mPid.toInt(), 1
        )
        contactAction(1, view.tag as Int)

    }

    private fun othersChatClick(view: View) {
        if (workConfig.mPid == 0L) {
            return
        }
        AppMarKEventUtil.initialize().clickButton(
            workConfig.mPid,
            workDetailActivity.mViewBinding.tvBottomChatText.text.toString()
        )
        contactAction(3, view.tag as Int)
    }

    private fun othersCallBottomClick(view: View) {
        if (workConfig.mPid == 0L) {
            return
        }
        AppMarKEventUtil.initialize().clickButtonRealtime(
            "/recruit/info/detail",
            workDetailActivity.mViewBinding.tvBottomCall.text.toString(), "main",
            14, workConfig.mPid.toInt(), 2
        )
        contactAction(2, view.tag as Int)
    }

    private fun othersWeChatClick(view: View) {
        if (workConfig.mPid == 0L) {
            return
        }
        // Stops with a toast when UMShareAPI reports that WeChat is not installed.
        val api = UMShareAPI.get(workDetailActivity)
        if (!api.isInstall(workDetailActivity, SHARE_MEDIA.WEIXIN)) {
            JgjCommonToast.instance().showShortToast(
                workDetailActivity,
                "检查到您手机没有安装微信，请安装后使用该功能", -2
            )
            return
        }

        contactAction(3, view.tag as Int)
    }

    /**
     * Collects candidate promotions: 1 for group bomb, 2 for stick_status 5 and 3 for sticky. The
     * status sets {1, 3} and {0, 5, 6} do not overlap, so the list is always one of [], [1], [2],
     * [3] or [1, 3]. A single entry uses the big banner, and [1, 3] shows the two small banners.
     */
    private fun showMineWorkBtn(onLine: Boolean) {
        val list = arrayListOf<Int>()
        // 群炸
        val mineBombStatuses = setOf(1, 3)
        if (mineBombStatuses.contains(mWorkProject.status)) {
            if (mWorkProject.is_expired != 1) {
                if (mWorkProject.is_full_tag == 1 && onLine) {
                    // A null mass_bomb, or a status other than 0, adds no bomb entry.
                    mWorkDetailRepo.mass_bomb.let {
                        it?.status
                    }.run {
                        if (this != null && this == 0) {
                            list.add(1)
                        }
                    }
                }
            }
        }

        // 置顶
        val topStatuses = setOf(0, 5, 6)
        if (topStatuses.contains(mWorkProject.status)) {
            if (mWorkProject.is_expired != 1) {
                if (mWorkProject.stick_status == 5) {
                    list.add(2)
                }
            }
        }

        // 招工置顶更新置顶广告
        val mineStickyStatuses = setOf(1, 3)
        if (mineStickyStatuses.contains(mWorkProject.status)) {
            val stickStatuses = setOf(0, 4)
            if (stickStatuses.contains(mWorkProject.stick_status)) {
                if (mWorkProject.is_expired != 1) {
                    if (mWorkProject.is_full_tag == 1) {
                        list.add(3)
                    }
                }
            }
        }

        when {
            list.isEmpty() -> {
                mViewBinding.ivBombOrSticky.visibility = View.GONE
                mViewBinding.ivGroupBomb.visibility = View.GONE
                mViewBinding.ivJobSticky.visibility = View.GONE
            }

            list.size == 1 -> {
                mViewBinding.ivBombOrSticky.visibility = View.VISIBLE
                mViewBinding.ivGroupBomb.visibility = View.GONE
                mViewBinding.ivJobSticky.visibility = View.GONE
                if (list.contains(1)) {
                    mViewBinding.ivBombOrSticky.setImageResource(R.drawable.work_bg_info_top_big_bomb_banner)
                    mViewBinding.ivBombOrSticky.setOnClickListener {
                        workDetailActivity.mineWorkClick(MineWorkOperation.WORK_GROUP_BOMB)
                    }
                } else if (list.contains(2)) {
                    mViewBinding.ivBombOrSticky.setImageResource(R.drawable.work_bg_info_top_big_audit_banner)
                    mViewBinding.ivBombOrSticky.setOnClickListener {
                        workDetailActivity.mineWorkClick(MineWorkOperation.WORK_SUBSCRIBE_TOP)
                    }
                } else {
                    mViewBinding.ivBombOrSticky.setImageResource(R.drawable.work_bg_info_top_big_sticky_banner)
                    mViewBinding.ivBombOrSticky.setOnClickListener {
                        workDetailActivity.mineWorkClick(MineWorkOperation.WORK_TOP)
                    }

                }
            }

            else -> {
                mViewBinding.ivBombOrSticky.visibility = View.GONE
                mViewBinding.ivGroupBomb.visibility = View.VISIBLE
                mViewBinding.ivJobSticky.visibility = View.VISIBLE
                if (list.contains(2)) {
                    mViewBinding.ivJobSticky.setImageResource(R.drawable.work_bg_info_top_small_audit_banner)
                } else {
                    mViewBinding.ivJobSticky.setImageResource(R.drawable.work_bg_info_top_small_sticky_banner)
                }
                mViewBinding.ivGroupBomb.setOnClickListener {
                    workDetailActivity.mineWorkClick(MineWorkOperation.WORK_GROUP_BOMB)
                }
                mViewBinding.ivJobSticky.setOnClickListener {
                    workDetailActivity.mineWorkClick(MineWorkOperation.WORK_TOP)
                }
            }
        }

    }

    /**
     * 初始化地图
     */
    private fun initMap() {
        // The map is static: zoom controls, rotation and all gestures are off, the zoom is 12, and
        // the camera is centred on pro_location read as [longitude, latitude]. Without a location
        // the camera is not centred and no tap handlers are set.
        mViewBinding.mvDetailMap.getMap()?.uiSettings?.run {
            //设置是否显示缩放控件
            isZoomControlsEnabled = false
            isRotateGesturesEnabled = false
            //是否打开所有手势
            isAllGesturesEnabled = false
        }

        //设置缩放级别
        mViewBinding.mvDetailMap.getMap()?.let {
            it.animateCamera(CameraUpdateFactory.zoomTo(12.0f))
        }

        val location = mWorkProject.pro_location
        location?.let { loc ->
            val latLng = LatLng(loc[1], loc[0])
            mViewBinding.mvDetailMap.getMap()?.let { mapView ->
                mapView.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }
            mViewBinding.workDetailCardAddress.setOnClickListener {
                // Both the address text and the click overlay open the map screen with the stored
                // coordinates, passed in their stored order, and the address.
                startMapActivity(loc)
            }
            mViewBinding.vDetailMapClick.setOnClickListener {
                startMapActivity(loc)
            }
        }
    }

    private fun startMapActivity(location: List<Double>) {
        CommonARouterNavigationUtils.navigationToProjectMap(
                location[0], location[1],mWorkProject.pro_address,false
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewBinding.mvDetailMap.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mvDetailMap.onResume()
        // Recommendation pages fetch again on every resume until a result is stored; first pages
        // never fetch here.
        if (!::mWorkDetailRepo.isInitialized && !isStartWorkDetail) {
            loadRecommendData()
        }

    }
    override fun onPause() {
        super.onPause()
        mViewBinding.mvDetailMap.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map's onDestroy is queued on JgjCommonThreadPools instead of running directly in
        // this callback.
        JgjCommonThreadPools.execute {
            mViewBinding.mvDetailMap.onDestroy()
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in initBannerAd. Clearing both helper listeners stops later
        // contact results from reaching this fragment.
        viewLifecycleOwner.lifecycle.removeObserver(mViewBinding.viewNativeAd)
        mContactHelper.addEvaluationCardViewListener(null)
        mContactHelper.addContactResultListener(null)
    }

    fun jumpCompensateDialog(pid:Long){
        // Ignored until a project is loaded and whenever pid is not this page's job. Work type
        // codes are joined by commas, for example codes 3 and 12 give "3,12", and no types give
        // "". It also needs an attached activity.
        if (!::mWorkProject.isInitialized) {
            return
        }
        if (pid==mWorkProject.pid) {
            val workTypeText =
                if (mWorkProject.work_types.isNullOrEmpty()) {
                    ""
                } else {
                    mWorkProject.work_types!!.joinToString(",") { it.code.toString() }
                }

             activity?.let {
                 FindWorkCompensateDialog(it,workConfig.mProCityCode?:"",workTypeText,pid).show()
             }

        }

    }


    private fun initBannerAd() {
        // Loading, showing and closing the ad all change the page height, so each one resizes the
        // pager.
        viewLifecycleOwner.lifecycle.addObserver(mViewBinding.viewNativeAd)
        mViewBinding.viewNativeAd.addNativeBannerAdStatusListener(object :
            SimpleNativeBannerAdStatusListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                updateParentViewHeight()
            }

            override fun onAdShown() {
                super.onAdShown()
                updateParentViewHeight()
            }

            override fun onAdClose() {
                super.onAdClose()
                updateParentViewHeight(false)
            }
        })
    }

    private fun loadBannerAd() {
        // Runs on every visible result; the current ad for this slot is removed before another one
        // is shown.
        mViewBinding.viewNativeAd.removeNativeAd("ubix", "index_recruit_info_native_ad")
        mViewBinding.viewNativeAd.showNativeAd("index_recruit_info_native_ad")
    }

    private fun setTagFlowViews(mList: List<WorkProperty>) {
        // An empty list hides the flow and returns before removeAllViews. Items with id -1 use the
        // IP layout and ignore taps. Other items send a click event and ask the view model for the
        // work type by id, which is answered in mWorkTypesLiveData. Each view's tag holds its item
        // id.
        mViewBinding.tagFlowWorkTypes.visibility =
            if (mList.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (mList.isEmpty()) return
        mViewBinding.tagFlowWorkTypes.removeAllViews()
        for (item in mList) {
            val tagView: TextView = if (item.id == -1) {
                WorkItemIpSearchTagBinding.inflate(
                    LayoutInflater.from(workDetailActivity),
                    mViewBinding.tagFlowWorkTypes,
                    false
                ).root

            } else {
                WorkItemSearchTextTagBinding.inflate(
                    LayoutInflater.from(workDetailActivity),
                    mViewBinding.tagFlowWorkTypes,
                    false
                ).root
            }
            tagView.text = item.name
            tagView.tag = item.id
            tagView.setOnClickListener {
                if (it.tag == -1) {
                    return@setOnClickListener
                }
                val type = item.name
                val iid = mWorkProject.pid
                markEventClickButton(
                    "/recruit/info/detail",
                    name = type,
                    module = "main",
                    buttonType = 29,
                    situationTagId = item.id,
                    iid = iid,
                    isRecruit = !workDetailActivity.isUserSelfRecruit
                )
                mViewModel.getWorkTypeById(it.tag.toString(), tagView.text.toString())
            }
            mViewBinding.tagFlowWorkTypes.addItemOther(tagView)
        }
    }

    private fun updateParentViewHeight(notifyKitsData: Boolean = true) {
        // Asks the activity to fit the pager to this page's root view; view is null before
        // onCreateView and after the view is destroyed.
        workDetailActivity.updatePagerHeightForChild(view)
    }

    /**
     * Straight-line distance from the start point to the end point as display text,
     * or an empty string if it can't be calculated.
     */
    private fun calculateDistance(
        endLat: Double, endLong: Double, startLat: Double, startLong: Double
    ): String {
        // AMap returns metres, and dividing by 1000 gives km. Up to 1 km shows the within-1km
        // text; beyond that, the value is rounded half-up to one decimal. Example: 2345 m gives
        // 2.345, shown as 距您2.3km. Any exception returns "", so the caller keeps the no-distance
        // icon.
        val distanceStr: String
        try {
            val endLatLng = LatLng(endLat, endLong)
            val startLatLng = LatLng(startLat, startLong)
            val distance = AMapUtils.calculateLineDistance(startLatLng, endLatLng) / 1000.0
            if (distance <= 1) {
                distanceStr = "距您1km内"
            } else {
                distanceStr = "距您" + BigDecimal(distance).setScale(1, BigDecimal.ROUND_HALF_UP) + "km"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

        return distanceStr
    }


    private fun showEvaluateDialog() {
        val myInfo = mWorkDetailRepo.my_info
        // Same conditions as the evaluation card in othersWorkInit, but this path forces the
        // dialog.
        if (myInfo?.is_evaluate == 1) {
            return
        }
        if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact() == 1) {
            if (mWorkProject.call_success) {
                performEvaluate(true)
            }
        }
    }

    private fun performEvaluate(requireShowDialog: Boolean) {
        // Evaluation runs through the contact helper with type CALL and params from
        // ContactedEvaluationUtil; results come back through onEvaluateSucceed and
        // onContactResult.
        val params =
            ContactedEvaluationUtil.getEvaluationConfigParamsBean(workConfig.mPid, requireShowDialog)
        mContactHelper.contactParams(ContactCategoryEnum.RECRUITMENT, ContactTypeEnum.CALL, params)
        mContactHelper.process()
    }

    override fun onContactResult(
        succeed: Boolean,
        contactCategory: ContactCategoryEnum,
        contactType: ContactTypeEnum,
        contactRespBean: ContactRespBean?
    ) {
        // Failures are ignored. Every successful CALL, CHAT or APPLY reloads the page and posts a
        // contacted event for detailPid. A CHAT also either sends the pending quick question or,
        // when none is pending, opens link_url with ACTION_VIEW.
        if (succeed) {
            when (contactType) {
                ContactTypeEnum.CALL -> {
                    refreshDataAndPostDataBus()
                }
                ContactTypeEnum.CHAT -> {
                    refreshDataAndPostDataBus()
                    if (mWorkDetailInquireRepo != null) {

                        if (mWorkDetailInquireRepo != null) {
                            //发送自定义消息
                            mViewModel.postWorkDetailFastChatList(
                                mWorkDetailInquireRepo!!,
                                mWorkProject
                            );
                            //刷新聊天文本
                            val chat_text = mWorkDetailInquireRepo!!.chatText
                            // The question goes to the view model and its chat text is stored on
                            // the repo. When the service exists, the whole repo is serialised with
                            // Gson for sendToNewMsg. The pending item is then cleared, so each tap
                            // sends once.
                            mWorkDetailRepo.setClickInquire(chat_text)
                            //通知刷新聊天
                            val workDetailService =
                                ServiceHelper.getServiceProvider(IWorkDetailService::class.java)
                            if (workDetailService != null) {
                                val gson = Gson()
                                val json = gson.toJson(mWorkDetailRepo)
                                workDetailService.sendToNewMsg(json)
                            }

                            mWorkDetailInquireRepo = null;
                        }
                    } else {
                        if (mWorkProject.link_url.isNullOrEmpty()) {
                            return
                        }
                        //打开链接
                        val uri = Uri.parse(mWorkProject.link_url)
                        val it = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(it)
                    }

                }
                ContactTypeEnum.APPLY -> {
                    refreshDataAndPostDataBus()
                }
                else -> {}
            }
        }
    }

    override fun onInterruptDial(callerPhone: String) {
        // An interrupted dial and a successful evaluation both reload this job, so the contacted
        // and evaluated state is redrawn.
        refreshData()
    }

    override fun onEvaluateSucceed() {
        refreshData()
    }

    private fun refreshDataAndPostDataBus() {
        refreshData()
        // The event carries detailPid as text, which is 0 when the config was never set.
        WorkDataBusManager.postWorkDetailWorkContacted(
            JobContactedEvent(
                detailPid.toString()
            )
        )
    }

    /**
     * 设置界面中间按钮的选中或预选状态样式
     */
    private fun setBtnMiddleCallStatus() {
        // The middle button mirrors the bottom bar. If the chat entry is visible, it takes the
        // chat text, style and tag (1 or 2); otherwise it takes the call text and the clCallLayout
        // tag 0. It therefore has to run after othersWorkInit.
        val containerChat = workDetailActivity.mViewBinding.tvBottomChat
        if (containerChat.visibility == View.VISIBLE) {
            mViewBinding.tvBtnCall.setBackgroundResource(R.drawable.work_detail_mine_btn_check)
            val rightDrawable =
                BitmapUtils.getVectorDrawable(workDetailActivity, R.drawable.work_chat_msg_small_wechat)
            mViewBinding.tvBtnCall.setLeftDrawable(rightDrawable)
            mViewBinding.tvBtnCall.text = workDetailActivity.mViewBinding.tvBottomChatText.text
            mViewBinding.tvBtnCall.tag = workDetailActivity.mViewBinding.tvBottomChat.tag
        } else {
            mViewBinding.tvBtnCall.setBackgroundResource(R.drawable.work_detail_chat_btn_norm_bg)
            val rightDrawable =
                BitmapUtils.getVectorDrawable(workDetailActivity, R.drawable.work_icon_phone_white_42x42)
            mViewBinding.tvBtnCall.setLeftDrawable(rightDrawable)
            mViewBinding.tvBtnCall.text = workDetailActivity.mViewBinding.tvBottomCall.text
            mViewBinding.tvBtnCall.tag = workDetailActivity.mViewBinding.clCallLayout.tag
        }
    }

    fun contactAction(viewType: Int, viewTag: Int) {
        // Clears any pending quick question, so a CHAT success started here takes the link_url
        // path in onContactResult.
        mWorkDetailInquireRepo = null
        LogProxy.instance().d("offset1111", "contactAction===  viewType=$viewType    viewTag=$viewTag")
        val scene: Int
        // viewType 1 (middle button): tag 1 gives CHAT, 2 gives APPLY, any other gives CALL.
        // viewType 2 is always CALL. viewType 3: tag 2 gives APPLY, any other gives CHAT. Any
        // other viewType gives CALL. Example: a middle button mirrored from a chat entry tagged 2
        // becomes APPLY.
        val typeEnum = when (viewType) {
            1 -> {
                when (viewTag) {
                    1 -> ContactTypeEnum.CHAT
                    2 -> ContactTypeEnum.APPLY
                    else -> ContactTypeEnum.CALL
                }
            }
            2 -> {
                ContactTypeEnum.CALL
            }
            3 -> {
                when (viewTag) {
                    2 -> ContactTypeEnum.APPLY
                    else -> ContactTypeEnum.CHAT
                }
            }
            else -> {
                ContactTypeEnum.CALL
            }
        }
        val categoryEnum = ContactCategoryEnum.RECRUITMENT
        val contactParams = ContactConfigParamsBean()
        contactParams.pid = mWorkProject.pid
        contactParams.uid = mWorkProject.uid.toLongOrNull() ?: 0
        contactParams.contacted = mWorkProject.is_contact == 1
        contactParams.rechargeDialogTitle = "您的开工豆余额已不足，充值后更快找到工作"

        // When link_url is present no chat is created automatically; a non-numeric uid above
        // becomes 0.
        contactParams.autoCreateChat = mWorkProject.link_url.isNullOrEmpty()

        if (workDetailActivity.pageType == 0) {
            scene = if (mWorkProject.pub_type == "0") {
                0
            } else {
                2
            }
        } else {
            scene = workDetailActivity.pageType
        }
        contactParams.scene = scene
        contactParams.freeContactCode = workDetailActivity.mFreeCodeForContact
        // The evaluation params always ask for the dialog; evaluated is true only when my_info
        // exists and its is_evaluate is 1.
        val evaluationParams = ContactConfigParamsBean.EvaluationParams()
        evaluationParams.pid = mWorkProject.pid
        evaluationParams.requireShowDialog = true
        val myInfo = mWorkDetailRepo.my_info
        evaluationParams.evaluated = myInfo != null && myInfo.is_evaluate == 1
        contactParams.evaluationParams = evaluationParams

        val listTag = workProject?.info_tag_list
        val stickInfo = workProject?.stick_info
        val requireMarked = (stickInfo != null && stickInfo.stick_status == 1)
        val bestSkill = workDetailRepo?.features
        contactParams.markParams =
            ContactConfigParamsBean.MarkParams(
                listTag,
                requireMarked,
                listOfNotNull(bestSkill)
            )
        mContactHelper.contactParams(categoryEnum, typeEnum, contactParams).process()
        // Each contact attempt started here is counted for DialogOpenWorkStatus.
        DialogOpenWorkStatus.recordClickDetailButtonCount()
    }

    // --------------------------------------- <UI> ---------------------------------------//
    private fun showJobInfoStatus() {
        // Starts with the tips, the contact label and share hidden. Status 1 or 3: closed or
        // invalid shows the tips and the wtg label; not expired with is_full_tag not 0 shows only
        // share; otherwise the ygb label. Status 2 or 4 shows the tips and wtg. Status 7 leaves
        // everything hidden. Any other status shows ygb when expired and shz otherwise.
        mViewBinding.clDetailTips.isVisible = false
        mViewBinding.ivDetailContact.isVisible = false
        workDetailActivity.mViewBinding.ivDetailShare.isVisible = false
        // Jobs whose pub_type is not "0" and that are offline or expired only get the yxx label
        if (mWorkProject.pub_type != "0" && (mWorkProject.is_online != 1 || mWorkProject.is_expired == 1)) {
            mViewBinding.ivDetailContact.isVisible = true
            mViewBinding.ivDetailContact.setImageResource(R.drawable.work_icon_label_yxx)
            return
        }
        when (mWorkProject.status) {
            1, 3 -> if (mWorkProject.is_closed == 1 || mWorkProject.is_invalid) {
                mViewBinding.clDetailTips.isVisible = true
                mViewBinding.ivDetailContact.isVisible = true
                mViewBinding.ivDetailContact.setImageResource(R.drawable.work_icon_label_wtg)
            } else if (mWorkProject.is_expired != 1 && mWorkProject.is_full_tag != 0) {
                workDetailActivity.mViewBinding.ivDetailShare.isVisible = true
            } else {
                mViewBinding.ivDetailContact.isVisible = true
                mViewBinding.ivDetailContact.setImageResource(R.drawable.work_icon_label_ygb)
            }
            2, 4 -> {
                mViewBinding.clDetailTips.isVisible = true
                mViewBinding.ivDetailContact.isVisible = true
                mViewBinding.ivDetailContact.setImageResource(R.drawable.work_icon_label_wtg)
            }
            7 -> {
            }
            else -> {
                mViewBinding.ivDetailContact.isVisible = true
                if (mWorkProject.is_expired == 1) {
                    mViewBinding.ivDetailContact.setImageResource(R.drawable.work_icon_label_ygb)
                } else {
                    mViewBinding.ivDetailContact.setImageResource(R.drawable.work_icon_label_shz)
                }
            }
        }
    }

    private fun setMiddleJobKits() {
        // Starts from the activity's jobTrick and drops the join-group kit once copy-go-WeChat was
        // clicked, and the official-account kit when the repo reports it is bound. A null list
        // hides the kits section, and an empty list is added.
        val jobKitsHomeList = if (JoinNativeGroupBannerForWorkWorker.isClickCopyGoWeChat()) {
            // 如果是点击一键加入，那么就过滤掉 join group
            workDetailActivity.jobTrick?.filter {
                it.identify != "findjob-details-join-group"
            }
        } else {
            workDetailActivity.jobTrick
        }.let { originList ->
            // 如果是绑定公众号的，<绑定公众号>就不用再显示了
            if (mWorkDetailRepo.isBindOfficial()) return@let originList?.filter {
                it.identify != "sub_wechat_official"
            }
            return@let originList
        }
        mViewBinding.llDetailKits.isVisible = !jobKitsHomeList.isNullOrEmpty()
        mViewBinding.rvDetailKits.addData(jobKitsHomeList ?: emptyList())

        // update ScrollUp Height
        updateParentViewHeight()
    }

    // -----<CopyOpenWechatDialog>-----//
    private fun showCopyOpenWechatDialog() {
        // The dialog is built once; the current account is bound again before every show.
        if (null == mCopyOpenWechatDialog) mCopyOpenWechatDialog = CopyOpenWechatDialog(workDetailActivity)
        mCopyOpenWechatDialog?.bindWechatAccount(mViewModel.mWechatAccount)
        mCopyOpenWechatDialog?.show()
    }

    // Click on the user welfare entry does nothing
    private fun onApplyUserWelfareClick(v: View) {
    }
}
