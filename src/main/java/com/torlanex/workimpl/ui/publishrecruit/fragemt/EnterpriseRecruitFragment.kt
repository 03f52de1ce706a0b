/*
 * Runs the form for publishing a new enterprise recruitment post or editing an existing one, with
 * launch options taken from the fragment arguments. initView wires the views, initData seeds the
 * view model, and subscribeData turns the view model's LiveData into view updates, dialogs and
 * page jumps. Work types reach the form through workTypeSelected, switchWorkType or
 * showCachePublishRecruitInfo. These update workTypes, labels and rights config, and start a
 * database lookup on the IO thread for skill tags. submit checks every field, caches a draft, runs
 * the real-name checks, builds the request map and passes it to the view model; on success the
 * publish observer navigates away and finishes the activity.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider

import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.po.WorkTypeV2Po
import com.torlanex.workimpl.bean.publishrecruit.CachePublishRecruitInfoBean
import com.torlanex.workimpl.bean.publishrecruit.JobSkillCertificateBean
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.manager.WorkCacheManager
import com.torlanex.workimpl.repo.WorkTypeService
import com.torlanex.workimpl.ui.myrecruit.MyRecruitUtil
import com.torlanex.workimpl.ui.publishrecruit.activity.EnterpriseRecruitSelectLabelActivity
import com.torlanex.workimpl.ui.publishrecruit.activity.IPublishRecruitment
import com.torlanex.workimpl.ui.publishrecruit.dialog.DialogConsumeBeanAndEnterpriseAuthTip
import com.torlanex.workimpl.ui.publishrecruit.dialog.DialogEnterpriseAuthTips
import com.torlanex.workimpl.ui.publishrecruit.dialog.DialogRealNameAuthForChangePhone
import com.torlanex.workimpl.ui.publishrecruit.dialog.DialogRealNameAuthForFreePublish
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.EnterpriseRecruitViewModel
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitmentViewModel
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.jz.basic.json.JsonProxy
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.bean.h5bridge.EnterpriseGroupBombBean
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog
import com.jz.common.dialog.buydialog.BuyWorkBeanManager
import com.jz.common.dialog.buydialog.OnPayCallback
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.utils.CommonHelpCenterUtil
import com.jz.common.voice.dialog.VoiceRecognizerDialogHelper
import com.jz.scaffold.extension.ifNullOrEmpty
import com.jz.scaffold.extension.isMobile
import com.jz.scaffold.extension.logE
import com.jz.scaffold.extension.toArrayList
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.tintFirstTarget
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentPublishRecruitmentForEnterpriseBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.ArrayList
import java.util.HashSet

/**
 * Description：企业招工
 */
class EnterpriseRecruitFragment : BasicFragment<EnterpriseRecruitViewModel>() {

    /**
     * Falls back to 1 when there are no arguments; the code branches on 1 for a new post and 2 for
     * an edit, and submit has one branch that tests for 3.
     */
    val type by lazy { arguments?.getInt("type", 1) ?: 1 }// type为1新增 2编辑
    /**
     * Read from "special_id", default 0; initData copies it into specialIdPay, which can later be
     * replaced.
     */
    internal val specialId by lazy { arguments?.getInt("special_id", 0) ?: 0 }
    private val from by lazy { arguments?.getInt("from", 0) ?: 0 }
    /**
     * The existing post passed in for editing; its work_info supplies the id, the work type
     * properties JSON and pub_type used by submit and tracking.
     */
    private val result by lazy { arguments?.getSerializable("bean_object") as PublishRecruitmentResult? }
    /**
     * Level-3 work type ids passed in at launch; they are handed unchanged to the view model in
     * initData.
     */
    private val selectedLevel3 by lazy { arguments?.getSerializable("work_type_3") as ArrayList<Long>? }
    private val extraString by lazy { arguments?.getString("extra_string") }// 额外参数
    val allWorkTypeFilter by lazy { arguments?.getBoolean("all_work_type_filter", false) ?: false }

    /**
     * Set in onCreateView, so every view access in this class must run after the view is created.
     */
    lateinit var vb: WorkFragmentPublishRecruitmentForEnterpriseBinding
    /**
     * The chosen work location. It is set by the view model, the area dialog, switchWorkType or a
     * cached draft, and submit stops with a toast while it is null.
     */
    var address: RxBusAddressBean? = null
    /**
     * JSON from the edited post; setPrJobSkillViewData parses it to pre-check type 14 skills when
     * type is not 1.
     */
    private var workTypeProperties: String? = null // 工种属性
    /**
     * The setter is renamed to assignWorkTypes so its JVM signature does not clash with the
     * private setWorkTypes(List<WorkTypeDto>?) method declared below.
     */
    @set:JvmName("assignWorkTypes")
    var workTypes: List<WorkTypeDto>? = null // 工种
    /**
     * Filled from the view model; when it is non-empty and the post is not an edit, a successful
     * publish opens the label selection activity.
     */
    private var labelList: List<WorkLabelsBean> = emptyList()
    /**
     * Set by the bean purchase callback; the next submit click resets it and submits with
     * use_bean.
     */
    var isBuyBeanSuccess = false
    /**
     * Generation counter for the SMS countdown. A countdown captures the value when it starts and
     * stops at its next tick once the value changes; the phone watcher and onDestroy both
     * increment it.
     */
    var codeFlag = 0
    private var voiceRecognizerDialogHelper: VoiceRecognizerDialogHelper? = null
    /**
     * Scoped to the host activity in onViewCreated, so it is shared with the activity rather than
     * owned by this fragment.
     */
    private var mActivityViewModel: PublishRecruitmentViewModel? = null

    /**
     * Deduplicated skill tags for the current work types; cleared before each lookup and refilled
     * when the query returns.
     */
    private var workTypeLevel3SkillDatas: MutableList<JobSkillCertificateBean> = mutableListOf() // 工种对应的技能数据
    /**
     * On new posts this keeps the last selection reported by the skill view, so matching skills
     * stay checked after the work types change.
     */
    val cacheWorkTypeTags = mutableListOf<JobSkillCertificateBean>() //三级工种对应技能缓存标签

    /**
     * Set to true after a successful publish, a jump to enterprise authentication, or a confirmed
     * exit from the retention dialog.
     */
    private var published = false
    /**
     * Starts as specialId and may be replaced by the company-exclusive id of the chosen level-2
     * work type; it is used for rights config, the VIP purchase page and click tracking.
     */
    internal var specialIdPay = 0 //支付使用套餐id

    /**
     * 埋点首页标记
     */
    private val markForwardPage by lazy {
        // Computed once on first use: the enterprise page gets a fixed path, and any other page
        // gets the path mapped from the current special id.
        UserManager.isEnterprisePage()
            .ifYes("/enterprise/agent/publish/recruit/home")
            .ifNo {
                SpecialPropertiesUtil.getSpecialIdMarkPage(
                    SpecialPropertiesUtil.getCurrentSpecialId()
                )
            }
    }


    companion object {
        /**
         * Packs every option into the Bundle keys that the lazy properties read back, so a key
         * renamed here must be renamed there too. With the defaults this creates a new post with
         * no special id.
         */
        fun newInstance(
            type: Int = 1,
            specialId: Int = 0,
            recruitmentResult: Serializable? = null,
            from: Int = 0,
            level3IdList: ArrayList<Long>? = null,
            extraString: String? = null,
            allWorkTypeFilter: Boolean = false,
        ): EnterpriseRecruitFragment {
            val fragment = EnterpriseRecruitFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("special_id", specialId)
            args.putInt("from", from)
            args.putSerializable("work_type_3", level3IdList)
            args.putSerializable("bean_object", recruitmentResult)
            args.putString("extra_string", extraString)
            args.putBoolean("all_work_type_filter", allWorkTypeFilter)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createViewModel(): EnterpriseRecruitViewModel {
        return ViewModelProvider(this)[EnterpriseRecruitViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container; the binding is kept in vb for all later view access.
        vb = WorkFragmentPublishRecruitmentForEnterpriseBinding.inflate(inflater)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched with the activity as owner, so the same instance is shared with the host
        // activity.
        mActivityViewModel = activity?.run {
            ViewModelProvider(this)[PublishRecruitmentViewModel::class.java]
        }
        // initView runs first and puts the account phone into the phone field, so the watcher
        // hides the code area before initData seeds the view model, whose emissions feed the
        // observers from subscribeData.
        initView()
        initData()
        mViewModel.getEquityTipsText()

        // A creation event is tracked only for new posts opened from a non-zero source.
        if (type == 1 && from != 0) {
            AppMarKEventUtil.initialize().publishRecruitmentInfo(
                from,
                "/enterprise/publish/recruit/info",
                specialId
            )
        }
        // Non-edit posts log a visit to the info page; edits log the update page with the post id,
        // or 0 when there is none.
        if (type != 2) {
            AppMarKEventUtil.initialize().visitPage(
                "/enterprise/publish/recruit/info",
                specialId, markForwardPage, true
            )
        } else {
            AppMarKEventUtil.initialize().visitPage(
                "/enterprise/recruit/info/update",
                result?.work_info?.id ?: 0,
                markForwardPage, 0, true
            )
        }

    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.address.observe(this) {
            address = it
            // The location layout is hidden once an address from the view model is shown.
            vb.prAddress.showProjectAddress(it)
            vb.prAddress.hideLocationLayout()
        }
        mViewModel.messageCode.observe(this) {
            // Each messageCode emission starts a fresh 60 second countdown.
            msgCodeCountDown()
        }
        mViewModel.labels.observe(this) { labelList ->
            this.labelList = labelList
            // Only edit mode shows the label completion view; tapping an entry opens the label
            // page with a copy of the list and the tapped position.
            if (type == 2) {
                vb.prWorkType.showPerfectLabelView(labelList) { position ->
                    start<EnterprisePerfectLabelActivity, EnterprisePerfectLabelAntiShake>(
                        labelList.toMutableList(),
                        position
                    )
                }
            }
        }
        mViewModel.cache.observe(this) {
            it?.work_info?.run {
                vb.etPhone.setText(telphone)
                vb.prTitle.showInputContent(pro_title)
                // The cached description is restored only for edits, or for a new post whose
                // cached status is 7; phone and title are always restored.
                if (type != 1 || status == 7) {
                    vb.voiceInputView.setEditTextContent(pro_description)
                }
            }
        }
        // 权益消耗
        mViewModel.equity.observe(this) {
            // Computed once, so every VIP page jump below receives the same level-2 id list.
            val workTypeLevel2IdList = mViewModel.getWorkTypeLevel2Id()
            // Example: for a VIP with notified 0, vip_conf_job_num 10 and vip_job_num 10, 10 - 10
            // = 0 posts are left, so the pay dialog appears. With any other numbers, or with no
            // activity, the VIP purchase page opens directly.
            if (it.is_vip()
                && it.notified == 0
                && it.vip_conf_job_num - it.vip_job_num == 0
                && activity != null
            ) {
                // 权益全部使用完毕
                MyRecruitUtil.vipPayDialog(
                    requireActivity(),
                    0,
                    payOntinuePublish = {

                    },
                    payNoticeSuccess = {
                        CommonH5NavigationUtil.jumpToBusinessBuyVipPage(
                            specialIdPay,
                            workTypeLevel2IdList
                        )
                    },
                    giveUpPayment = {
                        CommonH5NavigationUtil.jumpToBusinessBuyVipPage(
                            specialIdPay,
                            workTypeLevel2IdList
                        )
                    }
                )
            } else {
                // 否则跳转vip购买页
                CommonH5NavigationUtil.jumpToBusinessBuyVipPage(
                    specialIdPay,
                    workTypeLevel2IdList
                )
            }
        }
        mViewModel.exception.observe(this) {
            // A failed publish is tracked with pid 0.
            publishEvent(0, false)
        }
        mViewModel.publish.observe(this) {
            published = true
            // Only new posts refresh the special home and show a toast, whose text depends on
            // whether rights were used.
            if (type == 1) {
                WorkDataBusManager.postRefreshEnterpriseSpecialHome(Any())
                if (mViewModel.isHaveRights()) {
                    JgjCommonToast.instance()
                        .showShortToast(
                            activity,
                            "已消耗一次年度套餐发布职位权益",
                            1
                        )
                } else {
                    JgjCommonToast.instance()
                        .showShortToast(activity, "发布成功", 1)
                }
            }
            publishEvent(it.work_info.id, true)
            // Clears the stored order sn after a new post, because submit sends any non-empty
            // value as e_order_sn and would reuse it on the next post.
            if (type != 2) {
                WorkCacheManager.enterpriseRecruitsSn = ""
            }
            // New posts with labels continue to label selection, passing the work type ids, the
            // selected skills, the labels and the title; all other cases go to the recruit list,
            // or, when extraString is set, refresh the H5 page with the new id.
            if (labelList.isNotEmpty() && type != 2) {
                EnterpriseRecruitSelectLabelActivity.startActivity(
                    context,
                    it,
                    workTypes?.mapNotNull { workType -> workType.id }
                        ?.toArrayList(), // 所有工种
                    vb.prJobSkillView.getSelectSkillData().toArrayList(), // 所有技能
                    labelList.toArrayList(),
                    vb.prTitle.inputContent,
                    extraString,
                    mViewModel.getPrecinctCate()
                )
            } else {
                if (extraString.isNullOrEmpty()) {
                    WorkARouteNavigationUtil.navigationMyRecruit(
                        needRecruitList = true,
                        specialOrdinary = mViewModel.getPrecinctCate()
                    )
                } else {
                    // extraString is non-empty on this branch, because the check above handles the
                    // null and empty case.
                    val enterpriseGroupBombBean = EnterpriseGroupBombBean(
                        id = it.work_info.id.toLong(),
                        extraString = extraString!!
                    )
                    CommonDataBusManager.sendRefreshEnterpriseGroupBombH5(
                        enterpriseGroupBombBean
                    )
                }
            }
            // Every success path finishes the host activity after its navigation.
            activity?.finish()
        }
        mViewModel.publishBusinessCode.observe(this) {
            when (it.code) {
                4007 -> { // 开工豆不足，购买开工豆
                    // The dialog gets the needed and owned bean counts. A successful payment only
                    // sets isBuyBeanSuccess, so the user must press submit again, which then sends
                    // use_bean.
                    val needBeanNum = mViewModel.getNeedBeanNum()
                    val manager = BuyWorkBeanManager.Builder()
                        .setType(23)
                        .setConsumeNum(needBeanNum)
                        .setHaveNum(UserManager.getUserBeans())
                        .setPage("/enterprise/publish/recruit/info")
                        .build()
                    activity?.let { activity ->
                        val dialog = BuyWorkBeanDialog(activity)
                        dialog.show(manager)
                        dialog.setOnPayCallback(OnPayCallback {
                            isBuyBeanSuccess = true
                        })
                    }
                }
                4027 -> {
                    // Clears the order sn and reloads equity; the equity observer above then
                    // chooses between the pay dialog and the VIP page.
                    WorkCacheManager.enterpriseRecruitsSn = ""
                    mViewModel.getEnterpriseEquity()
                }
                9200 -> { // 企业名称为空
                    DialogEnterpriseAuthTips.showDialog(
                        activity as Activity,
                        {
                            // The first two callbacks return without jumping when the fragment has
                            // no activity; the third only records a popup click at seat 11.
                            activity ?: return@showDialog
                            // 跳转企业基本信息页面(人工审核)
                            CommonH5NavigationUtil.jumpEnterpriseCompanyInformation()
                        },
                        {
                            if (activity == null) return@showDialog
                            // 企业信息页面
                            CommonH5NavigationUtil.jumpToEnterpriseInformation()
                        },
                        {
                            clickButtonMark(11)
                        }
                    )
                }
                9201, 9202 -> {
                    // Requests guide text for the current work types; dialogGuideTextLiveData then
                    // shows the choice dialog below.
                    mViewModel.getEnterpriseRecruitGuideText(workTypes)
                }
                else -> {
                    // Any other business code shows the server message as a toast.
                    showShortToast(it.msg, -2)
                }
            }
        }
        mViewModel.dialogGuideTextLiveData.observe(this) {
            // Each choice either resubmits with or without beans, opens the VIP page, or jumps to
            // authentication and finishes the activity.
            DialogConsumeBeanAndEnterpriseAuthTip.showDialog(
                context = activity,
                data = it,
                // 才用开工豆权益
                userEquity = {
                    submit(useBean = true, isWaitPublish = false)
                },
                // 开通vip
                gotoEnterpriseVip = {
                    CommonH5NavigationUtil.jumpToBusinessBuyVipPage(
                        specialIdPay,
                        mViewModel.getWorkTypeLevel2Id()
                    )
                },
                // 去使用
                gotoUse = { submit(useBean = false, isWaitPublish = false) },
                // 去认证
                gotoAuth = {
                    // 开工宝中心-企业实名认证页面
                    CommonH5NavigationUtil.jumpToEnterpriseRealNameAuth()
                    published = true
                    activity?.finish()
                }
            )
        }
        mViewModel.submitButtonTextLiveData.observe(this) {
            vb.btnSubmit.text = it
        }
        mViewModel.rightsTextLiveData.observe(this) {
            // A null text hides the rights count; any value shows it.
            if (it != null) {
                vb.tvRightsNum.visibility = View.VISIBLE
                vb.tvRightsNum.text = it
            } else {
                vb.tvRightsNum.visibility = View.GONE
            }
        }
        mViewModel.enterpriseCompany.observe(this) { companyInfoBean ->
            val any = (companyInfoBean.company_info ?: emptyList()).any {
                // Any company with status 1 or 4 sends the user to the VIP page; otherwise the
                // auth dialog opens.
                setOf(1, 4).contains(it.status)
            }
            if (any) {
                WorkCacheManager.enterpriseRecruitsSn = ""
                CommonH5NavigationUtil.jumpToBusinessBuyVipPage(
                    specialIdPay,
                    mViewModel.getWorkTypeLevel2Id()
                )
            } else {
                // The last non-null company decides the jump: 3 opens the failure page with its
                // fail_title, 1 or 2 opens company information, and anything else, including no
                // company, opens enterprise information.
                DialogEnterpriseAuthTips.showDialog(
                    activity as Activity,
                    gotoEnterprise = {
                        val company = companyInfoBean.company_info?.lastOrNull { it != null }
                        when (company?.status) {
                            // 驳回：添加企业失败
                            3 -> CommonH5NavigationUtil.jumpAddCompanyFailed(company?.fail_title)
                            // 待审核，审核中
                            1, 2 -> WorkARouteNavigationUtil.navigationEnterpriseCompanyInformation(false)
                            // 跳转erp的添加企业页面
                            else -> CommonH5NavigationUtil.jumpToEnterpriseInformation()
                        }
                    }
                )
            }
        }
        mViewModel.cacheWorkType3.observe(this) {
            // Work types restored by the view model go through the same path as a manual pick.
            setWorkTypes(it)
        }
        // After a VIP purchase, rights config is reloaded for the current specialIdPay.
        WorkDataBusManager.observeAfterBusinessBuyVipDataBus(this) {
            // 企业vip购买成功后刷新权益配置
            mViewModel.getRightsConfig(specialIdPay)
        }
        mViewModel.mEquityTipsLiveData.observe(this) { c ->
            vb.equityTipsView.setContent(c.configs?.jgj_recruit_equity_tips_enterprise_work_type?.sys_value)
        }
    }


    private fun initView() {
        // Edit mode hides the description tips and renames the title fields; new posts get the
        // default description template, which submit rejects if it is left unchanged.
        if (type == 2) {
            vb.voiceInputView.setDescribeTipsVisibility(false)
            vb.prWorkType.setTitle("岗位")
            vb.navbarView.setNavbarTitleText("修改岗位信息")
        } else {
            vb.voiceInputView.setDefaultJobDescribe()
        }
        vb.navbarView.setOnNavbarLeftClickListener { onBack() }
        activity?.run {
            // Colors the first occurrence of the rules title inside the statement text.
            vb.tvStatement.text = vb.tvStatement.text.tintFirstTarget(
                this,
                "《吉工家招工信息发布规则》",
                R.color.scaffold_primary,
            )
        }
        // Prefills the account phone; this fires the watcher below, which hides the verification
        // code area.
        vb.etPhone.setText(UserManager.getUserPhone())
        vb.prAddress.getLocationInfo()
        // Every picker is gated by GuardManager and opens only when the guard result is 0.
        vb.prAddress.setClickListener {
            // 地图选点
            GuardManager.requestToArouter {
                if (it == 0) {
                    WorkARouteNavigationUtil.navigationRecruitSelectLocation()
                }
            }
        }
        vb.prAddress.setOnClickLocationInfoListener {
            // 选择省市区
            GuardManager.requestToArouter {
                if (it == 0) {
                    // The area pick fills province, city, area and cityCode, and blanks snippet,
                    // so submit adds no address field for an address chosen this way.
                    EnterpriseRecruitChooseAreaDialog(requireContext()).showDialog {
                        val addressBean = RxBusAddressBean().apply {
                            province = it.province
                            city = it.city
                            area = it.area
                            district = ""
                            snippet = ""
                            cityCode = it.code
                            provinceCode = ""
                        }
                        address = addressBean
                        vb.prAddress.showProjectAddress(addressBean)
                    }
                }
            }
        }


        vb.prWorkType.setClickListener {
            // 工种选择
            GuardManager.requestToArouter {
                if (it == 0) {
                    // The picker is opened for a result; its pick comes back to this form (and the
                    // host) through EnterpriseRecruitFragmentWorkTypesSelected.
                    EnterpriseRecruitFragmentOpenWorkTypeSelector(this).invoke()
                }
            }
        }
        // Tapping the countdown label requests an SMS code.
        vb.tvCountdown.setOnClickListener { msgCode() }
        // The click is tracked with the button text before submitting; a pending bean purchase is
        // consumed here, once.
        vb.btnSubmit.setOnClickListener {
            markEvent(vb.btnSubmit.text.toString(), 2, "main")
            if (isBuyBeanSuccess) { // 企业购买开工豆成功后回调使用企业开工豆
                isBuyBeanSuccess = false
                submit(useBean = true)
            } else {
                submit()
            }
        }
        vb.tvStatement.setOnClickListener {
            // Opens help center entry 465.
            CommonHelpCenterUtil.jumpToHelpCenterNew(465)
        }
        vb.prTitle.editText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Example: a 4-character title triggers the toast when focus leaves; 5 characters
                // pass, the same limit submit enforces.
                if (vb.prTitle.inputContent.length < 5) {
                    showShortToast("职位标题必须大于4个字", -2)
                }
            }
        }
        vb.etPhone.doAfterTextChanged { editable ->
            val phone = editable.toString()
            if (UserManager.getUserPhone() == phone) {
                // Switching back to the account phone increments codeFlag, which stops a running
                // countdown, and hides the code area because no code is needed.
                codeFlag++
                vb.clVerificationCode.isVisible = false
            } else {
                vb.clVerificationCode.isVisible = true
            }
        }

        // The voice dialog opens only when the guard result is 0 and a helper exists.
        vb.voiceInputView.setOnClickVoiceInputListener {
            GuardManager.requestToJava { guardResult ->
                if (guardResult == 0) {
                    voiceRecognizerDialogHelper?.showVoiceRecognizerDialog()
                }
            }
        }
    }

    private fun initData() {
        "extra=$extraString".logE()

        // Takes waitPublishPid from the host only when the host implements IPublishRecruitment.
        if (activity is IPublishRecruitment) {
            mViewModel.setWaitPublishPid((activity as? IPublishRecruitment)?.waitPublishPid)
        }

        // Also runs when an edit picks the same work types, so specialIdPay goes back to specialId
        // at that point.
        specialIdPay = specialId
        workTypeProperties = result?.work_info?.work_type_properties // 工种属性
        // Seeds the view model with the mode, special id, edited post and preset level-3 ids; its
        // LiveData then drives the observers.
        mViewModel.iniDefaultData(type, specialId, result, selectedLevel3)
        ("sn cache=" + WorkCacheManager.enterpriseRecruitsSn).logE()
    }

    // 选择工种后调用
    fun workTypeSelected(
        workTypeLevel2: List<WorkTypeDto>,
        workTypeLevel3: List<WorkTypeDto>,
    ) {
        // 发布招工标记权益
        val specialIdNew = workTypeLevel2.getOrNull(0)?.companyExclusive?.getOrNull(0)?.id?.toInt()
            ?: 0
        // Example: with specialId 0 and a level-2 type whose first exclusive company id is 12,
        // specialIdPay becomes 12. If the first level-2 type has no exclusive id, the result is 0
        // and the current value is kept.
        if ((specialId == 0 || specialIdPay != specialIdNew) && specialIdNew != 0) {
            specialIdPay = specialIdNew
        }

        //如果是修改岗位且工种未变，重新初始化数据
        if (type == 2 && workTypeIsSame(workTypeLevel3)) {
            // An edit that keeps the same level-3 types reseeds from the original post instead of
            // resetting labels.
            initData()
        } else {
            setWorkTypes(workTypeLevel3)
            // Labels are reloaded from the level-2 types, while skills come from level 3.
            mViewModel.resetLabels(workTypeLevel2)
        }
        if (type != 2) {
            // Rights config is fetched only for new posts.
            mViewModel.getRightsConfig(specialIdPay)// 获取发布招工权益配置
        }
    }

    /**
     * 和我的招工保持一致，这里也直接设置成：
     * workType2Level 用来获取标签
     * workType3Level 用来获取技能标签
     */
    private fun setWorkTypes(workTypeLevel3: List<WorkTypeDto>?) {
        // 企业工种
        this.workTypes = workTypeLevel3
        // 工种选择
        vb.prWorkType.showList(workTypeLevel3)
        // 工种对应专业技能
        setPrJobSkillView(workTypeLevel3)
    }

    //切换工种
    fun switchWorkType(
        workTypeLevel2: List<WorkTypeDto>,
        workTypeLevel3: List<WorkTypeDto>,
        rxBusAddressBean: RxBusAddressBean?,
    ) {

        // The address passed in is used only when the form has no address yet, so an address the
        // user already picked wins.
        workTypeSelected(workTypeLevel2, workTypeLevel3)

        if (address == null && rxBusAddressBean != null) {
            vb.prAddress.showProjectAddress(rxBusAddressBean)
            address = rxBusAddressBean
        }
    }

    // 显示缓存的招工信息
    fun showCachePublishRecruitInfo(cacheInfo: CachePublishRecruitInfoBean) {
        // Restores a draft: work types go through the normal selection path; a null address keeps
        // the current one.
        workTypeSelected(cacheInfo.level2List, cacheInfo.level3List)
        if (cacheInfo.address != null) {
            vb.prAddress.showProjectAddress(cacheInfo.address)
            address = cacheInfo.address
        }
        // A null cached title is shown as empty.
        vb.prTitle.showInputContent(cacheInfo.recruitTitle ?: "")
        vb.voiceInputView.setEditTextContent(cacheInfo.recruitDetail)
    }

    //  选择的工种和已经选择的工种是否相同
    private fun workTypeIsSame(workTypeLevel3: List<WorkTypeDto>): Boolean {
        // Compares the picked level-3 types with the ones the view model holds.
        return WorkPublishRecruitUtil.workTypeIsSame(
            workTypeLevel3,
            mViewModel.cacheWorkType3.value
        )
    }

    // 获取验证码
    private fun msgCode() {
        var phone: String = vb.etPhone.text.toString()
        // Uses the same phone checks as submit, so a code is never requested for a number that
        // submit would reject.
        if (phone.isEmpty()) {
            showShortToast("请输入电话号码", -2)
            return
        }
        if (!phone.isMobile()) {
            showShortToast("请输入正确的电话号码", -2)
            return
        }
        mViewModel.getMsgCode(phone)
    }

    /**
     * 提交
     * @param useBean 是否使用开工豆
     */
    internal fun submit(useBean: Boolean = false, isWaitPublish: Boolean = false) {

        // Newlines are removed before the length check. Example: "ab\ncde" becomes "abcde", length
        // 5, which passes.
        val title: String = vb.prTitle.inputContent.replace("\n", "")
        if (title.isEmpty()) {
            showShortToast("请输入职位标题", -2)
            return
        }
        if (title.length < 5) {
            showShortToast("职位标题必须大于4个字", -2)
            return
        }
        val describe = vb.voiceInputView.getEditTextContent()
        if (describe.isEmpty()) {
            showShortToast("请输入职位描述", -2)
            return
        }
        // A description still equal to the default template counts as empty.
        if (describe == vb.voiceInputView.getDefaultJobDescribe()) {
            showShortToast("请输入职位描述", -2)
            return
        }
        if (address == null) {
            showShortToast("请选择工作地点", -2)
            return
        }
        if (workTypes.isNullOrEmpty()) {
            showShortToast("请选择工种", -2)
            return
        }


        // 联系方式校验
        var phone: String = vb.etPhone.text.toString()
        if (phone.isEmpty()) {
            showShortToast("请输入电话号码", -2)
            return
        }
        if (!phone.isMobile()) {
            showShortToast("请输入正确的电话号码", -2)
            return
        }
        // vcode
        var code = vb.etCode.text.toString()
        // A code is required only when the phone differs from the account phone.
        if (UserManager.getUserPhone() != phone && code.isEmpty()) {
            showShortToast("请输入短信验证码", -2)
            return
        }
        // 缓存标题和描述

        WorkPublishRecruitUtil.cachePublishRecruitInfo(
            workTypes ?: emptyList(),
            mViewModel.cacheWorkType2.value ?: emptyList(),
            address,
            vb.voiceInputView.getEditTextContent(),
            title,
            specialIdPay
        )
        // 发单手机号修改后需要手机号实名认证
        if (UserManager.getUserPhone() != phone && !UserManager.isVerified() && activity != null) {
            // The draft is cached just above, so stopping here for phone authentication keeps the
            // user's input.
            DialogRealNameAuthForChangePhone.showDialog(activity as Activity)
            return
        }
        // 发布招工实名认证
        if (!useBean
            && mViewModel.isNeedRealNameAuth(vb.btnSubmit.text.toString())
        ) {
            // showDialog returns true when it blocks the publish, which ends submit; false lets it
            // continue. Bean submits skip this check.
            if (DialogRealNameAuthForFreePublish.showDialog(
                    activity,
                    mViewModel.getConfFreeNum(),
                    firstPublish = {
                        // 首次发布，返回
                        activity?.finish()
                    },
                    forceAuth = {
                        // 跳转开工宝中心->实名认证页面
                        CommonH5NavigationUtil.jumpToRealNameAuth()
                    }
                )
            ) {
                return
            }
        }

        val map = mutableMapOf<String, Any>(
            "pro_title" to title,
            "pro_description" to describe,
            "telphone" to phone,
        )

        // work_type is the pid of the first level-3 type, or an empty string.
        map["work_type"] = workTypes?.getOrNull(0)?.pid?.toString() ?: ""
        (address?.adCode.ifNullOrEmpty(
            address?.cityCode
        ).ifNullOrEmpty(
            address?.provinceCode
        )).apply {
            // address_code is added only when the resolved code is non-empty.
            if (this?.isNotEmpty() == true) {
                map["address_code"] = this
            }
        }
        // City code and snippet are added only when non-empty.
        if (address?.cityCode?.isNotEmpty() == true) {
            map["lbs_city_code"] = address?.cityCode ?: ""
        }
        if (address?.snippet?.isNotEmpty() == true) {
            map["address"] = address?.snippet ?: ""
        }
        // 经纬度
        if (address!!.longitude > 0 && address!!.latitude > 0) {
            // Added only when both coordinates are positive, as "longitude,latitude", for example
            // "114.05,22.54".
            map["pro_location"] = "${address!!.longitude},${address!!.latitude}"
        }


        // The code is sent only with a changed phone, matching the check above.
        if (UserManager.getUserPhone() != phone) {
            //新手机号需要校验码
            map["vcode"] = code
        }
        // 编辑时上传的id
        if (type == 2 && result?.work_info?.id == 0) {
            // do nothing
        } else {
            // Edits send the post id, except when it is 0.
            if (type == 2) {
                map["id"] = result?.work_info?.id!!
            }
        }
        if (type != 2) {
            // New posts send any stored order sn, which the 4027 branch and a successful publish
            // clear.
            if (!WorkCacheManager.enterpriseRecruitsSn.isNullOrEmpty()) {
                map["e_order_sn"] = WorkCacheManager.enterpriseRecruitsSn!!
            }
        }
        // For type 3 with pub_type "1", the post id is sent as p_t_n_rep_id unless this is a
        // waiting publish.
        if (type == 3 && result?.work_info?.pub_type == "1" && !isWaitPublish) {
            map["p_t_n_rep_id"] = result?.work_info?.id!!
        }
        // use_bean is sent only when true and is left out otherwise.
        if (useBean) {
            map["use_bean"] = useBean
        }
        // The flag type != 2 tells the view model whether this is a new post rather than an edit.
        mViewModel.submit(
            vb.prJobSkillView.getSelectSkillData(),
            map,
            workTypes ?: emptyList(),
            type != 2,
            isWaitPublish
        )
    }

    /**
     * 倒计时
     */
    private fun msgCodeCountDown() {
        val tvCountdown = vb.tvCountdown
        // The text is reset to 60s so the runnable below counts down from 60.
        tvCountdown.text = "60s"
        tvCountdown.post(object : Runnable {
            // Captured once, so this runnable dies when codeFlag moves on.
            val flag = codeFlag

            override fun run() {
                // A detached fragment or a newer generation ends the loop without touching the
                // text.
                if (!isAdded || flag != codeFlag) {
                    return
                }
                // The countdown reads its own state back from the text, which is set to "60s" when
                // the countdown starts. For example "60s" becomes "59s" and
                // ticks again 1000 ms later. Anything that doesn't parse counts as 0 and shows the
                // retry label at once.
                val seconds = tvCountdown.text.toString().removeSuffix("s").toIntOrNull() ?: 0
                if (seconds > 0) {
                    tvCountdown.text = "${seconds - 1}s"
                    tvCountdown.postDelayed(this, 1000)
                } else {
                    tvCountdown.text = "重新获取"
                }
            }
        })
    }

    /**
     * Public entry point so the host can route its back press here.
     */
    fun onBackPressed() {
        onBack()
    }

    // 返回
    private fun onBack() {
        markEvent("返回", 1, "menu")
        // Edits leave at once. New posts show the retention dialog, and only its bottom-start
        // button marks the post as handled and finishes the activity.
        if (type == 2) {
            activity?.finish()
            return
        }
        activity ?: return
        WorkPublishRecruitUtil.showDetainmentDialogB(requireActivity() as Activity, { popup, view ->
            if (popup is TextContentDoubleUnfilledBtWctDialog && view.id == popup.getDoubleUnfilledBtBinding().btBottomStart.id) {
                published = true
                activity?.finish()
            }
        })
    }

    override fun onStop() {
        super.onStop()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Incrementing the generation makes a pending countdown tick return at once.
        codeFlag++
        voiceRecognizerDialogHelper?.dismissVoiceRecognizerDialog()
        voiceRecognizerDialogHelper = null
    }

    /**
     * 发布结果
     */
    private fun publishEvent(pid: Int, success: Boolean) {
        // Same condition as the creation event in onViewCreated, so results are tracked only for
        // those sessions.
        if (type == 1 && from != 0) {
            AppMarKEventUtil.initialize().publishRecruitmentInfoResult(
                from,
                pid,
                "/enterprise/publish/recruit/info",
                success,
                "create"
            )
        }
    }

    /**
     * 点击埋点
     */
    private fun markEvent(title: String, seat: Int, block: String) {
        // Edits track the update page with the post id; new posts track the info page with id 0,
        // markForwardPage and specialIdPay.
        if (type == 2) {
            val l: Long = result?.work_info?.id?.toLong() ?: 0
            AppMarKEventUtil.initialize().clickButton(
                "/enterprise/recruit/info/update",
                l,
                title,
                seat,
                block,
                0,
                null,
                0,
                false
            )
        } else {
            AppMarKEventUtil.initialize()
                .clickButton(
                    "/enterprise/publish/recruit/info", 0, title,
                    seat,
                    block, 0, markForwardPage, specialIdPay, false
                )
        }
    }

    /**
     * 选中工种的时候设置相对应的技能
     *
     * @param workTypeDtoData 选中工种
     */
    private fun setPrJobSkillView(workTypeDtoData: List<WorkTypeDto>?) {
        //展示对应技能
        if (workTypeDtoData.isNullOrEmpty() || activity == null) return

        // Work types without an id are dropped from the query.
        val workTypeDtoDataIds = workTypeDtoData.mapNotNull { dto ->
            dto.id
        }
        // Cleared before the async query, so the list stays empty until the result arrives.
        workTypeLevel3SkillDatas.clear()
        // The database read runs on the IO scheduler and the result is handled on the main thread;
        // a null result is ignored.
        val disposable = Observable.fromCallable {
            // 数据库查询工种
            WorkTypeService(requireActivity()).queryWorkTypeByIds(workTypeDtoDataIds)

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { given0 ->
                given0 ?: return@subscribe
                setPrJobSkillViewData(given0)
            }
        add(disposable)
    }

    /**
     * 设置工种技能数据
     */
    private fun setPrJobSkillViewData(workTypeV2Po: List<WorkTypeV2Po>) {
        // An empty query result leaves the skill view as it was.
        if (workTypeV2Po.isEmpty()) return

        // 过滤出企业工种对应的技能
        val tagValues = workTypeV2Po.mapNotNull { po ->
            val tagByType = po.tags?.find { it?.type?.toInt() == 14 } // 14 是 技能证书(职称)标签
            // Work types with no type 14 tag, or with no values in it, give no entries. The rest
            // are flattened into one list.
            if (tagByType?.value.isNullOrEmpty()) {
                null
            } else {
                tagByType?.value?.map { it ->
                    JobSkillCertificateBean(
                        id = it?.id.toString(),
                        name = it?.name.toString(),
                        workTypeId = po.id,
                        isCheck = false,
                    )
                }

            }
        }.flatten().toList()

        // 工种技能去重
        val idSet = HashSet<String>()
        // Keeps the first bean for each id. Example: tags [A, B] and [B, C] give A, B, C, with B
        // keeping the first work type's id.
        workTypeLevel3SkillDatas.addAll(tagValues.filter {
            idSet.add(it.id) // 尝试将 ID 添加到集合中，如果已存在则返回 false
        })

        // The skill view shows only when at least one skill exists.
        vb.prJobSkillView.isVisible = workTypeLevel3SkillDatas.size > 0
        // New posts pre-check skills from the last selection in the callback; edits pre-check them
        // from workTypeProperties.
        if (type == 1) {
            //回调选中数据，缓存已选技能标签
            vb.prJobSkillView.setJobSkillCallBack { selectList, _ ->
                cacheWorkTypeTags.clear()
                cacheWorkTypeTags.addAll(selectList)
            }
            // The result holds the cached bean objects, in the order of the current skills, and
            // leaves out any cached skill no longer offered.
            val selectedList: List<JobSkillCertificateBean> = workTypeLevel3SkillDatas.mapNotNull {
                cacheWorkTypeTags.find { bean -> bean.id == it.id }
            } //回显上次选择的工种技能标签

            vb.prJobSkillView.setWorkSkillData(workTypeLevel3SkillDatas, selectedList, true)
        } else {
            val list = mutableListOf<JobSkillCertificateBean>()
            if (!workTypeProperties.isNullOrEmpty()) {
                //设置已选技能属性
                val type14ByWorkType: List<WorkTypeProperties> =
                    JsonProxy.instance().jsonToList(
                        workTypeProperties,
                        WorkTypeProperties::class.java
                    )

                // Only the first parsed entry is checked; skills whose numeric id is in its type
                // 14 property_ids are marked checked.
                if (type14ByWorkType.isNotEmpty() && workTypeLevel3SkillDatas.isNotEmpty()) {
                    type14ByWorkType[0].properties.takeIf { !it.isNullOrEmpty() }
                        ?.find { it.type_id == 14 }?.let { bean ->
                            workTypeLevel3SkillDatas.forEach {
                                if (!bean.property_ids.isNullOrEmpty() && bean.property_ids.contains(it.id.toInt())) {
                                    it.isCheck = true
                                    list.add(it)
                                }
                            }
                        }
                }
            }
            // When nothing matches, the list stays empty and all skills show unchecked.
            vb.prJobSkillView.setWorkSkillData(workTypeLevel3SkillDatas, list, true)
        }
    }

    /**
     * 弹窗按钮点击埋点
     *
     * @param seat 按钮位置
     */
    fun clickButtonMark(seat: Int) {
        // This local shadows the lazy markForwardPage and picks the page path by edit mode.
        val markForwardPage = if (type == 2) {
            "/enterprise/recruit/info/update"
        } else {
            "/enterprise/publish/recruit/info"
        }

        // The title comes from the seat table below and the block is always "popup".
        AppMarKEventUtil.initialize().clickButtonRealTime(
            markForwardPage,
            seat.getClickButtonMarkTitle(),
            seat,
            "popup",
        )
    }

    /**
     * 按钮位置对应的埋点标题
     */
    private fun Int.getClickButtonMarkTitle(): String {
        // Seats not in the table get an empty title.
        return when (this) {
            3, 6, 9, 13, 16 -> "关闭"
            4, 14 -> "取消"
            5, 15 -> "确定"
            7, 17 -> "使用开工豆"
            8, 18 -> "购买企业VIP"
            11 -> "暂不认证"
            12 -> "去企业认证"
            else -> ""
        }
    }

    /**
     * 显示短时间toast提示框
     */
    private fun showShortToast(text: CharSequence, toastMode: Int) {
        // Every toast in this fragment goes through here with the activity as context, which may
        // be null after detach.
        JgjCommonToast.instance()
            .showShortToast(activity, text, toastMode)
    }
}
