/*
 * Runs the find-work home screen: a tab strip and a ViewPager2 whose pages are
 * FindWorkChildFragment instances, one per selected work type, with a recommend page (id -1)
 * placed first whenever more than one type is shown. The fragment keeps mLastSelectWorkTypeList as
 * its copy of the selected types and mirrors it to FindWorkHomeViewModel and preferences. It
 * rebuilds or edits the pages when view-model LiveData or data-bus events report filters, added
 * tabs, offline types or recognized types. City, sort and tip events are forwarded to the pages
 * through IFindWorkChildExternal. Resume, stop, hide and show drive a web-socket status message, a
 * countdown view, a rotating button-text timer and a dialog queue.
 */
package com.torlanex.workimpl.ui.findwork.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.components.filter.ExclusionHotWorkTypeFilter
import com.torlanex.workimpl.ui.findwork.IWorkHotSearchKeyService
import com.torlanex.workimpl.ui.findwork.adapter.WorkListFindWorkAdapter
import com.torlanex.workimpl.ui.findwork.dialog.DialogAddressNotUpdate
import com.torlanex.workimpl.ui.findwork.dialog.DialogEditSelfIntroduction
import com.torlanex.workimpl.ui.findwork.dialog.DialogLocationChange
import com.torlanex.workimpl.ui.findwork.dialog.DialogOpenRecommendTips
import com.torlanex.workimpl.ui.findwork.dialog.DialogOpenWorkStatus
import com.torlanex.workimpl.ui.findwork.util.FindWorkTopButtonTextUtil
import com.torlanex.workimpl.ui.findwork.view.CountDownTimerStatus
import com.torlanex.workimpl.ui.findwork.viewmodel.FindWorkHomeViewModel
import com.torlanex.workimpl.ui.myrecruit.streamer.OpenVipTipsForMyRecruitView
import com.torlanex.workimpl.ui.searchwork.SearchWorkActivity
import com.torlanex.workimpl.util.worklist.FindWorkDialogQueueUtil
import com.torlanex.workimpl.util.worklist.WorkFilterInfoUtil
import com.torlanex.workimpl.util.worktype.WorkTypeSelectorUtils
import com.jz.ad.nativelist.utils.AdapterCacheHelper
import com.jz.basic.json.JsonProxy
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.dialog.DialogJudgeUtils
import com.jz.common.bean.socketmsg.SocketReceiveMessage
import com.jz.common.bean.socketmsg.SocketSendMessageData
import com.jz.common.city.bean.CityDataBean
import com.jz.common.compat.util.HotStartUpHelperServiceUtil
import com.jz.common.dialog.advertise.DialogCommonForAdvertise
import com.jz.common.interfaci.WebSocketControlUtil
import com.jz.common.interfaci.i.MsgCmdFilter
import com.jz.common.interfaci.i.OnMsgReceiveOrigin
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.utils.CommonLocationInfo
import com.jz.common.utils.GrayViewUtil
import com.jz.common.utils.LoginARouterNavigationUtils
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.scaffold.tablayout.doOnTabSelected
import com.jz.scaffold.tablayout.doOnTabUnselected
import com.jz.scaffold.textview.setTextBoldDefault
import com.jz.scaffold.visible
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentFindWorkHomeBinding
import com.user.UserARouteNavigationUtil

/**
 * Find-work home page; subscribeData registers every observer with this fragment as lifecycle
 * owner, and the pager adapter is the single source for the page list.
 */
class FindWorkHomeFragment : BasicFragment<FindWorkHomeViewModel>() {

    /**
     * Counts the two signals needed before the dialog queue is checked: a filter result with work
     * types while logged in, and the main activity's user-info event. checkDialogShowCondition
     * goes on only when the count is exactly 2, and logout resets it to 0.
     */
    private var dialogCheckCount = 0
    /**
     * Last ViewPager2 scroll state reported to onPageScrollStateChanged; used to tell a tab click
     * (settling without a drag) from a swipe.
     */
    private var viewPageState: Int? = null
    /**
     * Set when the user starts dragging the pager and cleared by the next onPageSelected, which
     * then logs a swipe instead of a tab click.
     */
    private var isScrollStateDrag = false
    /**
     * Makes the delayed tab reselection in scrollTabLayoutToSelectedTab run only the first time
     * the fragment is shown again.
     */
    private var isScrollTabLayoutToSelectedTab = false
    private var topButtonTextUtil: FindWorkTopButtonTextUtil? = null

    companion object {
        /**
         * Used as the pager's offscreenPageLimit, so up to 5 pages on each side of the current one
         * stay created.
         */
        const val WORK_TYPE_MAX = 5
        /**
         * Page count at which adding one more work type replaces the last page instead of
         * appending a page.
         */
        const val TAB_ITEM_MAX = 6
        /**
         * Held in the companion object, so every instance shares it; reset to 0 on each login.
         */
        var porcelainAreaExposedCount: Int = 0
    }

    private val viewPager2Adapter: FindWorkHomeTabFragmentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FindWorkHomeTabFragmentAdapter(this)
    }

    lateinit var mViewBinding: WorkFragmentFindWorkHomeBinding
    /**
     * Work types shown as tabs, without the recommend entry; the pager holds one extra page in
     * front whenever this list has more than one entry.
     */
    private val mLastSelectWorkTypeList = mutableListOf<WorkTypeDto>()

    /**
     * onResume runs the red-dot refresh and the button timer start only from the second resume on.
     */
    private var isFirstResume: Boolean = true

    /**
     * A non-empty message while logged in is parsed into SocketReceiveMessage, and its data goes
     * to getWorkDetail only when the fragment is visible, resumed and the activity shows no
     * dialog; messages arriving at other times are dropped. Open, error and close events do
     * nothing.
     */
    private val socketReceive = object : OnMsgReceiveOrigin {
        override fun onMessageReceive(message: String?) {
            if(!message.isNullOrEmpty() && UserManager.isLogin()){
                val socketReceiveMessage = JsonProxy.instance().fromJson(message, SocketReceiveMessage::class.java)
                if(socketReceiveMessage != null){
                    if(isVisible && isResumed && !DialogJudgeUtils.hasDialogInActivity(activity)){
                        mViewModel.getWorkDetail(socketReceiveMessage.data) { }
                    }
                }
            }
        }

        override fun onSocketOpen(status: Int?, message: String?) {

        }

        override fun onSocketError(t: Throwable?) {

        }

        override fun onSocketClose(code: Int, reason: String?) {

        }

    }

    override fun createViewModel(): FindWorkHomeViewModel {
        return ViewModelProvider(this).get(FindWorkHomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = WorkFragmentFindWorkHomeBinding.inflate(layoutInflater)
        GrayViewUtil.setGray(mViewBinding.root)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView sets the pager adapter, tab mediator and listeners before initData starts the
        // requests whose LiveData results bind pages.
        initView()
        initData()
        // The page-visit event is sent 2 seconds later through visitPage, which checks again that
        // the fragment is still shown.
        mViewBinding.tabLayout.postDelayed({
            visitPage()
        }, 2000)

        // Registered here and unregistered in onDestroyView, so the receiver lives as long as the
        // view.
        registerWebSocketReceiver()
        // Sends status 3 with pageType 1 once per view creation; socketSendMessage skips every
        // send while logged out.
        socketSendMessage(3, 1)

        initDialogUtil()
        initTopButtonTextUtil()

        DialogAddressNotUpdate.saveFirstBootAppTime()
    }

    /**
     * Reloads the hot search hint on every resume; the status 5/1 sent here pairs with the 5/0
     * sent from onStop or when hidden.
     */
    override fun onResume() {
        super.onResume()
        val searchText = ServiceHelper.getServiceProvider(IWorkHotSearchKeyService::class.java)?.getHotSearchKey()
        mViewBinding.tvSearchText.text = searchText

        mViewBinding.countDownView.continueCountDownTimer()

        if(isVisible){
            socketSendMessage(5, 1)
        }

        // From the second resume on, refreshes the resume red dot and restarts the button-text
        // timer that onStop paused.
        if(!isFirstResume){
            mViewModel.getMyWorkerCardInfoForResumeRedDot()

            startTopButtonTextUtilTimer()
        }
        isFirstResume = false

    }

    override fun onStop() {
        super.onStop()
        mViewBinding.countDownView.stopCountDownTimer()
        // Status 5/0 is skipped only when appIsQuitBackground returns true; a false or null result
        // still sends it.
        if(HotStartUpHelperServiceUtil.appIsQuitBackground() != true){
            socketSendMessage(5, 0)
        }

        pauseTopButtonTextUtilTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdapterCacheHelper.clear()
        unRegisterWebSocketReceiver()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // onHiddenChanged can be called before onCreateView sets the binding; reading the lateinit
        // field then would throw.
        if (!::mViewBinding.isInitialized) return

        //将隐藏状态分发给子Fragment
        dispatchHiddenStatus(hidden)

        // Hiding stops the countdown, sends status 5/0 and pauses the button timer; showing
        // reapplies the status bar, reports the visit, sends 5/1, hides the login tip once logged
        // in, reselects the current tab once, saves the KingKong show count, refreshes the resume
        // red dot and restarts the timer.
        if(hidden){
            mViewBinding.countDownView.stopCountDownTimer()

            socketSendMessage(5, 0)

            pauseTopButtonTextUtilTimer()
        }else{
            setStatusBar()
            visitPage()

            socketSendMessage(5, 1)

            if(UserManager.isLogin()){
                if(mViewBinding.llLoginTips.isVisible){
                    mViewBinding.llLoginTips.visible(false)
                }
            }

            scrollTabLayoutToSelectedTab()

            mViewModel.saveKingKongShowCount()

            mViewModel.getMyWorkerCardInfoForResumeRedDot()

            startTopButtonTextUtilTimer()

        }

        // The dialog queue is told of every hidden change, after the fragment has updated its own
        // state.
        FindWorkDialogQueueUtil.instance.onHiddenChanged(hidden)

    }

    /**
     * Sends nothing while logged out, so each status message in this class is sent only for a
     * logged-in user.
     */
    private fun socketSendMessage(status: Int, pageType: Int){
        if(!UserManager.isLogin()){
            return
        }
        WebSocketControlUtil.send(SocketSendMessageData.createSendData(status, pageType))
    }

    /**
     * 将隐藏状态分发给子Fragment
     */
    private fun dispatchHiddenStatus(hidden: Boolean){
        // Each non-detached page must implement IFindWorkChildExternal; the plain as cast throws
        // for any other fragment type.
        getChildFragments().forEach{ fragment ->
            (fragment as IFindWorkChildExternal?)?.onParentFragmentHidden(hidden)
        }
    }

    /**
     * Passes initData as the callback, so page data is loaded again through it; the returned flag
     * decides whether the click action runs.
     */
    private fun accessLogin(type: Int): Boolean{
        return LoginARouterNavigationUtils.accessLogin(this, type){
            initData()
        }
    }

    private fun setStatusBar() {
        if (!::mViewBinding.isInitialized) {
            return
        }
        // The navigation bar takes the theme's light color with dark icons, and the status bar is
        // padded by viewStatusBar with dark text.
        val color = ThemeUtils.getThemeColor(requireActivity(), R.attr.scaffold_theme_light_1_color)
        ImmersionBar.with(this).navigationBarColorInt(color).navigationBarDarkIcon(true)
            .apply {
                statusBarView(mViewBinding.viewStatusBar).statusBarDarkFont(true)
            }.init()
    }

    private fun initView() {
        setStatusBar()
        initTabLayout()

        // Opening the work-type selector also pauses the countdown view and logs a click event.
        mViewBinding.llAddWorkType.setOnClickListener {
            openWorkTypeSelectorPage()

            mViewBinding.countDownView.pauseCountDownTimer()

            AppMarKEventUtil.initialize().clickButton("/find/work", "添加工种", 33, "main")
        }

        mViewBinding.tvManageUserCard.setOnClickListener {
            if (accessLogin(3)){
                CommonH5NavigationUtil.jumpToUserCard()
            }

            AppMarKEventUtil.initialize().clickButton("/find/work", "管理名片（搜索栏右边）", 39, "main")
        }

        // The search page receives the view model's current city list and selected work types.
        mViewBinding.llSearchWork.setOnClickListener {
            AppMarKEventUtil.initialize().clickButton("/find/work", 0, "", "menu", 3)

            SearchWorkActivity.start(null, null, mViewModel.cityDataList, mViewModel.mLastSelectWorkTypeList)
        }

        mViewBinding.clContactRecord.setOnClickListener {
            // The red dot's visibility at click time tells the contact record page whether new
            // records exist; the dot is then cleared locally.
            val hasNewRecord = mViewBinding.viewRedDot.isVisible
            WorkARouteNavigationUtil.navigationContactRecordActivity(hasNewRecord, true)

            AppMarKEventUtil.initialize().clickButton("/find/work", "联系记录", 42, "main")
            mViewBinding.viewRedDot.visible(false)
        }
    }

    private fun initTabLayout() {

        mViewBinding.viewPager.offscreenPageLimit = WORK_TYPE_MAX

        mViewBinding.viewPager.adapter = viewPager2Adapter

        // Titles come from getTabWorkTypeList, so position 0 maps to the recommend entry whenever
        // the pager has one page more than the stored list. A single tab shows the raw name; with
        // several, the view model formats each name.
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager){tab, position ->

            val tabWorkTypeList = getTabWorkTypeList()

            if(tabWorkTypeList.size > position){
                val workType = tabWorkTypeList[position]
                if(tabWorkTypeList.size == 1){
                    tab.text = workType.name ?: ""
                }else {
                    tab.text = mViewModel.getWorkTypeName(workType)
                }
            }
        }.attach()

        // The selected tab gets a bold 20dip TextView as its custom view, built only if none
        // exists; the unselected listener clears it, so only the selected tab has the enlarged
        // title.
        mViewBinding.tabLayout.doOnTabSelected { tab ->
            tab.customView ?: run {
                setOnTabSelected(tab)
            }
        }

        mViewBinding.tabLayout.doOnTabUnselected { tab ->
            tab.customView = null
        }

        // Moves ivRecommendTips left by the tab strip's horizontal scroll, so the tip stays over
        // its tab while the strip scrolls.
        mViewBinding.tabLayout.viewTreeObserver.addOnScrollChangedListener {
            val tabLayoutScrollX = mViewBinding.tabLayout.scrollX

            if(mViewBinding.ivRecommendTips.isVisible){
                mViewBinding.ivRecommendTips.translationX = -tabLayoutScrollX.toFloat()
            }
        }

        // The selected listener is added after attach, so the tab at 0 is styled directly; with no
        // tabs, getTabAt returns null and the built view is attached nowhere.
        setOnTabSelected(mViewBinding.tabLayout.getTabAt(0))

        // Logs analytics for page changes: a drag sets isScrollStateDrag and the next selection
        // logs switchTab; a selection reached while settling without a drag logs clickTab;
        // selections in other states log nothing.
        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                if(state == ViewPager2.SCROLL_STATE_DRAGGING){
                    isScrollStateDrag = true
                }
                viewPageState = state
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val tabWorkTypeList = getTabWorkTypeList()

                if(position < 0 || position >= tabWorkTypeList.size){
                    return
                }

                val workTypeId = tabWorkTypeList[position].id ?: 0L
                if(isScrollStateDrag){
                    isScrollStateDrag = false
                    AppMarKEventUtil.initialize().switchTab("/find/work", workTypeId)
                }else{
                    if(viewPageState != null && ViewPager2.SCROLL_STATE_SETTLING == viewPageState){
                        AppMarKEventUtil.initialize().clickTab("/find/work", workTypeId)
                    }
                }

                // Selecting the recommend page (id -1) hides the tip and records the click, after
                // which changeRecommendTabTipsVisibility returns at once.
                if(workTypeId == -1L && mViewBinding.ivRecommendTips.isVisible){
                    changeRecommendTabTipsVisibility(false, true)
                }

            }

        })

    }

    /**
     * Builds the title view from the tab's current text; a null tab still creates the view but
     * attaches it nowhere.
     */
    private fun setOnTabSelected(tab: TabLayout.Tab?) {
        val textView = TextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)

        textView.setTextColor(
            ThemeUtils.getThemeColor(
                requireContext(), R.attr.scaffold_theme_dark_2_color
            )
        )
        textView.text = tab?.text
        textView.maxLines = 1
        textView.setTextBoldDefault()
        tab?.customView = textView
    }

    /**
     * Called from onViewCreated, accessLogin and the login-success handler; it requests card info
     * and KingKong config, sets the login tip and checks the contact button, with results arriving
     * through the LiveData observed in subscribeData.
     */
    fun initData() {
        mViewModel.getMyWorkerCardInfo()
        initLoginTips()
        WorkListFindWorkAdapter.checkIsShowGuideCardView()

        mViewModel.getJobKingKongConfig()

        mViewModel.checkShowContactButton()
    }

    override fun subscribeData() {
        super.subscribeData()

        // On login: clears cached ad adapters, resets the exposure counter, hides the login tip,
        // refetches filter info and runs initData when that returns.
        CommonDataBusManager.observeNotifyLoginSuccessDataBus(this){
            mViewModel.findPushState = true
            AdapterCacheHelper.clear()

            porcelainAreaExposedCount = 0

            mViewBinding.llLoginTips.visible(false)

            WorkFilterInfoUtil.getFilterInfo(true, null) {
                initData()
            }
        }

        // On logout: resets dialogCheckCount so the two-signal dialog check can run again after
        // the next login, and clears the recommend switch and VIP tip state.
        CommonDataBusManager.observeNotifyLoginOutDataBus {
            dialogCheckCount = 0
            SPCompatUtils.removeSwitchPersonRecommend()

            OpenVipTipsForMyRecruitView.clear()
        }

        // With no saved work types, a hot type is requested after 800 ms and arrives later through
        // mHotWorkTypeLiveData; otherwise the saved types are bound with isInit true, which
        // selects page 0. The top button text is refreshed in both cases.
        mViewModel.mWorkFilterLiveData.observe(this) { data ->
            if(data.workTypes.isNullOrEmpty()){
                mViewBinding.tabLayout.postDelayed({
                    mViewModel.getHotWorkTypeForWithoutWorkType(data)
                }, 800)
            }else{
                handleWorkTypeData(data.workTypes, true)

                if(UserManager.isLogin()){
                    dialogCheckCount ++
                    checkDialogShowCondition()
                }
            }

            setTopButtonText()
        }

        CommonDataBusManager.observeMainActivityGetUserInfo(this){
            dialogCheckCount ++
            checkDialogShowCondition()
        }

        // Saves the KingKong show count one second after the config arrives, and only if the
        // fragment is still shown then.
        mViewModel.mKingKongConfigLiveData.observe(this){
            mViewBinding.tabLayout.postDelayed({
                if(!isHidden){
                    mViewModel.saveKingKongShowCount()
                }
            }, 1000)
        }

        // The pair is (position, work type). A valid existing position just switches page.
        // Otherwise the type is added: with 6 or more pages the last page is replaced, else a page
        // is appended, and if that makes exactly 2 pages the recommend page is inserted at 0.
        // Example: 1 page, append gives 2, recommend makes 3, and index 2, the new type, is
        // selected.
        mViewModel.mAddTabItemLiveData.observe(this) { pair ->
            val position = pair.first
            val workType = pair.second

            if(position != -1 && (viewPager2Adapter.itemCount > position)){
                mViewBinding.viewPager.currentItem = position
            }else{
                // Takes the view model's list as the new selection and saves it before the pages
                // change.
                mLastSelectWorkTypeList.clear()
                mLastSelectWorkTypeList.addAll(mViewModel.mLastSelectWorkTypeList)
                saveFilterWorkType()

                if (viewPager2Adapter.itemCount >= TAB_ITEM_MAX) {
                    val lastItemPosition = viewPager2Adapter.itemCount - 1
                    val findWorkTabFragment = createFindWorkChildFragment(lastItemPosition, workType)
                    viewPager2Adapter.replaceData(lastItemPosition, findWorkTabFragment)
                    mViewBinding.viewPager.currentItem = lastItemPosition
                }else {
                    var itemCount = viewPager2Adapter.itemCount
                    val findWorkTabFragment = createFindWorkChildFragment(itemCount, workType)
                    viewPager2Adapter.addData(itemCount, findWorkTabFragment)

                    // Exactly 2 pages here means the pager held one type and no recommend page
                    // before this add.
                    if (viewPager2Adapter.itemCount == 2) {
                        val newFindWorkTabFragment = createFindWorkChildFragment(0, getRecommendWorkTab())
                        viewPager2Adapter.addData(0, newFindWorkTabFragment)
                        viewPager2Adapter.resetFragmentPosition()
                        itemCount = viewPager2Adapter.itemCount - 1

                        changeRecommendTabTipsVisibility(true)
                    }
                    mViewBinding.viewPager.currentItem = itemCount
                }
                mViewModel.updateCardWorkType(mLastSelectWorkTypeList)
            }
        }

        // Appends one page per work type after the current pages; if the pager held a single page
        // (position 1), the recommend page is inserted at 0 and positions are renumbered. Example:
        // 1 page plus 2 new gives 3, then 4 with the recommend page.
        mViewModel.mAddTabItemListLiveData.observe(this){ dataList ->
            mLastSelectWorkTypeList.clear()
            mLastSelectWorkTypeList.addAll(mViewModel.mLastSelectWorkTypeList)
            saveFilterWorkType()

            val position = viewPager2Adapter.itemCount
            val list = mutableListOf<Fragment>()
            dataList.forEachIndexed { index, workType ->
                list.add(createFindWorkChildFragment(position + index, workType))
            }
            viewPager2Adapter.addData(position, list)

            if(position == 1 && viewPager2Adapter.itemCount >= 2){
                val newFindWorkTabFragment = createFindWorkChildFragment(0, getRecommendWorkTab())
                viewPager2Adapter.addData(0, newFindWorkTabFragment)
                viewPager2Adapter.resetFragmentPosition()
                viewPager2Adapter.itemCount - 1

                changeRecommendTabTipsVisibility(true)
            }

            // ViewPager2 clamps the index to the last page, so this selects the last page.
            mViewBinding.viewPager.currentItem = viewPager2Adapter.itemCount
            mViewModel.updateCardWorkType(mLastSelectWorkTypeList)
        }

        mViewModel.mWorkTypeSelectorPageLiveData.observe(this){ cityList ->
            openWorkTypeSelectorPage(cityList)
        }

        mViewModel.mComplementWorkTypeSelectorPageLiveData.observe(this){ cityList ->
            openComplementWorkTypeSelectorPage(cityList)
        }

        WorkDataBusManager.observePublishWorkerCardDataBus(this){
            mViewModel.getMyWorkerCardInfoForPublishCard()
            mViewModel.refreshPublishWorkPushMsg()
        }

        WorkDataBusManager.observeH5ModifyCardWorkTypeDataBus(this){
            mViewModel.getMyWorkerCardInfoForPublishCard(false)
        }

        mViewModel.mChangeIntegralTaskStatus.observe(this){ status ->
            if(CountDownTimerStatus.PAUSE == status){
                mViewBinding.countDownView.pauseCountDownTimer()
            }
        }

        // When the only page's type goes offline, a hot type is fetched to replace it; otherwise
        // the type is removed from the list and its page is removed by id. The view model
        // refreshes work types in both cases.
        mViewModel.mWorkTypeOffline.observe(this){ workTypeId ->
            if(viewPager2Adapter.itemCount == 1){
                mViewModel.getHotWorkType()
            }else{
                val newDataList = mutableListOf<WorkTypeDto>()
                mLastSelectWorkTypeList.forEach {
                    if(it.id != workTypeId){
                        newDataList.add(it)
                    }
                }

                mLastSelectWorkTypeList.clear()
                mLastSelectWorkTypeList.addAll(newDataList)
                setSelectWorkTypeList()

                viewPager2Adapter.removeAt(workTypeId)
            }
            mViewModel.refreshWorkType()
        }

        // A hot type replaces the whole selection as a one-item list, bound with isInit false; a
        // single page means page 0 is selected.
        mViewModel.mHotWorkTypeLiveData.observe(this){ hotWorkType ->
            handleWorkTypeData(mutableListOf(hotWorkType))
        }

        // This and the next three observers broadcast to every non-detached page; the city list is
        // passed as a new mutable copy.
        mViewModel.mSelectedCityDataLiveData.observe(this){ cityList ->
            getChildFragments().forEach{ fragment ->
                (fragment as IFindWorkChildExternal?)?.onSelectedCityData(cityList.toMutableList())
            }
        }

        mViewModel.mNearbyCityDataLiveData.observe(this){ data ->
            getChildFragments().forEach{ fragment ->
                (fragment as IFindWorkChildExternal?)?.onSelectedNearbyCityData(data)
            }
        }

        mViewModel.mSelectedSortFilterLiveData.observe(this){ data ->
            getChildFragments().forEach{ fragment ->
                (fragment as IFindWorkChildExternal?)?.onSelectedSortFilterData(data)
            }
        }

        mViewModel.mRemoveRecTipViewLiveData.observe(this){
            getChildFragments().forEach{ fragment ->
                (fragment as IFindWorkChildExternal?)?.removeRecTipView()
            }
        }

        // Only the first page, which is the recommend page when present, starts the browse-recruit
        // timer.
        mViewModel.mSlideForBrowseRecruitTipsTimer.observe(this){
            getChildFragments().firstOrNull()?.let {
                if(it is IFindWorkChildExternal){
                    it.onStartBrowseRecruitTimer()
                }
            }
        }

        // The red dot shows only while the contact button is shown and the config reports a new
        // call in or out with value 1; a null config counts as none.
        mViewModel.mShowContactButtonLiveData.observe(this){ show ->
            mViewBinding.clContactRecord.isVisible = show
            val publishRecruitmentConfig = SetupConfigManager.getPublishRecruitmentConfig()

            if(mViewBinding.clContactRecord.isVisible){
                val hasNewCallIn = publishRecruitmentConfig?.has_new_call_in == 1
                val hasNewCallOut = publishRecruitmentConfig?.has_new_call_out == 1

                if(hasNewCallIn || hasNewCallOut){
                    mViewBinding.viewRedDot.visible(true)
                }else{
                    mViewBinding.viewRedDot.visible(false)
                }
            }else{
                mViewBinding.viewRedDot.visible(false)
            }

        }

        // Keeps at most 5 recognized types, a random 5 when more arrive, and fills up to 5 with
        // the most recent old tabs not among them. Example: tabs [A,B,C,D], recognized [E,F]:
        // takeLast(3) gives [B,C,D], tabs become [B,C,D,E,F] behind the recommend page, and page 4
        // (E) is selected. With 5 recognized or no old tabs left, the recognized list alone
        // replaces the tabs.
        mViewModel.mUpdateWorkTypeTabLiveData.observe(this){ dataList ->
            val unRecognizedWorkTypeData = if(dataList.size > 5){
                dataList.shuffled().take(5)
            }else{
                dataList
            }

            //新识别出来的数据集合
            val newUnRecognizedWorkTypeData = unRecognizedWorkTypeData

            val newUnRecognizedWorkTypeIds = unRecognizedWorkTypeData.mapNotNull {
                 it.id
            }.toSet()

            //老的数据集合
            val oldUnRecognizedWorkTypeData = mLastSelectWorkTypeList.filterNot {
                 it.id in newUnRecognizedWorkTypeIds
            }

            //获取pop出的工种数据
            val needAddWorkTypeData = oldUnRecognizedWorkTypeData.takeLast(5 - newUnRecognizedWorkTypeData.size).toMutableList()
            val popWorkTypeCount = needAddWorkTypeData.size

            if(needAddWorkTypeData.isNotEmpty() && unRecognizedWorkTypeData.size != 5){
                needAddWorkTypeData.addAll(newUnRecognizedWorkTypeData)

                updateWorkTypeTab(needAddWorkTypeData, false)

                mViewBinding.viewPager.currentItem = popWorkTypeCount + 1
            }else{
                updateWorkTypeTab(newUnRecognizedWorkTypeData)
            }

        }

        // Any positive state shows the resume red dot.
        mViewModel.mShowResumeRedDotLiveData.observe(this){ state ->
            mViewBinding.viewRedDotResume.visible(state > 0)
            setTopButtonText()
        }

    }

    /**
     * Only the exact count of 2 reaches the queue; the city list falls back to the filter data's
     * cities when the view model has none.
     */
    private fun checkDialogShowCondition(){
        if(dialogCheckCount != 2){
            return
        }

        val cityList = mViewModel.cityDataList ?: mViewModel.mWorkFilterLiveData.value?.citys

        FindWorkDialogQueueUtil.instance.checkDialogShowCondition(cityList)
    }

    /**
     * Pages come from the adapter's data list; detached fragments are skipped.
     */
    private fun getChildFragments(): List<Fragment>{
        return viewPager2Adapter.getDataList().filter {
            !it.isDetached
        }
    }

    /**
     * The index is the page position at creation; after an insert at 0, resetFragmentPosition is
     * called to renumber pages.
     */
    private fun createFindWorkChildFragment(currentItem: Int, workType: WorkTypeDto): Fragment{
        return FindWorkChildFragment.newInstance(currentItem, workType)
    }

    /**
     *  isInit 表示是否是刚进入当前页面
     *  isSetCurrentItem 表示是否设置分页跳转
     */
    private fun bindViewPager2Data(workTypeList: MutableList<WorkTypeDto>?, isInit: Boolean = false, isSetCurrentItem: Boolean = true) {

        // The add-work-type hint shows only with fewer than 3 types; a null list leaves it
        // unchanged.
        workTypeList?.let { dataList ->
            mViewBinding.tvAddWorkType.isVisible = dataList.size < 3
        }

        val workTypes = mutableListOf<WorkTypeDto>()
        workTypeList?.let {
            workTypes.addAll(it)
        }

        // More than one type puts the recommend page at 0. With isInit the tip is hidden and the
        // click is recorded, so the tip stays off from then on; other rebinds show it until the
        // recommend tab is clicked.
        if(workTypes.size > 1){
            workTypes.add(0, getRecommendWorkTab())

            changeRecommendTabTipsVisibility(!isInit, isInit)
        }

        // A single type has no recommend page, so a visible tip is removed.
        if(workTypes.size == 1 && mViewBinding.ivRecommendTips.isVisible){
            changeRecommendTabTipsVisibility(false)
        }

        val list = mutableListOf<Fragment>()
        workTypes.forEachIndexed { index, workTypeDto ->
            list.add(createFindWorkChildFragment(index, workTypeDto))
        }
        // Replaces all pages at once; isInit selects page 0, otherwise page 1, the first work
        // type, when at least 2 pages exist.
        viewPager2Adapter.setDataList(list)
        if(viewPager2Adapter.itemCount > 0 && isSetCurrentItem){
            if(isInit){
                mViewBinding.viewPager.currentItem = 0
            }else{
                if(viewPager2Adapter.itemCount > 1){
                    mViewBinding.viewPager.currentItem = 1
                }else{
                    mViewBinding.viewPager.currentItem = 0
                }
            }
        }
        // The saved filter label is cleared after every rebind.
        SPCompatUtils.removeFilterLabel()

    }

    /**
     * Replaces the stored list only when non-null, then pushes it to the view model and rebinds; a
     * null list rebinds with no pages.
     */
    private fun handleWorkTypeData(workTypeList: List<WorkTypeDto>?, isInit: Boolean = false) {
        workTypeList?.let {
            mLastSelectWorkTypeList.clear()
            mLastSelectWorkTypeList.addAll(it)
        }

        setSelectWorkTypeList()

        bindViewPager2Data(workTypeList as MutableList<WorkTypeDto>?, isInit)
    }

    private fun setSelectWorkTypeList() {
        mViewModel.setSelectWorkTypeList(mLastSelectWorkTypeList)
    }

    private fun getRecommendWorkTab(): WorkTypeDto{
        return WorkTypeDto(id = -1L, name = "推荐")
    }

    /**
     * Returns the stored list when its size equals the page count, else a copy with the recommend
     * entry first. Example: 3 types and 4 pages give [recommend, t1, t2, t3]. The recommend page
     * must be the only extra page.
     */
    private fun getTabWorkTypeList(): List<WorkTypeDto>{
        return if(mLastSelectWorkTypeList.size == viewPager2Adapter.itemCount){
            mLastSelectWorkTypeList
        }else{
            val list = mutableListOf<WorkTypeDto>()
            list.addAll(mLastSelectWorkTypeList)
            list.add(0, getRecommendWorkTab())
            list
        }
    }

    /**
     * Returns at once once the view model has recorded a recommend tab click. A visible tip sets
     * the tab container's top margin to 0, a hidden one to 10dp; isClickRecommendTab records the
     * click, which turns off later calls.
     */
    private fun changeRecommendTabTipsVisibility(visibility: Boolean, isClickRecommendTab: Boolean = false){
        if(mViewModel.isClickRecommendTab()){
            return
        }

        var marginTop = 0
        if(!visibility){
            marginTop = 10
        }

        if(isClickRecommendTab){
            mViewModel.saveClickRecommendTab()
        }
        mViewBinding.ivRecommendTips.isVisible = visibility
        val tabLayoutParentLayoutParams = mViewBinding.tabLayoutParent.layoutParams
        if(tabLayoutParentLayoutParams != null && tabLayoutParentLayoutParams is ConstraintLayout.LayoutParams){

            tabLayoutParentLayoutParams.topMargin = DisplayUtils.dp2px(context, marginTop)

            mViewBinding.tabLayoutParent.layoutParams = tabLayoutParentLayoutParams
        }

    }

    /**
     * Reports a visit only when the activity exists, the fragment is not hidden and the decor
     * view's visibility is 0 (View.VISIBLE); exceptions are printed.
     */
    private fun visitPage() {
        try {
            activity?.let {
                if (isHidden) {
                    return
                }
                val visibility = it.window.decorView.visibility
                if (visibility == 0) {
                    AppMarKEventUtil.initialize().visitPageRealtime("/find/work")
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The login tip shows only when logged out, and its click listener is set only then.
     */
    private fun initLoginTips() {
        if (UserManager.isLogin()) {
            mViewBinding.llLoginTips.visibility = View.GONE
        } else {
            mViewBinding.llLoginTips.visibility = View.VISIBLE
            mViewBinding.tvLogin.setOnClickListener {
                UserARouteNavigationUtil.startLoginActivity()
            }
        }
    }

    /**
     * Positions the selector on one random id from the given list, or none. The first type flagged
     * defaultHotLevel2 is removed from the stored list itself, not a copy, before the preselected
     * ids are collected.
     */
    private fun openWorkTypeSelectorPage(workTypeDtoList: List<WorkTypeDto>? = null) {
        val positionWorkType = if(workTypeDtoList.isNullOrEmpty()){
            null
        }else{
            workTypeDtoList.shuffled().firstOrNull()?.id
        }

        val lastSelectWorkType = mLastSelectWorkTypeList.find {
            it.defaultHotLevel2
        }
        lastSelectWorkType?.let {
            mLastSelectWorkTypeList.remove(it)
        }

        val lastSelectWorkTypes = mutableListOf<Long>()
        mLastSelectWorkTypeList.forEach{
            it.id?.let {id ->
                lastSelectWorkTypes.add(id)
            }
        }

        // The selector's result replaces all tabs through updateWorkTypeTab.
        WorkTypeSelectorUtils.showWorkTypePage(this, lastSelectWorkTypes, ExclusionHotWorkTypeFilter(), null, 0, positionWorkType) {
            updateWorkTypeTab(it)
        }
    }

    /**
     * 填充工种数据
     */
    private fun openComplementWorkTypeSelectorPage(workTypeDtoList: List<WorkTypeDto>) {
        // Preselects the given types' ids; entries with null ids are skipped.
        val lastSelectWorkTypes = mutableListOf<Long>()
        workTypeDtoList.forEach{
            it.id?.let {
                lastSelectWorkTypes.add(it)
            }
        }

        WorkTypeSelectorUtils.showWorkTypePage(this, lastSelectWorkTypes, ExclusionHotWorkTypeFilter(), null, 0, null) {
            updateWorkTypeTab(it)
        }
    }

    /**
     * Order: the list is replaced, saved, pushed to the view model, pages are rebuilt, and then
     * the card's work types are updated.
     */
    private fun updateWorkTypeTab(workTypeList: List<WorkTypeDto>, isSetCurrentItem: Boolean = true) {
        mLastSelectWorkTypeList.clear()
        mLastSelectWorkTypeList.addAll(workTypeList)
        saveFilterWorkType()
        setSelectWorkTypeList()
        bindViewPager2Data(mLastSelectWorkTypeList, isSetCurrentItem= isSetCurrentItem)
        //修改名片的工种数据
        mViewModel.updateCardWorkType(mLastSelectWorkTypeList)
    }

    /**
     * Writes the selection to preferences and saves the filter info at once.
     */
    private fun saveFilterWorkType(){
        SPCompatUtils.saveFindWorkFilterWorkType(mLastSelectWorkTypeList)
        WorkFilterInfoUtil.saveFindWorkFilterInfoInstant()
    }

    /**
     * Rebuilds the text only when the project-experience flag differs from the util's; it restarts
     * the timer with true and shows a random text at once. Before initTopButtonTextUtil runs, the
     * util is null and the ?. calls do nothing.
     */
    private fun setTopButtonText(){
        if(topButtonTextUtil == null || mViewModel.isProjectExperiences != topButtonTextUtil?.projectExperiences){
            topButtonTextUtil?.initText(mViewModel.isProjectExperiences)
            topButtonTextUtil?.startTimer(true)
            mViewBinding.tvManageUserCard.text = topButtonTextUtil?.getRandomText()
        }
    }

    /**
     * Each timer finish writes the next text into the manage-card button.
     */
    private fun initTopButtonTextUtil() {
        topButtonTextUtil = FindWorkTopButtonTextUtil()
        topButtonTextUtil?.setOnFinishListener { text ->
            mViewBinding.tvManageUserCard.text = text
        }
    }

    private fun pauseTopButtonTextUtilTimer() {
        topButtonTextUtil?.pauseTimer()
    }

    private fun startTopButtonTextUtilTimer() {
        topButtonTextUtil?.startTimer()
    }

    /**
     * The queue observes this fragment's lifecycle. The listener returns false and resets the
     * start status when the fragment is hidden, not resumed or the user has no card; otherwise it
     * shows the dialog for the item's parentType, marks showing as started, dequeues that type and
     * returns true. An exception returns false. Several dialogs refresh the current page in their
     * callback; an unlisted parentType shows nothing but is still dequeued.
     */
    private fun initDialogUtil(){
        lifecycle.addObserver(FindWorkDialogQueueUtil.instance)

        FindWorkDialogQueueUtil.instance.addOnShowDialogListener {
            if(isHidden || !isResumed || !UserManager.isHaveUserCard()){
                FindWorkDialogQueueUtil.instance.changeStartShowDialogStatus(false)
                return@addOnShowDialogListener false
            }

            try {
                when(it.parentType){
                    13 -> {
                        DialogOpenRecommendTips.showDialog(activity, null) {
                            refreshWorkList()
                        }
                    }
                    15 -> {
                        DialogEditSelfIntroduction.showDialog(activity)
                    }
                    11 -> {
                        DialogLocationChange.showDialog(activity, { }) {
                            refreshWorkList()
                        }
                    }
                    14 -> {
                        DialogOpenWorkStatus.showDialog(activity)
                    }
                    12 -> {
                        DialogAddressNotUpdate.showDialog(activity, mViewModel.cityDataList ?: listOf()) {
                            refreshWorkList()
                        }
                    }
                    30 -> {
                        DialogCommonForAdvertise.showDialog(this, it.banner, { }, null, { })
                    }
                }

                FindWorkDialogQueueUtil.instance.changeStartShowDialogStatus(true)

                FindWorkDialogQueueUtil.instance.dequeueDialog(it.parentType)

                return@addOnShowDialogListener true
            } catch (e: Exception){
                e.printStackTrace()
                return@addOnShowDialogListener false
            }

        }
    }

    /**
     * Ignored when code or name is empty, or when the code equals the first selected city's;
     * otherwise the selection becomes this one city and the current page refreshes.
     */
    fun switchCity(locationInfo: CommonLocationInfo) {
        if(locationInfo.cityCode.isNullOrEmpty() || locationInfo.cityName.isNullOrEmpty()){
            return
        }

        //定位的城市与选择的城市相同不触发
        val selectCity = CityDataBean(
            "",
            locationInfo.cityCode ?: "",
            locationInfo.cityName ?: ""
        )
        if(selectCity.code == mViewModel.cityDataList?.firstOrNull()?.code){
            return
        }

        mViewModel.setSelectCityDataList(listOf(selectCity))

        refreshWorkList()
    }

    private fun registerWebSocketReceiver(){
        WebSocketControlUtil.registerReceiver(socketReceive, object : MsgCmdFilter {})
    }

    private fun unRegisterWebSocketReceiver(){
        WebSocketControlUtil.unregisterReceiver(socketReceive)
    }

    /**
     * After 300 ms reselects the tab at the pager's current item unless hidden; the flag is set at
     * once, so this runs once per fragment instance.
     */
    private fun scrollTabLayoutToSelectedTab(){
        if(!isScrollTabLayoutToSelectedTab){
            mViewBinding.tabLayout.postDelayed({
                if (!isHidden) {
                    mViewBinding.tabLayout.getTabAt(mViewBinding.viewPager.currentItem)?.select()
                }
            }, 300)
            isScrollTabLayoutToSelectedTab = true
        }
    }

    /**
     * Ignored before the view exists; only "browse_work_list" starts the countdown task.
     */
    fun startIntegralTask(taskType: String?){
        if(!::mViewBinding.isInitialized){
            return
        }

        if(TextUtils.equals(taskType, "browse_work_list")){
            mViewBinding.countDownView.startTask()
        }
    }

    /**
     * Asks the view model for the current page's info, drops this fragment's earlier observers of
     * that LiveData so only the newest callback gets data, and observes it; LiveData delivers a
     * value already set to the new observer at once.
     */
    fun getFindWorkInfoForRecord(callBack: ((workListEntity: WorkListEntity?) -> Unit)){
        if(mViewModel == null){
            callBack.invoke(null)
            return
        }
        mViewModel.getWorkTypeTabWorkInfo(mViewBinding.viewPager.currentItem)

        mViewModel.mWorkTypeTabWorkInfo.removeObservers(this)
        mViewModel.mWorkTypeTabWorkInfo.observe(this){ data ->
            callBack.invoke(data)
        }
    }

    /**
     * Refreshes the current page by passing its index to refreshAssignTab; an index past the data
     * list does nothing.
     */
    fun refreshWorkList(){
        val groupPosition = mViewBinding.viewPager.currentItem
        if(viewPager2Adapter.getDataList().size > groupPosition){
            (viewPager2Adapter.getDataList()[groupPosition] as IFindWorkChildExternal?)?.refreshAssignTab(groupPosition)
        }
    }

}
