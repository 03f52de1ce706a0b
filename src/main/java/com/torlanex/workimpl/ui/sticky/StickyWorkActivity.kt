/*
 * Lets the user pin a recruitment posting to chosen cities for a chosen number of days, either
 * starting now or from a scheduled date; when opened right after publishing, it also offers a
 * group-bomb purchase tab. onCreate reads the pid, isPublish, from and forward extras, builds
 * default duration chips, wires clicks and observers, then asks the view model for data. The
 * sticky config response triggers the job request, and the job response runs initStickyWorkInfo,
 * which sets actionType and builds the mode-specific UI. Price calculation and submission read
 * shared mutable state: mPid, mCitiesCode, mStickyTime, mStickyType and mStickyNext. Each server
 * result arrives through a LiveData observer, which either opens a bean purchase dialog or calls
 * stickyAfter; stickyAfter broadcasts a refresh event and finishes the page.
 */
package com.torlanex.workimpl.ui.sticky

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.workimpl.bean.massbomb.MassBombRequest
import com.torlanex.workimpl.bean.massbomb.MassBombUserConfigBean
import com.torlanex.workimpl.bean.massbomb.NumToBean
import com.torlanex.workimpl.bean.sticky.JobListBean
import com.torlanex.workimpl.bean.sticky.SticksTimeConfig
import com.torlanex.workimpl.bean.sticky.StickyResult
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.manager.WorkCacheManager
import com.torlanex.workimpl.ui.findwork.AppBarStateChangeListener
import com.torlanex.workimpl.ui.groupbomb.SelectConfigBean
import com.torlanex.workimpl.ui.popup.ToppingInstructionsDialog
import com.torlanex.workimpl.ui.popup.ToppingWorkSwitchDialog
import com.torlanex.workimpl.ui.sticky.dialog.WorkStickyRetainDialog
import com.jz.basic.json.JsonProxy
import com.jz.basic.tools.HtmlTextUtils
import com.jz.basic.tools.StringUtils
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.date.DateUtils
import com.jz.common.bean.PackageDetailsBean
import com.jz.common.city.CitySelectorDialog
import com.jz.common.city.CitySelectorParams
import com.jz.common.city.ICitySelectorListener
import com.jz.common.city.bean.CityDataBean
import com.jz.common.compat.service.IWorkDetailService
import com.jz.common.dialog.DatePickerDialog
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog
import com.jz.common.dialog.buydialog.BuyWorkBeanManager
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.mamanger.SelectRecruitServiceDataBusManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.meerkat.event.getPublicClickMap
import com.jz.common.meerkat.event.getPublicInfoMap
import com.jz.common.pay.annotation.PayResultFail
import com.jz.common.pay.annotation.PayResultSuccess
import com.jz.common.pay.fragment.PayFragmentHelper
import com.jz.common.pay.paramsfactory.PayParamsConfigFactory
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.scaffold.dp
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.guide.EasyGuideView
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tint
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.worki.iservice.IWorkTypeCompatService
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityStickyWorkBinding

import java.text.DecimalFormat

/**
 * Activity driven by StickyWorkViewModel; every network call goes through mViewModel, and results
 * come back only through the LiveData observers registered in observeData.
 */
class StickyWorkActivity : BasicActivity<StickyWorkViewModel>() {
    /**
     * Assigned in onCreate before anything touches a view, so every later access is after
     * inflation.
     */
    lateinit var mViewBinding: WorkActivityStickyWorkBinding

    /**
     * Page mode, written only by initStickyWorkInfo: 0 new pin, 1 new pin after publishing, 2
     * extend an existing pin, 3 job not yet approved (scheduled). It stays 0 until a job has been
     * loaded, and it selects the UI, toasts, tracking seats and back behaviour.
     */
    var actionType = 0
        private set
    /**
     * Starts as the intent extra and is overwritten with the loaded job's pid, so switching jobs
     * changes it. getWorkDetail and calculatePrice do nothing while it is 0 or negative.
     */
    var mPid: Long = 0
    /**
     * True only when the page was opened from publishing; it enables the tab header, the
     * group-bomb section and the pay-way request.
     */
    private var isPublish = false
    /**
     * Entry point code from the intent. -1 posts "succ" to the recruit-service bus and finishes
     * directly on back; 3 skips opening the my-publish list; values above 0 are added to tracking
     * maps.
     */
    private var mPageFrom = 0
    /**
     * Decides whether end times are computed from mStickySoon or mStickyNext, and whether
     * mStickyNext is sent as the start time on confirm.
     */
    private var mStickyType = 1 //置顶类型：1.立即置顶；2.预约置顶
    /**
     * Day count of the selected duration chip, sent to price calculation and setStickyOnline; the
     * chip label shows it times 24 as hours.
     */
    var mStickyTime = 1 //置顶时间（day）
    /**
     * Base time in ms for the displayed expiry. initStickyWorkInfo raises it to the latest
     * existing pin expiry, and choosing immediate pinning resets it to now.
     */
    var mStickySoon = System.currentTimeMillis() //头条结束时间
    /**
     * Start timestamp for a scheduled pin; shown in the date row and sent to setStickyOnline only
     * when mStickyType is 2, otherwise 0 is sent.
     */
    var mStickyNext = DateUtils.getExpireTimeStamp() //下条生效时间
    /**
     * Set to 1 or 2 by the two tab click listeners.
     */
    private var isTabAction = 1 //1：置顶 2：群发炸弹
    /**
     * Alternative jobs for the switch dialog. It is filled only while actionType is 0, by
     * appending, and is never cleared in this class.
     */
    private val changeList = ArrayList<JobListBean>()
    /**
     * Becomes true once the retain dialog has been shown, so the next back press finishes instead
     * of showing it again.
     */
    private var isStickyBack = false
    /**
     * Created on the first date-row click and reused afterwards, so its completion listener is
     * registered only once.
     */
    var mDatedialog: DatePickerDialog? = null
    /**
     * Maximum provinces per pin, 2 until the config says otherwise; used in the note text, the
     * city dialog limits and the limit toast.
     */
    private var mLimitProvince = 2
    /**
     * Maximum cities per pin, 3 until the config says otherwise; used together with
     * mLimitProvince.
     */
    private var mLimitCity = 3

    /**
     * Scoped to this activity through ViewModelProvider, so observers and calls share one view
     * model instance.
     */
    override fun createViewModel(): StickyWorkViewModel {
        return ViewModelProvider(this)[StickyWorkViewModel::class.java]
    }

    /**
     * Job currently being pinned; null means none was found, and back() then finishes without the
     * retain dialog.
     */
    var mStickyWorkInfo: JobListBean? = null
    /**
     * Selected regions as beans; setStickyCities renders them and rebuilds mCitiesCode from them.
     */
    var mCitiesBean = ArrayList<CityDataBean>()
    /**
     * Region codes sent to calculatePrice and setStickyOnline; when empty, confirm is disabled and
     * submission is refused with a toast.
     */
    private var mCitiesCode = mutableListOf<String>()
    /**
     * Built once with the limits known at creation, so later config changes do not reach an
     * existing dialog.
     */
    private var mCityDialog: CitySelectorDialog? = null
    /**
     * Annual-plan rights the selected group-bomb package uses; 0 when the package has none. Passed
     * to createGroupMassBomb and used for the consumed-rights toast.
     */
    private var mGroupUseYearCount: Int = 0
    /**
     * Group-bomb user config; passed to chatGroupBombView together with workDetailRepo whenever
     * either arrives.
     */
    private var massBombConfig: MassBombUserConfigBean? = null
    /**
     * Latest privilege list from the activity custom configs, mapped into NumToBean rows for the
     * group-bomb view.
     */
    private var privilegeList: List<PackageDetailsBean>? = null
    /**
     * Loaded job detail. paySucceed reads its project status and pid, and paySucceed does nothing
     * beyond reporting while it is null.
     */
    private var workDetailRepo: WorkDetailRepo? = null

    /**
     * Optional forward marker from the intent, added to tracking maps only when non-empty.
     */
    private var mForward: String? = null

    /**
     * Reads the extras first because initData and the observers depend on mPid and isPublish.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate and set the binding before any call below touches a view.
        mViewBinding = WorkActivityStickyWorkBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        mPid = intent.getLongExtra("pid", 0L)
        isPublish = intent.getBooleanExtra("isPublish", false)
        mPageFrom = intent.getIntExtra("from", 0)
        mForward = intent.getStringExtra("forward")
        // Placeholder chips for 1, 2 and 3 days without discounts, so a duration is selected
        // before the config arrives; the config observer replaces them when the config carries a
        // stickList.
        initStickyTime(arrayListOf(
            SticksTimeConfig(1,null),
            SticksTimeConfig(2,null),
            SticksTimeConfig(3,null)
        ))
        // Clicks and observers are registered before initData sends the first requests.
        setViewClickListener() // 点击事件
        observeData()
        initData()
        setScrollListener()
    }

    /**
     * When a group-bomb order number is pending, for example after returning from an external
     * payment app, the confirmation dialog is scheduled 2 s later. Each resume posts another
     * runnable without removing an earlier one.
     */
    override fun onResume() {
        super.onResume()
        if(!groupBombOrderSn.isNullOrEmpty()){
            queryOrderStatusHandler.postDelayed(queryPaymentRunnable, 2000)
        }
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the activity.
     */
    var queryOrderStatusHandler = Handler()
    /**
     * Posted by onResume and removed only when the confirmation dialog is closed with its close
     * button.
     */
    var queryPaymentRunnable = Runnable { showTipsDialog() }

    /**
     * Held so that a confirmed payment can dismiss the purchase dialog.
     */
    private var buyGroupBombWorkBeanDialog: BuyWorkBeanDialog? = null
    /**
     * A non-null value means a payment result is still unconfirmed. It is cleared by the close
     * button and by any payment-check response.
     */
    var groupBombOrderSn: String? = null
    /**
     * Asks the user whether payment succeeded. The yes and no buttons both start the same server
     * check, so the server decides the outcome; only the close button drops the order number and
     * cancels the pending runnable.
     */
    private fun showTipsDialog() {
        TextContentDoubleUnfilledBtWctDialog.Builder {
            TextContentDoubleUnfilledBtWctDialog(
                this
            )
        }
            .setContentText("请确认是否支付成功")
            .setBottomStartBtText("否".tintWeakColor(this))
            .setBottomEndBtText("是".tintPrimaryColor(this))
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener { popup, v ->
                if (popup is TextContentDoubleUnfilledBtWctDialog) {
                    // The yes button; the check result is handled by the mPaymentCheckOrderBean
                    // observer.
                    if (v.id == popup.doubleUnfilledBtBinding.btBottomEnd.id) {
                        if (!groupBombOrderSn.isNullOrEmpty()) {
                            mViewModel.paymentCheckOrder(groupBombOrderSn!!);
                        }
                    } else if (v.id == popup.doubleUnfilledBtBinding.btBottomStart.id) {
                        if (!groupBombOrderSn.isNullOrEmpty()) {
                            mViewModel.paymentCheckOrder(groupBombOrderSn!!);
                        }
                    } else if (v.id == popup.closeableTitleBinding.ibClose.id) {
                        // Dropping the order number stops onResume from scheduling this dialog
                        // again.
                        groupBombOrderSn = null
                        queryOrderStatusHandler.removeCallbacks(queryPaymentRunnable)
                    }
                }
                // Every click closes the dialog, whatever button was pressed.
                popup.dismissPopup()
            }
            .build().show()

    }

    /**
     * Requests the sticky config and the phone segments, loads the job detail when a pid was
     * passed, and loads pay ways only in the publish flow, where the group-bomb tab is shown.
     */
    private fun initData() {
        mViewModel.getStickyPageConfig() // 获取置顶配置信息
        mViewModel.getPhoneSegmentsConfig()
        getWorkDetail(mPid)
        if (isPublish) {
            mViewModel.requestPayWays() // 请求支付方式
        }
    }

    /**
     * Ignores ids of 0 or less. Also called with the id from the enterprise group-bomb refresh
     * event, which reloads workDetailRepo.
     */
    fun getWorkDetail(mPid: Long) {
        if (mPid > 0) {
            mViewModel.getWorkDetail(mPid)
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle. Several branches end in finish(), so
     * their order of arrival decides what the user sees last.
     */
    @SuppressLint("SetTextI18n")
    private fun observeData() {
        // Applies the limits, falling back to 2 and 3 when fields are null, rebuilds the duration
        // chips when a list is present, and sets the note. It then loads jobs, so the job request
        // always follows a config response.
        mViewModel.mStickyConfigLiveData.observe(this) {
            it?.let {
                mLimitProvince = it.provinceNum ?: 2
                mLimitCity = it.cityNum ?: 3
                it.stickList?.let { list ->
                    initStickyTime(list)
                }
            }
            // 提示内容
            mViewBinding.tvNote.text =
                if (TextUtils.isEmpty(it?.note)) "提示：\n1、最多可同时置顶${mLimitCity}个市、${mLimitProvince}个省。\n" +
                        "2、为保证效果，置顶成功至使用结束前，该招工信息将无法修改。" +
                        "\n3、招工信息在移动端置顶展示，不同城市/工种实际曝光量，随竞争情况有所差异。" +
                        "\n4、置顶价格根据置顶城市、工种等因素产生波动，最终价格以购买前平台展示为准。" else it?.note
            // With a pid, jobs are requested for that posting; without one, the general list is
            // requested and its first entry is used.
            if (mPid > 0) {
                mViewModel.getStickyJobs(mPid) // 获取置顶的岗位信息
            } else {    //如果没有传pid
                mViewModel.getStickyJobs()
            }
        }

        // Replaces the phone segment tags; an empty or null list leaves the existing tags in
        // place.
        mViewModel.mNumSegmentLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                mViewBinding.tagPhones.removeAllViews()
                for (i in it.indices) {
                    val outerView = LayoutInflater.from(this)
                        .inflate(R.layout.work_phone_num_flow_item_blue, null)
                    val textView = outerView.findViewById<TextView>(R.id.tv_tag_text)
                    textView.text = it[i]
                    mViewBinding.tagPhones.addItemEnd(outerView)
                }
            }
        }

        //置顶成功的数据
        mViewModel.mStickyResultLiveData.observe(this) {
            // The pair holds the action string and the server result.
            if (it == null) return@observe
            // need_buy == 1 on an online request means the pin was not applied for lack of beans.
            // Failure is tracked and a purchase dialog opens; every other result counts as done.
            if (it.second?.need_buy == 1 && TextUtils.equals(it.first, "online")) {
                //展示一个弹窗
                //上报置顶结果
                meerkatResult(false)
                // Fixed mapping from page mode to the purchase dialog type: 1 gives 19, 2 gives
                // 10, 3 gives 18, and 0 or any other mode gives 1.
                val type = when (this.actionType) {
                    1 -> {
                        19
                    }
                    2 -> {
                        10
                    }
                    3 -> {
                        18
                    }
                    else -> 1
                }
                // Only mode 3 in the publish flow is remapped, so a scheduled pin right after
                // publishing uses 20 instead of 18.
                val type2 = if (type == 18 && isPublish) 20 else type
                // The price to consume is the last payBean from the price observer; the owned
                // balance and flow id come from the result, defaulting to 0.
                val buyMeneger = BuyWorkBeanManager.Builder()
                    .setType(type2)
                    .setPage(MarkCompatUtil.getMarKatPage())
                    .setConsumeNum(mCalculateBean)
                    .setHaveNum(it.second?.surplus_bean ?: 0)
                    .setFlow_id(it.second?.flow_id ?: 0).build()
                val buyDialog = BuyWorkBeanDialog(this)
                buyDialog.show(buyMeneger)
                // The callback gets this activity and the original result pair, so it can continue
                // once the purchase completes.
                buyDialog.onPayCallback = ObserveDataPayCallback(this, it);
            } else {
                // No purchase needed: show the success or cancel message, broadcast the refresh
                // and leave.
                stickyAfter(it.first, it.second)
            }
        }

        //置顶失败后通用逻辑处理;
        mViewModel.mStickyError.observe(this) {
            // 400 ends the flow like a rejected job. 1002 shows a toast and recalculates the price
            // so the displayed price is refreshed. Other codes are ignored.
            when (it) {
                400 -> {
                    // An empty StickyResult is posted so listeners refresh even though nothing was
                    // pinned.
                    WorkDataBusManager.postRefreshDataAfterStickyDataBus(StickyResult())
                    // Not opened when coming from entry 3.
                    if (mPageFrom != 3) {
                        WorkARouteNavigationUtil.navigationMyPublishRecruitActivity()
                    }
                    if (mPageFrom == -1) SelectRecruitServiceDataBusManager.postSelectRecruitServiceData(
                        "succ"
                    )
                    finish()
                }

                // Recalculates with the current cities and duration.
                1002 -> {
                    showShortToast("showShortToast", -1)
                    calculatePrice()
                }

                else -> {}
            }
        }

        // 岗位信息审核状态
        mViewModel.mJobStatusLiveData.observe(this) {
            // Only the first project is checked; an empty project list does nothing.
            if (it == null) return@observe
            if (!it.second?.project_list.isNullOrEmpty()) {
                var project = it.second?.project_list?.firstOrNull()
                when (project?.status) {
                    // Statuses 2 and 4 are refused: the user is told to edit the posting,
                    // listeners are refreshed and the page closes, with the same navigation as the
                    // 400 error.
                    2, 4 -> {
                        showShortToast("该条信息审核未通过，请进行修改后再置顶", -1)
                        WorkDataBusManager.postRefreshDataAfterStickyDataBus(StickyResult())
                        if (mPageFrom != 3) {
                            WorkARouteNavigationUtil.navigationMyPublishRecruitActivity()
                        }
                        if (mPageFrom == -1) SelectRecruitServiceDataBusManager.postSelectRecruitServiceData(
                            "succ"
                        )
                        finish()
                    }

                    // A missing status is ignored, so the page stays open.
                    null -> {}

                    else -> {
                        // Any other status is treated as a completed online pin, with the pair's
                        // first element as the refresh data.
                        stickyAfter("online", it.first)
                    }
                }
            }
        }


        // The flag picks the branch. In the true branch the first project becomes the current job,
        // and in mode 0 the general list is requested as well. The false branch fills the switch
        // list.
        mViewModel.mStickyJobsLiveData.observe(this) {
            if (it == null) return@observe
            if (it.first) {
                // Empty lists leave the page without a job.
                if (!it.second?.project_list.isNullOrEmpty()) {
                    initStickyWorkInfo(it.second?.project_list?.firstOrNull())
                }
                //新建置顶需要获取置顶岗位列表;
                if (this.actionType == 0) {
                    // Example: pid 5 with status 1, no existing pins and not publishing gives mode
                    // 0, so this requests the list; that response lands in the false branch with
                    // mPid already 5.
                    mViewModel.getStickyJobs()
                }
            } else {
                if (it.second?.project_list.isNullOrEmpty()) {
                    // A placeholder title and a null init are used only when no pid is known; with
                    // a pid the job already shown stays.
                    if (mPid <= 0L) {
                        mViewBinding.tvWorkInfo.text = "暂无招工信息可进行置顶"
                        initStickyWorkInfo(null)
                    }
                    mViewBinding.tvWorkChange.visibility = View.GONE
                } else {
                    // Without a pid, the first listed job becomes the current one.
                    if (mPid <= 0L) initStickyWorkInfo(it.second?.project_list?.firstOrNull())
                    if (this.actionType == 0) {
                        // Switching jobs is offered only for new pins; the other modes hide the
                        // button.
                        changeList.addAll(it.second?.project_list!!)
                        mViewBinding.tvWorkChange.visibility = View.VISIBLE
                    } else {
                        mViewBinding.tvWorkChange.visibility = View.GONE
                    }
                }
            }
        }


        // Renders the calculated price in one of three forms and enables confirm. mCalculateBean
        // keeps its previous value when the response is null.
        mViewModel.mStickyCalculatePriceLiveData.observe(this) {
            if (it != null) mCalculateBean = it.payBean;
            // Reset on every response, so annual rights are claimed only while the latest price
            // says so; the value is sent as the last argument of setStickyOnline.
            mStickyUseYearCount = 0;
            // Annual rights available: only the rights count is shown and no beans are charged.
            if (it != null && it.annualConsumeNum > 0) {
                mViewBinding.tvDiscount.visibility = View.GONE
                mViewBinding.tvMembersCount.visibility = View.GONE
                val text = HtmlTextUtils.getBoldBigHtml(it.annualConsumeNum.toString())
                mViewBinding.tvSpend.text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                        "${text}权益次数", FROM_HTML_MODE_LEGACY
                    ) else Html.fromHtml("${text}权益次数")
                mStickyUseYearCount = 1
            } else if (it != null && it.payNum != 0) {
                mViewBinding.tvDiscount.visibility = View.GONE
                if (it.payBean != 0) {
                    mViewBinding.tvMembersCount.visibility = View.VISIBLE
                    val text = HtmlTextUtils.getBoldBigHtml(it.payBean.toString())
                    mViewBinding.tvSpend.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            "${text}开工豆", FROM_HTML_MODE_LEGACY
                        ) else Html.fromHtml("${text}开工豆")
                    val countText = HtmlTextUtils.getBoldBigHtml(it.payNum.toString())
                    mViewBinding.tvMembersCount.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            "+${countText}次会员置顶次数", FROM_HTML_MODE_LEGACY

                        )
                        else Html.fromHtml("+${countText}次会员置顶次数")
                } else {
                    mViewBinding.tvMembersCount.visibility = View.GONE
                    val text = HtmlTextUtils.getBoldBigHtml(it.payNum.toString())
                    mViewBinding.tvSpend.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            "${text}次会员置顶次数", FROM_HTML_MODE_LEGACY
                        ) else Html.fromHtml("${text}次会员置顶次数")
                }
            } else {
                // Plain bean price; a null response shows 0.
                val text = HtmlTextUtils.getBoldBigHtml((it?.payBean ?: 0).toString())
                mViewBinding.tvSpend.text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                        "${text}开工豆", FROM_HTML_MODE_LEGACY
                    ) else Html.fromHtml("${text}开工豆")
                if (it != null && it.payFree > 0) {
                    mViewBinding.tvDiscount.visibility = View.VISIBLE
                    mViewBinding.tvDiscount.text = "优惠${it.payFree}开工豆"
                    // INVISIBLE rather than GONE keeps that view's space while the discount is
                    // shown.
                    mViewBinding.tvMembersCount.visibility = View.INVISIBLE
                } else {
                    mViewBinding.tvDiscount.visibility = View.GONE
                    mViewBinding.tvMembersCount.visibility = View.GONE
                }
            }
            // Confirm needs a known job and at least one selected region.
            mViewBinding.tvStickyConfirm.isEnabled = mPid > 0 && mCitiesCode.isNotEmpty()
        }

        // The group-bomb view is re-initialised whenever either input arrives, so it may first get
        // one of them as null.
        mViewModel.mMassBombUserConfigBean.observe(this) {
            massBombConfig = it;
            mViewBinding.chatGroupBombView.initData(massBombConfig, workDetailRepo);
        };
        this.mViewModel.mWorkDetailRepo.observe(this) {
            workDetailRepo = it;
            mViewBinding.chatGroupBombView.initData(
                massBombConfig, workDetailRepo
            )
        };

        // An event from the enterprise group-bomb web page reloads the job detail for the id it
        // carries.
        CommonDataBusManager.observeRefreshEnterpriseGroupBombH5(this) {
            getWorkDetail(it.id)
        }

        // Compares the user's bean balance with the selected package's beans_total. When the
        // balance covers it, the bomb is created; otherwise a purchase dialog opens for the full
        // total with the balance as owned amount. Nothing happens before a package is selected.
        mViewModel.mUserFreeBean.observe(this) {
            if (it == null) return@observe
            selectConfigBean?.also { config ->
                if (it >= config.beans_total) {
                    mViewModel.createGroupMassBomb(config, mGroupUseYearCount)
                } else {
                    val payMeneger: BuyWorkBeanManager = BuyWorkBeanManager.Builder()
                        .setType(13)
                        .setPage(MarkCompatUtil.getMarKatPage())
                        .setConsumeNum(config.beans_total)
                        .setHaveNum(it)
                        .build()

                    // The order-number callback gets this activity, so a started payment can be
                    // confirmed in onResume.
                    buyGroupBombWorkBeanDialog = BuyWorkBeanDialog(this)
                    buyGroupBombWorkBeanDialog?.setOnPayOrderCallBack(StickyWorkActivityGroupBombSnLambda(this))
                    buyGroupBombWorkBeanDialog?.show(payMeneger);
                    buyGroupBombWorkBeanDialog?.onPayCallback = StickyWorkActivityPayCallback(this)
                }
            }
        }

        // A false result with annual rights used means the rights covered the bomb: the user is
        // told how many rights were consumed, the group-bomb page opens and this page closes. Any
        // other result goes on to create a paid order.
        mViewModel.mCreateBombResult.observe(this) {
            if (it == null) return@observe
            if (!it && mGroupUseYearCount > 0) {
                showShortToast("已消耗${mGroupUseYearCount}次年度套餐群发炸弹权益", 0)
                if ((workDetailRepo?.project) != null) {
                    ServiceHelper.getServiceProvider(IWorkDetailService::class.java)
                        ?.goToChatGroupMassBombPage(workDetailRepo?.project!!.pid.toInt())
                }
                finish()
                return@observe
            }
            val config = selectConfigBean
            if (config != null) {
                // The request is serialised to JSON with the selected package's pid, head count,
                // invite modes, WeChat id, template, ages and sex, in that order.
                val jsonRequest = MassBombRequest(
                    config.pid.toInt(),
                    config.peopleNum,
                    config.inviteMode,
                    config.exchange_wx,
                    config.communication_template,
                    config.ages,
                    config.sex
                ).let { JsonProxy.instance().toJson(it) }
                // Creates an order with the package's pay type and name; mOrderLive then starts
                // payment.
                mViewModel.createOrder(
                    config.payType,
                    config.packageShowName,
                    jsonRequest
                )
            }
        }

        // Second step of submitGroupBomb: true means the template failed the check and nothing is
        // created; false continues to bomb creation with the current selection.
        mViewModel.mWordsCheck.observe(this) {
            if (it == null) return@observe
            if (it) showShortToast("模版有风险请重新输入", -2)
            else {
                selectConfigBean?.also { it1 ->
                    mViewModel.createGroupMassBomb(it1, mGroupUseYearCount)
                }
            }
        }

        // Any response clears the pending order number. Only pay_status 1 counts as paid, and then
        // the user's rights are requested again.
        mViewModel.mPaymentCheckOrderBean.observe(this) {
            if (it == null) return@observe
            groupBombOrderSn = null
            if (it.pay_status == 1) {
                buyGroupBombWorkBeanDialog?.dismiss()
                showShortToast("充值成功", -2)
                mViewModel.getUserRightInfo()
            } else {
                showShortToast("充值失败", -2)
            }
        }

        mViewModel.mPayWaysLive.observe(this) {
            // Pay ways go to the group-bomb view; null is ignored.
            if (it != null) mViewBinding.chatGroupBombView.addPayWayData(it);
        }

        // Each privilege becomes a NumToBean with call times, price, false, show name and annual
        // count, in that order, and the list replaces the view's options; a null list changes
        // nothing.
        mViewModel.mActivityCustomConfigsBeanLive.observe(this) {
            privilegeList = it?.privileges
            privilegeList?.let { it1 ->
                List<NumToBean>(it1.size) { index ->
                    return@List NumToBean(
                        it1[index].equityCallTimes,
                        it1[index].actualPrice,
                        false,
                        it1[index].showName,
                        it1[index].annualConsumeNum
                    )
                }.also { mViewBinding.chatGroupBombView.updateUserConfig(it) }
            }
        }

        // The order pair supplies the pay params. This activity is registered as listener, and its
        // annotated paySucceed and payFailed methods below take the outcome.
        mViewModel.mOrderLive.observe(this) { orderDetail ->
            orderDetail?.apply {
                PayFragmentHelper.with(this@StickyWorkActivity)
                    .listener(this@StickyWorkActivity)
                    .payParams(
                        PayParamsConfigFactory.createPayParamsConfig(
                            this.first,
                            orderDetail.second
                        )
                    )
                    .executePayAction()
            }
        }
        // Server hint text after a bomb is created; empty values are not shown.
        mViewModel.mCreateBombRestartTips.observe(this) {
            if (!it.isNullOrEmpty()) showShortToast(it, -2)
        }
    }

    /**
     * Latest package chosen in the group-bomb view, replaced on every selection; submitGroupBomb
     * does nothing while it is null.
     */
    private var selectConfigBean: SelectConfigBean? = null
    /**
     * Makes back() show the real-name dialog at most once per page.
     */
    private var mShowVerified = false //是否已经展示过实名认证弹出框;
    /**
     * Last bean price from the price observer, used as the amount to consume in the need_buy
     * purchase dialog.
     */
    private var mCalculateBean = 0
    /**
     * 1 only when the last price response used annual rights, else 0.
     */
    private var mStickyUseYearCount = 0

    /**
     * Runs on every initStickyWorkInfo call, including job switches. The publish-only header and
     * bottom bar are shown and the group-bomb config reloaded each time; the mode-specific UI
     * follows, and the scroll view is revealed last.
     */
    @SuppressLint("SetTextI18n")
    private fun setStickyTypeUi() {
        if (isPublish) {
            mViewBinding.llHornTipsBanner.visibility = View.VISIBLE
            mViewBinding.layPublishTab.visibility = View.VISIBLE
            mViewBinding.cslBottomStickySelect.visibility = View.VISIBLE
            mViewBinding.tabStickyItems.visibility = View.VISIBLE
            mViewBinding.cclStickyBottomBtn.visibility = View.VISIBLE
            mViewBinding.llStickyWork.setBackgroundResource(R.drawable.scaffold_bg_fill_ffffff_right_and_bottom_r8dp)
            mViewModel.getMassBombUserConfig()
            mViewModel.getActivityCustomConfigs()
        } else {
            mViewBinding.tabStickyItems.visibility = View.VISIBLE
            mViewBinding.cclStickyBottomBtn.visibility = View.VISIBLE
        }
        when (this.actionType) {
            0 -> setNormalUi()
            1 -> setPublishUi()
            2 -> setExtendUi()
            3 -> setSubscribeUi()
            else -> setNormalUi()
        }
        mViewBinding.scView.visibility = View.VISIBLE
    }

    /**
     * New-pin layout: light status bar and an expiry equal to the base time plus the selected
     * days.
     */
    @SuppressLint("SetTextI18n")
    private fun setNormalUi() {
        mViewBinding.viewTitleBar.setNavbarTitleText("置顶岗位")
        updateStatusBar(false)
        mViewBinding.llBgShowDefault.visibility = View.VISIBLE
        mViewBinding.llTopDefault.visibility = View.VISIBLE
        mViewBinding.tvStickyTitle.visibility = View.VISIBLE
        mViewBinding.tvStickyTake.visibility = View.VISIBLE
        mViewBinding.tvStickySubscribe.visibility = View.VISIBLE
        mViewBinding.llEndTime.visibility = View.VISIBLE
        mViewBinding.tvEndTitle.text = "置顶到期时间"
        mViewBinding.tvSoonTime.text = getDateString(mStickySoon, mStickyTime)
    }

    /**
     * Shown after publishing: dark status bar with a success tip; the expiry uses the same formula
     * as mode 0.
     */
    private fun setPublishUi() {
        mViewBinding.viewTitleBar.setNavbarTitleText("发布成功")
        updateStatusBar(true)
        mViewBinding.llTopFinishTip.visibility = View.VISIBLE
        mViewBinding.ivStickyBanner.visibility = if (isPublish) View.GONE else View.VISIBLE
        mViewBinding.tvStickyTitle.visibility = View.VISIBLE
        mViewBinding.tvStickyTake.visibility = View.VISIBLE
        mViewBinding.tvStickySubscribe.visibility = View.VISIBLE
        mViewBinding.llEndTime.visibility = View.VISIBLE
        mViewBinding.tvEndTitle.text = "置顶到期时间"
        mViewBinding.tvSoonTime.text = getDateString(mStickySoon, mStickyTime)
    }

    /**
     * Extend layout: the right nav text offers cancelling. The current expiry is shown unchanged
     * and the new expiry is it plus the selected days, for example expiry E with 2 days gives E +
     * 48 h − 10 ms.
     */
    @SuppressLint("SetTextI18n")
    private fun setExtendUi() {
        mViewBinding.viewTitleBar.setNavbarTitleText("延长置顶")
        mViewBinding.viewTitleBar.setNavbarRightText("取消置顶")
        updateStatusBar(false)
        mViewBinding.llBgShowDefault.visibility = View.VISIBLE
        mViewBinding.llTopDefault.visibility = View.VISIBLE
        mViewBinding.tvStickyTitle.visibility = View.VISIBLE
        mViewBinding.tvStickyTake.visibility = View.VISIBLE
        mViewBinding.llEndTime.visibility = View.VISIBLE
        mViewBinding.tvEndTitle.text = "当前置顶到期时间"
        mViewBinding.tvNextTitle.visibility = View.VISIBLE
        mViewBinding.tvNextTime.visibility = View.VISIBLE
        mViewBinding.tvSoonTime.text = DateUtils.long2String("yyyy-MM-dd HH:mm", mStickySoon)
        mViewBinding.tvNextTime.text = getDateString(mStickySoon, mStickyTime)
    }

    /**
     * Pending-approval layout; the confirm text set here is what clickButton and meerkatResult
     * report.
     */
    private fun setSubscribeUi() {
        mViewBinding.viewTitleBar.setNavbarTitleText(if (isPublish) "招工道具" else "预约置顶")
        updateStatusBar(true)
        mViewBinding.llTopExamineTip.visibility = View.VISIBLE

        mViewBinding.tvExamineContent.text = StringUtils.setSpanColorAndSize(
            "工作时间平均审核时长3分钟，夜间非工作时间在第二天白天7:00后2小时内审核完成，请您耐心等候",
            mutableListOf("3分钟", "2小时"),
            ContextCompat.getColor(this, R.color.scaffold_color_000000), 14, true
        )
        mViewBinding.ivStickyBanner.visibility = if (isPublish) View.GONE else View.VISIBLE
        mViewBinding.tvStickyConfirm.text = "预约置顶"
    }

    /**
     * isDark picks the dark theme color, otherwise the status-bar primary color; the title bar
     * takes the same color so both look like one band, and the navigation bar stays light with
     * dark icons.
     */
    private fun updateStatusBar(isDark: Boolean) {
        val color = if (isDark) ThemeUtils.getThemeColor(
            this@StickyWorkActivity, R.attr.scaffold_theme_dark_10_color
        )
        else ThemeUtils.getThemeColor(
            this@StickyWorkActivity, R.attr.scaffold_theme_status_bar_primary_color
        )
        ImmersionBar.with(this@StickyWorkActivity)
            .navigationBarColorInt(
                ThemeUtils.getThemeColor(
                    this@StickyWorkActivity, R.attr.scaffold_theme_light_1_color
                )
            )
            .navigationBarDarkIcon(true)
            .statusBarColorInt(color).statusBarDarkFont(true)
            .init()
        mViewBinding.viewTitleBar.setBackgroundColor(color)
        mViewBinding.viewTitleBar.setBottomLineViewVisible(false)
    }

    /**
     * Adopts a job as the current one; a null bean keeps the previous state but still rebuilds the
     * UI.
     */
    @SuppressLint("SetTextI18n")
    private fun initStickyWorkInfo(bean: JobListBean?) {
        bean?.let {
            mStickyWorkInfo = it
            mPid = it.pid.toLong()
            mViewBinding.tvWorkInfo.text = it.title
            // Statuses 0, 2, 4, 5 and 6 give mode 3. Statuses 1 and 3 give mode 2 when pins
            // already exist, otherwise 1 in the publish flow or 0. Any other status keeps the
            // previous mode.
            when (it.status) {
                0, 2 -> {
                    this.actionType = 3
                }
                4 -> {
                    this.actionType = 3
                }
                5 -> {
                    this.actionType = 3
                }
                6 -> {
                    this.actionType = 3
                }
                1, 3 -> {
                    this.actionType = if (it.stick_infos.isEmpty()) {
                        if (isPublish) 1 else 0
                    } else {
                        2
                    }
                }
            }
            // With no existing pins the job's own city is preselected; otherwise every pinned city
            // is listed and locked by mode 2.
            mCitiesBean.clear() // 每次初始化先清之前的城市列表数据
            if (it.stick_infos.isEmpty() && !TextUtils.isEmpty(it.city_code)) {
                mCitiesBean.add(
                    CityDataBean("", it.city_code, it.city_name)
                )
            } else if (it.stick_infos.isNotEmpty()) { //整合置顶省市信息;同时获取下次到期时间
                for (bean1 in it.stick_infos) {
                    mCitiesBean.add(
                        CityDataBean(
                            "", bean1.city_code, bean1.city_name
                        )
                    )
                    // expire_time is in seconds, so it is multiplied by 1000 before comparing,
                    // e.g. 1,000 s becomes 1,000,000 ms. The comparison is against the current
                    // mStickySoon, which is not reset here, so only a later expiry replaces it.
                    if (mStickySoon < bean1.expire_time * 1000) { //取最新的置顶到期时间
                        mStickySoon = bean1.expire_time * 1000
                    }
                }
            }
        }
        // Cities are rendered after the mode is set, because mode 2 hides delete icons and the add
        // chip.
        setStickyCities()
        setStickyTypeUi()
        // Price is only requested when a job was found.
        bean?.let { calculatePrice() }
        showGuideView()
        // Page visit tracking uses the possibly updated pid.
        AppMarKEventUtil.initialize().visitPageSticky(
            MarkCompatUtil.getMarKatPage(), mPageFrom, mPid.toInt(), mForward
        )
    }

    /**
     * Creates the selector once, with the total maximum equal to the city plus province limits (5
     * with the defaults), then shows it with a fresh listener each time.
     */
    private fun initCityDialog() {
        //实例
        if (mCityDialog == null) {
            mCityDialog = CitySelectorDialog(this)
            mCityDialog?.configCitySelectorParams(
                CitySelectorParams.Builder().apply {
                    selectorMaxNum = mLimitCity + mLimitProvince
                    selectorProvinceMaxNum = mLimitProvince
                    selectorCityMaxNum = mLimitCity
                    showAllCityItem = true
                    listLevel = 2
                }.build()
            )
        }
        //绑定
        mCityDialog?.showCitySelector(object : ICitySelectorListener {
            override fun showDefaultMultipleSelectorMaxNumTips(maxNum: Int): Boolean {
                return super.showDefaultMultipleSelectorMaxNumTips(maxNum)
            }

            override fun configReachedSelectorMaxNumTips() {
                this@StickyWorkActivity.showShortToast(
                    "最多可同时置顶${mLimitCity}个市、 ${mLimitProvince}个省或直辖市",
                    0
                )
            }

            // Returns the live code list, so the dialog preselects what is currently chosen,
            // including deletions made through tag icons.
            override fun lastSelectedCityCodes(): List<String> {
                return mCitiesCode
            }

            // A confirmed selection replaces the beans, re-renders tags and codes, closes the
            // dialog and reprices.
            override fun selectedCityDataList(cityDataList: MutableList<CityDataBean>) {
                mCitiesBean.clear()
                mCitiesBean.addAll(cityDataList)
                setStickyCities()
                mCityDialog?.dismissPopup()
                calculatePrice()
            }
        })
    }

    //设置市列表
    fun setStickyCities() {
        mViewBinding.tagSelectedCity.removeAllViews()
        mCitiesCode.clear()

        for (bean in mCitiesBean) {
            val outerView =
                LayoutInflater.from(this).inflate(R.layout.work_tag_flow_item, null)
            val textView = outerView.findViewById<TextView>(R.id.tv_tag_text)
            val ivDel = outerView.findViewById<ImageView>(R.id.iv_del)
            // Extend mode locks the regions: no delete icon and, below, no add chip.
            if (this.actionType == 2) {
                ivDel.visibility = View.GONE
            } else {
                ivDel.visibility = View.VISIBLE
                // Deleting removes the tag and its code but leaves the bean in mCitiesBean, then
                // reprices.
                ivDel.setOnClickListener {
                    mViewBinding.tagSelectedCity.removeItem(outerView)
                    mCitiesCode.remove(bean.code)
                    calculatePrice()
                }
            }
            textView.text = bean.name
            mViewBinding.tagSelectedCity.addItemEnd(outerView)
            mCitiesCode.add(bean.code)
        }

        // The add chip always comes last and opens the selector.
        if (this.actionType != 2) {
            val outerView = LayoutInflater.from(this)
                .inflate(R.layout.work_tag_flow_add_item, null)
            outerView.setOnClickListener {
                initCityDialog()
            }
            mViewBinding.tagSelectedCity.addItemEnd(outerView)
        }
    }

    /**
     * Builds one chip per configured duration. The label is day × 24 hours and the view tag holds
     * the day count for the click handler. An empty list leaves no chips and keeps mStickyTime.
     */
    private fun initStickyTime(stickList: List<SticksTimeConfig>) {
        mViewBinding.tfSelectedTime.removeAllViews()

        val monitorList = ArrayList<AppCompatTextView>()
        for ((index, item) in stickList.withIndex()) {
            val outerView = LayoutInflater.from(this)
                .inflate(R.layout.work_tf_item_sticky_time, null)
            val textView = outerView.findViewById<AppCompatTextView>(R.id.tv_tag_text)
            monitorList.add(textView)
            textView.text = (item.day * 24).toString() + "小时"
            textView.tag = item.day

            // Rebuilding reselects the first duration but neither reprices nor refreshes the
            // expiry text.
            if (index == 0) { //默认选择第一个
                textView.isSelected = true
                mStickyTime = item.day
            }
            val percent = item.percent
            // Discounts only show for 0 < percent < 1, as percent × 10 with at most one decimal:
            // 0.85 shows 8.5 and 0.8 shows 8.
            if (percent != null && percent < 1.0 && percent > 0.0) {
                val tvPriceRebate = outerView.findViewById<AppCompatTextView>(R.id.tv_price_rebate)
                tvPriceRebate.visibility = View.VISIBLE
                tvPriceRebate.text = DecimalFormat("#.#").format(percent * 10) + "折"
            }

            textView.setOnClickListener {
                // Tapping the selected duration does nothing, which avoids repeated price
                // requests.
                if (mStickyTime == it.tag) {
                    return@setOnClickListener
                }
                for (textItem in monitorList) {
                    if (textItem == it) {
                        textItem.isSelected = true
                        mStickyTime = it.tag as Int
                        // Extend mode updates the new-expiry line; otherwise the expiry is
                        // computed from the scheduled date or the immediate base.
                        if (this.actionType == 2) {
                            mViewBinding.tvNextTime.text = getDateString(mStickySoon, mStickyTime)
                        } else {
                            if (mStickyType == 2) {
                                mViewBinding.tvSoonTime.text = getDateString(mStickyNext, mStickyTime)
                            } else {
                                mViewBinding.tvSoonTime.text = getDateString(mStickySoon, mStickyTime)
                            }
                        }
                        calculatePrice()
                    } else {
                        textItem.isSelected = false
                    }
                }
            }
            mViewBinding.tfSelectedTime.addItemEnd(outerView)
        }
    }

    /**
     * Status bar colors follow the app bar: collapsed switches modes 0 and 2 to the dark color,
     * expanded back to the primary; modes 1 and 3 keep their dark color. In the publish flow the
     * tab title image is shown only while collapsed.
     */
    private fun setScrollListener() {
        mViewBinding.appbar.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
            }

            override fun onOffsetChangedCallBack(
                appBarLayout: AppBarLayout, verticalOffset: Int, state: State?
            ) {
                if (state === State.COLLAPSED) {
                    if (this@StickyWorkActivity.actionType == 0 || this@StickyWorkActivity.actionType == 2) {
                        updateStatusBar(true)
                    }
                    if (isPublish) mViewBinding.ivTabTitle.visibility = View.VISIBLE
                } else {
                    if (this@StickyWorkActivity.actionType == 0 || this@StickyWorkActivity.actionType == 2) {
                        updateStatusBar(false)
                    }
                    if (isPublish) mViewBinding.ivTabTitle.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Registers all click handlers once; most of them read actionType when clicked, so they follow
     * later mode changes.
     */
    private fun setViewClickListener() {
        // Back arrow: tracked as seat 1, then the same logic as the system back button.
        mViewBinding.viewTitleBar.setOnNavbarLeftClickListener {
            clickButton("返回", 1)
            back()
        }
        mViewBinding.viewTitleBar.setOnNavbarRightClickListener {
            // Cancelling is only offered in extend mode. Confirming sends "offline", whose result
            // reaches stickyAfter; tracking is sent when the dialog opens and for each button.
            if (this@StickyWorkActivity.actionType == 2) {
                TextContentDoubleUnfilledBtWctDialog.Builder {
                    TextContentDoubleUnfilledBtWctDialog(
                        this
                    )
                }
                    .setContentText("取消置顶不会退还开工豆，确定取\n消置顶吗？")
                    .setBottomStartBtText("取消".tint(ContextCompat.getColor(this, R.color.scaffold_fg_dark_low)))
                    .setBottomEndBtText("确定".tintPrimaryColor(this))
                    .setTitleText("温馨提示")
                    .setOnDialogViewClickListener { popup, v ->
                        if (popup is TextContentDoubleUnfilledBtWctDialog) {
                            if (v.id == popup.doubleUnfilledBtBinding.btBottomEnd.id) {
                                mViewModel.setStickyStatus(mPid, "offline")
                                AppMarKEventUtil.initialize().clickButton(
                                    MarkCompatUtil.getMarKatPage(), "确定", 7, "popup"
                                )
                            } else if (v.id == popup.doubleUnfilledBtBinding.btBottomStart.id) {
                                AppMarKEventUtil.initialize().clickButton(
                                    MarkCompatUtil.getMarKatPage(), "取消", 6, "popup"
                                )
                            } else if (v.id == popup.closeableTitleBinding.ibClose.id) {
                                AppMarKEventUtil.initialize().clickButton(
                                    MarkCompatUtil.getMarKatPage(), "关闭", 5, "popup"
                                )
                            }
                        }
                        popup.dismissPopup()
                    }
                    .build().show()
                clickButton("取消置顶", 2)
                AppMarKEventUtil.initialize().showModal(MarkCompatUtil.getMarKatPage(), "取消置顶温馨提示");
            }
        }
        mViewBinding.tvEquityInfo.setOnClickListener { // 置顶说明弹窗
            // Tracking seat is 3 in extend mode and 2 otherwise; these three views open the same
            // instructions dialog.
            clickButton("查看详情", if (this.actionType == 2) 3 else 2)
            ToppingInstructionsDialog(this).show()
        }
        mViewBinding.ivStickyBanner.setOnClickListener { // 置顶说明弹窗
            clickButton("查看详情", if (this.actionType == 2) 3 else 2)
            ToppingInstructionsDialog(this).show()
        }
        mViewBinding.cslBottomStickySelect.setOnClickListener { // 置顶说明弹窗
            clickButton("查看详情", if (this.actionType == 2) 3 else 2)
            ToppingInstructionsDialog(this).show()
        }
        mViewBinding.tvWorkChange.setOnClickListener {
            //更换岗位
            if (changeList.isEmpty()) return@setOnClickListener
            clickButton("更换", 3)
            // The dialog marks the current job's pid; the chosen job is handled by the callback,
            // which gets this activity.
            ToppingWorkSwitchDialog.Builder(this)
                .setCurrent(mStickyWorkInfo?.pid)
                .setList_2(changeList)
                .registerCallback(StickyWorkActivityRegisterCallbacksLambda(this))
                .build()
                .show()
        }
        mViewBinding.tvStickyTake.setOnClickListener { //立即置顶
            // Already immediate: nothing to redo.
            if (mStickyType == 1) return@setOnClickListener
            mStickyType = 1
            mViewBinding.tvStickyTake.setBackgroundResource(R.drawable.scaffold_bg_fill_color_primary_r4dp)
            mViewBinding.tvStickyTake.setTextColor(ContextCompat.getColor(this, R.color.scaffold_color_ffffff))
            mViewBinding.tvStickySubscribe.setBackgroundResource(R.drawable.scaffold_bg_fill_f7f8f9_r4dp)
            mViewBinding.tvStickySubscribe.setTextColor(ContextCompat.getColor(this, R.color.scaffold_color_666666))
            mViewBinding.tvDataTitle.visibility = View.GONE
            mViewBinding.tvSelectData.visibility = View.GONE
            // Immediate pins start now, so the expiry is recomputed from the current time.
            mStickySoon = System.currentTimeMillis()
            mViewBinding.tvSoonTime.text = getDateString(mStickySoon, mStickyTime)
        }
        mViewBinding.tvStickySubscribe.setOnClickListener { //预约置顶

            // Already scheduled: nothing to redo.
            if (mStickyType == 2) return@setOnClickListener
            mStickyType = 2
            mViewBinding.tvStickyTake.setBackgroundResource(R.drawable.scaffold_bg_fill_f7f8f9_r4dp)
            mViewBinding.tvStickyTake.setTextColor(ContextCompat.getColor(this, R.color.scaffold_color_666666))
            mViewBinding.tvStickySubscribe.setBackgroundResource(R.drawable.scaffold_bg_fill_color_primary_r4dp)
            mViewBinding.tvStickySubscribe.setTextColor(ContextCompat.getColor(this, R.color.scaffold_color_ffffff))
            mViewBinding.tvDataTitle.visibility = View.VISIBLE
            mViewBinding.tvSelectData.visibility = View.VISIBLE
            // The date row shows mStickyNext, and the expiry is computed from it.
            mViewBinding.tvSelectData.text = DateUtils.long2String("yyyy年MM月dd日", mStickyNext)
            mViewBinding.tvSoonTime.text = getDateString(mStickyNext, mStickyTime)
        }
        mViewBinding.tvSelectData.setOnClickListener { //预约日期选择
            // The completion listener is added only on creation, so it is never registered twice.
            if (mDatedialog == null) {
                mDatedialog = DatePickerDialog(this) // 日期选择
                mDatedialog!!.addOnCompleteListenerCallback(StickyWorkActivityDateSelectLambda(this))
            }
            mDatedialog?.showNow(mStickyNext)
        }
        // The click is tracked before validation, so attempts with no regions are tracked too.
        mViewBinding.tvStickyConfirm.setOnClickListener {
            clickButton(mViewBinding.tvStickyConfirm.text.toString(), 4)
            if (mCitiesCode.isEmpty()) {
                showShortToast("请选择置顶范围", 0)
                return@setOnClickListener
            }
            // The start time is mStickyNext only for scheduled pins and 0 otherwise;
            // mStickyUseYearCount tells the server whether to use annual rights.
            mViewModel.setStickyOnline(
                mPid,
                mCitiesCode,
                mStickyTime,
                if (mStickyType == 2) mStickyNext else 0,
                mStickyUseYearCount
            )

        }
        // Pin tab: shows the pin content and button and hides the group-bomb ones.
        mViewBinding.tabStickyAction.setOnClickListener {
            isTabAction = 1
            mViewBinding.tvHornTips.text = "使用置顶职位，招工效果好5倍"
            mViewBinding.ivTabShow.setImageResource(R.drawable.work_bg_sticky_tab_action)
            mViewBinding.ivTabTitle.setImageResource(R.drawable.work_bg_sticky_top_tab)
            mViewBinding.tabStickyItems.visibility = View.VISIBLE
            mViewBinding.cclStickyBottomBtn.visibility = View.VISIBLE
            mViewBinding.tabGroupItems.visibility = View.GONE
            mViewBinding.cclGroupBottomBtn.visibility = View.GONE
            mViewBinding.viewBottomLine.visibility = View.VISIBLE
            mViewBinding.cslBottom.setBackgroundColor(resources.getColor(R.color.scaffold_color_ffffff, null))
        }
        // Group-bomb tab: the reverse swap, with a rounded white bottom background.
        mViewBinding.tabGroupAction.setOnClickListener {
            isTabAction = 2
            mViewBinding.tvHornTips.text = "使用群发炸弹，招工效果好10倍"
            mViewBinding.ivTabShow.setImageResource(R.drawable.work_bg_group_tab_action)
            mViewBinding.ivTabTitle.setImageResource(R.drawable.work_bg_group_top_tab)
            mViewBinding.tabGroupItems.visibility = View.VISIBLE
            mViewBinding.cclGroupBottomBtn.visibility = View.VISIBLE
            mViewBinding.tabStickyItems.visibility = View.GONE
            mViewBinding.cclStickyBottomBtn.visibility = View.GONE
            mViewBinding.viewBottomLine.visibility = View.GONE
            mViewBinding.cslBottom.setBackgroundResource(R.drawable.scaffold_bg_fill_ffffff_top_r14dp)
        }


        // Each package selection sets the button state, the rights count and selectConfigBean.
        mViewBinding.chatGroupBombView.setOnSelectConfigListener {
            mViewBinding.tvGroupConfirm.isEnabled = it.isEnable;
            mGroupUseYearCount = it.annualConsumeNum ?: 0;
            selectConfigBean = it
            // With annual rights the button shows the rights to be used instead of a price.
            if (mGroupUseYearCount > 0) {
                mViewBinding.tvGroupSTip.visibility = View.VISIBLE
                mViewBinding.tvGroupBean.visibility = View.VISIBLE
                val text = HtmlTextUtils.getBoldBigHtml(mGroupUseYearCount.toString())
                mViewBinding.tvGroupBean.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    "${text}权益次数", FROM_HTML_MODE_LEGACY
                ) else Html.fromHtml("${text}权益次数")
                mViewBinding.tvGroupConfirm.text = "立即群发"
            } else {
                mViewBinding.tvGroupSTip.visibility = View.GONE
                mViewBinding.tvGroupBean.visibility = View.GONE
                // selectConfigBean is replaced on every selection, with or without annual rights,
                // and submitGroupBomb and the bean check read that value.
                selectConfigBean = it
                // beans_total is divided by 100 and shown with two decimals, e.g. 1990 becomes
                // 19.90; negative results are clamped to 0.
                var amount = it.beans_total.div(100.00)
                if (amount < 0) amount = 0.00;
                mViewBinding.tvGroupConfirm.text = "支付${
                    String.format("%.2f", amount)
                } 立即群发";
            }
        }

        mViewBinding.tvGroupConfirm.setOnClickListener {
            submitGroupBomb()
        }
    }


    /**
     * Validates the selected package before creating anything: at least one invite mode, a WeChat
     * id when mode 2 is chosen, and a template when mode 1 is chosen. The returns inside apply
     * leave submitGroupBomb itself.
     */
    private fun submitGroupBomb() {
        selectConfigBean?.apply {
            if (this.inviteMode.size == 0) {
                showShortToast("请选择邀约方式", -2)
                return
            }
            if (this.inviteMode.isNotEmpty() && this.inviteMode.contains(2) && TextUtils.isEmpty(
                    this.exchange_wx
                )
            ) {
                showShortToast("请填写微信号", -2)
                return
            }
            if (this.inviteMode.isNotEmpty() && this.inviteMode.contains(1) && TextUtils.isEmpty(
                    this.communication_template
                )
            ) {
                showShortToast("请填写沟通模版", -2)
                return
            }
            // A template always goes through the sensitive-word check first; its observer creates
            // the bomb only when the check passes.
            if (this.inviteMode.isNotEmpty() && this.inviteMode.contains(1) && !TextUtils.isEmpty(
                    this.communication_template
                )
            ) {
                mViewModel.sensitiveWordCheck(this.communication_template)
            } else {
                mViewModel.createGroupMassBomb(this, mGroupUseYearCount)
            }
        }
    }

    /**
     * super is not called, so the system never finishes the page directly; back is ignored while
     * the guide view refuses it.
     */
    override fun onBackPressed() {
        if (EasyGuideView.canGoBack()) {
            back()
        }
    }

    /**
     * Shared end of a pin request. It shows the result toast, tracks success for online pins,
     * broadcasts a refresh with share data, opens the worker page when needed and finishes.
     */
    @SuppressLint("SetTextI18n")
    internal fun stickyAfter(action: String, refreshData: StickyResult?) {
        if (TextUtils.equals(action, "online")) {
            // Rights consumption overrides the mode-specific message.
            if ((refreshData?.annual_consumed ?: 0) > 0) {
                showShortToast(
                    "已消耗${refreshData?.annual_consumed ?: 0}次年度套餐置顶职位权益！",
                    Toast.LENGTH_SHORT
                )
            } else {
                when (this.actionType) {
                    0 ->
                        showShortToast(
                            "置顶成功！", Toast.LENGTH_LONG
                        )

                    1 -> showShortToast(
                        "置顶成功！", Toast.LENGTH_LONG
                    )

                    2 ->
                        showShortToast(
                            "延长置顶成功！", Toast.LENGTH_LONG
                        )

                    3 -> {
                        showShortToast(
                            "预约置顶成功！", Toast.LENGTH_LONG
                        )
                    }

                }
            }
            meerkatResult(true);
        } else if (TextUtils.equals(action, "offline")) {
            showShortToast("取消成功！", Toast.LENGTH_LONG)
        }
        // A null result is replaced by an empty one so listeners always get an event.
        val data = (refreshData ?: StickyResult()).apply {
            // A share pid is sent only for new pins (modes 0 and 1); other modes send 0.
            this.sharePid = if (this@StickyWorkActivity.actionType == 0 || this@StickyWorkActivity.actionType == 1) {
                mPid
            } else {
                0;
            }
            this.shareWorkType = mStickyWorkInfo?.work_type ?: 0
            this.shareCityCode = mStickyWorkInfo?.city_code ?: ""
            this.shareCityName = mStickyWorkInfo?.city_name ?: ""
            this.fromPage = mPageFrom
        }
        WorkDataBusManager.postRefreshDataAfterStickyDataBus(data);

        //新建置顶成功直接跳转招工者页面; 或者预约置顶成功;
        if ((this.actionType == 1 && isPublish) || this.actionType == 3) {
            CommonARouterNavigationUtils.openAppMainPageToFindWorker()
        }
        if (mPageFrom == -1) SelectRecruitServiceDataBusManager.postSelectRecruitServiceData("succ")
        finish()
    }

    /*****************************置顶引导业务逻辑******************************/

    /**
     * 新增置顶或者续费置顶的页面的弹框逻辑;
     */
    private fun showGuideView() {
        // Shown only until the user dismisses it once, and only for new-pin and extend modes.
        if (WorkCacheManager.getToppingRecruitGuide()!!) return
        if (this.actionType == 0 || this.actionType == 2) {
            // Posted so the highlighted view is laid out before the guide measures it.
            mViewBinding.tvEquityInfo.post {
                EasyGuideView.Builder(this)
                    .setLightView(mViewBinding.tvEquityInfo)
                    .setLayout(R.layout.work_layout_guide_topping_recruit) { guideView, _ ->
                        val ggTvHand = guideView.findViewById<TextView>(R.id.gg_tv_hand)
                        ggTvHand.text = if (actionType == 0) "置顶职位" else "延长置顶"

                        // 移除之前的动画，以避免重复执行
                        ggTvHand.clearAnimation()

                        // 创建 ValueAnimator 来执行属性动画
                        val animator = ValueAnimator.ofInt(0, 200).apply {
                            // The hand label's left margin moves from 0 to 200 dp over 1.2 s and
                            // restarts from 0 each cycle, indefinitely.
                            duration = 1200
                            repeatCount = ValueAnimator.INFINITE
                            interpolator = FastOutSlowInInterpolator()
                        }
                        // 更新 tv_hand 的左边距
                        animator.addUpdateListener { animation ->
                            val value = animation.animatedValue as Int
                            val layoutParams =
                                ggTvHand.layoutParams as? RelativeLayout.LayoutParams
                            layoutParams?.apply {
                                setMargins(
                                    value.dp.toInt(), marginStart, marginEnd, bottomMargin
                                )
                                ggTvHand.layoutParams = this
                            }
                        }

                        // 启动动画
                        animator.start()


                    }
                    .setBackGroundClickListener {
                        this.isEnabled = true
                        // Dismissing stores the flag, so the guide does not appear on later
                        // visits.
                        EasyGuideView.dismissView()
                        WorkCacheManager.setToppingRecruitGuide(true)
                        this.isEnabled = false }
                    .setNavigationBarHeight(
                        ImmersionBar.getNavigationBarHeight(this)
                    ) //获取底部导航栏高度，并设置
                    .setRadius(100.dp)
                    .registerCallback { }
                    .build().show()
            }
        }
    }

    /********************************置顶引导业务逻辑结束*******************************/

    /**
     * 计算置顶价格查询
     */
    fun calculatePrice() {
        // Nothing is sent before a job is known; an empty region list is still sent. The result is
        // rendered by the price observer.
        if (mPid > 0) {
            mViewModel.calculatePrice(
                mPid, mCitiesCode, mStickyTime
            )
        }
    }

    /**
     * The second argument is a day count, not hours. The result is time + days × 86,400,000 − 10
     * ms, so a start at 10:00 with 3 days shows 09:59 three days later. The product is computed as
     * Int, so it is exact only up to 24 days.
     */
    fun getDateString(time: Long, hour: Int): String {
        return DateUtils.long2String(
            "yyyy-MM-dd HH:mm", time + hour * 3600 * 1000 * 24 - 10
        ) //转换为毫秒
    }

    //点击返回按钮调用的方法;
    private fun back() {
        if (mPageFrom == -1) {
            finish()
            return
        }
        if (mPid > 0) {
            if (this.actionType == 1 || this.actionType == 3) {
                if (UserManager.isVerified()) { //已经实名认证了
                    CommonARouterNavigationUtils.openAppMainPageToFindWorker()
                    finish()
                } else {
                    if (mShowVerified) {
                        CommonARouterNavigationUtils.openAppMainPageToFindWorker()
                        finish()
                        return
                    }
                    if (this.actionType == 1 || this.actionType == 3) {
                        mShowVerified = true
                        ServiceHelper.getServiceProvider(IWorkTypeCompatService::class.java)
                            ?.showRealNameVerifyDialog(this, true) {
                                CommonARouterNavigationUtils.openAppMainPageToFindWorker()
                                finish()
                            }
                    } else {
                        CommonARouterNavigationUtils.openAppMainPageToFindWorker()
                        finish()
                    }
                }
                return
            }
            if (mStickyWorkInfo == null || isStickyBack) { //没有置顶职位直接退出页面
                finish()
                return
            }
            WorkStickyRetainDialog(this).show()
            isStickyBack = true
        } else {
            finish()
        }
    }

    /**
     * Click tracking for the main area; from is added only when positive, pid always, forward only
     * when non-empty.
     */
    private fun clickButton(title: String, seat: Int) {
        val map = getPublicClickMap(title, "main", seat)
        if (mPageFrom > 0) map.append("from", mPageFrom)
        map.append("pid", mPid)
        if (!mForward.isNullOrEmpty()) map.append("forward", mForward)
        AppMarKEventUtil.initialize().clickButton(map)
    }

    /**
     * Reports the pin outcome under the confirm button's current text, so the mode-specific label
     * reaches the event.
     */
    private fun meerkatResult(result: Boolean) {
        val title = mViewBinding.tvStickyConfirm.text.toString()
        val map = getPublicInfoMap(title)
        if (mPageFrom > 0) map.append("from", mPageFrom)
        map.append("pid", mPid)
        if (!mForward.isNullOrEmpty()) map.append("forward", mForward)
        map.append("action", "top")
        map.append("ok", result)
        AppMarKEventUtil.initialize().onEventRealtime("publish_recruitment_info_result", map)
    }

    @PayResultSuccess
    fun paySucceed(payType: Int, message: String?) {
        reportPayResult(payType, true)
        if (workDetailRepo != null) {
            val setOf = setOf(1, 3)
            if (setOf.contains(workDetailRepo?.project?.status)) {
                val toastText = "扣豆成功，立即群发"
                showShortToast(toastText, 1)
            } else {
                val toastText = "扣豆成功，职位审核通过后生效"
                showShortToast(toastText, 1)
            }
            if ((workDetailRepo?.project) != null) ServiceHelper.getServiceProvider(
                IWorkDetailService::class.java
            )
                ?.goToChatGroupMassBombPage(workDetailRepo?.project!!.pid.toInt())
            finish()
        }
    }

    @PayResultFail
    fun payFailed(payType: Int, payFailedDesc: String) {
        reportPayResult(payType, false)
    }


    /**
     * Sends the pay type, package name, button text and outcome; the package name is null when
     * nothing is selected.
     */
    private fun reportPayResult(payType: Int, paySucceed: Boolean) {
        AppMarKEventUtil.initialize().reportGroupBombPaymentResult(
            MarkCompatUtil.getMarKatPage(),
            payType,
            selectConfigBean?.packageShowName,
            mViewBinding.tvGroupConfirm.text.toString(),
            paySucceed
        )
    }
}
