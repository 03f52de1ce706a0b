/*
 * Lets the user edit an already published recruitment. The recruitment comes from the intent,
 * company-exclusive work types are removed from it on an IO thread, and then the description,
 * work-type, address, contact and skill views are filled from it. The view model resolves level-2
 * and level-3 work types and sends them back through the LiveData observers in subscribeData,
 * which keep oldWorkTypeList and level2List in step with the work-type view. On confirm, the
 * inputs are checked, the work-type properties JSON is rebuilt (label data, filtering, then skill
 * ids), and the result is sent through modifyRecruitment. Back presses compare the current inputs
 * with the values captured at load time before the screen may close.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.po.WorkTypeV2Po
import com.torlanex.workimpl.bean.publishrecruit.JobSkillCertificateBean
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.TransmitMyRecruitmentInfo
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.torlanex.workimpl.bean.workrelated.CityInfoOfWork
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.components.filter.ArchWorkTypeFilter
import com.torlanex.workimpl.repo.WorkTypeRepository
import com.torlanex.workimpl.ui.publishrecruit.dialog.DialogPerfectWorkLabel
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.torlanex.workimpl.util.worktype.WorkTypeSelectorUtils
import com.jz.basic.json.JsonProxy
import com.jz.basic.tools.view.TextViewTools
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.compat.util.RxBus
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog
import com.jz.common.dialog.buydialog.BuyWorkBeanManager
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.voice.dialog.VoiceRecognizerDialogHelper
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityModifyPublishRecruitmentBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArchitectureModifyRecruitActivity : BasicActivity<com.torlanex.workimpl.ui.publishrecruit.viewmodel.ModifyPublishRecruitmentInfoViewModel>() {

    /**
     * Inflated on first access without locking, which happens at setContentView in onCreate; all
     * later uses are on the main thread.
     */
    private val mViewBinding: WorkActivityModifyPublishRecruitmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        WorkActivityModifyPublishRecruitmentBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only in initData, after the IO step in onCreate has delivered its result; any code
     * that reads it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var recruitmentInfo: PublishRecruitmentResult

    /**
     * Read from the "label_dialog" extra. When it is true, the label dialog opens the first time
     * the work-type view reports its list. The flag is then set to false, so later reports do not
     * reopen the dialog.
     */
    var showLabel = false
        private set

    /**
     * Baseline of displayed work types that isModifyWorkType compares against. It is seeded in
     * initView and replaced by the selectLevel3ListLD and level3ListLD observers, but the selector
     * callback never touches it, so a user selection shows up as a change.
     */
    private val oldWorkTypeList = ArrayList<WorkTypeDto>()

    /**
     * Properties JSON as loaded; it stays "" when the loaded value is blank, which
     * isModifyWorkType treats as "no original properties".
     */
    private var oldWorkTypeProperties: String = ""

    /**
     * Description as loaded; isModifyInputContent compares the current text against it.
     */
    private var oldInputContent : String = ""

    /**
     * Description captured in clickConfirmPublish and later passed to modifyRecruitment by
     * startPublish.
     */
    private var finalInputContent : String? = null

    /**
     * Counts the calls to isContinue. The first back press with changed work types only warns;
     * from the second one on, that check no longer blocks.
     */
    private var clickBackCount : Int = 0 //点击返回的次数

    /**
     * Current properties JSON. The label dialog replaces it, and setPrJobSkillViewData parses it
     * to pre-select skills.
     */
    private var workTypeProperties: String? = null

    /**
     * RxBus address subscription made in subscribeData and disposed in onDestroy.
     */
    private var disposable: Disposable? = null

    /**
     * Set when a modify request returns code 8000; after that, onBackPressed closes the screen
     * without any change checks.
     */
    private var isBeLimited: Boolean = false

    /**
     * Scoped to this activity through ViewModelProvider(this), so the same instance survives
     * configuration changes.
     */
    override fun createViewModel(): com.torlanex.workimpl.ui.publishrecruit.viewmodel.ModifyPublishRecruitmentInfoViewModel {
        return ViewModelProvider(this)[com.torlanex.workimpl.ui.publishrecruit.viewmodel.ModifyPublishRecruitmentInfoViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        // The extra must be a PublishRecruitmentResult with a non-null work_info. In any other
        // case a toast is shown and the activity finishes, and the return skips all setup.
        val object_ =  intent.getSerializableExtra("bean_object")
        if(null==object_ || object_ !is PublishRecruitmentResult || null==object_.work_info){
            JgjCommonToast.instance().showShortToast(this, "未获取到招工信息", -2)
            finish()
            return
        }
        showLabel = intent.getBooleanExtra("label_dialog", false)
        // 在 IO 线程处理工种数据，避免阻塞主线程
        mDelayedInitializationDisposable = io.reactivex.Observable.fromCallable {
            // 在 IO 线程排除公司专属工种
            val workTypeList = object_.work_info?.work_type?.filterNotNull() ?: emptyList()
            // A new repository is created for each load. It works on WorkTypeDto, so the items are
            // converted to DTOs and back around the exclusion call.
            val workTypeRepository = WorkTypeRepository()
            // Ids and pids are widened to Long to fit WorkTypeDto. Null entries were already
            // dropped by filterNotNull above.
            val dtoList = workTypeList.map { item ->
                WorkTypeDto(
                    id = item.id.toLong(),
                    pid = item.pid.toLong(),
                    name = item.name,
                    level = item.level
                )
            }
            // Only the DTOs returned here survive. The result replaces work_info.work_type, so
            // every later step sees the filtered list.
            val allowedList = workTypeRepository.excludeCompanyExclusive(application, dtoList)
            // Converting back turns null ids, pids and levels into 0. For example, a DTO with id
            // 12L and a null pid becomes a WorkType with id 12 and pid 0.
            object_.work_info?.work_type = allowedList.map({ dto ->
                PublishRecruitmentResult.WorkType().apply {
                    id = dto.id?.toInt() ?: 0
                    name = dto.name
                    pid = dto.pid?.toInt() ?: 0
                    level = dto.level ?: 0
                }
            })
            // The same object, now mutated, is emitted and delivered to the main thread.
            object_
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                initData(result)
                // initData must run first, because it sets recruitmentInfo and workTypeProperties,
                // which initView and initBottomButtonText read. On error the callback only logs,
                // so none of these run and the views stay unfilled with no click listeners.
                initView()
                initBottomButtonText()
                initOnClickListener()
            }, { error ->
                Log.i("TAG", "onCreate: $error")
            })
    }

    /**
     * 延迟初始化 Disposable
     */
    private var mDelayedInitializationDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Copies the properties JSON into both the current and the baseline fields, derives
     * publishType, and asks the view model for setup config.
     */
    private fun initData(searchConditionResult: PublishRecruitmentResult) {
        recruitmentInfo = searchConditionResult
        if (null != recruitmentInfo.work_info) {
            workTypeProperties = recruitmentInfo.work_info.work_type_properties
            if (!TextUtils.isEmpty(workTypeProperties)) {
                oldWorkTypeProperties = workTypeProperties ?: ""
            }
        }

        // For example, is_accurate_job 1 gives publishType 2; any other value gives 1, and only
        // type 1 can get the priced button text.
        recruitmentInfo.publishType = if (1 == recruitmentInfo.work_info.is_accurate_job) 2 else 1

        mViewModel.getSetupConfig()
    }

    private fun initView() {
        // The dialog is launched through lifecycleScope on Main, so it is cancelled if the
        // activity is destroyed before the coroutine runs.
        mViewBinding.plWorkType.setOnWorkTypeShowListener { list ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (showLabel) {
                    showLabel = false
                    showLabelDialog()
                }
            }
        }
        TextViewTools.setTextBold(mViewBinding.tvTopTitle)

        // Asks the view model to resolve level-2 types for the loaded list; lists arriving on
        // level2ListLD go to dealLevel2WorkTypeList.
        mViewModel.getLevel2WorkType(this, recruitmentInfo.work_info.work_type)

        val voiceLayout = mViewBinding.voiceLayout
        voiceLayout.setInput(recruitmentInfo.work_info.pro_description)
        // The baseline is taken from the loaded data, not from the view, so any later edit in
        // voiceLayout counts as a change.
        oldInputContent = recruitmentInfo.work_info.pro_description

        val workTypePropertiesList =
            JsonProxy.instance().jsonToList(workTypeProperties, WorkTypeProperties::class.java)

        // With stored properties, the level-3 types come from them. Otherwise the loaded list is
        // split by level right here.
        val haveProperties = mViewModel.isHaveProperties(workTypePropertiesList)
        if (haveProperties) {
            mViewModel.getLevel3WorkTypeFromProperties(this, workTypePropertiesList, recruitmentInfo.work_info.work_type)
        } else {
            if (null != recruitmentInfo.work_info.work_type) {
                val level2List = ArrayList<WorkTypeDto>()
                val level3List = ArrayList<WorkTypeDto>()
                // Items at level 3 are shown at once and seeded into oldWorkTypeList. Items at
                // level 2 are sent to getLevel3WorkType. Items at any other level are dropped.
                for (item in recruitmentInfo.work_info.work_type) {
                    val work = WorkTypeDto()
                    work.name = item.name
                    work.id = item.id.toLong()
                    work.level = item.level
                    if (item.level == 3) {
                        level2List.add(work)
                    }
                    if (item.level == 2) {
                        level3List.add(work)
                    }
                }
                oldWorkTypeList.addAll(level2List)
                mViewBinding.plWorkType.showList(level2List)
                mViewModel.getLevel3WorkType(this, level3List)
            }
        }

        if (null != recruitmentInfo.work_info) {
            if (null != recruitmentInfo.work_info.address_info) {
                // The address is shown only when address_info exists. It is first converted to the
                // RxBus bean type that the address view takes.
                mViewBinding.plAddress.showProjectAddress(CityInfoOfWork.createRxBusAddressBean(recruitmentInfo.work_info.address_info))
            }
        }

        //联系人
        mViewBinding.plLinkName.showInputContent(recruitmentInfo.work_info.linkman_name)
        //联系电话
        mViewBinding.plPhone.showInputPhone(recruitmentInfo.work_info.telphone)

        mViewBinding.voiceLayout.setShowShadow(true)
        mViewBinding.voiceLayout.setVoiceInputContentListener {
            VoiceRecognizerDialogHelper.showVoiceInputEndTips(this)
        }
        mViewBinding.voiceLayout.setOnClickRecordListener {
            AppMarKEventUtil.initialize().clickButton("语音输入")
        }
    }

    /**
     * The priced text appears only when publishType is 1, the daily limit is at least 0, the price
     * is above 0, and today's change count has reached the limit. For example, with limit 3 and
     * price 5, a count of 3 shows the price text and a count of 2 shows "确认发布".
     */
    private fun initBottomButtonText() {
        if (recruitmentInfo.publishType != null && recruitmentInfo.publishType == 1) {
            if (SetupConfigManager.changeJobsCountOfDay >= 0 && SetupConfigManager.changeJobBean > 0) {
                if (recruitmentInfo.work_info.change_count_today >= SetupConfigManager.changeJobsCountOfDay) {
                    mViewBinding.tvPublishButton.text = "修改招工（${SetupConfigManager.changeJobBean}个开工豆/次）"
                    return
                }
            }
        }
        mViewBinding.tvPublishButton.text = "确认发布"
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.modifyRecruitmentLD.observe(this) {
            // Each response code has its own branch; codes not listed fall to a toast of the
            // server message.
            when(it.code){
                0 -> {
                    val publishRecruitmentResult = it.data
                    // Status comes from the response work_info, or 0 when it is missing.
                    val status = if (publishRecruitmentResult?.work_info?.status != null) it.data?.work_info?.status else 0

                    AppMarKEventUtil.initialize().publishRecruitmentInfoResult(0,if (it.data?.work_info?.id != null)it.data?.work_info?.id?.toInt() ?: 0 else 0, "ModifyPublishRecruitmentActivity",true,"edit","")
                    WorkPublishRecruitUtil.saveRecruitCacheContent("")
                    // finish only schedules the close, so the navigation and bus post below still
                    // run.
                    finish()

                    if (null != recruitmentInfo.work_info) {
                        val transmitMyRecruitmentInfo = TransmitMyRecruitmentInfo()
                        transmitMyRecruitmentInfo.type = 2
                        transmitMyRecruitmentInfo.id = recruitmentInfo.work_info.id.toString()
                        transmitMyRecruitmentInfo.new_sticky_status = recruitmentInfo.work_info.stick_status
                        transmitMyRecruitmentInfo.status = status!!
                        // The address is taken from the view, so a change made on this screen is
                        // what the list page receives.
                        transmitMyRecruitmentInfo.rxBusAddress = mViewBinding.plAddress.rxBusAddress
                        //筛选城市
                        val rxBusAddressBean = transmitMyRecruitmentInfo.rxBusAddress
                        // City name and code are preferred. The province pair is used only when
                        // the city pair is incomplete. If neither pair is complete, both fields
                        // stay unset.
                        if (null != rxBusAddressBean) {
                            if (!rxBusAddressBean.cityName.isNullOrEmpty() && !rxBusAddressBean.cityCode.isNullOrEmpty()) {
                                transmitMyRecruitmentInfo.city_name = rxBusAddressBean.cityName
                                transmitMyRecruitmentInfo.city_code = rxBusAddressBean.cityCode
                            } else if (!rxBusAddressBean.province.isNullOrEmpty() && !rxBusAddressBean.provinceCode.isNullOrEmpty()) {
                                transmitMyRecruitmentInfo.city_name = rxBusAddressBean.province
                                transmitMyRecruitmentInfo.city_code = rxBusAddressBean.provinceCode
                            }
                        }
                        WorkARouteNavigationUtil.navigationMyPublishRecruitActivity(transmitMyRecruitmentInfo)
                        // The bus event carries the edited id, or 0 when work_info has none.
                        WorkDataBusManager.postPublishModifyRecruitmentDataBus(recruitmentInfo.work_info?.id ?: 0)
                    }
                }
                4001 -> {
                    WorkPublishRecruitUtil.showSimilarityDialog(this)
                }
                506001 -> { // 花费的豆子不足弹窗
                    // The buy dialog is given the change price from SetupConfigManager and the
                    // user's current balance.
                    val bean = BuyWorkBeanManager.Builder()
                        .setType(17)
                        .setPage(MarkCompatUtil.getMarKatPage())
                        .setConsumeNum(SetupConfigManager.changeJobBean)
                        .setHaveNum(UserManager.getUserBeans()).build()
                    BuyWorkBeanDialog(this).show(bean)
                }
                8000 -> {
                    // Setting the flag lets onBackPressed close the screen without the change
                    // prompts.
                    isBeLimited = true
                    JgjCommonToast.instance().showShortToast(this, it.msg, -2)
                }
                else -> {
                    JgjCommonToast.instance().showShortToast(this, it.msg, -2)
                }
            }
            // Runs whenever success() is false, whichever branch handled the code above.
            if(!it.success()) {
                AppMarKEventUtil.initialize().publishRecruitmentInfoResult(0,if (it.data?.work_info?.id != null)it.data?.work_info?.id?.toInt() ?: 0 else 0, MarkCompatUtil.getMarKatPage(), false,"edit","")
            }
        }

        // Resolved level-3 types drive the skill lookup and the work-type view, and also become
        // the new change baseline.
        mViewModel.selectLevel3ListLD.observe(this) {
            setPrJobSkillView(it)
            mViewBinding.plWorkType.showList(it)
            oldWorkTypeList.clear()
            oldWorkTypeList.addAll(it)
        }

        // Appends the incoming types to what the view already shows. For example, [A] plus [B, C]
        // gives [A, B, C]; duplicates are not removed. The combined list becomes the baseline.
        mViewModel.level3ListLD.observe(this) {
            val workTypeList = ArrayList<WorkTypeDto>()
            val value = mViewBinding.plWorkType.list
            workTypeList.addAll(value)
            workTypeList.addAll(it)
            mViewBinding.plWorkType.showList(workTypeList)
            oldWorkTypeList.clear()
            oldWorkTypeList.addAll(workTypeList)
        }
        mViewModel.level2ListLD.observe(this) {
            dealLevel2WorkTypeList(it)
        }
        // Any RxBusAddressBean posted on the default bus replaces the shown address.
        disposable = RxBus.getDefault().toFlowable(RxBusAddressBean::class.java).subscribe {
            mViewBinding.plAddress.showProjectAddress(it)
        }

        mViewModel.refreshBottomButton.observe(this) {
            initBottomButtonText()
        }
    }

    private fun initOnClickListener() {
        mViewBinding.plAddress.setClickListener {
            WorkPublishRecruitUtil.skipNewAddressSelectActivity(mViewBinding.plAddress.rxBusAddress)
        }

        // The selector callback sends the level-3 picks to the skill lookup and the view, and the
        // level-2 picks to level2List. oldWorkTypeList is left as it was.
        mViewBinding.plWorkType.setClickListener {
            val selectedIdList = mViewBinding.plWorkType.list
            WorkTypeSelectorUtils.showWorkTypeSelectorPage(
                this,
                selectedIdList,
                ArchWorkTypeFilter()
            ) { work2, work3, _ ->

                setPrJobSkillView(work3)
                mViewBinding.plWorkType.showList(work3)
                dealLevel2WorkTypeList(work2)
            }
        }

        mViewBinding.llSkipPerfectLabel.setOnClickListener {
            showLabelDialog()
        }

        mViewBinding.navbarView.setOnNavbarLeftClickListener {
            onBackPressed()
        }

        mViewBinding.tvPublishButton.setOnClickListener {
            clickConfirmPublish()
        }
    }

    /**
     * The checks run in order: description, city code, work type, contact name, phone, and the
     * code when its field is visible. The first failure shows a toast and stops; only when all
     * pass does startPublish run.
     */
    private fun clickConfirmPublish() {
        val content = mViewBinding.voiceLayout.getInputContent()
        finalInputContent = content
        if (!TextUtils.isEmpty(content)) {
            if (TextUtils.isEmpty(mViewBinding.plAddress.selectCityCode)) {
                JgjCommonToast.instance().showShortToast(this, getString(R.string.work_publish_recruitment_pro_location), -2)
                return
            }

            if (TextUtils.isEmpty(mViewBinding.plWorkType.selectWorkTypeIds)) {
                JgjCommonToast.instance().showShortToast(this, getString(R.string.work_publish_recruitment_select_work_type), -2)
                return
            }

            val linkName = mViewBinding.plLinkName.inputContent
            // A name shorter than 2 characters reaches the else branch below and gets the "enter
            // contact" toast, not the format error.
            if (!TextUtils.isEmpty(linkName) && linkName.length >= 2) {
                if (linkName.length > 8 || !Pattern.matches("(([\u4e00-\u9fa5]{2,8}))", linkName)) {
                    JgjCommonToast.instance().showShortToast(this, getString(R.string.work_publish_recruitment_link_name_error), -2)
                    return
                }
                if (!mViewBinding.plPhone.isHavePhone) {
                    JgjCommonToast.instance().showShortToast(this, getString(R.string.work_publish_recruitment_input_sure_mobile), -2)
                    return
                }

                if (mViewBinding.plPhone.phoneCodeIsVisible() && !mViewBinding.plPhone.isHaveCode) {
                    JgjCommonToast.instance().showShortToast(this, getString(R.string.work_publish_recruitment_phone_code), -2)
                    return
                }
                startPublish()
            } else {
                JgjCommonToast.instance().showShortToast(this, getString(R.string.work_publish_recruitment_link_name), -2)
            }
        } else {
            JgjCommonToast.instance().showShortToast(this, getString(R.string.work_publish_recruitment_pro_description), -2)
        }
    }

    /**
     * The properties are rebuilt in three steps and each step feeds the next. addJobSkillData runs
     * on the filtered JSON, so its skill entry is the last change before sending.
     */
    private fun startPublish() {
        if (null == recruitmentInfo.work_info) {
            return
        }
        // 判断标签有没有变化 如果有变化要 重新保存标签信息
        val isSameProperties = mViewModel.propertiesTagIdIsSameLevel3WorkType(
            recruitmentInfo.work_info.work_type_properties,
            mViewBinding.plWorkType.list.size
        )
        // dealLevel3WorkTypeLabel runs only when the view model reports that the stored properties
        // do not match the current count of work types. It reads level2List, which
        // dealLevel2WorkTypeList keeps current.
        if (!isSameProperties) { //不同才需要处理标签职位的数据
            val level3SelectIdList = mViewBinding.plWorkType.list
            // 处理标签职位的数据
            WorkPublishRecruitUtil.dealLevel3WorkTypeLabel(recruitmentInfo, level2List, level3SelectIdList)
        }

        // 过滤 根据标签过滤不符合的标签
        val filterWorkTypeProperties = WorkPublishRecruitUtil.filterInConformityLabel(
            level2List,
            recruitmentInfo.work_info.work_type_properties ?: ""
        )

        // 添加精准技能的数据
        val finalWorkTypeProperties = addJobSkillData(filterWorkTypeProperties)

        // All request fields are read from the views at send time, not from recruitmentInfo.
        val phone = mViewBinding.plPhone.inputPhone

        val linkName = mViewBinding.plLinkName.inputContent
        val cityCode = mViewBinding.plAddress.selectCityCode
        val address = mViewBinding.plAddress.proAddress
        val workTypeIds = mViewBinding.plWorkType.selectWorkTypeIds
        val code = mViewBinding.plPhone.inputCode

        val lonAndLat = mViewBinding.plAddress.lonLat
        mViewModel.modifyRecruitment(
            finalInputContent, phone, linkName, cityCode, address,
            workTypeIds, code, lonAndLat, recruitmentInfo.work_info.id, finalWorkTypeProperties
        )
    }

    /**
     * Returns true in three cases: properties were added where none existed, the original
     * properties were replaced, or the work-type list differs from oldWorkTypeList. For example,
     * an old value of "" and a current non-empty value gives true.
     */
    private fun isModifyWorkType(): Boolean {
        var isChange = false
        if (TextUtils.isEmpty(oldWorkTypeProperties) && !TextUtils.isEmpty(workTypeProperties)) {
            isChange = true
        } else if (!TextUtils.isEmpty(oldWorkTypeProperties) && oldWorkTypeProperties != workTypeProperties) {
            isChange = true
        } else if (!WorkPublishRecruitUtil.workTypeIsSame(
                oldWorkTypeList,
                mViewBinding.plWorkType.list
            )
        ) {
            isChange = true
        }
        return isChange
    }

    private fun isModifyInputContent() : Boolean {
        val content = mViewBinding.voiceLayout.getInputContent()
        // A plain string comparison, so whitespace-only edits also count as changes.
        return content != oldInputContent
    }

    /**
     * With changed work types, the first press warns and blocks; a later press passes, because the
     * second branch requires unchanged work types. With only the description changed, the
     * save-edit dialog opens and back is blocked on every press. The counter rises on every call.
     */
    private fun isContinue(): Boolean {
        var isContinue = true
         if (isModifyWorkType() && clickBackCount < 1){
             JgjCommonToast.instance().showShortToast(this, "请点击确认发布", -2)
             isContinue = false
        }else if (isModifyInputContent() && !isModifyWorkType()){
             val content = mViewBinding.voiceLayout.getInputContent()
             WorkPublishRecruitUtil.showSaveEditDialog(this, content)
            isContinue = false
        }
        clickBackCount++
        return isContinue
    }

    /**
     * Level-2 types currently chosen. They are read by startPublish, showLabelDialog and
     * addJobSkillData when it builds a new properties entry.
     */
    private val level2List: MutableList<WorkTypeDto> = ArrayList()

    /**
     * The "perfect label" entry is visible only when filterHaveTagTypeWorkList returns at least
     * one type from the new list.
     */
    fun dealLevel2WorkTypeList(list: List<WorkTypeDto>) {
        level2List.clear()
        level2List.addAll(list)
        val haveTagTypeWorkList = WorkPublishRecruitUtil.filterHaveTagTypeWorkList(level2List)
        val haveTag = !haveTagTypeWorkList.isEmpty()
        mViewBinding.llSkipPerfectLabel.visibility = if (haveTag) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        // After a code 8000 response, back skips every change check.
        if (isBeLimited) {
            super.onBackPressed()
            return
        }
        if (isContinue()){
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Voice input is cancelled whenever the screen leaves the foreground.
        mViewBinding.voiceLayout.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.voiceLayout.release()
        // Releases voice resources and ends the RxBus address subscription started in
        // subscribeData.
        disposable?.dispose()
    }

    /**
     * 显示职位下的专业技能
     */
    private val workTypeLevel3Ids: MutableList<Long> = ArrayList()

    /**
     * Skill items shown in prJobSkillView. They are cleared on each non-empty setPrJobSkillView
     * call and refilled when the database query returns.
     */
    private val workTypeLevel3SkillDatas: MutableList<JobSkillCertificateBean> = ArrayList()

    /**
     * An empty list returns before anything is cleared, so the skills shown earlier stay. Types
     * with a null id are skipped, and the database is queried on an IO thread.
     */
    fun setPrJobSkillView(workTypeDtoData: List<WorkTypeDto>) {
        if (workTypeDtoData.isEmpty()) {
            return
        }
        workTypeLevel3Ids.clear()
        workTypeLevel3SkillDatas.clear()

        for (workTypeDto in workTypeDtoData) {
            if (workTypeDto.id != null) {
                workTypeLevel3Ids.add(workTypeDto.id!!)
            }
        }
        // 在 IO 线程执行数据库操作，避免阻塞主线程
        val disposable = io.reactivex.Observable.fromCallable {
            // The service is built with this activity as its context, and the query runs inside
            // fromCallable on the IO scheduler.
            val workTypeService = com.torlanex.workimpl.repo.WorkTypeService(this)
            workTypeService.queryWorkTypeByIds(workTypeLevel3Ids)
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { workTypeV2List ->
                if (workTypeV2List != null) {
                    // A null query result leaves the skill view as it was after the clear above.
                    setPrJobSkillViewData(workTypeV2List)
                }
            }
        add(disposable)
    }

    /**
     * For each work type, the first tag of type 14 supplies skill items. Each list is inserted at
     * the front, and distinctBy keeps the first item for each id. For example, type A with skills
     * 1 and 2, then type B with skills 2 and 3, gives [2, 3, 1, 2], which becomes [2, 3, 1] with
     * skill 2 taken from B.
     */
    private fun setPrJobSkillViewData(workTypeV2Po: List<WorkTypeV2Po>) {
        if(workTypeV2Po.isEmpty()){return}
        val jobSkillCertificateList = java.util.ArrayList<JobSkillCertificateBean>()
        for (data in workTypeV2Po) {
            val jobSkillTag = data.tags?.find { it?.type == 14 }
            if (null != jobSkillTag && !jobSkillTag.value.isNullOrEmpty()) {
                val list = jobSkillTag.value!!.map { tagValue -> JobSkillCertificateBean(tagValue?.id.toString(), tagValue?.name.toString(), data.id, false) }
                jobSkillCertificateList.addAll(0, list)
            }
        }
        val distinctBy = jobSkillCertificateList.distinctBy { it.id }
        workTypeLevel3SkillDatas.addAll(distinctBy)

        // 根据已选的专业技能标记选中项
        val propertiesList = JsonProxy.instance().jsonToList(workTypeProperties, WorkTypeProperties::class.java)

        val selectSkillList = mutableListOf<JobSkillCertificateBean>()
        if (propertiesList?.isNotEmpty() == true && workTypeLevel3SkillDatas.isNotEmpty()) {
            val propertiesBean = propertiesList[0]
            if (propertiesBean?.properties?.isNotEmpty() == true) {
                val selectWorkSkillBean = propertiesBean.properties?.find { it.type_id == 14 }
                if (null != selectWorkSkillBean) {
                    for (workSkill in workTypeLevel3SkillDatas) {
                        if (selectWorkSkillBean.property_ids?.isNotEmpty() == true && selectWorkSkillBean.property_ids?.contains(workSkill.id.toInt()) == true) {
                            workSkill.check = true
                            selectSkillList.add(workSkill)
                        }
                    }
                }
            }
        }
        // The skill view is hidden when no work type supplied any skill.
        mViewBinding.prJobSkillView.isVisible = workTypeLevel3SkillDatas.size > 0
        mViewBinding.prJobSkillView.setWorkSkillData(workTypeLevel3SkillDatas, selectSkillList)
    }

    // 添加精准技能的数据
    private fun addJobSkillData(workTypeProperties: String): String {
        val selectSkillData = mViewBinding.prJobSkillView.getSelectSkillData()
        val notHaveSelectSkill = selectSkillData.isNullOrEmpty()
        if (notHaveSelectSkill && TextUtils.isEmpty(workTypeProperties)) {
            return ""
        }

        val properties: MutableList<WorkTypeProperties> = if (TextUtils.isEmpty(workTypeProperties)) {
            mutableListOf()
        } else {
            JsonProxy.instance().jsonToList(workTypeProperties, WorkTypeProperties::class.java)
        }

        // 如果有活动技能的数据，但是没有选中专业技能的话直接移除活动技能的数据
        if (notHaveSelectSkill && properties.isNotEmpty()) {
            val skillProperties = properties[0].properties.filter {
                it.type_id != 14 // 过滤 活动类型不等于活动技能id的数据
            }
            properties[0].properties = skillProperties
            return JsonProxy.instance().toJson(properties)
        }
        // 查找现有的属性对象
        val workTypeProperty = properties.find {
            it.properties.any { property -> property.type_id == 14 }
        } ?: properties.firstOrNull() ?: WorkTypeProperties().apply {
            level2List.first().id?.let { work_type_id = it.toInt() }
            tag_ids = mViewBinding.plWorkType.list.map({ workTypeDto ->
                workTypeDto.id?.toInt()
            })
        }.also { properties.add(it) }

        val propertiesList = workTypeProperty.properties
        if (null == propertiesList || propertiesList.isEmpty()) {
            createWorkTypeProperties(selectSkillData, workTypeProperty)
        } else {
            val propertiesBean = propertiesList.firstOrNull { it.type_id == 14 }
            if (null == propertiesBean) {
                createWorkTypeProperties(selectSkillData, workTypeProperty)
            } else {
                // Existing ids are cleared before the selected ones are copied, so the entry
                // matches the current selection exactly.
                propertiesList.forEach { propertiesItem ->
                    if (propertiesItem.type_id == 14) {
                        propertiesItem.property_ids.clear()
                        selectSkillData?.forEach {
                            propertiesItem.property_ids.add(it)
                        }
                    }
                }
            }
        }

        return JsonProxy.instance().toJson(properties)
    }

    /**
     * Adds a type 14 entry with an empty note and copies of the given ids. It is appended to the
     * existing list, or a new list is created when properties is null.
     */
    private fun createWorkTypeProperties(skillJobProperties: List<Int>?, workTypeProperty: WorkTypeProperties) {
        val propertiesBean = WorkTypeProperties.PropertiesBean()
        propertiesBean.property_ids = mutableListOf()
        propertiesBean.type_id = 14
        propertiesBean.note = ""
        skillJobProperties?.forEach {
            propertiesBean.property_ids.add(it)
        }
        workTypeProperty.properties?.add(propertiesBean)
            ?: run { workTypeProperty.properties = mutableListOf(propertiesBean) }
    }

    companion object {
        private val TAG_WORK_TYPE = "tag_work_type_modify"
        private val TAG_PERFECT_LABEL = "tag_perfect_label"
    }

    /**
     * Prepares label data from level2List and the shown types, then opens the dialog. The result
     * is stored only when the rebuilt JSON is non-empty, so an empty result keeps the earlier
     * properties. A stored change makes isModifyWorkType report a change.
     */
    fun showLabelDialog() {
        if (null != recruitmentInfo.work_info) {
            // 处理工种属性 标签职位的数据
            WorkPublishRecruitUtil.getWorkTypeLabel(recruitmentInfo, level2List, mViewBinding.plWorkType.list,true)
            mViewModel.setData(recruitmentInfo.work_info)
            DialogPerfectWorkLabel.showDialog(this, mViewModel.getLabelList(true)) { it ->
                mViewModel.setLabelList(it)
                val workProperties = mViewModel.getWorkTypeProperties(recruitmentInfo)
                if (!TextUtils.isEmpty(workProperties)) {
                    workTypeProperties = workProperties
                    if (null != recruitmentInfo.work_info) {
                        recruitmentInfo.work_info.work_type_properties = workTypeProperties
                    }
                    JgjCommonToast.instance().showShortToast(this, "完善信息成功", 1)
                }
            }
        }
    }
}
