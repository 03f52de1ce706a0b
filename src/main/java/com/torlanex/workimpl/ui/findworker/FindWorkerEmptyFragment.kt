/*
 * Shows a paged, pull-to-refresh list of job seekers, filtered by city, work type and staff
 * composition, for the empty state of the find-worker tab. onViewCreated restores the last city,
 * work-type list and user type from SPCompatUtils and pushes them into the filter view and adapter
 * through setFitterViewData. It then asks the ViewModel for page one, and results come back
 * through mWorkerListLiveData in subscribeData, where page 1 replaces the list and later pages
 * append. Filter callbacks, the work-type selector and voice input update the shared fields
 * mCityCode, mWorkTypeCode, mUserTypeCode and mLastSelectWorkTypeList, then call autoRefresh on
 * the refresh layout, whose refresh listener reloads page one.
 */
package com.torlanex.workimpl.ui.findworker

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.sortfilter.SortFilterBean
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.components.filter.ExclusionHotWorkTypeFilter
import com.torlanex.workimpl.repo.WorkTypeService
import com.torlanex.workimpl.ui.findwork.AppBarStateChangeListener
import com.torlanex.workimpl.ui.findwork.dialog.DialogUninterestedWork
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerStatusAdapter
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerV3Adapter
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.torlanex.workimpl.util.workerlist.WorkerTipsBannerUtil
import com.torlanex.workimpl.util.worktype.WorkTypeSelectorUtils
import com.jz.basic.json.JsonProxy
import com.jz.common.city.bean.CityDataBean
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.RvAutoLoadOnScrollListener
import com.jz.common.voice.dialog.VoiceRecognizerDialogHelper
import com.jz.common.widget.floatbanner.FloatBannerAnimationHelper
import com.jz.scaffold.extension.setBackgroundColorRes
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentEmptyFindWorkerBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ## 找工人tab为空界面
 */
class FindWorkerEmptyFragment : BasicFragment<FindWorkerV2ViewModel>() {
    /**
     * Assigned in onCreateView; as a lateinit, reading it before then throws.
     */
    private lateinit var mViewBinding: WorkFragmentEmptyFindWorkerBinding
    /**
     * Created in onViewCreated only when the fragment has an activity; every use goes through ?.
     * so adapter work is skipped while it is null.
     */
    private var mDataAdapter: FindWorkerStatusAdapter? = null
    /**
     * Selected city code, sent as cityCode to getWorkerList; null or empty means no city is
     * restored from preferences.
     */
    private var mCityCode: String? = null
    /**
     * Comma-joined ids of the chosen work types, e.g. ids 12 and 34 give "12,34"; written by
     * setFitterViewData and by the filter view's work-type callback.
     */
    private var mWorkTypeCode: String? = null
    /**
     * Staff composition code; 0 means nothing chosen, since restoration only shows a label for
     * values above 0.
     */
    private var mUserTypeCode: Int = 0
    /**
     * Built in initFloatBannerView and released in onDestroyView.
     */
    private var mFloatBannerAnimationHelper: FloatBannerAnimationHelper? = null

    /**
     * Last picked work types: the selector's preselection, the JSON saved to preferences, and,
     * through its first entry, the source of the precinct category lookup after each page-one
     * load.
     */
    private val mLastSelectWorkTypeList = mutableListOf<WorkTypeDto>()
    /**
     * Built lazily from the application context; stays null if there is no activity on first
     * access, and then the category lookup yields null.
     */
    private val mWorkTypeService: WorkTypeService? by lazy { activity?.applicationContext?.let { WorkTypeService(it) } }
    /**
     * Called with 1 when the app bar is collapsed and 2 otherwise, on every offset change.
     */
    private var mOnBgChangeListener: ((changeLevel: Int) -> Unit)? = null

    /**
     * Sent with postLookAndContactWorkerNum; starts at 2 and is set to 3 after the first post from
     * onResume or onParentFragmentHidden(false), so only that first post carries 2.
     */
    var isCheckDialogQueue: Int = 2

    /**
     * Single slot: a later call replaces the earlier listener.
     */
    fun setOnBgChangeListener(changeListener: (changeLevel: Int) -> Unit) {
        mOnBgChangeListener = changeListener
    }

    /**
     * Clearing the voice helper makes the next showVoiceRecognizerDialog build a new one against
     * the current activity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mVoiceRecognizerDialogHelper?.let {
            lifecycle.removeObserver(it)
            mVoiceRecognizerDialogHelper = null
        }
        mFloatBannerAnimationHelper?.release()
    }

    /**
     * Scoped to this fragment, so the ViewModel is not shared with the parent or activity.
     */
    override fun createViewModel(): FindWorkerV2ViewModel {
        return ViewModelProvider(this)[FindWorkerV2ViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mViewBinding = WorkFragmentEmptyFindWorkerBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * The adapter must exist before setFitterViewData (which sets its col and job ids) and before
     * initView (which attaches it to the RecyclerView).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mDataAdapter = FindWorkerStatusAdapter(it).apply {
                setEmptyPage(true)
            }
        }
        // Set after construction, so it does nothing when no activity was available.
        mDataAdapter?.isEnableMarkEvent = true
        mCityCode = SPCompatUtils.getFindWorkerEmptyPageFitterCity()
        // Saved as a JSON array of WorkTypeDto; an empty string or an empty or null parse leaves
        // workTypeList empty, and setFitterViewData then keeps the work-type filter unset.
        val workTypeString: String = SPCompatUtils.getFindWorkerEmptyPageFitterWorkType()
        val workTypeList: MutableList<WorkTypeDto> = mutableListOf()
        if (!TextUtils.isEmpty(workTypeString)) {
            val lastSelectWorkTypeList: List<WorkTypeDto>? =
                JsonProxy.instance().jsonToList(workTypeString, WorkTypeDto::class.java)
            if (!lastSelectWorkTypeList.isNullOrEmpty()) {
                workTypeList.addAll(lastSelectWorkTypeList)
            }
        }
        mUserTypeCode = SPCompatUtils.getFindWorkerEmptyPageFitterUserType()
        // Only positive codes restore the label: 1 shows "个人", 2 shows "班组", and any other
        // positive value shows "突击队". For example, stored 2 shows "班组" marked selected with code
        // 2.
        if (mUserTypeCode > 0) {
            val typeName: String = when (mUserTypeCode) {
                1 -> "个人"
                2 -> "班组"
                else -> "突击队"
            }
            mViewBinding.viewFilterWorker.showStaffComposeFilterText(
                SortFilterBean(
                    typeName, true, mUserTypeCode
                )
            )
        }
        // The city is rebuilt from its code alone; an empty code gives null, so setFitterViewData
        // leaves the city filter untouched.
        val cityDataBean: CityDataBean? = if (TextUtils.isEmpty(mCityCode)) {
            null
        } else {
            CityDataBean("", mCityCode ?: "", "")
        }
        setFitterViewData(cityDataBean, workTypeList)
        initView()
        initFilterView()
        initStreamerUtil()
        mViewBinding.clPublishTipView.checkMyJobBtn()
        // First load uses the restored filters; the result is delivered through
        // mWorkerListLiveData.
        loadWorkerList(true)
    }

    override fun subscribeData() {
        super.subscribeData()
        CommonDataBusManager.observeNotifyLoginSuccessDataBus(this) {
            mViewBinding.clPublishTipView.checkMyJobBtn()
        }
        // One observer serves both refresh and load-more. Both finish calls run so whichever
        // spinner is pending stops, and the ViewModel's currentPage tells the two cases apart.
        mViewModel.mWorkerListLiveData.observe(this) {
            mViewBinding.refreshEmpty.finishRefresh()
            mViewBinding.refreshEmpty.finishLoadMore()
            // A new first page re-enables load-more and clears a no-more flag left by the previous
            // query. It drops footers, which are re-added below, and replaces the adapter data.
            if (mViewModel.currentPage == 1) {
                mViewBinding.refreshEmpty.setEnableLoadMore(true)
                mViewBinding.refreshEmpty.setNoMoreData(false)
                mDataAdapter?.removeAllFooterView()
                mDataAdapter?.clearUidData()
                mDataAdapter?.addNewDataList(it)
                // Scrolls to the top only when there are results; otherwise the empty layout is
                // installed once and reused.
                if (!it.isNullOrEmpty()) {
                    mViewBinding.rvListEmptyView.scrollToPosition(0)
                } else {
                    // 设置空布局界面
                    mDataAdapter?.run {
                        if (!hasEmptyView()) {
                            activity?.let { ctx ->
                                setEmptyView(
                                    ctx,
                                    R.layout.work_find_list_worker_empty_view
                                )
                            }
                        }
                    }
                }
                mDataAdapter?.setFindWorkerWorkTypeId(mWorkTypeCode ?: "")
                mDataAdapter?.setFindWorkCityIds(mCityCode ?: "")
                // 重置工种分类数据
                mDataAdapter?.setPrecinctCate("")
                if (mLastSelectWorkTypeList.isNotEmpty()) {
                    val lastSelectWorkItem = mLastSelectWorkTypeList.first()
                    // Only the first selected type is used; database queries run on IO and the
                    // adapter is updated back on Main.
                    lifecycleScope.launch(Dispatchers.IO) {
                        // A null id is queried as 0L.
                        val workTypeEntity = mWorkTypeService?.queryWorkTypeById(
                            lastSelectWorkItem.id ?: 0L
                        )
                        // 向上查找一级工种
                        val cateEntity = when {
                            workTypeEntity?.level != 1 && workTypeEntity?.pid != null -> {
                                val tempWorkCateEntity = mWorkTypeService?.queryWorkTypeById(
                                    workTypeEntity.pid!!
                                )
                                if (tempWorkCateEntity?.level != 1 && tempWorkCateEntity?.pid != null) {
                                    mWorkTypeService?.queryWorkTypeById(
                                        tempWorkCateEntity.pid!!
                                    )
                                } else {
                                    tempWorkCateEntity
                                }
                            }

                            else -> {
                                workTypeEntity
                            }
                        }
                        withContext(Dispatchers.Main) {
                            mDataAdapter?.setPrecinctCate(cateEntity?.precinctCate ?: "")
                        }
                    }
                }
            } else {
                // On later pages, an empty result marks no more data and a non-empty one is
                // appended.
                if (it.isNullOrEmpty()) {
                    mViewBinding.refreshEmpty.setNoMoreData(true)
                } else {
                    // 加载更多数据
                    mDataAdapter?.addData(it)
                }
            }
            // Runs for every page, including empty ones, where dataSize is 0.
            mDataAdapter?.addPublicityWatermarkFooterView(
                recyclerView = mViewBinding.rvListEmptyView,
                currentPage = mViewModel.currentPage,
                dataSize = it?.size ?: 0
            )
        }
        // The pair's first element is the recognized city and the second the work-type list. Both
        // the city and the work types are saved, but the user type is not changed.
        mViewModel.mVoiceInputLiveData.observe(this) {
            setFitterViewData(it.first, it.second)
            // 执行list刷新
            mViewBinding.refreshEmpty.autoRefresh()
            // Saves mLastSelectWorkTypeList rather than it.second, so an empty recognized list
            // re-saves the previous selection.
            val str = JsonProxy.instance().toJson(mLastSelectWorkTypeList)
            SPCompatUtils.setFindWorkerEmptyPageFitterWorkType(str)
            SPCompatUtils.setFindWorkerEmptyPageFitterCity(mCityCode ?: "")
        }
        // 获取不感兴趣弹窗
        mViewModel.mUninterestedReasonLiveData.observe(this) {
            // The dialog's chosen reason is submitted for the same worker; success arrives in
            // mSubmitUninterestedReasonLiveData.
            DialogUninterestedWork.showDialog(
                activity, it.second, workerEntity = it.first
            ) { reason, _, _ ->
                mViewModel.submitUninterestedReason(it.first, reason)
            }
        }
        // Removes the worker's row locally after the server accepts the reason, without reloading
        // the list.
        mViewModel.mSubmitUninterestedReasonLiveData.observe(this) { workerEntity ->
            mDataAdapter?.remove(workerEntity)
            JgjCommonToast.instance()
                .showShortToast(context, "将减少此类求职者推荐", 1)
        }
    }

    private fun initView() {
        // 设置招工人是否展示
        mViewBinding.clPublishTipView.setCheckHusJobBtnListener {
            // Both bars follow the flag passed by clPublishTipView's job check.
            mViewBinding.barToNext.visibility = if (it) View.VISIBLE else View.GONE
            mViewBinding.barToMyJobs.visibility = if (it) View.VISIBLE else View.GONE
        }
        // 折叠变换监听
        mViewBinding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onOffsetChangedCallBack(
                appBarLayout: AppBarLayout,
                verticalOffset: Int,
                state: State?
            ) {
                // offsetFraction = 1 - |offset| / totalScrollRange, capped at 1. Example: with a
                // range of 200 and offset -50 it is 0.75 and the title alpha is 0.25; at offset
                // -200 it is 0 and the alpha is 1.
                val maxOffset = 1.0f
                val offsetFraction = maxOffset.coerceAtMost(
                    maxOffset - kotlin.math.abs(verticalOffset) * 1.0f / appBarLayout.totalScrollRange
                )
                // When collapsed, the tips banner moves to its collapsed position, the listener
                // gets 1 and the filter background becomes the rounded-top drawable.
                if (state == State.COLLAPSED) {
                    if (mViewBinding.viewWorkerTipsBanner.visibility == View.VISIBLE) {
                        // 调整tips banner位置
                        mViewBinding.viewWorkerTipsBanner.setLayoutPosition(false)
                    }
                    mOnBgChangeListener?.invoke(1)
                    // 背景图
                    mViewBinding.viewBgFilter.setBackgroundResource(R.drawable.work_bg_f7f8f9_top_16radius)
                } else {
                    // The banner is moved back only while more than 5% of the bar is still
                    // expanded; the listener and background update on every other state.
                    if (offsetFraction > 0.05f) {
                        if (mViewBinding.viewWorkerTipsBanner.visibility == View.VISIBLE) {
                            // 调整tips banner位置
                            mViewBinding.viewWorkerTipsBanner.setLayoutPosition(true)
                        }
                    }
                    mOnBgChangeListener?.invoke(2)
                    // 背景图
                    mViewBinding.viewBgFilter.setBackgroundColorRes(R.color.common_color_f7f8f9)
                }
                // 头部区域渐变
                mViewBinding.llExpendTitle.alpha = maxOffset - offsetFraction
            }

            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) = Unit
        })
        // 发布招工点击事件
        mViewBinding.barPublishJob.setOnClickListener {
            // 跳转发布招工页面
            WorkPublishRecruitUtil.navigationPublishRecruitmentJudgeMyRecruit(5)
        }
        // 到我发布的招工页面
        mViewBinding.barToMyJobs.setOnClickListener {
            // 跳转到我发布的招工列表
            WorkARouteNavigationUtil.navigationMyPublishRecruitActivity()
        }

        // 装置适配器
        mViewBinding.rvListEmptyView.adapter = mDataAdapter
        // 设置Item子布局点击监听
        mDataAdapter?.setOnItemChildClickListener(object :
            FindWorkerV3Adapter.OnItemChildClickListener {
            // Only the close icon is handled: the ViewModel fetches reasons, and
            // mUninterestedReasonLiveData then opens the dialog.
            override fun onChildClickListener(itemData: WorkerEntity, itemView: View) {
                if (itemView.id == R.id.iv_item_close) {
                    mViewModel.getWorkerUnInterReason(itemData)
                }
            }
        })

        // 发布招工点击回调
        mViewBinding.clPublishTipView.setOnClickExtend {
            // Extend codes 1 and 2 each log their own click event; any other value logs nothing.
            if (it == 1) {
                // 发布招工
                AppMarKEventUtil.initialize().clickButton(
                    "/find/worker", 0L, "发布招工", 26, "main", 0, "", 0, false
                )
            } else if (it == 2) {
                // 我发布的招工
                AppMarKEventUtil.initialize().clickButton(
                    "/find/worker", 0L, "我发布的招工", 28, "main", 0, "", 0, false
                )
            }
        }
        // Pull-to-refresh and autoRefresh both reload page one; load-more asks for the next page.
        mViewBinding.refreshEmpty.setOnRefreshListener { loadWorkerList(true) }

        mViewBinding.refreshEmpty.setOnLoadMoreListener { loadWorkerList(false) }
        // 初始化悬浮广告数据
        initFloatBannerView()
        // 设置滚动监听跟新浮动广告位状态
        mViewBinding.rvListEmptyView.addOnScrollListener(object :
            RvAutoLoadOnScrollListener(true) {
            override fun autoLoadData() {
            }

            // The float banner hides during any scrolling and returns when idle. Only a user drag,
            // not a fling, starts the tips banner timer.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mFloatBannerAnimationHelper?.showFloatBannerView()
                } else {
                    mFloatBannerAnimationHelper?.hideFloatBannerView()
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // 开始tips滑动计时
                        mViewBinding.viewWorkerTipsBanner.startSlideForBrowseWorkerTipsTimer()
                    }
                }
            }
        })
    }

    /**
     * 加载求职者列表
     */
    private fun loadWorkerList(isRefresh: Boolean) {
        // The adapter's current rows are passed along; this is null if the adapter was never
        // created.
        mViewModel.getWorkerList(
            workTypeCode = mWorkTypeCode,
            cityCode = mCityCode,
            userType = mUserTypeCode,
            isRefresh = isRefresh,
            listData = mDataAdapter?.data
        )
    }

    /**
     * Filter view callbacks each store their code, set the ViewModel's markTitle from the selected
     * name, then call autoRefresh.
     */
    private fun initFilterView() {
        // 条件筛选
        mViewBinding.viewFilterWorker.addOnItemClickListener { itemId ->
            if (itemId == R.id.cl_work_type) {
                // 打开工种选择弹窗
                WorkTypeSelectorUtils.showWorkTypeSelectorPage(
                    this,
                    mLastSelectWorkTypeList,
                    ExclusionHotWorkTypeFilter()
                ) { selectedList ->
                    setFitterViewData(null, selectedList)
                    // 执行list刷新
                    mViewBinding.refreshEmpty.autoRefresh()
                    // Saves the list held after setFitterViewData; an empty selection leaves and
                    // re-saves the previous one.
                    SPCompatUtils.setFindWorkerEmptyPageFitterWorkType(
                        JsonProxy.instance().toJson(mLastSelectWorkTypeList)
                    )
                }
            } else if (itemId == R.id.cl_staff_compose) {
                // Staff composition is picked in a popup; its result comes through the staff
                // compose callback below.
                mViewBinding.viewFilterWorker.showStaffComposeFilterPopup()
            } else if (itemId == R.id.iv_voice_input) {
                showVoiceRecognizerDialog()
            }
        }
        // 选择城市后执行刷新
        mViewBinding.viewFilterWorker.addOnCityCodeSelectedCallListener { cityCode ->
            mCityCode = cityCode
            // 设置埋点数据
            mViewModel.markTitle = mViewBinding.viewFilterWorker.getSelectedCityName()
            // 执行list刷新
            mViewBinding.refreshEmpty.autoRefresh()
            // 保存筛选城市
            SPCompatUtils.setFindWorkerEmptyPageFitterCity(cityCode ?: "")
        }
        // 加载工种选择回调
        mViewBinding.viewFilterWorker.addOnWorkTypeCodeSelectedCallListener { workTypeCode ->
            mWorkTypeCode = workTypeCode
            // 设置埋点数据
            mViewModel.markTitle = mViewBinding.viewFilterWorker.getSelectedWorkTypeName()
            // 执行list刷新
            mViewBinding.refreshEmpty.autoRefresh()
            // 不做持久化处理
        }
        // 加载人员组成回调
        mViewBinding.viewFilterWorker.addOnStaffComposeCodeSelectedCallListener { userTypeCode ->
            mUserTypeCode = userTypeCode
            // 设置埋点数据
            mViewModel.markTitle = mViewBinding.viewFilterWorker.getSelectedUserTypeName()
            // 执行list刷新
            mViewBinding.refreshEmpty.autoRefresh()
            // 保存人员组成
            SPCompatUtils.setFindWorkerEmptyPageFitterUserType(userTypeCode)
        }
    }

    // 语音识别工具类
    private var mVoiceRecognizerDialogHelper: VoiceRecognizerDialogHelper? = null

    /**
     * The helper is created on first use and reused until onDestroyView clears it. The suggested
     * text comes from the current city and work types, and the recognized result goes to the
     * ViewModel after the dialog closes.
     */
    private fun showVoiceRecognizerDialog() {
        // 获取默认提词
        val templateContent: String = mViewModel.getVoiceRecognizerTemplateContent(
            mCityCode, mLastSelectWorkTypeList
        )
        // 调用弹窗
        if (null == mVoiceRecognizerDialogHelper) {
            // 初始化
            mVoiceRecognizerDialogHelper = VoiceRecognizerDialogHelper(requireActivity())
        }
        // 调用弹窗展示
        mVoiceRecognizerDialogHelper?.showVoiceRecognizerDialog(
            suggestionContent = templateContent,
            isFindWorker = true,
            showSubmitLoading = true
        ) {
            // 关闭弹窗
            mVoiceRecognizerDialogHelper?.dismissVoiceRecognizerDialog()
            // 分析识别结果数据
            mViewModel.handleRecognitionResultRandomData(it)
        }
    }

    /**
     * 设置过滤数据
     */
    private fun setFitterViewData(city: CityDataBean?, workList: List<WorkTypeDto>) {
        // A null city leaves mCityCode and the city label unchanged. An empty list leaves the
        // work-type fields unchanged, yet setJobWorkIds still runs with the current mWorkTypeCode.
        // Example: ids 7 and 9 give "7,9" and colId "7".
        if (null != city) {
            mCityCode = city.code
            mViewBinding.viewFilterWorker.showSelectCity(
                mutableListOf(
                    CityDataBean("", mCityCode ?: "", "")
                ), false
            )
            mViewModel.markTitle = mViewBinding.viewFilterWorker.getSelectedCityName()
        }
        if (workList.isNotEmpty()) {
            mLastSelectWorkTypeList.clear()
            mLastSelectWorkTypeList.addAll(workList)
            mWorkTypeCode = workList.joinToString(",") {
                it.id.toString()
            }
            mViewBinding.viewFilterWorker.showSelectWorkType(
                mLastSelectWorkTypeList, false
            )
            // 取首个已选工种
            val firstItem = workList.first()
            mDataAdapter?.setColId(firstItem.id.toString())
            mViewModel.markTitle = mViewBinding.viewFilterWorker.getSelectedWorkTypeName()
        }
        mDataAdapter?.setJobWorkIds(mWorkTypeCode ?: "")
    }

    /**
     * 初始化悬浮布局
     */
    private fun initFloatBannerView() {
        // 初始化悬浮广告管理器
        mFloatBannerAnimationHelper = FloatBannerAnimationHelper()
        // The view is made visible before its slot data loads and the helper binds to it.
        mViewBinding.viewFloatBanner.visibility = View.VISIBLE
        // 装载悬浮坑位数据
        mViewBinding.viewFloatBanner.initFloatBannerData(
            positions = "worker-layer-1,worker-layer-2", pageName = "/find/worker"
        )
        mFloatBannerAnimationHelper?.bindView(mViewBinding.viewFloatBanner)
    }

    /**
     * WorkerTipsBannerUtil is a shared instance: it observes this lifecycle, its queue is cleared
     * and the show, close and hide callbacks are attached before the show condition is checked, so
     * a banner found at check time has a view to draw on.
     */
    private fun initStreamerUtil() {
        lifecycle.addObserver(WorkerTipsBannerUtil.instance)
        WorkerTipsBannerUtil.instance.clearStreamerQueue()
        WorkerTipsBannerUtil.instance.addStreamerListener({
            mViewBinding.viewWorkerTipsBanner.showBanner(it)
        }, {
            mViewBinding.viewWorkerTipsBanner.closeBanner()
        }, {
            mViewBinding.viewWorkerTipsBanner.visibility = View.GONE
        })
        // Close and banner clicks are reported back to the shared util with the clicked item.
        mViewBinding.viewWorkerTipsBanner.setOnClickCloseListener {
            WorkerTipsBannerUtil.instance.closeStreamer(it)
        }
        mViewBinding.viewWorkerTipsBanner.setOnClickBannerListener {
            WorkerTipsBannerUtil.instance.onClickStreamer(it)
        }
        WorkerTipsBannerUtil.instance.checkStreamerShowCondition()
    }

    /**
     * Called by the parent fragment; the tips util learns the visibility, and becoming visible
     * posts the same worker-count event as onResume.
     */
    fun onParentFragmentHidden(hidden: Boolean) {
        WorkerTipsBannerUtil.instance.onParentFragmentChanged(hidden)
        if (!hidden) {
            WorkDataBusManager.postLookAndContactWorkerNum(
                isCheckDialogQueue to null
            )
            isCheckDialogQueue = 3
        }
    }

    override fun onResume() {
        super.onResume()
        WorkDataBusManager.postLookAndContactWorkerNum(
            isCheckDialogQueue to null
        )
        isCheckDialogQueue = 3
    }

    /**
     * Reloads page one with the current filters without showing the refresh animation.
     */
    fun reLoginFresh() {
        loadWorkerList(true)
    }
}
