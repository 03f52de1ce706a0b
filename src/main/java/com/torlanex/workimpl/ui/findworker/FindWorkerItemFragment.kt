/*
 * Shows one tab of a paged, filterable list of worker entries, optionally tied to a recruiting
 * post and a tab index read from the fragment arguments. Filter changes (city, work type, staff
 * composition, voice input) are stored in fields and then trigger a refresh of the list layout,
 * whose listeners call loadWorkerList to pass the current filters to the view model. Results come
 * back through mWorkerListLiveData: page 1 replaces the adapter data, and later pages append to
 * it. onResume applies the post's filters once and re-fetches the post each time, and the post
 * observer either resets the tabs over the data bus or keeps the updated post. Only tab 0 sets up
 * the float banner, the tips banner and the scroll-offset banner movement.
 */
package com.torlanex.workimpl.ui.findworker

import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.common.databus.bean.FindWorkerFilterTerm
import com.torlanex.workimpl.components.filter.ExclusionHotWorkTypeFilter
import com.torlanex.workimpl.repo.WorkTypeService
import com.torlanex.workimpl.ui.findwork.dialog.DialogUninterestedWork
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerStatusAdapter
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerV3Adapter
import com.torlanex.workimpl.util.workerlist.WorkerTipsBannerUtil
import com.torlanex.workimpl.util.worktype.WorkTypeSelectorUtils
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.city.bean.CityDataBean
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.utils.RvAutoLoadOnScrollListener
import com.jz.common.voice.dialog.VoiceRecognizerDialogHelper
import com.jz.common.widget.floatbanner.FloatBannerAnimationHelper
import com.jz.scaffold.getDp
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentItemFindWorkerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FindWorkerItemFragment : BasicFragment<FindWorkerV2ViewModel>() {
    /**
     * Created in onViewCreated, and only when an activity is attached; every use goes through ?.,
     * so calls before then do nothing.
     */
    internal var mDataAdapter: FindWorkerStatusAdapter? = null
    /**
     * Fixed sort value sent with every list request.
     */
    private val mSortCode = 1
    /**
     * Current filter state, read by loadWorkerList and by the filter-term broadcast on the data
     * bus.
     */
    private var mCityCode: String? = null
    private var mWorkTypeCode: String? = null
    private var mUserTypeCode = 0
    private var mPid = 0
    /**
     * Reset whenever page 1 arrives, so the card can be inserted again into a fresh list.
     */
    private var addPerfectCard = false // 是否已插入完善信息卡片
    /**
     * Read from config in onCreate; a value of 0 or less makes checkShowPerfectCard return at
     * once, so the card never appears.
     */
    private var showPerfectPosition = 0 // 完善信息卡片的插入位置
    /**
     * Stays -1 when the argument is missing; only tab 0 sets up the banners and scroll-offset
     * handling.
     */
    private var tabPosition = -1 // tab位置
    /**
     * True between onResume and onStop; the default-filter event reapplies the post's filters only
     * while it is true.
     */
    private var tabChange = false //是否切换到该tab
    internal lateinit var mViewBinding: WorkFragmentItemFindWorkerBinding
    private var job: MyRecruitItemBean? = null
    /**
     * The lazy block returns null if no activity is attached at first access, and lazy keeps that
     * null for the fragment's lifetime.
     */
    private val mWorkTypeService: WorkTypeService? by lazy {
        WorkTypeService(activity?.applicationContext ?: return@lazy null)
    }
    private var mFloatBannerAnimationHelper: FloatBannerAnimationHelper? = null
    /**
     * The first entry is used on page 1 to look up the top-level work type's precinctCate.
     */
    internal val mLastSelectWorkTypeList: MutableList<WorkTypeDto> = mutableListOf()//筛选框选择的工种
    /**
     * Makes onResume apply the post's filters only on the first resume.
     */
    private var isFirstLoad = true
    private var checkWechat = true
    /**
     * Vertical scroll distance summed in onScrolled; set back to 0 by the scroll-to-top button.
     */
    private var offsetY = 0

    /** 语音输入帮助类 */
    private var mVoiceRecognizerDialogHelper: VoiceRecognizerDialogHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFirstLoad = true
        checkWechat = true
        mUserTypeCode = 0
        mCityCode = null
        mWorkTypeCode = null
        tabChange = false
        addPerfectCard = false
        // Insertion position of the completion card; the card goes at index position - 1.
        showPerfectPosition = SetupConfigManager.getGuidePerfectConfig()
        tabPosition = arguments?.getInt("position", -1) ?: -1
        // The recruiting post; when it is null, the filter-from-post, card and detail steps are
        // skipped.
        job = arguments?.getParcelable("data")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root is returned unattached.
        mViewBinding = WorkFragmentItemFindWorkerBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The adapter must exist before initView, which attaches it to the RecyclerView and
            // registers its listeners.
            mDataAdapter = FindWorkerStatusAdapter(it)
            mDataAdapter?.setJobLocation(job?.location)
        }
        initView()
        mDataAdapter?.isEnableMarkEvent = true
        // Does work only on tab 0.
        initStreamerUtil()
    }

    override fun createViewModel(): FindWorkerV2ViewModel? {
        return ViewModelProvider(this).get(FindWorkerV2ViewModel::class.java)
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.mWorkerListLiveData.observe(this) {
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
            // Page 1 means a refresh result: load-more state, footers and uid data are reset
            // before the new list replaces the old one.
            if (mViewModel.currentPage == 1) {
                addPerfectCard = false
                mViewBinding.refreshLayout.setEnableLoadMore(true)
                mViewBinding.refreshLayout.setNoMoreData(false)
                mDataAdapter?.removeAllFooterView()
                mDataAdapter?.clearUidData()
                mDataAdapter?.addNewDataList(it)
                if (it.isNullOrEmpty()) {
                    // The empty view is set only once; later empty results reuse it.
                    if (mDataAdapter?.hasEmptyView() == false) {
                        activity?.let { act ->
                            mDataAdapter?.setEmptyView(
                                act,
                                R.layout.work_find_list_worker_empty_view
                            )
                        }
                    }
                } else {
                    mViewBinding.rvWorker.scrollToPosition(0)
                }
                mDataAdapter?.setFindWorkerWorkTypeId(mWorkTypeCode.orEmpty())
                mDataAdapter?.setFindWorkCityIds(mCityCode.orEmpty())
                // precinctCate is cleared first and filled later, on the main thread, if the
                // lookup below finds one.
                mDataAdapter?.setPrecinctCate("")
                if (mLastSelectWorkTypeList.isNotEmpty()) {
                    val firstWorkType = mLastSelectWorkTypeList.first()
                    //根据工种ID向上查找一级工种，设置其precinctCate
                    lifecycleScope.launch(Dispatchers.IO) {
                        val poList = mWorkTypeService?.queryWorkTypeById(firstWorkType.id ?: 0L)
                            .let { lv1 ->
                                if (lv1?.level != 1 && lv1?.pid != null) {
                                    mWorkTypeService?.queryWorkTypeById(lv1.pid!!).let { lv2 ->
                                        if (lv2?.level != 1 && lv2?.pid != null) {
                                            mWorkTypeService?.queryWorkTypeById(lv2.pid!!)
                                        } else {
                                            lv2
                                        }
                                    }
                                } else {
                                    lv1
                                }
                            }
                        withContext(Dispatchers.Main) {
                            mDataAdapter?.setPrecinctCate(poList?.precinctCate.orEmpty())
                        }
                    }
                }
            } else {
                if (it.isNullOrEmpty()) {
                    // An empty later page marks the end of the list; a non-empty one is appended.
                    mViewBinding.refreshLayout.setNoMoreData(true)
                } else {
                    mDataAdapter?.addData(it)
                }
            }
            // Called for every page, with the page number and the size of that page (0 when the
            // list is null).
            mDataAdapter?.addPublicityWatermarkFooterView(
                mViewBinding.rvWorker,
                mViewModel.currentPage,
                it?.size ?: 0
            )
            // Runs after the data changes, because the card's position check depends on the
            // adapter size.
            checkShowPerfectCard(job)
        }
        mViewModel.mMyRecruitJobLiveData.observe(this) {
            // A null post, approval status 2 or 4, or a full or expired post asks the tabs to
            // reset; otherwise the post is kept.
            if (it == null || setOf(2, 4).contains(it.approval_status) || it.is_full || it.is_expired) {
                WorkDataBusManager.postFindWorkerTabReSet(1)
            } else {
                // The refreshed post is broadcast only when it matches the current pid, but it is
                // stored either way.
                if (job?.pid == it.pid) {
                    WorkDataBusManager.postRefreshFindWorkerItemTab(it)
                }
                job = it
            }

        }
        mViewModel.mVoiceInputLiveData.observe(this) {
            setVoiceData(it.first, it.second)
        }

        // Reacts only to events for this tab's position; the current filters are broadcast in
        // every such case.
        WorkDataBusManager.observeFindWorkerTabFilterDefault(this) { position ->
            if (position == tabPosition) {
                if (tabChange && job != null) {
                    // Passing true makes any filter change reload through autoRefresh instead of a
                    // direct request.
                    setFilterData(job!!, true)
                }
                WorkDataBusManager.postFindWorkerFilterTerm(
                    FindWorkerFilterTerm(
                        mCityCode,
                        mWorkTypeCode,
                        mUserTypeCode,
                        mPid,
                        tabPosition
                    )
                )
            }
        }
        WorkDataBusManager.observeRefreshItemChangeHidden(this) {
            if (job?.pid == it) {
                // Re-fetches the post only when the event names this post's pid.
                refreshMyJobCard()
            }
        }

        // The pair holds the entity and the reasons to show; submitting forwards the chosen reason
        // together with the entity.
        mViewModel.mUninterestedReasonLiveData.observe(this) {
            DialogUninterestedWork.showDialog(
                activity,
                it.second,
                workerEntity = it.first,
                onSubmit = { reason, _, _ ->
                    mViewModel.submitUninterestedReason(it.first, reason)
                }
            )
        }

        mViewModel.mSubmitUninterestedReasonLiveData.observe(this) {
            // Removes the entity the view model returns after the reason is submitted.
            mDataAdapter?.remove(it)
            JgjCommonToast.instance()
                .showShortToast(context, "将减少此类求职者推荐", 1)
        }

    }

    private fun initView() {
        mViewBinding.rvWorker.adapter = mDataAdapter
        mDataAdapter?.setOnPerfectCardClickListener {
            // 招聘的标签信息不完善 引导去完善页面
            if (job != null) {
                // The completion card's click loads this post's detail by pid.
                mViewModel.getDetail(job!!.pid.toLong())
            }
        }
        mDataAdapter?.setOnItemChildClickListener(object : FindWorkerV3Adapter.OnItemChildClickListener {
            override fun onChildClickListener(item: WorkerEntity, v: View) {
                if (v.id == R.id.iv_item_close) {
                    // The close icon requests the reasons, which arrive through
                    // mUninterestedReasonLiveData.
                    mViewModel.getWorkerUnInterReason(item)
                }
            }
        })

        mViewBinding.viewFilterWorker.addOnItemClickListener {
            if (it == R.id.cl_work_type) {//筛选职位
                WorkTypeSelectorUtils.showWorkTypeSelectorPage(
                    this,
                    mLastSelectWorkTypeList,
                    ExclusionHotWorkTypeFilter()
                ) {
                    // The selector callback replaces the whole selection; the new list is shown
                    // with true, while the post and voice paths pass false.
                    mLastSelectWorkTypeList.clear()
                    mLastSelectWorkTypeList.addAll(it)
                    mViewBinding.viewFilterWorker.showSelectWorkType(mLastSelectWorkTypeList, true)
                }
            } else if (it == R.id.cl_staff_compose) {
                mViewBinding.viewFilterWorker.showStaffComposeFilterPopup()
            } else if (it == R.id.iv_voice_input) {//语音输入
                showVoiceRecognizerDialog()
            }
        }
        // Each filter callback stores its code, updates markTitle from the chosen name, then
        // refreshes.
        mViewBinding.viewFilterWorker.addOnCityCodeSelectedCallListener {
            mCityCode = it
            mViewModel.markTitle = mViewBinding.viewFilterWorker.getSelectedCityName()
            refreshListAuto()
        }
        mViewBinding.viewFilterWorker.addOnWorkTypeCodeSelectedCallListener {
            mWorkTypeCode = it
            mViewModel.markTitle = mViewBinding.viewFilterWorker.getSelectedWorkTypeName()
            refreshListAuto()
        }
        mViewBinding.viewFilterWorker.addOnStaffComposeCodeSelectedCallListener {
            mUserTypeCode = it
            mViewModel.markTitle = mViewBinding.viewFilterWorker.getSelectedUserTypeName()
            refreshListAuto()
        }

        // A pull-to-refresh reloads from the first page; load-more asks for the next page.
        mViewBinding.refreshLayout.setOnRefreshListener { loadWorkerList(true) }
        mViewBinding.refreshLayout.setOnLoadMoreListener { loadWorkerList(false) }

        //默认tab需要加载浮层opt插件
        if (tabPosition == 0) {
            initFloatBannerView()
        }

        mViewBinding.rvWorker.addOnScrollListener(object : RvAutoLoadOnScrollListener(true) {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                //滑动时隐藏浮层，停止滑动时显示浮层
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mFloatBannerAnimationHelper?.showFloatBannerView()
                } else {
                    mFloatBannerAnimationHelper?.hideFloatBannerView()
                }

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //拖动时开始浏览计时
                    if (parentFragment is FindWorkerDataFragment) {
                        (parentFragment as FindWorkerDataFragment).startSlideForBrowseWorkerTipsTimer()
                    }
                }
                (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                    val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition == 0) {
                        mViewBinding.ivScrollToTop.visibility = View.GONE
                    } else if (firstVisibleItemPosition >= 5) {
                        mViewBinding.ivScrollToTop.visibility = View.VISIBLE
                    }
                }


            }

            override fun autoLoadData() {
                // Auto-load starts only after more than 5 items, so a short list does not trigger
                // paging while scrolling.
                if ((mDataAdapter?.data?.size ?: 0) > 5) {
                    mViewBinding.refreshLayout.autoLoadMoreNosense()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if(tabPosition == 0) {
                    // The ratio offsetY / 24.getDp() is clamped to 0..1 and reaches 1 once offsetY
                    // is at least 24.getDp(). For example, if that returns 72, the banner moves at
                    // offsetY 72 and moves back only below 16; values in between change nothing.
                    offsetY += dy   //竖直偏移量累加
                    fun ClosedFloatingPointRange<Float>.clamp(value: Float) =
                        value.coerceIn(start, endInclusive)

                    if ((0f..1.0f).clamp(offsetY.toFloat() / 24.getDp()) == 1.0f) {
                        mViewBinding.viewWorkerTipsBanner.setLayoutPosition(false)
                    } else if (offsetY < 16) {
                        mViewBinding.viewWorkerTipsBanner.setLayoutPosition(true)

                    }
                }
            }
        })
        mViewBinding.ivScrollToTop.setOnClickListener {

            mViewBinding.viewWorkerTipsBanner.setLayoutPosition(true)

            offsetY = 0
            // Scrolls to the first item after the adapter headers, or to 0 without an adapter.
            mViewBinding.rvWorker.scrollToPosition(mDataAdapter?.headerLayoutCount ?: 0)
            mViewBinding.ivScrollToTop.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the work-type selection from the post's level-3 tags, with codes joined by commas
     * (tags 101 and 205 give "101,205"). A reload happens only when the tags are empty, the joined
     * codes differ, or the city differs; otherwise the pid, the adapter ids and the city display
     * stay as they are.
     */
    private fun setFilterData(bean: MyRecruitItemBean, isTabChange: Boolean = false) {
        var refreshFlag = false
        mLastSelectWorkTypeList.clear()
        // With no tags, the work-type filter is cleared and a reload is always flagged, even when
        // it was already null.
        if (bean.lv3_work_type_tags.isNullOrEmpty()) {
            mWorkTypeCode = null
            mDataAdapter?.setColId(null)
            refreshFlag = true
        } else {
            // 更改 工种参数
            val temp =
                bean.lv3_work_type_tags?.joinToString(separator = ",") { it.code.toString() }
            if (mWorkTypeCode != temp) {
                mWorkTypeCode = temp
                refreshFlag = true
            }

            // 显示 工种
            bean.lv3_work_type_tags?.let {
                it.forEach { type ->
                    mLastSelectWorkTypeList.add(
                        WorkTypeDto(
                            id = type.code.toLong(),
                            pid = type.pid.toLong(),
                            level = type.level,
                            name = type.name
                        )
                    )
                }
                mViewBinding.viewFilterWorker.showSelectWorkType(mLastSelectWorkTypeList, false)
                // The first tag's code is set as the adapter's column id.
                mDataAdapter?.setColId(it.first().code)
            }
        }

        // 更改城市
        if (mCityCode != bean.city_code) {
            mCityCode = bean.city_code
            refreshFlag = true
        }
        if (refreshFlag) {
            // 显示 城市
            mViewBinding.viewFilterWorker.showSelectCity(
                mutableListOf(CityDataBean("", mCityCode.orEmpty(), "")),
                false
            )
            mPid = bean.pid
            mDataAdapter?.setJobPid(mPid)
            mDataAdapter?.setJobWorkIds(mWorkTypeCode.orEmpty())
            if (isTabChange) {
                refreshListAuto()
            } else {
                // The first application from onResume requests directly, without going through the
                // refresh layout.
                loadWorkerList()
            }

        }
    }

    // 获取列表
    private fun loadWorkerList(isRefresh: Boolean = true) {
        // The current adapter data, possibly null, is passed along with the filters.
        mViewModel.getWorkerList(
            mWorkTypeCode,
            mCityCode,
            mSortCode,
            mUserTypeCode,
            mPid,
            isRefresh,
            tabPosition,
            mDataAdapter?.data

        )
    }

    /**
     * 显示语音输入弹窗
     */
    private fun showVoiceRecognizerDialog() {
        val voiceRecognizerTemplateContent:  String = mViewModel.getVoiceRecognizerTemplateContent(mCityCode, mLastSelectWorkTypeList)

        // The helper is created once and reused; requireActivity throws if the fragment is
        // detached.
        if (mVoiceRecognizerDialogHelper == null) {
            mVoiceRecognizerDialogHelper = VoiceRecognizerDialogHelper(this.requireActivity())
        }
        // When recognition returns, the dialog is closed and the raw result is handed to the view
        // model.
        mVoiceRecognizerDialogHelper?.showVoiceRecognizerDialog(voiceRecognizerTemplateContent, needCheckPermission = true, autoStopScanWhenDismiss = true) {  //语音识别接口接口返回后
            mVoiceRecognizerDialogHelper?.dismissVoiceRecognizerDialog()

            mViewModel.handleRecognitionResultRandomData(it)
        }
    }

    /**
     * 语音输入设置筛选条件
     *
     * @param city     城市
     * @param workList 工种列表
     */
    private fun setVoiceData(city: CityDataBean?, workList: List<WorkTypeDto>) {
        // A null city keeps the current city, and an empty list keeps the current types, but the
        // list is still refreshed.
        if (city != null) {//城市
            mCityCode = city.code
            mViewBinding.viewFilterWorker.showSelectCity(
                mutableListOf(CityDataBean("", mCityCode.orEmpty(), "")),
                false
            )

            mViewModel.markTitle = mViewBinding.viewFilterWorker.getSelectedCityName()
        }
        if (workList.isNotEmpty()) {//工种
            mLastSelectWorkTypeList.clear()
            mLastSelectWorkTypeList.addAll(workList)
            // Work types are joined by id here, while setFilterData joins tag codes.
            mWorkTypeCode = workList.joinToString(separator = ",") { it.id.toString() }
            mViewBinding.viewFilterWorker.showSelectWorkType(mLastSelectWorkTypeList, false)
            mDataAdapter?.setColId(workList.first().id.toString())
            mViewModel.markTitle = mViewBinding.viewFilterWorker.getSelectedWorkTypeName()
        }

        mDataAdapter?.setJobWorkIds(mWorkTypeCode.orEmpty())
        refreshListAuto()
    }

    override fun onResume() {
        super.onResume()
        // The post's filters are applied once; the post itself is re-fetched on every resume.
        if (isFirstLoad && job != null) {
            setFilterData(job!!)
            isFirstLoad = false
        }
        refreshMyJobCard()
        tabChange = true
    }

    override fun onStop() {
        super.onStop()
        tabChange = false
    }

    // 刷新招聘详情
    private fun refreshMyJobCard() {
        // Falls back to pid 0 when there is no post.
        mViewModel.getPublishInfoByPid(job?.pid?.toLong() ?: 0L)
    }

    private fun refreshListAuto() {
        // 自动刷新并加载列表
        mViewBinding.refreshLayout.autoRefresh()
    }

    private fun initFloatBannerView() {
        //创建浮层动画管理器
        mFloatBannerAnimationHelper = FloatBannerAnimationHelper()
        //显示浮层视图
        mViewBinding.viewFloatBanner.visibility = View.VISIBLE
        //初始化浮层数据
        mViewBinding.viewFloatBanner.initFloatBannerData(
            "worker-layer-1,worker-layer-2",
            "/find/worker"
        )
        //绑定页面上的浮层视图和浮层动画管理器
        mFloatBannerAnimationHelper?.bindView(mViewBinding.viewFloatBanner)
    }

    // 完善信息卡片
    private fun checkShowPerfectCard(jobInfo: MyRecruitItemBean?) {
        // Returns for a disabled position, a card already inserted, no post, or a post younger
        // than one day. create_time is cut to a multiple of 1000 before subtracting, and a null
        // value counts as now, so the card is skipped. A post created two days ago gives about
        // 172800000 ms, which is more than DAY_IN_MILLIS (86400000), so the check goes on.
        if (showPerfectPosition <= 0 || addPerfectCard || jobInfo == null || System.currentTimeMillis() - (jobInfo.create_time
                ?: System.currentTimeMillis()) / 1000 * 1000 <= DateUtils.DAY_IN_MILLIS
        ) return
        // 条件 列表数量达到插入位置&审核状态为1或3&未招满&未过期
        if ((mDataAdapter?.data?.size ?: 0) >= showPerfectPosition &&
            setOf(1, 3).contains(jobInfo.approval_status) &&
            !jobInfo.is_full &&
            !jobInfo.is_expired
        ) {
            //条件 标签或薪资是否已完善
            var flag =
                jobInfo.tags?.find { (it.type ?: 0) > 0 } != null || (jobInfo.salary?.let { !(TextUtils.isEmpty(
                    it.note
                ) && TextUtils.isEmpty(it.unit)) && it.note != "面议" } ?: false)

            // 未完善时插入完善卡片
            if (!flag && mDataAdapter?.data?.get(showPerfectPosition - 1)?.layoutType != 1) {
                mDataAdapter?.addData(
                    showPerfectPosition - 1,
                    WorkerEntity(layoutType = 1)
                )
                addPerfectCard = true
            }
        }
    }

    /**
     * 初始化播报
     */
    private fun initStreamerUtil() {
        // Tips banner setup applies only to tab 0.
        if (tabPosition != 0) {
            return
        }
        lifecycle.addObserver(mViewBinding.viewWorkerTipsBanner)
        lifecycle.addObserver(WorkerTipsBannerUtil.instance)
        // The queue is cleared before the listeners are added, so items left from earlier are not
        // shown.
        WorkerTipsBannerUtil.instance.clearStreamerQueue()
        // The three callbacks show a banner, close it, and hide the view.
        WorkerTipsBannerUtil.instance.addStreamerListener(
            { data ->
                mViewBinding.viewWorkerTipsBanner.showBanner(data)
            }, { data ->
                mViewBinding.viewWorkerTipsBanner.closeBanner()
            },  {
                mViewBinding.viewWorkerTipsBanner.visibility = View.GONE
            })

        mViewBinding.viewWorkerTipsBanner.setOnClickCloseListener { }
        mViewBinding.viewWorkerTipsBanner.setOnClickBannerListener { }
        // Passes the parent's job list when the parent implements IFindWorkerDataPage, otherwise
        // null.
        WorkerTipsBannerUtil.instance.checkStreamerShowCondition(
            (parentFragment as? IFindWorkerDataPage)?.getAllJobList()?.toMutableList()
        )
    }

    /**
     * Forwarded only on tab 0; the banner view gets a separate call only when hidden.
     */
    fun onParentFragmentHidden(hidden: Boolean) {
        if (tabPosition == 0) {
            WorkerTipsBannerUtil.instance.onParentFragmentChanged(hidden)
            if (hidden) {
                mViewBinding.viewWorkerTipsBanner.onParentFragmentHidden()
            }
        }
    }
    // 开始浏览计时播报
    fun startSlideForBrowseWorkerTipsTimer(){
        // Delegates directly to the banner view, which exists only after onCreateView.
        mViewBinding.viewWorkerTipsBanner.startSlideForBrowseWorkerTipsTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the voice helper so the next view creates a new one; the float helper is released
        // but the reference is kept.
        mVoiceRecognizerDialogHelper?.let {
            lifecycle.removeObserver(it)
            mVoiceRecognizerDialogHelper = null
        }
        mFloatBannerAnimationHelper?.release()

    }
}
