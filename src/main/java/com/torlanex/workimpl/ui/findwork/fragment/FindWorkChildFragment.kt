/*
 * Shows one tab of a paged job list. The tab reads its index and work type from its arguments,
 * shares the parent FindWorkHomeFragment's view model for filters, tabs and kingKong entries, and
 * asks its own view model for list pages. Filter-view callbacks and parent callbacks change the
 * selected sort, city, label and nearby location, then either reload at once or set isFirstLoad so
 * that the next onResume runs initData. getWorkListData picks nearby, newest or synthesis loading
 * from the sort code, and the matching LiveData observer fills the adapter, switches load-more and
 * starts native ads. Only the first tab drives the tips banner, porcelain area, float banner and
 * call-plan dialog.
 */
package com.torlanex.workimpl.ui.findwork.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.sortfilter.SortFilterBean
import com.torlanex.workimpl.bean.worklist.JumpConfigBean
import com.torlanex.workimpl.bean.worklist.KingKongConfigBean
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.ui.findwork.AppBarStateChangeListener
import com.torlanex.workimpl.ui.findwork.IWorkSlideDistanceChange
import com.torlanex.workimpl.ui.findwork.adapter.FindWorkHomeKingKongAdapter
import com.torlanex.workimpl.ui.findwork.adapter.WorkListFindWorkAdapter
import com.torlanex.workimpl.ui.findwork.dialog.DialogComplementWorkType
import com.torlanex.workimpl.ui.findwork.dialog.DialogUninterestedWork
import com.torlanex.workimpl.ui.findwork.fragment.view.EmptyViewForNearby
import com.torlanex.workimpl.ui.findwork.view.CountDownTimerStatus
import com.torlanex.workimpl.ui.findwork.viewmodel.FindWorkChildViewModel
import com.torlanex.workimpl.ui.findwork.viewmodel.FindWorkHomeViewModel
import com.torlanex.workimpl.ui.labelfilter.WorkLabelsBean
import com.torlanex.workimpl.ui.popup.CallPlanActivityDialog
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity
import com.torlanex.workimpl.util.worklist.FindWorkDialogQueueUtil
import com.torlanex.workimpl.util.worklist.WorkListUtil
import com.torlanex.workimpl.util.worklist.WorkTipsBannerUtil
import com.torlanex.workimpl.widget.sortfilter.popup.SortFilterRepo
import com.jz.ad.AdConfigDataCache
import com.jz.ad.nativelist.NativeAdListAdapterProxy
import com.jz.ad.nativelist.NativeAdListManager
import com.jz.ad.nativelist.utils.AdapterCacheHelper
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.log.LogProxy
import com.jz.basic.tools.date.DateUtils
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.common.AppGlobal
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.city.bean.CityDataBean
import com.jz.common.compat.util.BannerJumpServiceUtil
import com.jz.common.compat.util.ModuleShareServiceUtil
import com.jz.common.configure.CallPlanConfigure
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.utils.RvAutoLoadOnScrollListener
import com.jz.common.utils.streamerqueue.StreamerQueueData
import com.jz.common.widget.floatbanner.FloatBannerAnimationHelper
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.refresh.layout.constant.RefreshState
import com.jz.scaffold.refresh.layout.interf.IRefreshLayout
import com.jz.scaffold.refresh.layout.listener.SimpleMultiPurposeListener
import com.jz.scaffold.visible
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentFindWorkChildBinding

/**
 * Implements IFindWorkChildExternal so the parent can push filter changes, hidden state and
 * refresh requests into each tab. Most parent-driven work goes through mFindWorkHomeViewModel with
 * safe calls, so it does nothing when no parent fragment was found.
 */
class FindWorkChildFragment : BasicFragment<FindWorkChildViewModel>(), IFindWorkChildExternal {

    private val mWorkKingKongAdapter = FindWorkHomeKingKongAdapter()
    private var countDownTimer: CountDownTimer? = null
    private val mFloatBannerAnimationHelper: FloatBannerAnimationHelper = FloatBannerAnimationHelper()
    /**
     * Written only in onCreate, where it is reset to hold just the tab's own work type from the
     * arguments.
     */
    private val mSelectedWorkTypeList = mutableListOf<WorkTypeDto>()//上一次选择的工种Tab

    /**
     * Read again from the parent view model on every access, so it reflects tabs added after this
     * fragment was created; empty when no parent view model exists.
     */
    private val mSelectedAllWorkTypeList: List<WorkTypeDto> //当前全部已选择的工种Tab
        get() = mFindWorkHomeViewModel?.mLastSelectWorkTypeList ?: emptyList()

    private var mSelectedNearbyCity: RxBusAddressBean? = null
    private var mSelectWorkType: WorkTypeDto? = null

    /**
     * Work type code sent with every list request. For the tab whose id is -1 it comes from the
     * parent's last selection and is refreshed on each resume.
     */
    private var mSelectedWorkTypeCode: String? = null
    private var mSelectedLabelCode: String? = null
    /**
     * Sort code that decides which of the three loaders getWorkListData calls and which LiveData
     * result is applied; it starts as the synthesis code.
     */
    internal var mSelectedSortCode = SortFilterRepo.getSynthesisFilterCode()
    private var mSelectedSortName = SortFilterRepo.getSynthesisFilterName()
    private var mSelectedLabelName = "筛选"
    /**
     * Last state seen by the app bar listener, used to call setLayoutPosition only when the state
     * actually changes.
     */
    private var mAppBarCurrentState = AppBarStateChangeListener.State.EXPANDED
    /**
     * Both city getters read straight from the filter view, so they may only be used after
     * onCreateView has set mViewBinding.
     */
    private val mSelectedCityCode: String?
        get() = mViewBinding.viewFilterWork.getSelectedCityCode()

    private val mSelectedCityName: String
        get() = mViewBinding.viewFilterWork.getSelectedCityName()

    /**
     * One-shot label passed to the next list request; getWorkListData clears it after dispatching,
     * and autoRefresh overwrites it.
     */
    private var markTitle: String = ""
    private var mCallPlanActivityDialog: CallPlanActivityDialog? = null

    /**
     * Once true, onResume returns at its first step. It is set on logout and when the first tab
     * loads while logged out, and no code here sets it back to false.
     */
    private var isQuitApp = false

    /**
     * Mirrors the last value pushed to the activity through changeBottomIcon, so onResume can send
     * it again.
     */
    private var surpassOneScreen = false//是否超过一屏
    /**
     * Set in onStop so that the onResume after it skips re-sending the bottom icon state.
     */
    private var isOnStop: Boolean = false
    /**
     * Tab index; -1 until onCreate reads the arguments.
     */
    private var position = -1
    /**
     * While true, the next onResume calls initData. The onSelected callbacks set it again to queue
     * a reload, and direct reloads clear it.
     */
    private var isFirstLoad = true
    /**
     * Class name of the activity on top of the stack when this fragment stopped; onResume checks
     * it for WorkDetailActivity.
     */
    private var skipToPageName = ""

    /**
     * Works before onCreate too: with position still -1 it reads the index from the arguments.
     * Missing arguments give -1, which counts as not first.
     */
    private val isFirstTab: Boolean
        get() {
            if (position == -1) {
                return getPosition(arguments) == 0
            } else {
                return position == 0
            }
        }

    private var mNativeAdListManager: NativeAdListManager? = null
    /**
     * Set by onParentFragmentHidden; onResume starts the countdown timer only while this is false.
     */
    internal var parentFragmentHidden = false// 父Fragment是否隐藏

    internal lateinit var mViewBinding: WorkFragmentFindWorkChildBinding

    internal var mFindWorkHomeViewModel: FindWorkHomeViewModel? = null
    internal var mWorkListAdapter: WorkListFindWorkAdapter? = null


    /**
     * Reads the arguments before super.onCreate so position and the selected work type exist
     * before any later setup. Code example: an id of 42 gives "42", a null id gives null, and an
     * id of -1 takes the parent's last selected code, which onResume reads again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        position = getPosition(arguments)
        mSelectWorkType = getWorkType(arguments) //选择的工种
        mSelectWorkType?.also {
            mSelectedWorkTypeList.clear()
            mSelectedWorkTypeList.add(it)
            mSelectedWorkTypeCode =
                if (it.id == null || it.id != -1L) it.id?.toString()
                else mFindWorkHomeViewModel?.mLastSelectWorkTypeCode
        }
        super.onCreate(savedInstanceState)
    }

    companion object {

        const val KEY_POSITION = "key_position"
        const val KEY_WORK_TYPE = "key_work_type"


        /**
         * Each tab is built here with its index and work type stored in the arguments, so they
         * survive re-creation of the fragment.
         */
        fun newInstance(position: Int, workTypeDto: WorkTypeDto): FindWorkChildFragment {
            return FindWorkChildFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_POSITION, position)
                    putParcelable(KEY_WORK_TYPE, workTypeDto)
                }
            }
        }

        /**
         * Bundle.getInt returns 0 when the key is missing, so a bundle without KEY_POSITION counts
         * as the first tab; only a null bundle yields -1.
         */
        private fun getPosition(arguments: Bundle?): Int = arguments?.getInt(KEY_POSITION) ?: -1
        /**
         * The safe cast turns a missing or differently typed parcelable into null instead of
         * throwing.
         */
        private fun getWorkType(arguments: Bundle?): WorkTypeDto? =
            arguments?.getParcelable<Parcelable>(KEY_WORK_TYPE) as? WorkTypeDto
    }


    /**
     * Finds the FindWorkHomeFragment among the activity's top-level fragments and scopes the
     * shared view model to it. If there is none, mFindWorkHomeViewModel stays null and every
     * parent-driven call is skipped.
     */
    override fun createViewModel(): FindWorkChildViewModel {
        val fragment =
            requireActivity().supportFragmentManager.fragments.firstOrNull { it is FindWorkHomeFragment }
        mFindWorkHomeViewModel = fragment?.let {
            ViewModelProvider(it)[FindWorkHomeViewModel::class.java]
        }

        return ViewModelProvider(this)[FindWorkChildViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = WorkFragmentFindWorkChildBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * The banner setup runs before initView; both need mViewBinding, which onCreateView has just
     * set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStreamerUtil()
        initView()
    }

    /**
     * Runs the deferred first load, restarts the timer, and handles returns from other screens.
     */
    override fun onResume() {
        super.onResume()
        if (isQuitApp) return
        // The -1 tab follows the parent's current selection, so its code is read again before any
        // load this resume may start.
        mSelectWorkType?.id?.also {
            if (-1L == it) {
                mSelectedWorkTypeCode = mFindWorkHomeViewModel?.mLastSelectWorkTypeCode
            }
        }
        // initData runs at most once per isFirstLoad cycle; the onSelected callbacks set the flag
        // again to queue a reload.
        if (isFirstLoad) {
            isFirstLoad = false
            initData()
        }
        if (!parentFragmentHidden) startCountDownTimer()

        // The arguments are read again because the parent may have moved this tab to another
        // index; a move to index 0 reloads the list so the first-tab extras get set up.
        val newPosition = getPosition(arguments)
        if (position != newPosition) {
            position = newPosition
            if (position == 0) {
                initData()
            }
        }

        kingKongScrollToFirstPosition()
        // 点击招工后返回，插入AI推荐的招工
        if (mWorkListAdapter?.getClickWorkItemPid() != null) {
            if (SortFilterRepo.isSynthesisFilter(mSelectedSortCode)) {
                val pid = mWorkListAdapter?.getClickWorkItemPid()
                val clickTime = mWorkListAdapter?.getClickWorkItemTime()
                val itemList = mWorkListAdapter?.data ?: mutableListOf()
                mViewModel.getAIRecommendJobForInsert(pid, clickTime, itemList)
                mWorkListAdapter?.removeClickWorkItemInfo()
            }
        }

        // Entered only when the stopped screen was WorkDetailActivity. The name is cleared first
        // so the block runs once per visit.
        if (skipToPageName == WorkDetailActivity::class.java.name) {
            skipToPageName = ""
            mViewModel.resetNewRecruitCountForSynthesis(
                mSelectedCityCode,
                mSelectedWorkTypeCode,
            )

            val complementWorkTypeList = mWorkListAdapter?.complementWorkTypeList
            if (complementWorkTypeList?.isNotEmpty() == true) {
                DialogComplementWorkType.showDialog(activity, complementWorkTypeList, mSelectedAllWorkTypeList) {
                    // Too many tabs in total sends the user to the selector page instead of adding
                    // the picks directly. For example, 2 picked plus 4 selected is 6, which opens
                    // the selector; 1 plus 4 is 5, which adds the tabs.
                    if (it.size + mSelectedAllWorkTypeList.size > 5) {
                        mFindWorkHomeViewModel?.openComplementWorkTypeSelectorPage(it)
                    } else {
                        mFindWorkHomeViewModel?.addTabItemList(it.toMutableList())
                    }
                }
            }
        }

        // After a real stop the flag is only cleared. After a pause alone, the stored
        // surpassOneScreen value is sent to the activity again.
        if (isOnStop) isOnStop = false
        else changeBottomIcon(surpassOneScreen)
    }

    /**
     * The timer runs only while resumed; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        cancelCountDownTimer()
    }

    override fun onStop() {
        super.onStop()
        isOnStop = true
        // The top activity at stop time is recorded so the next onResume can tell where the user
        // went.
        skipToPageName = AppGlobal.instance.topActivityOfStack?.javaClass?.name ?: ""
    }

    /**
     * Drops the dialog and the ad manager that are tied to this view, so a new view creates them
     * again. The ad manager was registered on viewLifecycleOwner, so it is removed from the same
     * lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCallPlanActivityDialog?.dismissPopup()
        mCallPlanActivityDialog = null
        mNativeAdListManager?.also {
            viewLifecycleOwner.lifecycle.removeObserver(it)
            mNativeAdListManager = null
        }
        mFloatBannerAnimationHelper.release()
    }


    private fun initView() {
        initWorkRV()
        initWorkFilterView()
        initPorcelainAreaView()
        initOnClickListener()
        initKingKongRv()
    }

    /**
     * The sort filter is restored first because getWorkListData reads mSelectedSortCode. The load
     * then runs directly, without the pull animation, and is marked as an initial load.
     */
    private fun initData() {
        initSortFilterData()
        autoRefresh(false, markTitle, true)
        // Only the first tab sets up the float banner and requests porcelain config. A logged-out
        // first tab sets isQuitApp, so later resumes return early.
        if (isFirstTab) {
            initFloatBannerView()
            if (UserManager.isLogin()) {
                mViewModel.getPorcelainAreaConfig("12", "13")
            }
            if (!UserManager.isLogin()) isQuitApp = true
        }
        mViewModel.judgeShowSelectLabel(mSelectedWorkTypeCode)
        mViewBinding.viewFilterWork.setTabWorkTypeId(mSelectWorkType?.id)
    }

    /**
     * Copies the sort choice kept in the parent view model into this tab, so every tab loads with
     * the sort picked in any tab.
     */
    private fun initSortFilterData() {
        mFindWorkHomeViewModel?.sortFilterBean?.also {
            mViewBinding.viewFilterWork.setSelectedSortFilterData(it)
            mSelectedSortCode = it.code
            mSelectedSortName = it.name
        }
    }

    /**
     * The tips banner is tied to the first tab of a logged-in user. Both the shared util and the
     * banner view follow this fragment's lifecycle.
     */
    private fun initStreamerUtil() {
        // 招工提示横幅
        if (!isFirstTab || !UserManager.isLogin()) return

        lifecycle.addObserver(WorkTipsBannerUtil.getInstance())
        lifecycle.addObserver(mViewBinding.viewWorkTipsBanner)
        WorkTipsBannerUtil.getInstance().init(hashCode())
        // Three callbacks: show the banner, close it, and hide the view.
        WorkTipsBannerUtil.getInstance()
            .addStreamerListener({ streamerQueueBean: StreamerQueueData ->
                mViewBinding.viewWorkTipsBanner.showBanner(streamerQueueBean)
                // When the layout manager is missing the list counts as at the top. The banner
                // then gets the expanded position and the first item an 8 top margin so the two do
                // not overlap.
                val firstCompletelyVisibleItemPosition =
                    (mViewBinding.rvWork.layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition()
                        ?: 0
                if (isFirstTab && firstCompletelyVisibleItemPosition <= 0) {
                    setFirstItemTopMargin(8)
                    mViewBinding.viewWorkTipsBanner.setLayoutPosition(true)
                }
            }, { streamerQueueBean: StreamerQueueData ->
                mViewBinding.viewWorkTipsBanner.closeBanner()
            }) { mViewBinding.viewWorkTipsBanner.visibility = View.GONE }
        mViewBinding.viewWorkTipsBanner.setOnClickCloseListener { }
        mViewBinding.viewWorkTipsBanner.setOnClickBannerListener { }
    }

    /**
     * Registers every observer with this fragment as owner; the parent's LiveData is observed
     * first.
     */
    override fun subscribeData() {
        super.subscribeData()
        subscribeParentData()
        // On logout the stored filters, dialog queue and banner state are cleared, and the
        // parent's sort and city are reset so the next load uses defaults. isQuitApp then stops
        // further resume work.
        CommonDataBusManager.observeNotifyLoginOutDataBus {
            SPCompatUtils.removeFilterCity()
            SPCompatUtils.removeFindWorkFilterWorkType()
            SPCompatUtils.removeFindWorkerFilterWorkType()
            FindWorkDialogQueueUtil.instance.clearQueue()
            // 顶部横幅清空
            mViewBinding.viewWorkTipsBanner.closeBanner()
            WorkTipsBannerUtil.getInstance().clearStreamerQueue()
            lifecycle.removeObserver(WorkTipsBannerUtil.getInstance())
            // 底部入口功能还原
            mViewBinding.viewFloatBanner.setIsLoadedBanner(false)
            mViewModel.resetSessData()
            mFindWorkHomeViewModel?.sortFilterBean = null
            mFindWorkHomeViewModel?.cityDataList = null
            isQuitApp = true
        }

        // Handles synthesis results, with mViewModel.currentPageForSynthesis telling a first page
        // from a later one. Both refresh and load-more spinners are stopped first, whichever one
        // was running.
        mViewModel.mWorkListSynthesisLiveData.observe(this) { existList ->
            mViewBinding.refreshLayout.finishRefresh() //停止刷新刷新
            mViewBinding.refreshLayout.finishLoadMore() //停止加载
            val currentPage = mViewModel.currentPageForSynthesis
            //如果是刷新
            if (currentPage == 1) {
                mWorkListAdapter?.resetExposeCount()
                // An empty first page clears the list and shows the empty layout. Load-more is
                // turned off only when the activity is still attached.
                if (existList.isNullOrEmpty()) { //刷新返回Empty逻辑判断
                    mWorkListAdapter?.addNewDataList(existList)
                    val context = activity
                    if (context != null) {
                        mWorkListAdapter?.setEmptyView(
                            context,
                            R.layout.work_find_work_empty_view
                        )
                        mViewBinding.refreshLayout.setEnableLoadMore(false)
                    }
                } else {
                    // A filled first page turns load-more back on, clears the no-more flag left by
                    // an earlier end of list, removes the empty view and footers, then replaces
                    // the data and scrolls to the first item after the headers.
                    mViewBinding.refreshLayout.setEnableLoadMore(true)
                    mViewBinding.refreshLayout.setNoMoreData(false)
                    mWorkListAdapter?.removeEmptyView()
                    mWorkListAdapter?.removeAllFooterView()
                    mWorkListAdapter?.addNewDataList(existList)
                    scrollToPosition()
                    //首页
                    if (isFirstTab) {
                        val watUtil = WorkTipsBannerUtil.getInstance()
                        watUtil.checkStreamerShowCondition(mFindWorkHomeViewModel?.mLastSelectWorkTypeList)
                        insertNotLoggedInTipItemView()
                    }
                }
            } else {
                // An empty later page marks the end of the list; otherwise the page is appended.
                if (existList.isNullOrEmpty()) {
                    //加载更多返回 noMoreData 逻辑判断
                    mViewBinding.refreshLayout.setNoMoreData(true)
                } else {
                    mWorkListAdapter?.addData(existList)
                }
            }
            // Runs for both first and later pages with the page number and the size of this batch,
            // an empty batch counting as 0.
            mWorkListAdapter?.addPublicityWatermarkFooterView(
                mViewBinding.rvWork,
                mViewModel.currentPageForSynthesis,
                existList?.size ?: 0
            )
            mWorkListAdapter?.insertRecTipView(
                mViewModel.pubRecommend,
                mSelectedSortCode,
                existList
            )
            // Ad positions are computed after the adapter holds the new data.
            loadNativeAd()
        }
        // Same paging flow as synthesis, without the expose reset, first-tab extras or
        // recommendation tip.
        mViewModel.mWorkListNewestLiveData.observe(this) { existList ->
            mViewBinding.refreshLayout.finishRefresh() //停止刷新刷新
            mViewBinding.refreshLayout.finishLoadMore() //停止加载
            val currentPage = mViewModel.currentPageForNewest
            if (currentPage == 1) { //如果是刷新
                if (existList.isNullOrEmpty()) { //刷新返回Empty逻辑判断
                    mWorkListAdapter?.addNewDataList(existList)
                    val context = activity
                    if (context != null) {
                        mWorkListAdapter?.setEmptyView(
                            context,
                            R.layout.work_find_work_empty_view
                        )
                        mViewBinding.refreshLayout.setEnableLoadMore(false)
                    }
                } else {
                    mViewBinding.refreshLayout.setEnableLoadMore(true)
                    mViewBinding.refreshLayout.setNoMoreData(false)
                    mWorkListAdapter?.removeEmptyView()
                    mWorkListAdapter?.removeAllFooterView()
                    mWorkListAdapter?.addNewDataList(existList)
                    scrollToPosition()
                }
            } else {
                if (existList.isNullOrEmpty()) {
                    //加载更多返回 noMoreData 逻辑判断
                    mViewBinding.refreshLayout.setNoMoreData(true)
                } else {
                    mWorkListAdapter?.addData(existList)
                }
            }

            mWorkListAdapter?.addPublicityWatermarkFooterView(
                mViewBinding.rvWork,
                mViewModel.currentPageForNewest,
                existList?.size ?: 0
            )
            loadNativeAd()
        }
        // Same paging flow, with a nearby-specific empty view. When location permission is
        // missing, a later GPS success reloads the list.
        mViewModel.mWorkListNearbyLiveData.observe(this) { existList ->
            mViewBinding.refreshLayout.finishRefresh() //停止刷新刷新
            mViewBinding.refreshLayout.finishLoadMore() //停止加载
            val currentPage = mViewModel.currentPageForNearby
            if (currentPage == 1) { //如果是刷新
                if (existList.isNullOrEmpty()) { //刷新返回Empty逻辑判断
                    mWorkListAdapter?.addNewDataList(existList)
                    val context = activity
                    if (context != null) {
                        val view = EmptyViewForNearby(context)
                        if (!view.isHavePermission()) {
                            view.onGpsLocationSuccessListener = {
                                getWorkListData()
                            }
                        }
                        mWorkListAdapter?.setEmptyView(view)

                        mViewBinding.refreshLayout.setEnableLoadMore(false)
                    }
                } else {
                    mViewBinding.refreshLayout.setEnableLoadMore(true)
                    mViewBinding.refreshLayout.setNoMoreData(false)
                    mWorkListAdapter?.removeEmptyView()
                    mWorkListAdapter?.removeAllFooterView()
                    mWorkListAdapter?.addNewDataList(existList)
                    scrollToPosition()

                }
            } else {
                if (existList.isNullOrEmpty()) {
                    //加载更多返回 noMoreData 逻辑判断
                    mViewBinding.refreshLayout.setNoMoreData(true)
                } else {
                    mWorkListAdapter?.addData(existList)
                }
            }
            mWorkListAdapter?.addPublicityWatermarkFooterView(
                mViewBinding.rvWork,
                mViewModel.currentPageForNearby,
                existList?.size ?: 0
            )
            loadNativeAd()
        }
        // Only a true value clears the list and shows the location-failure empty view; other
        // values just stop the spinners.
        mViewModel.mNearbyLocationFailLiveData.observe(this) {
            mViewBinding.refreshLayout.finishRefresh() //停止刷新刷新
            mViewBinding.refreshLayout.finishLoadMore() //停止加载
            if (it == true) {
                mWorkListAdapter?.addNewDataList(null)
                val context = activity
                if (context != null) {
                    val view = EmptyViewForNearby(context)
                    view.setEmptyViewText("定位失败，请检查您的网络设置")
                    mWorkListAdapter?.setEmptyView(view)
                }
            }
        }

        // Stops both spinners and jumps back to the first item after the headers.
        mViewModel.mCloseRefreshAnimation.observe(this) {
            mViewBinding.refreshLayout.finishRefresh() //停止刷新刷新
            mViewBinding.refreshLayout.finishLoadMore() //停止加载
            scrollToPosition()
        }
        // A null count is ignored; otherwise the new-recruit tip shows with this tab's work type
        // id and the current sort.
        mViewModel.mNewRecruitCountLiveData.observe(this) {
            it ?: return@observe
            mViewBinding.viewNewRecruit.show(
                it.count,
                it.plan,
                mSelectWorkType?.id,
                mSelectedSortCode
            )
        }
        // Removes existing items that the view model reports as repeats, then puts the new jobs at
        // the top. For example, a list A,B,C with new jobs B,D becomes B,D,A,C.
        mViewModel.mNewRecruitWorkForNewestLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                val repeatedData =
                    mViewModel.getWorkListRepeatedDataForNewest(it, mWorkListAdapter?.data)
                repeatedData.forEach { item ->
                    mWorkListAdapter?.remove(item)
                }
                mWorkListAdapter?.addData(0, it)
                scrollToPosition()
            }
        }
        // Only a value of 1 removes the drop-work info.
        WorkDataBusManager.observeRemoveDropWorkInfoDataBus(this) {
            if (1 == it) mWorkListAdapter?.removeDropWorkInfo()
        }

        // Acts only when the tab index is known and this tab is resumed, so a single visible tab
        // reports it. The -1 tab is never reported offline.
        mViewModel.mWorkTypeOffline.observe(this) {
            if (position != -1 && isResumed) {
                if (mSelectWorkType?.id == -1L) return@observe
                mFindWorkHomeViewModel?.notifyWorkTypeOffline(mSelectWorkType?.id ?: 0L)
            }
        }
        //瓷片区配置
        mViewModel.mPorcelainAreaConfigLiveData.observe(this) {
            mViewBinding.viewPorcelainArea.setData(
                mViewModel.filterPorcelainAreaConfig(it.configList)
            )
        }
        //筛选标签是否显示
        mViewModel.mLabelFilterEnableLiveData.observe(this) {
            mViewBinding.viewFilterWork.showWorkLabel(it)
        }

        //个性化推荐开关设置结果
        mViewModel.mSetShieldSwitchLiveData.observe(this) {
            //个性化推荐开关为开的状态下关闭推荐卡片
            if (it != null && it == 1) {
                //关闭推荐卡片
                mFindWorkHomeViewModel?.notifyRemoveRecTipView()
                JgjCommonToast.instance().showLongToast(
                    context,
                    "已为你打开个性化推荐开关",
                    1
                )
            }
            openRecommendSwitchRefreshData()
        }

        //针对弹窗返回刷新
        mViewModel.mDialogSetShieldSwitchLiveData.observe(this) {
            openRecommendSwitchRefreshData()
        }

        // Only the synthesis and newest sorts depend on this setting, so the nearby sort does not
        // reload.
        CommonDataBusManager.observePersonPubRecommendChange(this) {
            //全文推荐以及急招列表开关打开刷新推荐列表
            if (SortFilterRepo.isSynthesisFilter(mSelectedSortCode) || SortFilterRepo.isNewestFilter(
                    mSelectedSortCode
                )
            ) {
                openRecommendSwitchRefreshData()
            }
        }
        //AI推荐数据
        mViewModel.mAIRecommendLiveData.observe(this) {
            if (SortFilterRepo.isSynthesisFilter(mSelectedSortCode)) {
                mWorkListAdapter?.insertAIRecommendWork(it)
            }
        }

        // Both areas are filtered again from their cached configs without a new request; the
        // porcelain area only exists on the first tab.
        CommonDataBusManager.observeRoleChange(this) {
            //刷新首页顶部元气满满条
            if (isFirstTab) {
                val value = mViewModel.mPorcelainAreaConfigLiveData.value
                mViewBinding.viewPorcelainArea.setData(
                    mViewModel.filterPorcelainAreaConfig(value?.configList)
                )
            }
            val data = mFindWorkHomeViewModel?.mKingKongConfigLiveData?.value
            setKingKongRvData(mViewModel.filterKingKongConfig(data).toMutableList())
        }
        //金刚位跳转
        mViewModel.mWorkTypeDtoLiveData.observe(this) { result ->
            kingKongWorkTypeJump(result)
        }

        //获取不感兴趣原因并弹窗
        mViewModel.mUninterestedReasonLiveData.observe(this) {
            DialogUninterestedWork.showDialog(
                activity, it.second, it.first, uninterestedReasonCallback = { reason, workTypeIds, pid ->
                    mViewModel.submitUninterestedReason(reason, workTypeIds, pid)
                }
            )
        }

        //提交不感兴趣结果
        mViewModel.mSubmitUninterestedReasonLiveData.observe(this) {
            mWorkListAdapter?.removeWorkItem(it)
            JgjCommonToast.instance().showShortToast(
                context,
                "已为您去除该条招工信息",
                1
            )
        }
    }

    /**
     * Observes LiveData owned by the parent view model, shared by all tabs.
     */
    private fun subscribeParentData() {
        mFindWorkHomeViewModel?.mWorkFilterLiveData?.observe(this) { bean ->
            if (SortFilterRepo.isNearbyFilter(mFindWorkHomeViewModel?.sortFilterBean?.code)) {
                mSelectedNearbyCity = mFindWorkHomeViewModel?.nearbyCityData
                mViewBinding.viewFilterWork.showSelectedNearbyCity(mSelectedNearbyCity, false)
            } else {
                val cityDataList = mFindWorkHomeViewModel?.cityDataList ?: bean.citys
                mFindWorkHomeViewModel?.cityDataList = cityDataList
                mViewBinding.viewFilterWork.showSelectedCity(cityDataList, false) { }
            }
        }
        // Requests for tab info and tab refresh carry a tab index; only the tab whose index
        // matches acts.
        mFindWorkHomeViewModel?.mGetWorkTypeTabWorkInfo?.observe(this) {
            if (it != null && position == it) {
                mViewModel.getFindWorkInfoForRecord(mSelectedSortCode) { }
            }
        }
        mFindWorkHomeViewModel?.mKingKongConfigLiveData?.observe(this) {
            // 处理过滤逻辑
            setKingKongRvData(mViewModel.filterKingKongConfig(it).toMutableList())
        }
        //刷新当前Tab数据
        mFindWorkHomeViewModel?.mRefreshCurrentDataLiveData?.observe(this) {
            if (it != null && position == it) {
                mViewModel.setShieldSwitch(1, true)
            }
        }
    }

    /**
     * This and the following onSelected callbacks come from the parent. They update the filter
     * view and state, then set isFirstLoad so the reload happens on this tab's next resume or
     * through refreshAssignTab. They return early if the view has not been created yet.
     */
    override fun onSelectedCityData(cityDataList: MutableList<CityDataBean>?) {
        LogProxy.instance().d(
            "NEARBY",
            "onSelectedCityData: $cityDataList"
        )
        if (!this::mViewBinding.isInitialized) return
        mViewBinding.viewFilterWork.showSelectedCity(cityDataList, false)
        markTitle = mSelectedCityName
        isFirstLoad = true
    }

    override fun onSelectedNearbyCityData(nearbyCityData: RxBusAddressBean) {
        if (!this::mViewBinding.isInitialized) return
        mSelectedNearbyCity = nearbyCityData
        mViewBinding.viewFilterWork.showSelectedNearbyCity(nearbyCityData, false)
        markTitle = ""
        isFirstLoad = true
    }

    override fun onSelectedSortFilterData(sortFilterBean: SortFilterBean?) {
        if (!this::mViewBinding.isInitialized) return

        mViewBinding.viewFilterWork.setSelectedSortFilterData(sortFilterBean)
        // A null bean falls back to the synthesis sort.
        val bean = sortFilterBean ?: SortFilterRepo().getSynthesisFilterData()
        mSelectedSortName = bean.name
        mSelectedSortCode = bean.code
        markTitle = mSelectedSortName
        isFirstLoad = true
    }

    override fun onSelectedLabelFilterData(labelList: MutableList<WorkLabelsBean>?) {
        if (!this::mViewBinding.isInitialized) return
        mViewBinding.viewFilterWork.showSelectedLabel(labelList ?: emptyList(), false)
        // The code and name are read back from the filter view after it has applied the labels.
        mSelectedLabelCode = mViewBinding.viewFilterWork.getSelectedLabelCode()
        mSelectedLabelName = mViewBinding.viewFilterWork.getSelectedLabelName()
        markTitle = mSelectedLabelName
        isFirstLoad = true
    }

    /**
     * Only the tab whose index matches refreshes and clears isFirstLoad. Another tab keeps a
     * reload queued by an onSelected* callback for its next resume.
     */
    override fun refreshAssignTab(index: Int) {
        if (index == position) {
            // Default arguments take the animated path: the app bar expands and the refresh layout
            // starts refreshing.
            autoRefresh()
        }
        if (index == position && isFirstLoad) {
            isFirstLoad = false
        }
    }

    /**
     * Showing the parent scrolls kingKong back to the start. The first tab forwards every change
     * to the banner util, and a hide reaches the banner view only when the view exists.
     */
    override fun onParentFragmentHidden(hidden: Boolean) {
        parentFragmentHidden = hidden
        if (!hidden) {
            kingKongScrollToFirstPosition()
        }
        if (isFirstTab) {
            WorkTipsBannerUtil.getInstance().onParentFragmentChanged(hidden)
        }
        if (hidden && this::mViewBinding.isInitialized) {
            mViewBinding.viewWorkTipsBanner.onParentFragmentHidden()
        }
    }

    override fun removeRecTipView() {
        mWorkListAdapter?.removeRecTipView()
    }

    override fun onStartBrowseRecruitTimer() {
        if (isFirstTab && this::mViewBinding.isInitialized) {
            mViewBinding.viewWorkTipsBanner.startSlideForBrowseRecruitTipsTimer()
        }
    }

    /**
     * Session data and the last synthesis fetch time are reset before the animated refresh, so the
     * next load starts from cleared view-model state.
     */
    private fun openRecommendSwitchRefreshData() {
        mViewModel.resetSessData()
        mViewModel.clearLastGetSynthesisTime()
        autoRefresh()
    }

    /**
     * 添加未登录的提示
     */
    private fun insertNotLoggedInTipItemView() {
        val isLogin = UserManager.isLogin()
        // Called after the observer enables load-more, so for logged-out users this turns refresh
        // and load-more off again.
        mViewBinding.refreshLayout.setEnableRefresh(isLogin)
        mViewBinding.refreshLayout.setEnableLoadMore(isLogin)
        if (!isLogin) mWorkListAdapter?.insertNotLoggedInTipView()
    }

    /**
     * 设置AppBarLayout展开与关闭
     */
    private fun setAppBarLayoutExpanded(expanded: Boolean) {
        mViewBinding.appbar.setExpanded(expanded, true)
    }

    private fun initKingKongRv() {
        mViewBinding.viewTransformer.recyclerView.adapter = mWorkKingKongAdapter
        // The lambda's position is the adapter index, not this tab's index. Out-of-range or
        // NO_POSITION clicks return false so they are not consumed.
        mViewBinding.viewTransformer.recyclerView.attachOnItemClickListener { _, position, _ ->
            val data = mWorkKingKongAdapter.data
            if (position != RecyclerView.NO_POSITION && position < data.size) {
                val bean = data[position]
                handleKingKongItemClick(bean)
                // 金刚位点击埋点
                AppMarKEventUtil.initialize().clickMenu(
                    "/find/work",
                    (mSelectWorkType?.id ?: 0L),
                    bean.id ?: 0,
                    "transform"
                )
                // Each handled click also clears the kingKong count in the parent.
                mFindWorkHomeViewModel?.clearKingKongCount()
                true
            } else false
        }
    }

    /**
     * 处理KingKong的点击
     */
    private fun handleKingKongItemClick(itemData: KingKongConfigBean) {
        // Tries targets in a fixed order and uses only the first that is filled: mini program
        // (both id and path needed), H5 URL, in-app URL, work type id list, then a positive work
        // type tab id. A missing jumpConfig does nothing.
        val jumpConfig: JumpConfigBean = itemData.jumpConfig ?: return
        if (!(jumpConfig.androidAppId.isNullOrEmpty()) && !(jumpConfig.androidPath.isNullOrEmpty())) {
            // 跳转小程序
            ModuleShareServiceUtil.openMiniProgram(
                jumpConfig.androidAppId,
                jumpConfig.androidPath
            )
        } else if (!jumpConfig.h5Url.isNullOrEmpty()) {
            // 跳转webview
            if (jumpConfig.h5Url.contains("/daily")) {
                // URLs containing "/daily" get the selected work type ids and city codes as comma
                // lists. For example, ids 3 and 7 with city c1 give "?work=3,7&city=c1&forward="
                // followed by the current page.
                val workIds =
                    mFindWorkHomeViewModel?.mLastSelectWorkTypeList
                        ?.joinToString(",") { it.id.toString() }
                        ?: ""
                val cityCodes = mFindWorkHomeViewModel?.cityDataList
                    ?.joinToString(",") { it.code } ?: ""
                val intentUrl = jumpConfig.h5Url + "?work=$workIds&city=$cityCodes&forward=" +
                        MarkCompatUtil.getMarKatPage()
                CommonH5NavigationUtil.jumpToWebView(intentUrl)
            } else CommonH5NavigationUtil.jumpToWebView(jumpConfig.h5Url)
        } else if (!jumpConfig.androidUrl.isNullOrEmpty()) {
            // 跳转内部页面
            BannerJumpServiceUtil.openPage(jumpConfig.androidUrl)
        } else if (!(jumpConfig.workType.isNullOrEmpty())) {
            //跳转工种列表
            kingKongWorkTypeJump(workTypeIdList = jumpConfig.workType)
        } else if ((jumpConfig.workTypeTab ?: 0L) > 0L) {
            // The tab id is resolved by the view model; its result comes back through
            // mWorkTypeDtoLiveData to kingKongWorkTypeJump.
            mViewModel.queryKingKongWorkType(mutableListOf(jumpConfig.workTypeTab ?: 0L))
        }
    }

    /**
     * 工种跳转
     * workTypeIdList和tabWorkTypeList取一个即可
     */
    private fun kingKongWorkTypeJump(
        tabWorkTypeList: List<WorkTypeDto> = emptyList(),
        workTypeIdList: List<Long> = emptyList()
    ) {
        // A non-empty tab list adds only its first entry as a tab. Otherwise each id is wrapped in
        // a WorkTypeDto, the selector page opens and the integral task pauses, even when the id
        // list is empty.
        if (tabWorkTypeList.isNotEmpty()) {
            tabWorkTypeList.firstOrNull()?.also {
                mFindWorkHomeViewModel?.addTabItem(it)
            }
        } else {
            val list = mutableListOf<WorkTypeDto>()
            workTypeIdList.forEach {
                list.add(WorkTypeDto(workTypeId = it))
            }
            mFindWorkHomeViewModel?.openWorkTypeSelectorPage(list)
            mFindWorkHomeViewModel?.changeIntegralTaskStatus(CountDownTimerStatus.PAUSE)
        }
    }

    /**
     * 重置工种轮播位置为第一位
     */
    private fun kingKongScrollToFirstPosition() {
        // Reading mViewBinding before onCreateView throws for the lateinit property; the catch
        // makes calls from onResume or onParentFragmentHidden do nothing in that case.
        try {
            if (mViewBinding.viewTransformer.visibility == View.VISIBLE)
                mViewBinding.viewTransformer.recyclerView.scrollToPosition(0)
        } catch (e: Exception) {
            // mViewBinding未初始化
        }
    }

    /**
     * 初始化 元气满满组件
     */
    private fun initPorcelainAreaView() {
        // Porcelain items carry only app id, path, in-app URL and H5 URL, which go positionally
        // into JumpConfigBean, then use the same dispatch as kingKong clicks.
        mViewBinding.viewPorcelainArea.onItemClickCallback { config ->
            // 复用金刚位的跳转逻辑
            val bean = JumpConfigBean(
                config.androidAppId,
                config.androidPath,
                config.androidUrl,
                config.h5Url,
            )
            val kingKongConfigBean = KingKongConfigBean(jumpConfig = bean)
            handleKingKongItemClick(kingKongConfigBean)
        }
    }

    /**
     * 初始化 WorkFilterView
     */
    private fun initWorkFilterView() {
        // A tap on the area filter pauses the integral task.
        mViewBinding.viewFilterWork.addOnItemClickListener { resId ->
            when (resId) {
                R.id.tv_work_area -> {
                    mFindWorkHomeViewModel?.changeIntegralTaskStatus(CountDownTimerStatus.PAUSE)
                }
            }
        }
        // A new city is stored in the parent and reloaded with the pull animation. isFirstLoad is
        // cleared so the next resume does not load again.
        mViewBinding.viewFilterWork.addOnCityCodeSelectedCallListener { _, cityList ->
            mFindWorkHomeViewModel?.setSelectCityDataList(cityList)
            autoRefresh(markTitle = mSelectedCityName)
            isFirstLoad = false
        }
        //附近选择城市回调
        mViewBinding.viewFilterWork.addOnNearbyCitySelectedListener {
            mSelectedNearbyCity = it
            mFindWorkHomeViewModel?.setSelectNearbyCityData(it)
            autoRefresh()
            isFirstLoad = false
        }
        //全文推荐点击回调
        mViewBinding.viewFilterWork.addOnClickSynthesisListener { rxBusSortFilterBean, tvView, cityList ->
            val bean = rxBusSortFilterBean ?: SortFilterRepo().getSynthesisFilterData()
            mSelectedSortCode = bean.code
            mSelectedSortName = bean.name
            mFindWorkHomeViewModel?.setSelectSortFilterData(bean)
            mFindWorkHomeViewModel?.setSelectCityDataList(cityList)
            autoRefresh(isAutoRefresh = false)
            isFirstLoad = false
            if (true == mViewModel.mLabelFilterEnableLiveData.value)
                mViewBinding.viewFilterWork.showWorkLabel(true)
        }
        //急招列表
        mViewBinding.viewFilterWork.addOnClickNewestListener { rxBusSortFilterBean, tvView, cityList ->
            val bean = rxBusSortFilterBean ?: SortFilterRepo().getNewestFilterData()
            mSelectedSortCode = bean.code
            mSelectedSortName = bean.name
            mFindWorkHomeViewModel?.setSelectSortFilterData(bean)
            mFindWorkHomeViewModel?.setSelectCityDataList(cityList)
            autoRefresh(isAutoRefresh = false)
            isFirstLoad = false
            if (true == mViewModel.mLabelFilterEnableLiveData.value)
                mViewBinding.viewFilterWork.showWorkLabel(true)
        }
        //附近点击回调
        mViewBinding.viewFilterWork.addOnClickNearbyListener { rxBusSortFilterBean, nearbyCityData ->
            val bean = rxBusSortFilterBean ?: SortFilterRepo().getNearbyFilterData()
            mSelectedSortCode = bean.code
            mSelectedSortName = bean.name
            mFindWorkHomeViewModel?.setSelectSortFilterData(bean)
            mSelectedNearbyCity = nearbyCityData
            mFindWorkHomeViewModel?.setSelectNearbyCityData(nearbyCityData)
            autoRefresh(isAutoRefresh = false)
            isFirstLoad = false
            mViewBinding.viewFilterWork.showWorkLabel(false)
        }
        //选择筛选标签回调
        mViewBinding.viewFilterWork.addOnLabelSelectedListener { labelCode, labelList ->
            mSelectedLabelCode = labelCode
            mSelectedLabelName = mViewBinding.viewFilterWork.getSelectedLabelName()

            onSelectedLabelFilterData(labelList.toMutableList())

            autoRefresh(markTitle = mSelectedLabelName)
            isFirstLoad = false
        }
    }

    /**
     * 初始化 底部的漂浮View
     */
    private fun initFloatBannerView() {
        // Skipped for logged-out users; the animation helper is bound only when the banner data is
        // set up.
        if (!UserManager.isLogin()) return
        mViewBinding.viewFloatBanner.initFloatBannerData(
            "job-layer-1,job-layer-2",
            "/find/work"
        )
        mFloatBannerAnimationHelper.bindView(mViewBinding.viewFloatBanner)
    }


    /**
     * Sets up the list, the paging listeners and the scroll-driven extras.
     */
    private fun initWorkRV() {

        // Tabs other than the first get a rebound duration of 300.
        if (!isFirstTab) {
            mViewBinding.refreshLayout.setReboundDuration(300)
        }

        val layoutManager = LinearLayoutManager(activity)
        // The adapter exists only if the activity is attached; without it every mWorkListAdapter
        // call below is skipped.
        mWorkListAdapter = activity?.let {
            WorkListFindWorkAdapter(it, this, position, mSelectWorkType, mSelectedAllWorkTypeList)
        }
        mViewBinding.rvWork.layoutManager = layoutManager
        mViewBinding.rvWork.adapter = mWorkListAdapter

        // The three child view ids handled here return true to consume the click; other views
        // return false.
        mWorkListAdapter?.setOnItemClickListener(
            mViewBinding.rvWork,
            intArrayOf(R.id.tv_rec_tip_left, R.id.tv_rec_tip_right, R.id.iv_work_card_close)
        ) { _, position, view -> // 处理条目内容点击
            val item = mWorkListAdapter?.getItem(position)
            when (view.id) {
                // 保存推荐卡片关闭时间
                R.id.tv_rec_tip_left -> {
                    WorkListFindWorkAdapter.saveRecTipViewCloseTime()
                    mFindWorkHomeViewModel?.notifyRemoveRecTipView()
                    true
                }
                // 打开个性化推荐开关
                R.id.tv_rec_tip_right -> {
                    mViewModel.setShieldSwitch(1)
                    true
                }
                // 不感兴趣弹窗
                R.id.iv_work_card_close -> {
                    // The clicked item is sent so the view model can load reasons; the result
                    // reaches the dialog observer.
                    mViewModel.getUninterestedDialogReasonList(item)
                    true
                }
                else -> false
            }
        }

        mViewBinding.rvWork.addOnScrollListener(object : RvAutoLoadOnScrollListener(true) {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When scrolling stops the float banner returns. From the 21st visible item on
                // (last index 20, plus 1 is over 20) the call-plan dialog may appear, and the
                // bottom icon state is checked again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mFloatBannerAnimationHelper.showFloatBannerView()
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    LogProxy.instance().d(
                        "FindWorkFragment",
                        "addOnScrollListener-lastPosition: $lastPosition"
                    )
                    if (lastPosition + 1 > 20) showCallPlanActivityDialog()
                    judgeSurpassOneScreen()
                } else {
                    mFloatBannerAnimationHelper.hideFloatBannerView()
                    // 开始拖拽时隐藏键盘
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        && KeyboardUtils.isKeyboardVisible(requireActivity())
                    ) {
                        KeyboardUtils.hideKeyboard(recyclerView)
                    }

                    // 浏览上报
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mWorkListAdapter?.setEnableMark()
                        mFindWorkHomeViewModel?.startSlideForBrowseRecruitTipsTimer()
                    }
                }
                // Runs on every scroll state change to fill ad slots that became visible.
                notifyAdItemChanged()
            }

            override fun autoLoadData() {
                mViewBinding.refreshLayout.autoLoadMoreNosense()
            }
        })

        // 刷新监听
        mViewBinding.refreshLayout.setOnRefreshListener {
            getWorkListData(isAutoRefresh = true)
            restartCountDownTimer()
            mWorkListAdapter?.setEnableMark()
        }

        // 加载更多监听
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            getWorkListData(false)
        }

        mViewBinding.refreshLayout.setOnMultiPurposeListener(object :
            SimpleMultiPurposeListener() {
            override fun onStateChanged(
                refreshLayout: IRefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                // Collapses the app bar whenever the layout leaves RefreshFinish.
                if (oldState == RefreshState.RefreshFinish) {
                    setAppBarLayoutExpanded(false)
                }
            }
        })

        // Any item click pauses the integral task in the parent.
        mWorkListAdapter?.setOnItemClickCallBack {
            mFindWorkHomeViewModel?.changeIntegralTaskStatus(CountDownTimerStatus.PAUSE)
        }
    }

    private fun initOnClickListener() {
        mViewBinding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: State
            ) {}

            override fun onOffsetChangedCallBack(
                appBarLayout: AppBarLayout,
                verticalOffset: Int,
                state: State
            ) {
                // Only the first tab moves the banner. The expanded or collapsed position is set
                // on a change of state, and an 8 margin is set again while the first item is fully
                // visible.
                if (isFirstTab) {
                    // 常驻横幅
                    if (mViewBinding.viewWorkTipsBanner.visibility == View.VISIBLE) {
                        if (state === State.EXPANDED && mAppBarCurrentState !== State.EXPANDED) {
                            mViewBinding.viewWorkTipsBanner.setLayoutPosition(true)
                        } else if (state === State.COLLAPSED && mAppBarCurrentState !== State.COLLAPSED) {
                            mViewBinding.viewWorkTipsBanner.setLayoutPosition(false)
                        }
                        val firstCompletelyVisibleItemPosition =
                            (mViewBinding.rvWork.layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition()
                        if (firstCompletelyVisibleItemPosition != null && firstCompletelyVisibleItemPosition == 0) {
                            setFirstItemTopMargin(8)
                        }
                    }
                }
                // Stored on every offset change, so the transition checks above compare with the
                // previous callback's state.
                mAppBarCurrentState = state
            }
        })

        mViewBinding.viewNewRecruit.setOnClickTipsListener {
            // Under synthesis, a tip click opens the new-recruit H5 page with the count and then
            // resets the count and exposure. Under newest it reloads newest jobs, passing only
            // city, work type and label.
            if (SortFilterRepo.isSynthesisFilter(mSelectedSortCode)) {
                val number = mViewModel.newRecruitCount
                CommonH5NavigationUtil.jumpToNewWorkRecommend(
                    number, mSelectedWorkTypeCode ?: "", mSelectedCityCode ?: ""
                )
                mViewModel.resetNewRecruitCountForSynthesis(
                    mSelectedCityCode,
                    mSelectedWorkTypeCode,
                )
                mWorkListAdapter?.resetExposeCount()
            }
            if (SortFilterRepo.isNewestFilter(mSelectedSortCode)) {
                mViewModel.getWorkListDataForNewest(
                    mSelectedCityCode,
                    mSelectedWorkTypeCode,
                    mSelectedLabelCode
                )
            }
        }

    }

    private fun setFirstItemTopMargin(marginTop: Int) {
        mWorkListAdapter?.setFirstItemTopMargin(marginTop)
    }

    /**
     * An empty list hides the kingKong area. The indicator shows only above 5 items; for example 6
     * items show it and 5 do not.
     */
    private fun setKingKongRvData(dataList: MutableList<KingKongConfigBean>) {
        if (dataList.isEmpty()) mViewBinding.viewTransformer.visibility = View.GONE
        else {
            mViewBinding.viewTransformer.visibility = View.VISIBLE
            val indicator = mViewBinding.viewTransformer.indicatorView
            indicator.visible(dataList.size > 5)

            mWorkKingKongAdapter.addNewDataList(dataList)
        }
    }

    /**
     * Only for logged-in users and only when no timer exists, so repeated resumes do not stack
     * timers. The tick interval is jobNoticeIntervalTime seconds times 1000. The total of
     * Int.MAX_VALUE milliseconds is about 24.8 days.
     */
    private fun startCountDownTimer() {
        if (!UserManager.isLogin()) return
        if (countDownTimer == null) {
            val interval = SetupConfigManager.jobNoticeIntervalTime * 1000L
            object : CountDownTimer(Int.MAX_VALUE.toLong(), interval) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                }
            }.also {
                countDownTimer = it
                it.start()
            }
        }
    }

    /**
     * Cancelling first clears the field, so start always builds a new timer.
     */
    private fun restartCountDownTimer() {
        cancelCountDownTimer()
        startCountDownTimer()
    }

    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 显示 随心打【CallPlanActivityDialog】
     */
    private fun showCallPlanActivityDialog() {
        // First tab only. It also needs the call-plan switch, the newcomer check, no other scroll
        // dialog showing, and no dialog yet in this view's lifetime.
        if (!isFirstTab) return
        if (!CallPlanConfigure.callPlanSwitchStatus || !CallPlanConfigure.isCallPlanNewcomer() || WorkListUtil.isShowingScrollDialog() || mCallPlanActivityDialog != null) return
        val currentTime = System.currentTimeMillis()
        val readTime = DataStoreProxy.instance()
            .getValue("work_shown_call_plan_activity_time", 0L)
        // Shown at most once per day: a stored time of 0 or a time from another day lets it
        // through, and the current time is saved at once.
        if (readTime == 0L || !DateUtils.isToady(readTime)) {
            DataStoreProxy.instance()
                .putValue("work_shown_call_plan_activity_time", currentTime)
            // The shared showing flag blocks other scroll dialogs until this dialog is dismissed.
            WorkListUtil.setShowingScrollDialog(true)
            if (mCallPlanActivityDialog == null) {
                mCallPlanActivityDialog = CallPlanActivityDialog(requireContext(), "/find/work")
                mCallPlanActivityDialog?.setOnDismissListener { WorkListUtil.setShowingScrollDialog(false) }
            }
            mCallPlanActivityDialog?.show()

            AppMarKEventUtil.initialize().showModal("/find/work", "随心打")
        }
    }

    /**
     * Positions count list items, not headers: for example, with 2 headers, position 3 scrolls to
     * adapter index 5 and position 0 to index 2.
     */
    private fun scrollToPosition(position: Int = 0, isHideKingKong: Boolean = false) {
        val headerViewCount = mWorkListAdapter?.headerLayoutCount ?: 0
        if (position > 0) {
            mViewBinding.rvWork.scrollToPosition(position + headerViewCount)
        } else {
            mViewBinding.rvWork.scrollToPosition(headerViewCount)
        }
        if (isHideKingKong) {
            setAppBarLayoutExpanded(false)
        }
    }

    /**
     * 自动刷新Rv数据
     */
    private fun autoRefresh(
        isAutoRefresh: Boolean = true,
        markTitle: String = "",
        isInitData: Boolean = false
    ) {
        // The title is stored here and consumed by the next getWorkListData call.
        LogProxy.instance().d("autoRefresh: ", "isAutoRefresh: $isAutoRefresh")
        this.markTitle = markTitle
        // The animated path expands the app bar and starts the refresh layout. The direct path
        // calls getWorkListData as a refresh and passes isInitData on.
        if (isAutoRefresh) {
            setAppBarLayoutExpanded(true)
            mViewBinding.refreshLayout.autoRefresh()
        } else {
            getWorkListData(isInitData = isInitData)
        }
    }

    /**
     * 获取列表数据
     */
    private fun getWorkListData(
        isRefresh: Boolean = true, isAutoRefresh: Boolean = false,
        isInitData: Boolean = false
    ) {
        // Stays empty for refreshes. On load more it takes the adapter's current data, which only
        // the synthesis loader receives.
        var existList: MutableList<WorkListEntity> = mutableListOf()
        // A refresh pushes the sort and work type to the adapter, hides the new-recruit tip and
        // resets the bottom icon before the request.
        if (isRefresh) {
            mWorkListAdapter?.setSortType(mSelectedSortCode)
            mWorkListAdapter?.setWorkTypeId(mSelectedWorkTypeCode)
            mViewBinding.viewNewRecruit.visibility = View.GONE
            changeBottomIcon(false)
        } else {
            //标记插入数据之前
            existList = mWorkListAdapter?.data ?: mutableListOf()
        }
        // Nearby and newest are matched explicitly; any other sort code, including an unknown one,
        // uses synthesis.
        if (SortFilterRepo.isNearbyFilter(mSelectedSortCode)) {
            mViewModel.getWorkListDataForNearby(
                mSelectedWorkTypeCode, mSelectedLabelCode, mSelectedNearbyCity,
                isRefresh, isInitData, mSelectedSortCode, markTitle
            )
        } else if (SortFilterRepo.isNewestFilter(mSelectedSortCode)) {
            mViewModel.getWorkListDataForNewest(
                mSelectedCityCode,
                mSelectedWorkTypeCode,
                mSelectedLabelCode,
                isRefresh,
                isInitData,
                mSelectedSortCode,
                markTitle,
                mViewBinding.viewFilterWork.getSelectCityLongitude(),
                mViewBinding.viewFilterWork.getSelectCityLatitude(),
            )
        } else {
            mViewModel.getWorkListDataForSynthesis(
                mSelectedCityCode, mSelectedWorkTypeCode, mSelectedSortCode,
                mSelectedLabelCode, isRefresh, isAutoRefresh, existList, isInitData, markTitle,
                mViewBinding.viewFilterWork.getSelectCityLongitude(),
                mViewBinding.viewFilterWork.getSelectCityLatitude()
            )
        }
        // The title is sent with one request only.
        markTitle = ""
    }

    /**
     * 判断是否超过一屏
     */
    private fun judgeSurpassOneScreen() {
        (mViewBinding.rvWork.layoutManager as? LinearLayoutManager)?.also {
            // Counted from the first visible item: index 3 or beyond counts as past one screen, so
            // index 2 gives false and index 3 gives true.
            if (it.findFirstVisibleItemPosition() >= 3) {
                surpassOneScreen = true
                changeBottomIcon(true)
            } else {
                surpassOneScreen = false
                changeBottomIcon(false)
            }
        }
    }

    /**
     * Does nothing when the activity does not implement IWorkSlideDistanceChange; surpassOneScreen
     * changes only when the activity is told.
     */
    private fun changeBottomIcon(isSurpassOneScreen: Boolean) {
        (activity as? IWorkSlideDistanceChange)?.also {
            surpassOneScreen = isSurpassOneScreen
            it.onDistanceChange(isSurpassOneScreen)
        }
    }

    /**
     * Built once per view and only when both the adapter and activity exist. The manager follows
     * the view lifecycle and is removed in onDestroyView.
     */
    private fun initNativeAdList() {
        val workListAdapter = mWorkListAdapter ?: return
        if (mNativeAdListManager != null) {
            return
        }
        val adapterProxy = NativeAdListAdapterProxy(workListAdapter)
        val manager = NativeAdListManager(activity ?: return)
        manager.bindNativeAdListAdapter(adapterProxy)
        mNativeAdListManager = manager
        viewLifecycleOwner.lifecycle.addObserver(manager)
    }

    /**
     * Runs after every list result when ads are on. The cache helper's position map is rebuilt
     * from the page flag and the current list size before the manager loads ads for that page.
     */
    private fun loadNativeAd() {
        if (!AdConfigDataCache.adSwitch) {
            return
        }
        initNativeAdList()
        AdapterCacheHelper.getCacheHelper()?.also {
            // 判断是请求第几页
            val page = mViewModel.workListIsFirstPage(mSelectedSortCode)
            val size = mWorkListAdapter?.data?.size ?: 0
            it.initAdPositionMap(page, size)
        }

        mNativeAdListManager?.loadAd(mViewModel.workListIsFirstPage(mSelectedSortCode))
    }

    /**
     * Finds the first ad slot with no data whose position lies in the visible range and refreshes
     * only that item. For example, visible 4..9 with empty slots at 5 and 12 refreshes 5.
     */
    private fun notifyAdItemChanged() {
        if (!AdConfigDataCache.adSwitch) {
            return
        }
        val layoutManager = (mViewBinding.rvWork.layoutManager as? LinearLayoutManager)
        if (layoutManager == null) {
            return
        }
        val startPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()
        var noResPosition = -1
        AdapterCacheHelper.getCacheHelper()?.also {
            val adPositionDataMap = it.adPositionDataMapHelper?.adPositionDataMap
            if (adPositionDataMap != null) {
                noResPosition = adPositionDataMap.entries.firstOrNull { entry ->
                    entry.value == null && entry.key in startPosition..endPosition
                }?.key ?: -1
            }
        }
        if (noResPosition != -1) {
            mWorkListAdapter?.notifyAdItemChanged(noResPosition)
        }
    }

}
