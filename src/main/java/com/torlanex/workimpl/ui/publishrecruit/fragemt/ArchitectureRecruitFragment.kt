package com.torlanex.workimpl.ui.publishrecruit.fragemt

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torlanex.workimpl.bean.bean.WorkTypeSubgraph
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.po.WorkTypeV2Po
import com.torlanex.workimpl.bean.publishrecruit.CachePublishRecruitInfoBean
import com.torlanex.workimpl.bean.publishrecruit.JobSkillCertificateBean
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.torlanex.workimpl.bean.workdetail.WorkTypeProperty
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.components.filter.ExclusionHotWorkTypeFilter
import com.torlanex.workimpl.constant.ConstantWork
import com.torlanex.workimpl.repo.WorkTypeService
import com.torlanex.workimpl.ui.publishrecruit.activity.ArchitectureRecruitSelectLabelActivity
import com.torlanex.workimpl.ui.publishrecruit.activity.IPublishRecruitment
import com.torlanex.workimpl.ui.publishrecruit.dialog.DialogRealNameAuthForChangePhone
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitmentForArchitectureViewModel
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitmentViewModel
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.torlanex.workimpl.util.worktype.WorkTypeSelectorUtils
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.basic.json.factory.GsonFactory
import com.jz.basic.tools.StringUtils
import com.jz.basic.tools.telphone.TelephoneNumberUtil
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.bean.h5bridge.EnterpriseGroupBombBean
import com.jz.common.compat.util.RxBus
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.markEventClickButton
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.databinding.WorkFragmentPublishRecruitmentForArchitectureBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.util.ArrayList

/**
 * 建筑行业-发布招工表单
 */
class ArchitectureRecruitFragment : BasicFragment<PublishRecruitmentForArchitectureViewModel>() {
    /** 再次编辑时传入的招聘信息 */
    private val recruitmentResult: PublishRecruitmentResult? by lazy {
        // The cast yields null when the argument is missing or of another type, and
        // initWaitPublishInfo then returns before filling any edit data.
        arguments?.getSerializable("bean_object") as? PublishRecruitmentResult
    }

    /** 标记发布招工的来源,用于打点 */
    private var from = 0

    /** 发布类型 */
    private var publishType = 1

    /** 二级工种数据 */
    private val level2List = mutableListOf<WorkTypeDto>()

    /** 页面是否编辑过招工描述 */
    private var isEditDetail = false

    /** 是否首次发布招工 */
    private var isFirstPublish: Boolean = false

    /**
     * saveAddress writes under this key and getAddress reads it, so the address of the last
     * successful publish is the one prefilled in initView.
     */
    private val keyOfAddress by lazy { ConstantWork.WorkPublishRecruit.KEY_OF_ADDRESS }

    /**
     * Comes from prePageInfo in newInstance. When it is non-empty, a successful publish sends a
     * refresh event carrying it instead of opening the finish page.
     */
    private val extraString by lazy {
        arguments?.getString("extra_string")
    }

    /** 选取的自定义属性 */
    private var selectPropertiesBean: ArrayList<WorkTypeProperties.PropertiesBean>? = null

    /** 和发布页面进行数据交互的VM */
    private var mActivityViewModel: PublishRecruitmentViewModel? = null

    // 接收RxBus发来地址的对象
    private var disposable: Disposable? = null

    private var workTypeLevel3SkillDatas = mutableListOf<JobSkillCertificateBean>()      //三级工种缓存的技能数据
    /**
     * Refilled by setJobSkillView for each new level-3 selection, and sent as tag_ids when skills
     * are published.
     */
    private val workTypeLevel3Ids = mutableListOf<Long>()                      //三级工种缓存的id数据
    /**
     * Filled from the pid of each work type that has skill tags. Only the first entry is sent as
     * work_type_id in startPublish.
     */
    private var haveSkillDataLevel2WorkTypeId = mutableListOf<Long>()   //有技能数据的二级工种id
    /**
     * setJobSkillView does not clear this list, unlike the two lists above, so selections survive
     * a change of work types. It restores them when no edit properties are given.
     */
    private val cacheWorkTypeTags = mutableListOf<JobSkillCertificateBean>()//保存工种已选技能数据

    companion object {
        // Stores every parameter in the arguments bundle under the keys that initData, extraString
        // and recruitmentResult read back.
        fun newInstance(
            from: Int = 0,
            level2List: ArrayList<WorkTypeDto> = arrayListOf(),
            level3List: ArrayList<WorkTypeDto> = arrayListOf(),
            prePageInfo: String? = null,
            bean: Serializable? = null
        ): ArchitectureRecruitFragment {
            val architectureRecruitFragment = ArchitectureRecruitFragment()
            val bundle = Bundle()
            bundle.putInt("from", from)
            bundle.putParcelableArrayList("level2_work_type_list", level2List)
            bundle.putParcelableArrayList("level3_work_type_list", level3List)
            bundle.putString("extra_string", prePageInfo)
            bundle.putSerializable("bean_object", bean)
            architectureRecruitFragment.arguments = bundle
            return architectureRecruitFragment
        }
    }

    /**
     * Assigned in onCreateView, so every member that touches the views needs onCreateView to have
     * run first.
     */
    internal lateinit var mViewBinding: WorkFragmentPublishRecruitmentForArchitectureBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = WorkFragmentPublishRecruitmentForArchitectureBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun createViewModel(): PublishRecruitmentForArchitectureViewModel {
        // Scoped to this fragment. The PublishRecruitmentViewModel fetched in onViewCreated is
        // scoped to the activity instead.
        return ViewModelProvider(this)[PublishRecruitmentForArchitectureViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken from the activity's ViewModelStore, so it is the same instance the activity and
        // its other fragments get. It is null when no activity is attached.
        mActivityViewModel = activity?.run {
            ViewModelProvider(this)[PublishRecruitmentViewModel::class.java]
        }
        // initData shows the preset work types before initView registers the content callbacks.
        // initWaitPublishInfo runs last, so an edited post's address replaces the stored one that
        // initView shows.
        initData()
        initView()
        initWaitPublishInfo()
        AppMarKEventUtil.initialize().visitPage("/publish/recruit/info/b")
    }

    private fun initData() {
        // 从第一个页面带过来的2级工种数据
        arguments?.run {
            // getInt returns 0 when the key is missing.
            from = getInt("from")
            val parcelableArrayList = getParcelableArrayList<WorkTypeDto>("level2_work_type_list")
            val parcelableArrayList2 = getParcelableArrayList<WorkTypeDto>("level3_work_type_list")
            // The preset level-3 list is shown in the picker, and its skill lookup starts only
            // after level2List has been refilled from the arguments.
            parcelableArrayList2?.let { list ->
                mViewBinding.prWorkType.showList(list)
            }
            level2List.clear()
            parcelableArrayList?.let {
                level2List.addAll(it)
            }
            parcelableArrayList2?.let {
                setJobSkillView(it)
            }
        }
        // 配置文档的请求
        mViewModel.getPublishRecruitmentConfig()
        // The answer arrives through mEquityTipsLiveData, which subscribeData observes.
        mViewModel.getEquityTipsText()
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.recruitmentTextLD.observe(this) {
            // The configured button text is applied only for publishType 1.
            if (publishType == 1) {
                mViewBinding.tvPublishButton.text = it
            }
        }
        mViewModel.isNeverPublishLD.observe(this) {
            // A null value is ignored, so isFirstPublish keeps its previous value.
            it?.let { isNeverPublish -> isFirstPublish = isNeverPublish }
        }
        // pair.first is passed on to the label activity, and pair.second is the server response
        // whose code selects the branch below.
        mViewModel.publishRecruitmentLD2.observe(this) { pair ->
            val item2 = pair.second
            when (item2.code) {
                0 -> {
                    // The response data is stamped with this page's state before any next screen
                    // receives it.
                    item2.data.publishType = publishType
                    item2.data.isFirstPublish = isFirstPublish
                    item2.data.from = from
                    //标记为详情B样式发布的招工
                    item2.data.abTestType = 2
                    item2.data.title = mViewBinding.tvPublishButton.text.toString()
                    // Exactly one of three paths runs: status 4 opens the my-posts page; a true
                    // result from getWorkTypeLabel opens label selection; otherwise the refresh
                    // event or the finish page follows.
                    if (item2.data?.work_info?.status == 4) {
                        WorkARouteNavigationUtil.navigationMyPublishRecruitActivity()
                    } else if (WorkPublishRecruitUtil.getWorkTypeLabel(
                            item2.data, level2List,
                            mViewBinding.prWorkType.getList()
                        )
                    ) {
                        // selectPropertiesBean is set only after startPublish has built it from
                        // selected skills; before that it is null.
                        ArchitectureRecruitSelectLabelActivity.startFirst(
                            activity, item2.data, pair.first,
                            extraString, selectPropertiesBean, mViewModel.publishCountOfDay
                        )
                    } else {
                        // extraString is a lazy val, so the value checked here is the same one
                        // read with !! below.
                        if (!extraString.isNullOrEmpty()) {
                            // 发送一个总线事件,刷新H5页面
                            val bean = EnterpriseGroupBombBean(
                                item2.data?.work_info?.id?.toLong() ?: 0L,
                                extraString!!
                            )
                            CommonDataBusManager.sendRefreshEnterpriseGroupBombH5(bean)
                        } else {
                            WorkPublishRecruitUtil.skipForPublishRecruitmentFinish(item2.data)
                        }
                        // A missing work id is posted as 0.
                        WorkDataBusManager.postPublishModifyRecruitmentDataBus(
                            item2.data?.work_info?.id?.toInt() ?: 0
                        )
                    }
                    // finish only schedules the teardown, so saveAddress can still read the
                    // address view right after this call.
                    activity?.finish()
                    saveAddress()
                    // clickPublish writes the draft before every attempt. It is removed only on
                    // success, so failed attempts leave the draft in place.
                    WorkPublishRecruitUtil.removeCachePublishRecruitInfo()
                }
                4001 -> {
                    // Code 4001 shows the similarity dialog and nothing else except the failure
                    // event below.
                    WorkPublishRecruitUtil.showSimilarityDialog(activity)
                }
                4007 -> {
                    //收费
                    CommonH5NavigationUtil.jumpToChargeBean(13, mViewModel.needChargeBean)
                    showToast(item2.msg)
                }
                else -> {
                    showToast(item2.msg)
                }
            }
            // Every non-zero code, including 4001 and 4007, records a failed publish with a fresh
            // result that carries only from and abTestType 2.
            if (0 != item2.code) {
                val publishRecruitmentResult = PublishRecruitmentResult()
                publishRecruitmentResult.from = from
                publishRecruitmentResult.abTestType = 2
                WorkPublishRecruitUtil.publishRecruitmentMark(publishRecruitmentResult, false)
            }

        }
        // Every RxBusAddressBean posted replaces the shown address and hides the location layout.
        // The subscription is disposed in onDestroy.
        disposable = RxBus.getDefault().toFlowable(RxBusAddressBean::class.java)
            .subscribe { rxBusAddress ->
                rxBusAddress?.let {
                    mViewBinding.prAddress.showProjectAddress(it)
                    mViewBinding.prAddress.hideLocationLayout()
                }
            }
        mViewModel.recruitmentDescribeLD.observe(this) {
            // Overwrites the description field. jointRecruitmentDetail requests this text only
            // while isEditDetail is false.
            mViewBinding.voiceInputView.setEditTextContent(it.describe)
        }
        mViewModel.mEquityTipsLiveData.observe(this) {
            // Any null along the config chain passes null to setContent.
            mViewBinding.equityTipsView.setContent(it.configs?.jgj_recruit_equity_tips_no_work_type?.sys_value)
        }
    }

    private fun initView() {
        mViewBinding.prAddress.getLocationInfo()
        WorkPublishRecruitUtil.setPublishRecruitmentRule(activity, mViewBinding.tvPublishRule)
        // 选择工种的入口点击事件
        mViewBinding.prWorkType.setClickListener {
            markEventClickButton("/publish/recruit/info/b", 0, "选择工种", "main", 11)
            // The picker gets the current level-3 list as its preselection and a callback holding
            // this fragment.
            WorkTypeSelectorUtils.showWorkTypeSelectorPage(
                activity,
                mViewBinding.prWorkType.getList(),
                ExclusionHotWorkTypeFilter(),
                data = WorkTypeSelectedCallback(this)
            )
        }
        // 选择的招聘地点
        mViewBinding.prAddress.setClickListener {
            markEventClickButton("/publish/recruit/info/b", 0, "选择工作地点", "main", 13)
            WorkPublishRecruitUtil.skipNewAddressSelectActivity(mViewBinding.prAddress.rxBusAddress)
        }
        // 编辑工地名称
        mViewBinding.prAddress.setOnClickLocationInfoListener {
        }
        // 当选择工种和招聘地点的时候,进行招聘描述的生成
        mViewBinding.prWorkType.setShowContentCallBack {
            // Both content callbacks first try to regenerate the description, then refresh the
            // button state.
            jointRecruitmentDetail()
            changePublishButtonClickStatus()
        }
        mViewBinding.prAddress.setShowContentCallBack {
            jointRecruitmentDetail()
            changePublishButtonClickStatus()
        }
        // 用户手动输入招聘描述的监听
        mViewBinding.voiceInputView.setOnTextChangedListener {
            // Only the first phone number found in the trimmed text is used. It reveals the phone
            // row, and nothing in this class hides the row again.
            val str = it.toString().trim()
            if (str.isNotEmpty()) {
                val phoneList = TelephoneNumberUtil.readTelNumByPattern(str)
                if (!phoneList.isNullOrEmpty()) {
                    // 自动获取手机号码
                    mViewBinding.llPhoneInput.visibility = View.VISIBLE
                    mViewBinding.phoneInputView.showInputPhone(phoneList[0])
                }
            }
            changePublishButtonClickStatus()
            // 说明开始主动编辑需要详情,以后自动编辑的详情不能替换当前的
            if (activity != null && KeyboardUtils.isKeyboardVisible(activity)) {
                isEditDetail = true
            }
        }
        // 点击智能填写按钮的事件
        mViewBinding.voiceInputView.setOnClickVoiceInputListener {
        }
        // 智能填写成功
        mViewBinding.voiceInputView.setOnVoiceInputListener {
            // A successful voice fill also locks the description against regeneration.
            isEditDetail = true
        }
        // 用户手动输入了手机号
        mViewBinding.phoneInputView.setEditPhoneTextChangedListener {
            changePublishButtonClickStatus()
        }
        // 用户输入了验证码
        mViewBinding.phoneInputView.setEditCodeTextChangedListener {
            changePublishButtonClickStatus()
        }
        // 发布按钮的点击事件
        mViewBinding.tvPublishButton.setOnClickListener {
            // The label is read at click time, so the event logs whatever text the config observer
            // last set.
            val publishButtonText = mViewBinding.tvPublishButton.text.toString()
            AppMarKEventUtil.initialize().clickButton(
                "/publish/recruit/info/b",
                0,
                publishButtonText,
                "main",
                10
            )
            clickPublish()
        }
        // 点击返回按钮的点击事件
        mViewBinding.navbarView.setOnNavbarLeftClickListener {
            AppMarKEventUtil.initialize().clickButton(
                "/publish/recruit/info/b",
                0,
                "返回",
                "main",
                1
            )
            onBackPressed()
        }
        // Shows the address stored by saveAddress after the last successful publish, if any.
        getAddress()?.let {
            mViewBinding.prAddress.showProjectAddress(it)
        }
    }

    //初始化待发布招工信息
    private fun initWaitPublishInfo() {
        if (activity is IPublishRecruitment) {
            // Copied only when the host implements IPublishRecruitment; otherwise the view model
            // keeps its own value.
            mViewModel.waitPublishPid = (activity as? IPublishRecruitment)?.waitPublishPid
        }

        // 如果是再次编辑,需要设置编辑的招工信息
        val result = recruitmentResult ?: return
        if (result.work_info != null) {
            val workInfo = result.work_info
            // Only the first parsed property is used to restore skill selections.
            val propertiesList =
                JsonProxy.instance().jsonToList(workInfo.work_type_properties, WorkTypeProperty::class.java)
            val workTypeProperty = propertiesList?.firstOrNull()

            // The block is tied to the fragment's lifecycle. Views are touched only inside
            // withContext(Dispatchers.Main).
            lifecycleScope.launch(Dispatchers.IO) {
                workInfo.work_assistant.let {
                    // Only the first assistant's mobile number is prefilled.
                    if (!it.isNullOrEmpty() && it.size > 0) {
                        withContext(Dispatchers.Main) {
                            mViewBinding.phoneInputView.showInputPhone(it[0].mobile)
                        }
                    }
                }

                val rxBusAddress = RxBusAddressBean()
                rxBusAddress.address = workInfo.address
                rxBusAddress.provinceCode = workInfo.pro_code
                rxBusAddress.province = workInfo.pro_name
                rxBusAddress.cityCode = workInfo.city_code
                rxBusAddress.cityName = workInfo.city_name
                rxBusAddress.adCode = workInfo.area_code
                rxBusAddress.adName = workInfo.area_name
                rxBusAddress.snippet = workInfo.address
                // Missing coordinates become 0.0.
                rxBusAddress.longitude = workInfo.longitude ?: 0.0
                rxBusAddress.latitude = workInfo.latitude ?: 0.0
                // A stored address fills in the address text and coordinates only when the post
                // has no address; the province, city and area codes from the post are kept.
                if (workInfo.address.isNullOrEmpty()) getAddress()?.let {
                    rxBusAddress.address = it.address
                    rxBusAddress.longitude = it.longitude
                    rxBusAddress.latitude = it.latitude
                }

                withContext(Dispatchers.Main) {
                    mViewBinding.prAddress.showProjectAddress(rxBusAddress)
                    mViewBinding.voiceInputView.setEditTextContent(workInfo.describe)
                    // Selections are matched against the picker's current level-3 list, not
                    // against the types stored in the post.
                    if (workTypeProperty != null) {
                        setJobSkillView(mViewBinding.prWorkType.getList(), listOf(workTypeProperty))
                    }
                }
            }
        }
    }

    /**
     * 拼接招聘描述
     */
    private fun jointRecruitmentDetail() {
        // Once the user has edited the description, it is never regenerated.
        if (isEditDetail) {
            return
        }
        val typeSelected = mViewBinding.prWorkType.getList().isNotEmpty()
        val addressSelected = mViewBinding.prAddress.inputContent.isNotEmpty()
        if (typeSelected && addressSelected) {
            val detail = StringBuilder()
            // Example: city "CityA", district "DistB" and types "Mason" and "Carpenter" give
            // "CityADistB招Mason,Carpenter".
            mViewBinding.prAddress.rxBusAddress?.run {
                detail.append(cityName).append(adName)
            }
            detail.append("招")
                .append(
                    StringUtils.joinToString(
                        mViewBinding.prWorkType.getList(),
                        ",",
                        WorkTypeDto::name
                    )
                )
            // The view model's answer comes back through recruitmentDescribeLD and replaces the
            // field.
            mViewModel.getRecruitmentDescribe(detail.toString())
        }
    }

    /** 修改发布按钮的点击状态 */
    internal fun changePublishButtonClickStatus() {
        // The button is enabled only when all five checks hold: a work type, an address, a
        // description and both phone checks.
        val workTypeSelected = mViewBinding.prWorkType.getList().isNotEmpty()
        val addressSelected = mViewBinding.prAddress.inputContent.isNotEmpty()
        val recruitInputIsEmpty = mViewBinding.voiceInputView.getEditTextContent().isNotEmpty()
        //当显示手机号区域且手机号区域有效的时候，需要对其进行判断
        val phoneVerified: Boolean =
            if (View.GONE != mViewBinding.llPhoneInput.visibility) (View.VISIBLE == mViewBinding.llPhoneInput.visibility && mViewBinding.phoneInputView.isHavePhone) else true
        // When the phone row is GONE, both phone checks pass. Otherwise a phone is required, plus
        // an entered code unless the code field is gone. Example: row visible, phone entered, code
        // field visible and empty gives phoneVerified true, phoneVerified2 false, so the button is
        // disabled.
        val phoneVerified2: Boolean =
            if (View.GONE != mViewBinding.llPhoneInput.visibility) (if (mViewBinding.phoneInputView.phoneCodeIsGone()) true else mViewBinding.phoneInputView.phoneCodeIsVisible() && mViewBinding.phoneInputView.isHaveCode) else true
        mViewBinding.tvPublishButton.isEnabled =
            workTypeSelected && addressSelected && recruitInputIsEmpty && phoneVerified && phoneVerified2
    }

    /** 发布按钮的点击事件 */
    private fun clickPublish() {
        // 缓存工种和招聘地址信息
        WorkPublishRecruitUtil.cachePublishRecruitInfo(
            mViewBinding.prWorkType.getList(),
            level2List, mViewBinding.prAddress.rxBusAddress,
            mViewBinding.voiceInputView.getEditTextContent()
        )

        // The account phone. Any different entered number must pass the code and real-name checks
        // below.
        val phone = UserManager.getUserPhone()
        // The 11-digit length check applies only when the phone input is visible and holds text.
        if (View.VISIBLE == mViewBinding.phoneInputView.visibility && !TextUtils.isEmpty(
                mViewBinding.phoneInputView.inputPhone
            )
        ) {
            if (mViewBinding.phoneInputView.inputPhone!!.length != 11) {
                showToast("请输入正确的手机号码")
                return
            }
        }
        if (View.VISIBLE == mViewBinding.llPhoneInput.visibility) {
            if (mViewBinding.phoneInputView.inputPhone != phone) {
                // Only a null code blocks publishing here.
                if (mViewBinding.phoneInputView.inputCode == null) {
                    showToast("请输入验证码")
                    return
                }
            }
        }
        if (View.VISIBLE == mViewBinding.llPhoneInput.visibility) {
            if (mViewBinding.phoneInputView.inputPhone != phone) {
                // An account without real-name verification cannot publish with a changed phone;
                // the dialog is shown and publishing stops.
                if (!UserManager.isVerified() && activity != null) {
                    DialogRealNameAuthForChangePhone.showDialog(activity)
                    return
                }
            }
        }

        // When over the daily limit, the dialog's end button publishes normally. Its other two
        // callbacks call startPublish(true) instead.
        if (publishType == 1 &&
            mViewModel.isSurpassLimitPublishCount
        ) {
            // 超过招工的发布量,提示用户再次确认
            WorkPublishRecruitUtil.showPublishLimitDialog(
                activity, mViewModel.publishCountOfDay,
                { dialog, currentView ->
                    if (dialog is TextContentDoubleUnfilledBtWctDialog &&
                        currentView.id == dialog.getDoubleUnfilledBtBinding().btBottomEnd.id) {
                        startPublish()
                    }
                }, {
                    startPublish(true)
                }, {
                    startPublish(true)
                }
            )
        } else {
            // 未超过招工的发布量,继续发布
            startPublish()
        }
    }

    private fun startPublish(isWaitPublish: Boolean = false) {
        val trueName: String? = UserManager.getRealName()
        /** 有经纬度时传入选择的城市编码 */
        var needRecruitH5: String? = null
        // The selected city code is sent as needRecruitH5 only when coordinates exist.
        if (!mViewBinding.prAddress.lonLat.isNullOrEmpty()) {
            needRecruitH5 = mViewBinding.prAddress.selectCityCode
        }
        // Set to 1 when any level-2 type in level2List has tag-type work left after filtering.
        val writeSkillJson =
            if (WorkPublishRecruitUtil.filterHaveTagTypeWorkList(level2List)
                    .isNotEmpty()
            ) 1 else 0 // 是否需要填写技能证书信息

        //判断是否有工种技能信息 以及数据是否正常
        var properties: WorkTypeProperties? = null
        // Properties are built only when skills are selected. type_id 14 matches the tag type read
        // in setPrJobSkillViewData. Example: selected ids "3" and "7" give property_ids [3, 7].
        if (mViewBinding.prJobSkillView.getSelectSkillData().isNotEmpty()) {
            properties = WorkTypeProperties()
            selectPropertiesBean = arrayListOf<WorkTypeProperties.PropertiesBean>().apply {
                add(WorkTypeProperties.PropertiesBean().apply {
                    type_id = 14
                    note = ""
                    property_ids = mViewBinding.prJobSkillView.getSelectSkillData().map { it.toInt() }.toMutableList()
                })
            }
            properties.properties = selectPropertiesBean
            // Falls back to 0 when no level-2 type had skill data.
            properties.work_type_id = haveSkillDataLevel2WorkTypeId.firstOrNull()?.toInt() ?: 0
            properties.tag_ids = workTypeLevel3Ids.map { it.toInt() }.toMutableList()
        }
        // Serialized as a one-element JSON array, or null when no skills were selected.
        val gson2: String? = if (properties != null) GsonFactory.getSingletonGson()
            .toJson(arrayListOf(properties)) else null

        mViewModel.publishRecruitment(
            mViewBinding.voiceInputView.getEditTextContent(),
            mViewBinding.phoneInputView.inputPhone,
            trueName, mViewBinding.prAddress.selectCityCode, mViewBinding.prAddress.getDetailAddress(),
            mViewBinding.prWorkType.selectWorkTypeIds, mViewBinding.phoneInputView.inputCode,
            mViewBinding.prAddress.lonLat, needRecruitH5, publishType, writeSkillJson, gson2, isWaitPublish
        )
    }

    fun onBackPressed() {
        // Without an activity, the call returns and no dialog is shown.
        if (activity == null) {
            return
        }
        (requireActivity() as Activity).run {
            WorkPublishRecruitUtil.showDetainmentDialogB(this) { dialog, currentView ->
                if (dialog is TextContentDoubleUnfilledBtWctDialog) {
                    // The start button means refuse: it sends inner message 7 if anything was
                    // filled, otherwise 6, then finishes. The other button only logs the click and
                    // stays on the page.
                    if (currentView.id == dialog.getDoubleUnfilledBtBinding().btBottomStart.id) {
                        AppMarKEventUtil.initialize().clickButton(
                            "/publish/recruit/info/b",
                            0,
                            "狠心拒绝",
                            "popup",
                            2
                        )
                        CommonRepository.eventInnerMessage(
                            if (isEditPublishContent()) 7
                            else 6
                        ).subscribe()
                        activity?.finish()
                    } else {
                        AppMarKEventUtil.initialize().clickButton(
                            "/publish/recruit/info/b",
                            0,
                            "继续发布",
                            "popup",
                            3
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the RxBus address subscription created in subscribeData.
        disposable?.dispose()
    }

    /**
     * 城市、详细地址和工种均未填写时返回false,否则返回true
     */
    private fun isEditPublishContent(): Boolean {
        // Example: only a city chosen gives true, so onBackPressed reports message 7.
        return if (TextUtils.isEmpty((mViewBinding.prAddress.selectCityCode))
            && TextUtils.isEmpty(mViewBinding.prAddress.getDetailAddress())
            && TextUtils.isEmpty(mViewBinding.prWorkType.selectWorkTypeIds)
        ) {
            false
        } else true
    }

    /**
     * Reads the address view live, so it reflects the latest picker or RxBus update.
     */
    val fillInAddress: RxBusAddressBean?
        get() = mViewBinding.prAddress.rxBusAddress

    /**
     * 存储选中的地址
     */
    private fun saveAddress() {
        val bean: RxBusAddressBean? = mViewBinding.prAddress.rxBusAddress
        // The current value is written even when it is null.
        DataStoreProxy.instance().putValue(keyOfAddress, bean)
    }

    /**
     * 返回选中的地址
     */
    private fun getAddress(): RxBusAddressBean? {
        // Returns null when nothing has been stored.
        return DataStoreProxy.instance().getValue(keyOfAddress, null)
    }

    /** 设置输入框对应的工种 */
    internal fun setWorkType(
        level2: List<WorkTypeDto>,
        level3: List<WorkTypeDto>,
        workTypeSubgraph: WorkTypeSubgraph? = null,
        isCallBack: Boolean = true,
        propertiesList: List<WorkTypeProperty> = emptyList()
    ) {
        // level2List is replaced, not merged, so earlier level-2 types are dropped.
        level2List.clear()
        level2List.addAll(level2)
        mViewBinding.prWorkType.showList(level3, isCallBack)
        // Restarts the skill lookup for the new types, using propertiesList to preselect skills,
        // and then updates the tip text.
        setJobSkillView(level3, propertiesList)

        //设置权益文案
        showEquityText()
    }

    /** 返回筛选工种之后的数据和二级工种数据 */
    fun switchWorkType(level2: List<WorkTypeDto>, level3: List<WorkTypeDto>, workTypeSubgraph: WorkTypeSubgraph) {
        // Delegates with callbacks on and no edit properties, so cached tags decide the skill
        // preselection.
        setWorkType(level2, level3, workTypeSubgraph)
    }

    /** 设置权益文案显示 */
    private fun showEquityText() {
        // Picks the tip text by whether the daily publish limit has been passed.
        if (mViewModel.isSurpassLimitPublishCount) {
            mViewBinding.equityTipsView.setContent(mViewModel.getEquityTextForWorkTypeTwo())
        } else {
            mViewBinding.equityTipsView.setContent(mViewModel.getEquityTextForWorkTypeOne())
        }
    }

    //数据库查询
    internal val workTypeService: WorkTypeService? by lazy { activity?.run { WorkTypeService(this@run) } }

    //设置技能信息的显示状态
    private fun setJobSkillView(level3: List<WorkTypeDto>, propertiesList: List<WorkTypeProperty> = emptyList()) {
        // Both lists are cleared first. An empty level3 starts no query and leaves the skill view
        // as it was.
        workTypeLevel3Ids.clear()
        workTypeLevel3SkillDatas.clear()

        if (level3.isNotEmpty()) {
            level3.let { list ->
                list.forEach {
                    it.id?.let { it1 -> workTypeLevel3Ids.add(it1) }
                }

                // The database query runs on the io scheduler and the result is applied on the
                // main thread. The subscription is handed to add().
                val disposable = Observable.fromCallable {
                    workTypeService?.queryWorkTypeByIds(workTypeLevel3Ids)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { workTypeV2Po -> workTypeV2Po?.let { setPrJobSkillViewData(it, propertiesList) } } // 获取到结果后设置视图数据
                add(disposable)
            }
        }
    }

    //设置技能信息的显示状态
    private fun setPrJobSkillViewData(workTypeV2Po: List<WorkTypeV2Po>, propertiesList: List<WorkTypeProperty> = emptyList()) {
        // An empty result returns early, so the skill view keeps its previous data.
        if (workTypeV2Po.isEmpty()) return
        haveSkillDataLevel2WorkTypeId.clear()
        //1 获取数据
        val allJobSkillDatas = mutableListOf<JobSkillCertificateBean>()
        // Per work type, only the first tag of type 14 is used. Its values become unchecked beans
        // carrying that work type's id.
        workTypeV2Po.forEach { po ->
            val tag = po.tags?.find { d -> d?.type == 14 }
            if (tag != null && !tag.value.isNullOrEmpty()) {
                var datas = mutableListOf<JobSkillCertificateBean>()
                val jobSkillCertificateBeans = tag.value!!.map { JobSkillCertificateBean(it?.id.toString(), it?.name.toString(), po.id, false) }
                datas.addAll(jobSkillCertificateBeans)
                // Each type's beans are inserted at the front, so later types come first. Example:
                // types A then B give B's skills followed by A's.
                allJobSkillDatas.addAll(0, datas)

                // 添加有技能数据的level2WorkTypeId
                po.pid?.let { l2WorkTypeId ->
                    if (!haveSkillDataLevel2WorkTypeId.contains(l2WorkTypeId)) haveSkillDataLevel2WorkTypeId.add(l2WorkTypeId)
                }
            }
        }
        //2 根据id去重数据
        val seenIds = mutableSetOf<String>()
        val uniqueList = mutableListOf<JobSkillCertificateBean>()
        // Keeps the first occurrence of each id. Because of the front insertion above, a skill
        // shared by A and B keeps B's work type id.
        allJobSkillDatas.forEach { item ->
            if (seenIds.add(item.id)) {
                uniqueList.add(item)
            }
        }
        workTypeLevel3SkillDatas.addAll(uniqueList)

        //3 根据edit 设置是否选中技能
        val editSkillData = mutableListOf<JobSkillCertificateBean>()
        // With edit properties, beans whose numeric id is in the type-14 property_ids are checked
        // and preselected. Otherwise, the matching beans from cacheWorkTypeTags are reused.
        if (propertiesList.isNotEmpty() && workTypeLevel3SkillDatas.isNotEmpty()) {
            for (propertiesBean in propertiesList) {
                if (!propertiesBean.properties.isNullOrEmpty()) {
                    val workProperty = propertiesBean.properties.find { a -> a.type_id == 14L }

                    if (workProperty != null) {
                        for (jobSkillCertificateBean in workTypeLevel3SkillDatas) {
                            if (!workProperty.property_ids.isNullOrEmpty() && workProperty.property_ids.contains(jobSkillCertificateBean.id.toInt())) {
                                jobSkillCertificateBean.check = true
                                editSkillData.add(jobSkillCertificateBean)
                            }
                        }
                    }
                }
            }
        } else {
            workTypeLevel3SkillDatas.forEach { workTypeSkill ->
                val tagIds = cacheWorkTypeTags.find { it.id == workTypeSkill.id }
                tagIds?.let { editSkillData.add(it) }
            }
        }

        //4 设置技能数据
        mViewBinding.prJobSkillView.visibility = if (workTypeLevel3SkillDatas.size > 0) View.VISIBLE else View.GONE
        // The cache is rebuilt from the new selections plus cached entries whose workTypeId is not
        // in tags. Selections for other work types are kept.
        mViewBinding.prJobSkillView.setJobSkillCallBack { datas,tags ->
            val modifySkill = cacheWorkTypeTags.filter { !tags.contains(it.workTypeId) }
            cacheWorkTypeTags.let {
                it.clear()
                it.addAll(datas)
                it.addAll(modifySkill)
            }
        }
        // Passes all the skills and the preselected subset to the view.
        mViewBinding.prJobSkillView.setWorkSkillData(workTypeLevel3SkillDatas,editSkillData,true)
    }

    /** 展示缓存的招聘信息 */
    fun showCachePublishRecruitInfo(cacheInfo: CachePublishRecruitInfoBean) {
        // Restores a draft. Text set here does not count as a user edit, so the description can
        // still be regenerated.
        setWorkType(cacheInfo.level2List, cacheInfo.level3List)
        // 显示招聘地址的地方
        mViewBinding.prAddress.showProjectAddress(cacheInfo.address)
        mViewBinding.voiceInputView.setEditTextContent(cacheInfo.recruitDetail)
    }

    /**
     * 一个统一调用的Toast方法,防止context为空报错
     * @param msg Toast提示信息
     */
    private fun showToast(msg: String, tips: Int = -2) {
        // When the fragment is detached, the message is dropped. tips is passed to the toast
        // unchanged.
        activity?.let {
            JgjCommonToast.instance().showShortToast(it, msg, tips)
        }
    }
}
