/*
 * Hosts a horizontally paged set of job detail fragments. initView reads the launch extras once
 * and builds the first WorkDetailFragment, and the toolbar actions then work on whichever fragment
 * is held in displayFragment. The derived properties mPid, mWorkDetailRepo and mWorkProject all
 * read that fragment, so they follow the pager's selection and fall back to 0 or null before the
 * fragment exists. App-bar scroll offsets drive the title, the share icon, the scroll-to-top
 * button and two one-shot triggers, whose thresholds loadData measures after layout. Observers
 * registered in initObserve mostly answer by refreshing the shown fragment, and finish only closes
 * the screen once the resume-guide check reports false.
 */
package com.torlanex.workimpl.ui.workdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.log.LogProxy
import com.jz.basic.tools.view.ViewUtils
import com.jz.common.bean.JobTrickBean
import com.jz.common.bean.MiniProgramBean
import com.jz.common.compat.service.IWorkDetailService
import com.jz.common.contact.util.ContactedEvaluationUtil
import com.jz.common.dialog.RepurchaseDiscountDialog
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog
import com.jz.common.dialog.buydialog.BuyWorkBeanManager
import com.jz.common.dialog.guideperfectresume.DialogGuidePerfectResumeTips
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.utils.DensityUtils
import com.jz.common.utils.RvAutoLoadOnScrollListener
import com.jz.common.utils.dialogqueue.CheckFactorNewGiftBean
import com.jz.common.webview.H5Helper
import com.jz.common.webview.H5ParamsBean
import com.jz.common.widget.floatbanner.FloatBannerAnimationHelper
import com.jz.meerkat.Meerkat
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.scaffold.extension.setTopDrawable
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityWorkDetailBinding
import com.jz.workimpl.databinding.WorkDetailBottomKitBinding
import java.io.Serializable
import kotlin.math.abs

abstract class BaseWorkDetailActivity : BasicActivity<WorkDetailInfoModel>() {

    lateinit var mViewBinding: WorkActivityWorkDetailBinding
    /**
     * Reading this property also pushes the value into FindWorkDetailTracker.setCurrentPid, so
     * every read (click handlers, onResume, finish) resyncs the tracker; it is 0 until
     * displayFragment is assigned, which is why the click handlers bail out on 0.
     */
    val mPid: Long //  当前展示的职位识别码
        get() {
            val detailPid = if (::displayFragment.isInitialized) displayFragment.detailPid else 0L
            FindWorkDetailTracker.setCurrentPid(detailPid)
            return detailPid
        }

    /**
     * Null until displayFragment is assigned; afterwards it follows whichever page is selected.
     */
    val mWorkDetailRepo: WorkDetailRepo? //  工作详情信息
        get() = if (::displayFragment.isInitialized) displayFragment.workDetailRepo else null

    val mWorkProject: WorkDetailProject? //  工作详情项目信息
        get() = if (::displayFragment.isInitialized) displayFragment.workProject else null
    var mProCityCode: String? = null // 项目区域码
    var mProAddress: String? = null // 职位地址信息
    var mProWorkType: String? = null // 工作类型
    var mFromMark = 0 // 来源
    var mFreeCodeForContact: String? = null // 限时免费联系码
    var mFromPageType = 0 // 来源页面
    var pageType = 0  // 页面类型
    var fromInitPid: Long = 0 //  从进入页面开始职位识别码

    var freeCallTagFromFindWork = 0 // 找工作页传入的限时免费打电话标签
    private var infoTagListFromFindWork: ArrayList<Int>? = null // 找工作页传入的招工信息标签
    /**
     * Read from the "plan_from_find_work" extra in initView, defaulting to -1 when absent;
     * protected so subclasses can read it.
     */
    protected var planFromFindWork = -1


    var tipsBottomData: List<JobTrickBean>? = null // 底部用工技巧tips
    var isShowEvaluateDialog = false
    var jobTrick: ArrayList<JobTrickBean>? = null
    var workTrick: ArrayList<JobTrickBean>? = null
    var mGiftData: CheckFactorNewGiftBean? = null
    private var isBackSubscribe = false  //  返回时跳转到订阅列表
    var isUserSelfRecruit = false   //  是否本人实名发布招工

    var mDetailCallPhone = false  // 进入后直接联系老板

    var shareWeChat = false
    var isInnerInspection = false //是否是内检地区用户

    /**
     * Screen height in pixels, captured once in onCreate and used by setUpTupIcon as its unit of
     * distance.
     */
    private var screenHeight = 0 //页面可见高度
    /**
     * Absolute app-bar vertical offset, updated on every offset change and combined with the list
     * position in setUpTupIcon.
     */
    private var scrollHeight = 0 //滑动高度
    var subjectId: String = ""
    var mEditorWorkType = 1

    /**
     * Pages backing the ViewPager2 adapter; initView adds the first fragment and onPageSelected
     * indexes it by position, so it must stay in pager order.
     */
    val workList: ArrayList<WorkDetailFragment> by lazy { ArrayList<WorkDetailFragment>() }

    /**
     * Pids of the loaded pages; initView seeds it with the launch pid.
     */
    val workPidList: ArrayList<Long> by lazy { ArrayList<Long>() }

    /**
     * Lazy so the adapter is only built when initView first assigns it to the pager, after
     * workList already holds the first fragment.
     */
    private val workListAdapter: FragmentInstancePagerAdapter by lazy {
        FragmentInstancePagerAdapter(workList, this)
    }

    /**
     * Footer view holding the extra kits list; its item clicks are wired in initView and filled by
     * setBottomKits.
     */
    val mListFooter: WorkDetailBottomKitBinding by lazy {
        WorkDetailBottomKitBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): WorkDetailInfoModel {
        return ViewModelProvider(this).get(WorkDetailInfoModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before initView, because initView and the overridden finish both
        // dereference mViewBinding even on the invalid-pid path.
        mViewBinding = WorkActivityWorkDetailBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        // 设置浸入式
        ImmersionBar.with(this)
            .navigationBarColor(R.color.scaffold_color_ffffff)
            .statusBarColor(R.color.scaffold_color_f7f8f9).init()

        screenHeight = DensityUtils.getScreenHeight(this)
        // Registers the tips observer and fires the request before the views are wired, so
        // tipsBottomData may already be set when setBottomKits runs.
        getBottomTipsData()

        initView()
        initObserve()
    }

    /**
     * Threshold for revealing the kits card. The offset listener only compares it once the offset
     * exceeds 500, loadData replaces it with the measured top plus 10, and -1 marks that the
     * reveal has fired so it never repeats.
     */
    var mKitsTop = 1080//top居副线卡片的距离(页面初始状态距离)，隐藏卡片的距离
    /**
     * Same scheme as mKitsTop, but it triggers exposureList once; -1 means it has already fired.
     */
    var mRvListTop = 2080//top居副线卡片的距离(页面初始状态距离)，隐藏卡片的距离

    fun initView() {

        val pid = intent.getStringExtra("pid")
        isBackSubscribe = intent.getBooleanExtra("is_back_subscribe", false)
        mProCityCode = intent.getStringExtra("city_code")
        mProAddress = intent.getStringExtra("city_name")
        mProWorkType = intent.getStringExtra("work_type_id")
        mFromPageType = intent.getIntExtra("from_page_type", 0)
        mFromMark = intent.getIntExtra("from", 0)
        mFreeCodeForContact = intent.getStringExtra("free_code_for_contact")
        mDetailCallPhone = intent.getBooleanExtra("detail_call_phone", false)
        pageType = intent.getIntExtra("pageType", 0)
        subjectId = intent.getStringExtra("subject_id") ?: ""
        freeCallTagFromFindWork =
            intent.getIntExtra("free_call_tag", 0)
        infoTagListFromFindWork =
            intent.getIntegerArrayListExtra("info_tag_list")
        planFromFindWork =
            intent.getIntExtra("plan_from_find_work", -1)
        isShowEvaluateDialog =
            intent.getBooleanExtra("is_show_evaluate_dialog", false)

        // Whether the left and right swipe hint animations have already been shown is restored
        // from the data store on every launch.
        isShowLeftSideslipAnim =
            DataStoreProxy.instance().getValue("WORK_DETAIL_LEFT_SIDESLIP_DATA", false) as Boolean
        isShowRightSideslipAnim =
            DataStoreProxy.instance().getValue("WORK_DETAIL_RIGHT_SIDESLIP_DATA", false) as Boolean

        // One list type is shared by both cached trick lists, which are stored in the data store
        // as JSON strings.
        val type =
            object : TypeToken<ArrayList<JobTrickBean?>?>() {}.type
        workTrick = Gson().fromJson(
            DataStoreProxy.instance().getValue("WORK_TRICK_DATA", "") as String,
            type
        )
        jobTrick = Gson().fromJson(
            DataStoreProxy.instance().getValue("JOB_TRICK_DATA", "") as String,
            type
        )

        // Normalises both null and "" to "", so the config below always receives a non-null code.
        if (TextUtils.isEmpty(mFreeCodeForContact)) {
            mFreeCodeForContact = ""
        }

        // A missing or non-numeric "pid" extra (e.g. "abc") shows a toast and closes the screen;
        // returning here means no fragment is created, so displayFragment stays uninitialised and
        // mPid keeps returning 0.
        val curPid: Long = pid?.toLongOrNull() ?: run {
            JgjCommonToast.instance().showShortToast(this, "招工信息已失效", -2)
            finish()
            return
        }

        //当前接口的pid
        fromInitPid = curPid

        // True only when the caller passed free_call_tag 1 and the tag list contains
        // infoTagLaberFreeFromFindWork; otherwise null rather than false. Example: free_call_tag=1
        // with info_tag_list [2, 4] gives true, while a missing list gives null.
        val freeCallTag: Boolean? =
            if (1 == freeCallTagFromFindWork && true == infoTagListFromFindWork?.contains(
                    infoTagLaberFreeFromFindWork
                )
            ) true else null

        val config = WorkDetailConfig(
            curPid,
            mProCityCode,
            mProAddress,
            mProWorkType,
            pageType,
            freeCallTag,
            mFreeCodeForContact,
            isShowEvaluateDialog,
            subjectId
        )

        // The first page is created and marked shown before the adapter is attached, so
        // onPageSelected for position 0 finds the same fragment and skips a second showWorkDetail
        // call.
        displayFragment = WorkDetailFragment.newWorkDetailFragment(config)
        workPidList.add(curPid)
        workList.add(displayFragment)   //  将已加载的工作详情页加入到集合中

        displayFragment.showWorkDetail()
        mViewBinding.vpWorkDetail.adapter = workListAdapter
        mViewBinding.vpWorkDetail.offscreenPageLimit = 3
        // Swiping between pages is turned off when pageType is 4 and allowed for every other
        // value.
        mViewBinding.vpWorkDetail.isUserInputEnabled =
            if (pageType == 4) {
                false
            } else {
                true
            }
        mViewBinding.vpWorkDetail.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mViewBinding.vpWorkDetail.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only a real page change resets isUserVisible on all pages and switches
                // displayFragment, which in turn retargets mPid and the repo and project getters.
                if (displayFragment != workList[position]) {
                    for (item in workList) {
                        item.isUserVisible = false
                    }
                    displayFragment = workList[position]
                    displayFragment.showWorkDetail()
                }

                // 非第一页时加载侧滑动画
                if (position > 0) {
                    loadSideslipAnim(false)
                }
            }
        })

        isInnerInspection = SetupConfigManager.getUserInnerInspection()

        ViewUtils.expendTouchArea(mViewBinding.ivDetailBack, 30)
        mViewBinding.ivDetailBack.setOnClickListener { finish() }
        mViewBinding.ivDetailShare.setOnClickListener {

        // Share is ignored until a pid is known; otherwise the current project is sent to the
        // service as JSON.
        if (mPid == 0L) return@setOnClickListener

        AppMarKEventUtil.initialize().clickShare(
            1,
            mPid.toInt(),
            "/recruit/info/detail"
        )

        val service = ServiceHelper

            .getServiceProvider(IWorkDetailService::class.java)

        if (null != service) {
                val Project = Gson().toJson(mWorkProject)
                service.shareWork(Project)

        }
        }
        mViewBinding.ivDetailService.setOnClickListener {

            if (mPid == 0L) return@setOnClickListener

            // The service provider may be absent, in which case the click does nothing after the
            // pid check.
            val service = ServiceHelper
                .getServiceProvider(IWorkDetailService::class.java)

            if (null != service) {

                service.startService(
                    "/recruit/info/detail",
                    mPid.toString()
                )
            }
        }
        // Offset thresholds in pixels: above 200 the title shows, and above 500 the share icon
        // switches and the one-shot kits and exposure triggers are checked.
        mViewBinding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            scrollHeight = abs(verticalOffset) //滑动高度

            //如果用户就是本人
            if (mWorkDetailRepo?.publish_user?.uid == mWorkDetailRepo?.my_info?.uid) {
                mViewBinding.tvJobTitle.visibility = View.GONE
            } else {
                mViewBinding.tvJobTitle.visibility =
                    if (abs(verticalOffset) > 200) View.VISIBLE else View.GONE
            }
            if (abs(verticalOffset) > 500) {
                // shareWeChat guards the icon swap so the drawable is set only when crossing the
                // 500 boundary, not on every offset callback.
                if (!shareWeChat) {
                    shareWeChat = true
                    mViewBinding.ivDetailShare.setTopDrawable(ContextCompat.getDrawable(this, R.drawable.work_icon_weixin))
                }
                // Because this check sits inside the >500 branch, a measured top of 310 still
                // fires only at the first offset above 500.
                if (mKitsTop > 0 && abs(verticalOffset) > mKitsTop) {
                    mKitsTop = -1
                    displayFragment.mViewBinding.rvDetailKits.showKits()
                }

                if (mRvListTop > 0 && abs(verticalOffset) > mRvListTop) {
                    mRvListTop = -1
                    exposureList()
                }
                // Passing -1 makes the list-position term zero, so only scrollHeight decides the
                // button's visibility.
                setUpTupIcon(-1)
            } else {
                if (shareWeChat) {
                    shareWeChat = false
                    mViewBinding.ivDetailShare.setTopDrawable(ContextCompat.getDrawable(this, R.drawable.work_icon_share))
                }
            }
        })

        // Dragging hides the floating banner; lifting re-posts its show runnable 600 ms later, and
        // removing the previous one first restarts the delay on each lift. Returning false leaves
        // the touch to the layout's normal handling.
        mViewBinding.workCoordinatorLayout.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> mFloatBannerAnimationHelper.hideFloatBannerView()
                MotionEvent.ACTION_UP -> {
                    mViewBinding.workCoordinatorLayout.removeCallbacks(showAnimationRunnable)
                    mViewBinding.workCoordinatorLayout.postDelayed(showAnimationRunnable, 600)
                }
            }
            false
        }

        mViewBinding.ivDetailUser.setOnClickListener {
            if (mPid == 0L) return@setOnClickListener

            // Opens the H5 page listing who viewed this post, with the current pid appended as a
            // query value.
            H5ParamsBean(
                "https://h5.example/watch/user/recruit?forward=/recruit/info/detail&pid=" + mPid
            ).let {
                H5Helper.openH5Page(this, it) }

            AppMarKEventUtil.initialize().clickButton(
                "/recruit/info/detail",
                "谁看过此招工",
                "tabbar",
                30,
                mPid.toInt()
            )
        }

        mViewBinding.cbDetailCollect.setOnClickListener {

            if (mPid == 0L) return@setOnClickListener

            // Sends 0 when the box is checked and 1 otherwise; the box itself is flipped in the
            // mUpdateCollectLiveData observer, and the tracking title below is chosen from the
            // same isChecked state.
            mViewModel.actionFavorite(mPid, if (mViewBinding.cbDetailCollect.isChecked) 0 else 1)
            Meerkat.onEventRealtime(
                "click_button",
                MeerkatMap()
                    .append("page", "/recruit/info/detail")
                    .append(
                        "title",
                        if (mViewBinding.cbDetailCollect.isChecked) "取消收藏" else "收藏"
                    )
                    .append("seat", 18)
                    .append("block", "tabbar")
                    .append(
                        "user_id",
                        AppMarKEventUtil.stringToInteger(Meerkat.getAppInfo().userId)
                    )
                    .append("pid", mPid)
                    .append(
                        "is_auth",
                        mWorkDetailRepo?.publish_user?.company_info != null
                    )
            )
        }

        mViewBinding.ivDetailComplaint.setOnClickListener {
            if (mPid == 0L) return@setOnClickListener

            Meerkat.onEventRealtime(
                "click_button",
                MeerkatMap()
                    .append("page", "/recruit/info/detail")
                    .append("title", "投诉")
                    .append("seat", 19)
                    .append("block", "tabbar")
                    .append(
                        "user_id",
                        AppMarKEventUtil.stringToInteger(Meerkat.getAppInfo().userId)
                    )
                    .append("pid", mPid)
            )

            // Work type codes are joined with commas, e.g. codes 3 and 7 give "3,7"; a null or
            // empty list sends "".
            val workType = mWorkProject?.work_types
            val typeCode =
                if (workType.isNullOrEmpty()) "" else workType.joinToString(",") { "${it.code}" }
            CommonH5NavigationUtil.jumpToComplaintPage(
                mPid,
                0,
                mWorkDetailRepo?.project?.is_contact_report ?: 0,
                typeCode,
                displayFragment.workConfig?.mProCityCode ?: ""
            )
        }

        mViewBinding.rvListView.addOnScrollListener(object :
            RvAutoLoadOnScrollListener(true) {
            // Intentionally empty: this listener is used only for scroll-state handling.
            override fun autoLoadData() {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The banner is shown only while the list is idle and hidden during any drag or
                // fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mFloatBannerAnimationHelper.showFloatBannerView()
                } else {
                    mFloatBannerAnimationHelper.hideFloatBannerView()
                }
                val curLayoutManger = recyclerView.layoutManager
                if (curLayoutManger is LinearLayoutManager) {
                    // The first visible item position feeds setUpTupIcon, so deeper list positions
                    // can show the scroll-to-top button.
                    setUpTupIcon(curLayoutManger.findFirstVisibleItemPosition())
                }
            }
        })
        // Tapping the animation overlay hides it and stops the animation.
        mViewBinding.llDetailAnim.setOnClickListener {
            mViewBinding.llDetailAnim.visibility = View.GONE
            mViewBinding.lavDetailAnimView.cancelAnimation()
        }

        mViewBinding.layoutFloat.initFloatBannerData(
            "job-content-layer-1,job-content-layer-2"
        )

        mFloatBannerAnimationHelper.bindView(mViewBinding.layoutFloat)

        // 滚动到顶部
        mViewBinding.ivScrollToTop.setOnClickListener {
            // Expands the app bar back to its top and hides the button right away instead of
            // waiting for the next scroll check.
            mViewBinding.appbarLayout.setExpanded(true, true)
            mViewBinding.ivScrollToTop.visibility = View.GONE
        }

        // Jump targets are tried in the order android_url, android_path, h5_url, and the first
        // non-empty one wins; "/subscribe/job/list" goes to the subscription screen, and routing
        // failures are only printed.
        mListFooter.rvKitsOther.setOnItemClickListener { item ->
            if (!item.jump_config?.android_url.isNullOrEmpty()) {
                if ("/subscribe/job/list" == item.jump_config?.android_url) {
                    WorkARouteNavigationUtil.navigationSubscribeWorkType("")
                } else {
                    try {
                        ARouter.getInstance().build(
                            item.jump_config?.android_url
                        ).navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return@setOnItemClickListener
            }
            if (!item.jump_config?.android_path.isNullOrEmpty()) {
                val service =
                    ServiceHelper.getServiceProvider(IWorkDetailService::class.java)
                if (null != service) {
                    // android_path was checked as non-empty just above, which the non-null
                    // assertion relies on.
                    service.startMiniProgram(
                        Gson().toJson(
                            MiniProgramBean(
                                item.jump_config?.android_appid,
                                item.jump_config?.android_path!!
                            )
                        )
                    )
                }
                return@setOnItemClickListener
            }
            if (!item.jump_config?.h5_url.isNullOrEmpty()) {
                jumpH5Page(item.jump_config?.h5_url.toString())
                return@setOnItemClickListener
            }
        }

    }

    /**
     * Property initialisers run during construction, so this helper and the runnable exist before
     * onCreate calls initView, even though they are declared after it.
     */
    val mFloatBannerAnimationHelper = FloatBannerAnimationHelper()
    private val showAnimationRunnable = Runnable { mFloatBannerAnimationHelper.showFloatBannerView() }


    fun updatePagerHeightForChild(view: View?) {
        if (view != null) {
            // Measuring is posted so it runs after layout, when view.width is known. The exact
            // width and unspecified height yield the content's natural height, and the pager's
            // params are reassigned only when that height differs.
            view.post {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        view.width, View.MeasureSpec.EXACTLY
                    ), View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED
                    )
                )
                viewPagerHeight = view.measuredHeight
                if (mViewBinding.vpWorkDetail.layoutParams.height != view.measuredHeight) {
                    val layoutParams = mViewBinding.vpWorkDetail.layoutParams
                    layoutParams.height = view.measuredHeight
                    mViewBinding.vpWorkDetail.layoutParams = layoutParams
                }
            }
        }
    }

    fun loadData() {
        // Both tops are read in posted blocks so they are taken after layout; each is skipped once
        // its trigger has fired and been set to -1.
        if (mKitsTop != -1) {
            displayFragment.mViewBinding.llDetailKits.post {
                mKitsTop =
                    displayFragment.mViewBinding.llDetailKits.top + 10 //上滑获取工种标签,卡片距top的距离
            }
        }

        if (mRvListTop != -1) {
            mListFooter.flKitsOther.post {
                mRvListTop = mListFooter.flKitsOther.top + 10 //上滑获取卡片距top的距离
            }
        }

        if (mDetailCallPhone) {
            // Cleared before the pid check, so a direct-call request is attempted at most once
            // even if the pid is still 0.
            mDetailCallPhone = false
            if (mPid == 0L) return
            displayFragment.contactAction(0, 0)
        }
        // Resizes the pager to the shown fragment's content height.
        updatePagerHeightForChild(displayFragment.view)
    }

    open fun initObserve() {

        mViewModel.showToastLiveData.observe(this, {
            it?.let {
                showShortToast(it, -2)
            }
        })
        mViewModel.mUpdateCollectLiveData.observe(this, Observer {
            // The response toggles the box instead of setting it from server data; the label,
            // toast, the repo's is_keep and the collect tracking all follow the new state.
            mViewBinding.cbDetailCollect.isChecked = !mViewBinding.cbDetailCollect.isChecked
            mViewBinding.cbDetailCollect.text = if (mViewBinding.cbDetailCollect.isChecked) "取消" else "收藏"
            showShortToast(
                if (mViewBinding.cbDetailCollect.isChecked) {
                    "收藏成功，在我的收藏页中可查看"
                } else {
                    "已取消收藏"
                }, 1
            )

            mWorkDetailRepo?.my_info?.is_keep = if (mViewBinding.cbDetailCollect.isChecked) 1 else 0
            if (mViewBinding.cbDetailCollect.isChecked) {
                AppMarKEventUtil.initialize().collectRecruitInfo(
                    "/recruit/info/detail",
                    mPid.toInt()
                )
            }
        })

        WorkDataBusManager.observeRefreshDataAfterStickyDataBus(this) {
            // 刷新工作详情
            displayFragment.refreshData()
        }

        mViewModel.mRefreshWorkLiveData.observe(this) {
            displayFragment.refreshData()
        }

        mViewModel.reNormalPublish.observe(this, {
            // Status 1 refreshes the page, status -1 opens the charge page, and any other status
            // is ignored.
            if (it.second?.status == 1) {
                // 发布成功
                displayFragment.refreshData()
            } else if (it.second?.status == -1) {
                // 余额不足
                CommonH5NavigationUtil.jumpToChargeBean(13)
            }
        })

        mViewModel.sharedData.observe(this) {
            AppMarKEventUtil.initialize()

                .resolveShareAction(
                    "/recruit/info/detail",
                    mPid.toInt()
                )
        }

        // 发布或修改招工后刷新
        WorkDataBusManager.observePublishModifyRecruitmentDataBus(this) {
            // A value of 0 is ignored; any other value refreshes the shown page.
            if (it != 0) {
                displayFragment.refreshData()
            }
        }

        ContactedEvaluationUtil.observeCompensationDataBus {
            displayFragment.jumpCompensateDialog(it)
        }

        CommonDataBusManager.observeRepurchaseDiscountStatus(this) {
            RepurchaseDiscountDialog.Builder {
                RepurchaseDiscountDialog(this)
            }.setDiscountInfo(it)
                .setOnDialogViewClickListener { popup, v ->
                    popup.dismissPopup()
                    // Any button dismisses the popup, and only iv_receive goes on to open the buy
                    // dialog with the discount token.
                    if (v.id == R.id.iv_receive) {
                        showBuyWorkBeanDialog(it.token)
                    }
                }
                .build()
                .show()
        }
        // 点击加入群聊后刷新
        CommonDataBusManager.observeClickJoinNativeGroup(this) {
            displayFragment.refreshData()
        }
        // 套餐购买成功后刷新
        CommonDataBusManager.observeOnPkgBuySuccessNotify(this) { displayFragment.refreshData() }
    }

    /**
     * 开工豆余额不足立即充值弹窗
     */
    private fun showBuyWorkBeanDialog(repurchaseDiscountToken: String?) {
        // Fixed builder values describe a one-bean purchase on this page, and the optional
        // repurchase token is passed through unchanged.
        val manager = BuyWorkBeanManager.Builder()
            .setType(16)
            .setFrom(30)
            .setConsumeNum(1)
            .setHaveNum(0)
            .setPage("/recruit/info/detail")
            .setTitle("您的开工豆余额已不足，充值后更快找到工作")
            .setRepurchaseDiscountToken(repurchaseDiscountToken)
            .build()
        BuyWorkBeanDialog(this).show(manager)
    }

    /**
     * Last measured content height of the shown page, written by updatePagerHeightForChild.
     */
    private var viewPagerHeight = 0

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this specific result code with non-null data is forwarded to this activity's
        // caller, after which the screen closes; other results are ignored.
        if (resultCode == 105 && data != null) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onResume() {

        super.onResume()

        // Reading mPid here also resyncs FindWorkDetailTracker with the shown page each time the
        // screen resumes.
        LogProxy.instance().e("dev_log", "pid-------" + mPid)
    }

    override fun finish() {
        // The real close is deferred to the callback: when the guide check reports success the
        // screen stays open, otherwise the callbacks and banner are released, the result is set
        // and super.finish runs. Every finish call, including the invalid-pid path in initView,
        // goes through this check.
        DialogGuidePerfectResumeTips.judgeGuidePerfectResume { isSuccess, _ ->
            if (isSuccess) {
                return@judgeGuidePerfectResume
            }

            mViewBinding.workCoordinatorLayout.removeCallbacks(showAnimationRunnable)
            mFloatBannerAnimationHelper.release()

            if (isBackSubscribe) {
                WorkARouteNavigationUtil.navigationSubscribeWorkList()
            }
            val intent = Intent()
            // The pid is returned both as a Long and as a String; it is 0 when no fragment was
            // ever created.
            intent.putExtra("key_jobs_id", mPid)
            intent.putExtra(
                "key_favorite_status",
                mViewBinding.cbDetailCollect.isChecked
            )
            intent.putExtra("pid", mPid.toString())
            intent.putExtra(
                "isContact",
                mWorkDetailRepo?.my_info?.call_phone_num?.is_contact() as Serializable?
            )
            intent.putExtra(
                "isFull",
                mWorkProject?.is_full_tag as Serializable?
            )
            setResult(Activity.RESULT_OK, intent)
            super.finish()
        }
    }

    /**
     * 更新 向上图标
     */
    private fun setUpTupIcon(position: Int) {

        // Integer maths with screenHeight 2000: at position -1 the button shows once scrollHeight
        // reaches 4000; at position 5, 6*2000/4 = 3000, so scrollHeight 1000 already reaches 4000.
        // Below 2000 scroll it hides, and between the two limits it keeps its state.
        if ((position + 1) * screenHeight / 4 + scrollHeight >= screenHeight * 2) {
            mViewBinding.ivScrollToTop.visibility = View.VISIBLE
        } else if (scrollHeight < screenHeight) {
            mViewBinding.ivScrollToTop.visibility = View.GONE
        }
    }

    /**
     * 副线底部tips数据
     */
    private fun getBottomTipsData() {
        // The observer is registered before the request so the response is not missed; the stored
        // list is only displayed when setBottomKits runs.
        mViewModel.mJobTrickBottomLiveData.observe(this, {
            tipsBottomData = it
        })
        mViewModel.getDetailTipsBottomData()
    }

    // 曝光列表
    abstract fun exposureList()

    // 加载侧拉动画
    abstract fun loadSideslipAnim(isLeft:Boolean)

    // 跳转h5页面
    fun jumpH5Page(url: String) {
        // A URL without "http" is treated as a relative path and prefixed with the fixed H5 host,
        // e.g. "a/b" becomes host + "a/b"; full URLs pass through unchanged.
        H5ParamsBean(
            when {
                !url.contains("http") && !url.contains("https") -> {
                    "https://h5.example/" + url
                }
                else -> {
                    url
                }
            }
        ).let {
            H5Helper.openH5Page(this, it) }
    }

    fun setBottomKits(){
        //更多
        mListFooter.rvKitsOther.addData(tipsBottomData?: emptyList())
        // Null is handed to the list as an empty list, and the list is hidden when the data is
        // null or empty.
        mListFooter.rvKitsOther.visibility = if (tipsBottomData.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Assigned in initView and reassigned by onPageSelected; the isInitialized checks in the
     * getters cover the time before assignment.
     */
    lateinit var displayFragment: WorkDetailFragment

    var isShowLeftSideslipAnim = false // 是否已展示过左滑动画
    var isShowRightSideslipAnim = false // 是否已展示过右滑动画

    companion object {
        /**
         * Tag value looked for in info_tag_list when deciding freeCallTag in initView.
         */
        private const val infoTagLaberFreeFromFindWork = 4 //免费限时icon标签
    }
}
