/*
 * Shows the signed-in user's profile header, membership card, a short list of feature entries and
 * two rotating bottom banner groups, and reports banner clicks and exposures. Lifecycle callbacks
 * drive the data: onResume and showing the fragment again re-fetch the profile through
 * MineRepository when logged in, onResume asks the view model for bottom banners, and the observed
 * result fills both banner adapters. Exposure reporting shares the mReportedBanner set, which is
 * cleared on each resume or re-show so every (group, ad) pair is reported at most once per visible
 * period. baseActivity must be assigned in onViewCreated before onResume reads it through the
 * notification-permission check.
 */
package com.torlanex.jlongg.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hcs.uclient.utils.SPUtils
import com.hcs.uclient.utils.Utils
import com.torlanex.jlongg.R
import com.torlanex.jlongg.databinding.FragmentMineNewBinding
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity
import com.torlanex.jlongg.main.adpter.AdapterMineFragmentNew
import com.torlanex.jlongg.main.application.UclientApplication
import com.torlanex.jlongg.main.dialog.DiaLogOpenNoticePermission
import com.torlanex.jlongg.main.util.AppPermissionDialogUtil
import com.torlanex.jlongg.main.util.Constance
import com.torlanex.userimpl.bean.dto.UserInfoExtraDto
import com.torlanex.userimpl.repo.MineRepository
import com.torlanex.userimpl.ui.adapter.MineBannerPagerAdapter
import com.torlanex.userimpl.viewmodel.MineViewModel
import com.jz.basic.tools.NotificationUtils
import com.jz.common.compat.service.IAppFuncCompatService
import com.jz.common.keel.model.dto.banner.BannerInfoResult
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.utils.ImageLoaderHelper
import com.jz.scaffold.fullyWithinScreen
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.scaffold.popup.toast.JgjWeakToast
import com.user.UserARouteNavigationUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 个人信息页
 */
class MineFragmentNew : BasicFragment<MineViewModel>(), View.OnClickListener {

    /**
     * Stays true until the notification dialog has been handled once; while notifications are
     * enabled it stays true, so the check repeats on every resume.
     */
    private var isFirstShow: Boolean = true

    private lateinit var mViewBinding: FragmentMineNewBinding

    private var mineUserStatusBean: UserInfoExtraDto? = null //我的状态model
    private var adapter: AdapterMineFragmentNew? = null            //其他功能的适配器
    private var myIsMemberShip: Boolean = false //是否是会员
    private var myIsShowMember: Boolean = false   //是否显示会员
    private var work_status_value: Int = 0
    private var member_url: String? = null
    /**
     * Default count shown in the membership text until membershipInfo.phoneNum supplies a value;
     * toggleMemberShipShow reads whatever is stored at that moment.
     */
    private var phoneSNum: Int = 1200 //赠送的电话数量
    private var myFeedBackCount = 0   //意见反馈次数
    private var workCircleCount = 0   //工作圈消息数量
    /**
     * Lateinit, so checkisOpenNoticePermission would throw if it ran before onViewCreated assigned
     * this.
     */
    private lateinit var baseActivity: FragmentActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is created here and used by every later method, so none of them may run
        // before onCreateView.
        mViewBinding = FragmentMineNewBinding.inflate(LayoutInflater.from(context), container, false)
        // Applied on creation and again in onHiddenChanged when the fragment is shown, because
        // sibling fragments can leave other bar settings behind.
        setStatusBar()
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        mViewBinding.llNotLogin.setOnClickListener(this)
        mViewBinding.tvPersonalInfo.setOnClickListener(this)
        mViewBinding.tvOpenVip.setOnClickListener(this)

        setBanner()
        // Assigned after the listeners and banners are set up but before onResume, which is the
        // first caller of checkisOpenNoticePermission.
        activity?.let { baseActivity = it }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only a transition to visible re-checks permission, resets the status bar and clears
        // reported exposures so banners shown now can be reported again.
        if (!hidden) {
            checkisOpenNoticePermission()
            setStatusBar()
            mReportedBanner.clear()
        }
        if (UclientApplication.isLogin() && !hidden) {
            getHeadInfo()
        }

    }

    override fun onResume() {
        super.onResume()
        checkisOpenNoticePermission()
        if (UclientApplication.isLogin() && !isHidden) {
            getHeadInfo()
        }

        // Banners are reloaded on every resume, even when logged out; the result arrives through
        // bannerBottomLive.
        mViewModel?.loadBannerBottom()

        mReportedBanner.clear()
    }

    override fun subscribeData() {
        super.subscribeData()
        // Observed with the fragment as lifecycle owner, so updates stop after the fragment is
        // destroyed.
        mViewModel.bannerBottomLive.observe(this) { data -> updateBannerBottom(data) }
    }

    override fun onClick(v: View) {
        // Rapid repeat taps are dropped before any login check or navigation.
        if (Utils.isFastDoubleClick()) {
            return
        }
        // When accessLogin returns false the click ends here; other ids, including llNotLogin,
        // fall into the empty else branch.
        if (!AppPermissionDialogUtil.accessLogin(activity, 3)) {
            return
        }
        when (v.id) {
            R.id.tv_open_vip -> { //开通会员
                jumpToWeb(member_url)
            }
            R.id.tv_personal_info -> {
                UserARouteNavigationUtil.jumpToUserBaseInfoPage(requireActivity(), 1000)
            }
            else -> {
            }
        }
    }

    private fun initRecyclerView() {
        // The adapter and its click listener are built once and kept; later calls only rebind it
        // and replace its data.
        if (null == adapter) {
            adapter = AdapterMineFragmentNew()
            adapter?.setOnItemClickListener { _, _, position ->
                val item: AdapterMineFragmentNew.MineFragmentNewBean = adapter?.getItem(position) ?: return@setOnItemClickListener
                // Type 4 (settings) opens without the login gate; every other type must pass
                // accessLogin first.
                if (item.type != 4 && !AppPermissionDialogUtil.accessLogin(activity, 3)) {
                    return@setOnItemClickListener
                }
                when (item.type) {
                    0 -> jumpToWeb("jgjview/my-invite-people")
                    2 -> {
                        ARouter.getInstance()
                            .build("/standard/infomation/model")
                            .navigation(activity, 5)
                    }
                    3 -> {
                        jumpToWeb("my/feedback")
                        // Opening feedback resets the feedback count to zero, which also lowers
                        // the activity badge total.
                        setFeedBackCount(0)
                    }
                    4 -> {
                        ARouter.getInstance()
                            .build("/my/set")
                            .navigation(activity, 5)
                    }
                    5 -> jumpToWeb("read-stories")
                    else -> {
                    }
                }
            }
        }
        mViewBinding.recyclerView.adapter = adapter
        adapter?.replaceData(getMoreFunctionDataList())
    }

    /**
     * Only feedback (type 3) and settings (type 4) are listed, so the listener's branches for 0, 2
     * and 5 are reached only if other data is supplied.
     */
    private fun getMoreFunctionDataList(): List<AdapterMineFragmentNew.MineFragmentNewBean> {
        val list = ArrayList<AdapterMineFragmentNew.MineFragmentNewBean>()
        list.add(AdapterMineFragmentNew.MineFragmentNewBean(3, R.drawable.mine_icon_feedback, "意见反馈"))
        list.add(AdapterMineFragmentNew.MineFragmentNewBean(4, R.drawable.mine_icon_set, "设置"))
        return list
    }

    /**
     * One adapter per banner group; updateBannerBottom appends media to these, and the click and
     * page listeners read items back by position.
     */
    private val mBanner3Adapter = MineBannerPagerAdapter()
    private val mBanner4Adapter = MineBannerPagerAdapter()
    private fun setBanner() {
        mViewBinding.banner3.setBannerAdapter(mBanner3Adapter)
        mViewBinding.banner4.setBannerAdapter(mBanner4Adapter)
        mViewBinding.banner3.getBannerView().setOnBannerClickListener { position: Int ->
            val data = mBanner3Adapter.getBannerData(position)
            onBannerClick(data)
            if (data != null) {
                // Logs the click with the ad id and the id of the "home-banner-multi-3" group from
                // the current live data, or -1 when that group is absent.
                AppMarKEventUtil.initialize().clickBanner(
                    "/user/index",
                    data.id,
                    mViewModel?.bannerBottomLive?.value?.banner_list?.filterNotNull()?.firstOrNull({ it.position == "home-banner-multi-3" })?.id ?: -1
                )
            }
        }
        mViewBinding.banner3.getBannerView().setOnPageListener { index ->
            this.banner3CurrentIndex = index
            // A page change counts as an exposure only when the whole banner is on screen;
            // onBannerShow also requires resumed and visible.
            if (mViewBinding.banner3.fullyWithinScreen()) {
                val data = mBanner3Adapter.getBannerData(index)
                onBannerShow(
                    data?.id,
                    mViewModel?.bannerBottomLive?.value?.banner_list?.filterNotNull()?.firstOrNull { it.position == "home-banner-multi-3" }?.id
                )
            }
        }
        mViewBinding.banner4.getBannerView().setOnBannerClickListener { position: Int ->
            val data = mBanner4Adapter.getBannerData(position)
            onBannerClick(data)
            if (data != null) {
                AppMarKEventUtil.initialize().clickBanner(
                    "/user/index",
                    data.id,
                    mViewModel?.bannerBottomLive?.value?.banner_list?.filterNotNull()?.firstOrNull { it.position == "home-banner-multi-4" }?.id ?: -1
                )
            }
        }
        mViewBinding.banner4.getBannerView().setOnPageListener { index ->
            this.banner4CurrentIndex = index
            if (mViewBinding.banner4.fullyWithinScreen()) {
                val data = mBanner4Adapter.getBannerData(index)
                onBannerShow(
                    data?.id,
                    mViewModel?.bannerBottomLive?.value?.banner_list?.filterNotNull()?.firstOrNull { it.position == "home-banner-multi-4" }?.id
                )
            }
        }
    }

    /**
     * A null item means the position had no data, so the user sees an error toast instead of a
     * jump.
     */
    private fun onBannerClick(data: BannerInfoResult.MediasInfo?) {
        if (data != null) {
            ServiceHelper.getServiceProvider(IAppFuncCompatService::class.java)?.actionStartBannerJump(requireActivity(), data)
        } else {
            JgjWeakToast.instance().showShortToast(
                context, "抱歉~出错啦！如有问题请联系客服",
                -2
            )
        }
    }
    /**
     * Holds (group id, ad id) pairs already reported; nulls are kept as part of the key, so (null,
     * 12) and (7, 12) are distinct.
     */
    private val mReportedBanner = HashSet<Pair<Int?, Int?>>()

    private var banner3CurrentIndex = 0
    private var banner4CurrentIndex = 0

    // 每个 (分组, 广告) 只上报一次曝光
    private fun onBannerShow(bId: Int?, gId: Int?) {
        val pair = Pair(gId, bId)
        if (isResumed && !isHidden && !mReportedBanner.contains(pair)) {
            AppMarKEventUtil.initialize().displayBanner("/user/index", bId ?: 0, gId ?: 0)
            mReportedBanner.add(pair)
        }
    }
    private fun updateBannerBottom(data: BannerInfoResult?) {
        val g3 = data?.banner_list?.filterNotNull()?.firstOrNull { it.position == "home-banner-multi-3" }
        val g4 = data?.banner_list?.filterNotNull()?.firstOrNull { it.position == "home-banner-multi-4" }
        // Both groups must exist and have media; if either is missing the whole bottom area is
        // hidden and neither banner is filled.
        if (g3 == null || g3.medias.isNullOrEmpty() || g4 == null || g4.medias.isNullOrEmpty()) {
            mViewBinding.llBottomBanner.visibility = View.GONE
            return
        }
        mViewBinding.llBottomBanner.visibility = View.VISIBLE
        // roll_time is in seconds; 5 becomes a 5000 ms autoplay delay.
        mViewBinding.banner3.getBannerView().setPlayDelay(g3.roll_time * 1000)
        mBanner3Adapter.addNewDataList(g3.medias)
        // After 2000 ms, the first item is reported if the banner is then fully on screen, since
        // no page-change callback may fire for the initial page.
        mViewBinding.banner3.getBannerView().postDelayed({
            if (mViewBinding.banner3.getBannerView().fullyWithinScreen()) {
                onBannerShow(
                    mBanner3Adapter.getBannerData(0)?.id,
                    mViewModel?.bannerBottomLive?.value?.banner_list?.filterNotNull()?.firstOrNull { it.position == "home-banner-multi-3" }?.id
                )
            }
        }, 2000)

        mViewBinding.banner4.getBannerView().setPlayDelay(g4.roll_time * 1000)
        mBanner4Adapter.addNewDataList(g4.medias)
        mViewBinding.banner4.getBannerView().postDelayed({
            if (mViewBinding.banner4.getBannerView().fullyWithinScreen()) {
                onBannerShow(
                    mBanner4Adapter.getBannerData(0)?.id,
                    mViewModel?.bannerBottomLive?.value?.banner_list?.filterNotNull()?.firstOrNull {
                        it.position == "home-banner-multi-4"
                    }?.id
                )
            }
        }, 2000)
    }

    private fun checkisOpenNoticePermission() {
        // Once isFirstShow is false the check never runs again for this fragment instance.
        if (isFirstShow) {
            if (!NotificationUtils.isNotificationEnabled(baseActivity)) {
                // Reads the stored flag; if the dialog was shown before, this turns isFirstShow
                // false and the dialog is skipped for good.
                isFirstShow =
                    SPUtils.get(context, "notice_dialog_first", true, "jlongg") as Boolean
                if (isFirstShow) {
                    val dialog = DiaLogOpenNoticePermission(baseActivity)
                    dialog.show()
                    isFirstShow = false
                    // The false value is persisted so the dialog is shown at most once across
                    // launches while the stored flag stays false.
                    SPUtils.put(context, "notice_dialog_first", false, "jlongg")
                }
            }
        }
    }

    private fun jumpToWeb(url: String?) {
        // A null url is passed on as an empty string.
        CommonH5NavigationUtil.jumpToWebView(url ?: "")
    }

    //获取我的状态信息
    private fun getHeadInfo() {
        if (!UclientApplication.isLogin()) return
        // A new repository per call; the request runs on the io scheduler and results are
        // delivered on the main thread, where the views are touched.
        val mineRepository = MineRepository()
        mineRepository.queryUserInfoExtraObservable(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RespRoot<UserInfoExtraDto>> {
                override fun onError(e: Throwable) {}

                override fun onNext(jsonResult: RespRoot<UserInfoExtraDto>) {
                    mineUserStatusBean = jsonResult.data
                    mineUserStatusBean?.let { setUI(it) }
                    mineUserStatusBean?.userProfile?.let {
                        // Set true only when a workStatus is present and not -1; a missing
                        // userProfile leaves the flag unchanged.
                        Constance.IS_PUBLISH_FIND_WORKER = it.workStatus != null && it.workStatus != -1
                    }
                }

                override fun onComplete() {}

                override fun onSubscribe(arg0: Disposable) {}
            })
    }

    //设置状态
    private fun setUI(mineUserStatusBean: UserInfoExtraDto) {
        // Any successful profile result switches the header from the not-logged-in view to the
        // logged-in one.
        mViewBinding.clLogin.visibility = View.VISIBLE
        mViewBinding.llNotLogin.visibility = View.GONE
        mineUserStatusBean.userProfile?.let {
            // The avatar url is also stored in shared preferences under "HEAD_IMAGE".
            SPUtils.put(context, "HEAD_IMAGE", it.headPic, "jlongg")
            ImageLoaderHelper.loadAvatarForMine(mViewBinding.ivHeadPic, it.headPic)
            mViewBinding.tvName.text = it.realName
            setPhone(it.telephone)
        }

        mineUserStatusBean.membershipInfo?.let {
            // phoneNum is stored before toggleMemberShipShow runs so the new count appears in the
            // membership text.
            it.phoneNum?.let { phoneSNum = it }
            it.membershipStatus?.let { myIsMemberShip = it == 1 }
            it.membershipExist?.let {
                // The card is shown as existing when membershipExist is 1 or the user is already a
                // member; toggleMemberShipShow is skipped entirely when membershipExist is null.
                toggleMemberShipShow(it == 1 || myIsMemberShip, myIsMemberShip)
            }

            member_url = it.membershipUrl
        }
    }

    //显示手机号
    private fun setPhone(phone: String?) {
        // Only numbers longer than 10 characters are masked: "12345678901" becomes "123****8901";
        // shorter or empty values clear the text.
        if (!TextUtils.isEmpty(phone) && phone!!.length > 10) {
            mViewBinding.tvTelephone.text = phone.substring(0, 3) + "****" + phone.substring(7, 11)
        } else {
            mViewBinding.tvTelephone.text = ""
        }
    }

    /**
     * Stores both flags, then switches icon, button text and phone-count wording between the
     * member and non-member variants.
     */
    private fun toggleMemberShipShow(isSHow: Boolean, isMemberShip: Boolean) {
        this.myIsMemberShip = isMemberShip
        this.myIsShowMember = isSHow
        if (isMemberShip) {
            mViewBinding.ivIsVip.visibility = View.VISIBLE
            mViewBinding.tvOpenVip.text = "查看详情"
            mViewBinding.tvPhoneNum.text = "剩余 $phoneSNum 个电话"
        } else {
            mViewBinding.ivIsVip.visibility = View.GONE
            mViewBinding.tvOpenVip.text = "立即开通"
            mViewBinding.tvPhoneNum.text = "送 $phoneSNum 个电话"
        }
    }

    private fun setStatusBar() {
        // Sets a custom navigation bar colour with dark icons and the primary-coloured status bar
        // with light text, fitting content to system windows.
        ImmersionBar.with(this)
            .navigationBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_white)
            .navigationBarDarkIcon(true)
            .statusBarColor(R.color.scaffold_primary)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .init()
    }

    private fun getTotal(): Int {
        // Example: 2 feedback items plus 3 work circle messages gives 5 for the badge.
        return myFeedBackCount + workCircleCount
    }

    private fun setMyTotal() {
        // The combined unread count goes to the main activity badge only when hosted by
        // AppMainV2Activity.
        if (activity is AppMainV2Activity) {
            (activity as AppMainV2Activity).setUnreadNotifyNum(getTotal())
        }
    }

    private fun setFeedBackCount(count: Int) {
        // While logged out the feedback count is forced to 0 whatever value is passed in.
        myFeedBackCount = if (!UclientApplication.isLogin()) {
            0
        } else {
            count
        }
        setMyTotal()
        // Passes 3, the same number as the feedback item's type, along with the new count.
        adapter?.setRedDot(mViewBinding.recyclerView, 3, myFeedBackCount)
    }

    //更新工作圈信息
    private fun setCircleUnreadCount(count: Int) {
        this.workCircleCount = count
        setMyTotal()
        // Updates the dot with 1 as the type argument; the total badge is refreshed first.
        adapter?.setRedDot(mViewBinding.recyclerView, 1, workCircleCount)
    }

    override fun createViewModel(): MineViewModel {
        // Scoped to this fragment, so the view model and its banner data live as long as the
        // fragment.
        return ViewModelProvider(this).get(MineViewModel::class.java)
    }
}
