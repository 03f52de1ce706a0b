/*
 * Keeps the state of an enterprise recruitment publish form and talks to the recruitment
 * repositories. iniDefaultData restores a saved posting: it posts the address, picks the selected
 * second and third level work types from the full work type tree, and builds the optional label
 * groups with earlier choices checked. resetLabels rebuilds those groups when the second level
 * choice changes, and submit merges the chosen labels with the form parameters before publishing.
 * cacheWorkType2 is shared state: the level ids, getRightsConfig and getPrecinctCate all read its
 * first entry. recruitConf and needBeanNum are filled by getRightsConfig and
 * getEnterpriseRecruitGuideText, so getRightsConfig must answer before submit can send is_annual.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel

import android.app.Application
import android.text.Spannable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.publishrecruit.EnterpriseRecruitAFreeBean
import com.torlanex.workimpl.bean.publishrecruit.EnterpriseRecruitGuideTextBean
import com.torlanex.workimpl.bean.publishrecruit.PublishDescribeBean
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean.LabelBean
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.torlanex.workimpl.repo.PublishRecruitmentRepository
import com.torlanex.workimpl.repo.WorkRepository
import com.torlanex.workimpl.util.WorkTypeWrapper
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.jz.basic.keel.error.BusinessException
import com.jz.common.bean.CompanyInfoBean
import com.jz.common.bean.EnterpriseEquityBean
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.compat.util.RxBus
import com.jz.common.keel.model.dto.setupconfig.RawSystemConfig
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.UserManager
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.extension.exceptionBusiness
import com.jz.scaffold.extension.exceptionSystem
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.ifNullOrEmpty
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.logE
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.toJsonString
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.workimpl.R
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnterpriseRecruitViewModel(app: Application) : BaseEnterpriseRecruitViewModel(app) {
    /**
     * Written from an IO coroutine in queryLevel1WorkType, so it stays null or stale until that
     * lookup finishes; getPrecinctCate falls back to it.
     */
    var level1WorkType: WorkTypeDto? = null
    /**
     * Set only by a successful getRightsConfig; while null, isHaveRights is false and
     * getConfFreeNum returns 0.
     */
    private var recruitConf: EnterpriseRecruitAFreeBean? = null
    /**
     * Gets every RxBus address event (see init) and also the address restored by iniDefaultData.
     */
    val address = MutableLiveData<RxBusAddressBean>()
    /** 短信验证码 */
    val messageCode = MutableLiveData<Any>()
    /** 可选标签 ，筛选器*/
    val labels = MutableLiveData<List<WorkLabelsBean>>()
    /**
     * Receives the restored result object as passed in, only when it is non-null.
     */
    val cache = MutableLiveData<PublishRecruitmentResult>()
    /** 默认标签，用于重置。 */
    private val defaultLabels = MutableLiveData<List<WorkLabelsBean>>()
    val equity = MutableLiveData<EnterpriseEquityBean>()
    val publish = MutableLiveData<PublishRecruitmentResult>()
    val exception = MutableLiveData<Throwable>()
    /** 已选三级 */
    val cacheWorkType3 = MutableLiveData<List<WorkTypeDto>>()
    /** 已选二级 */
    val cacheWorkType2 = MutableLiveData<List<WorkTypeDto>>()
    /** 岗位描述 */
    val describe = MutableLiveData<PublishDescribeBean>()
    /** 企业信息 */
    val enterpriseCompany = MutableLiveData<CompanyInfoBean>()
    /** 企业信息 */
    val enterpriseException = MutableLiveData<Throwable>()
    /**
     * 0 means there is no staged posting; submit sends an id only when this is above 0.
     */
    private var waitPublishPid = 0
    /** 发布业务提示特殊处理 */
    val publishBusinessCode = MutableLiveData<RespRoot<PublishRecruitmentResult>>()
    val dialogGuideTextLiveData = MutableLiveData<EnterpriseRecruitGuideTextBean?>()

    /**
     * Overwritten by whichever of getEnterpriseRecruitGuideText or getRightsConfig answers last;
     * getNeedBeanNum turns null into 0.
     */
    private var needBeanNum: Int? = 0
    val submitButtonTextLiveData = MutableLiveData<String>()
    val rightsTextLiveData = MutableLiveData<Spannable>()
    val mEquityTipsLiveData = MutableLiveData<RawSystemConfig>()

    /**
     * Returns the pid of the first selected second level type as Int, or 0 when nothing is
     * selected; it is the same value as getLevel1WorkTypeId, narrowed from Long.
     */
    fun getWorkTypeLevel2Id():Int{
        val level2List = cacheWorkType2.value ?: listOf()
        return level2List.getOrNull(0)?.pid?.toInt() ?: 0
    }

    init {
        // Listens for the whole life of the view model and posts each address event; the
        // subscription goes to add like all the others.
        add(RxBus.getDefault().toFlowable(RxBusAddressBean::class.java).subscribe{address.postValue(it)})
    }

    /**
     * workWelfarePage 1 and 2 change how first level types are filtered, specialId is matched
     * against companyExclusive ids, and a non-empty selectedLevel3 takes the place of the tag ids
     * saved in the result.
     */
    fun iniDefaultData(workWelfarePage: Int, specialId: Int, result: PublishRecruitmentResult?, selectedLevel3: List<Long>?) {
        Observable.just(0)
                // 获取缓存招聘信息
                .map {
                    if (workWelfarePage == 1 && result != null && result.work_info != null) {
                        result.work_info?.status
                    }
                    // The address is rebuilt only when the saved work info carries address_info.
                    result?.run { cache.postValue(this) }
                    result?.work_info?.address_info?.let {
                        RxBusAddressBean().apply {
                            province = it.province_name
                            provinceCode = it.province_no
                            cityCode = it.city_no
                            cityName = it.city_name
                            snippet = it.detail_address
                            adName = it.adName
                            latitude = it.latitude
                            longitude = it.longitude
                            this@EnterpriseRecruitViewModel.address.postValue(this)
                        }
                    }
                    // The saved properties are a JSON array of WorkTypeProperties; when the result
                    // or its work_info is missing, the chain still goes on with an empty list.
                    val properties = result?.work_info?.work_type_properties?.ifNullOrEmpty("[]")
                    val wopList: List<WorkTypeProperties>? = properties?.let {
                        Gson().fromJson<List<WorkTypeProperties>>(it, object : TypeToken<List<WorkTypeProperties>>() {}.type)
                    }
                    // Always emits a list, possibly empty, so the label building below runs even
                    // with no saved data.
                    wopList ?: emptyList()
                }
                // 获取缓存的工种标签
                .flatMap { wopList ->
                    val ids = if (!selectedLevel3.isNullOrEmpty()) {
                        // Explicit level-3 ids win. Otherwise every tag_ids entry of every saved
                        // property is joined and zeros are dropped, e.g. [3,0] and [5] give [3,5].
                        selectedLevel3.map { it.toInt() } // Long -> Int
                    } else {
                        val set = mutableListOf<Int?>()
                        wopList.forEach {
                            set.addAll(it.tag_ids ?: listOf())
                        }
                        set.filter { it != 0 }
                    }
                    // A null tree from queryAllWorkType becomes an empty list, so nothing is
                    // selected and an empty label list is posted.
                    val list = mWorkTypeService.queryAllWorkType().takeIf {
                        it != null
                    }?.let {
                        WorkTypeWrapper.wrapToDisplay(it.first,it.second)
                    } ?: listOf()
                    // Copies the three-level display tree into WorkTypeDto parents, children and
                    // grandchildren.
                    val typeList = list.map {
                        val parent = WorkTypeDto.create(it.self)
                        parent.children = it.children.map { child ->
                            val dto = WorkTypeDto.create(child.self)
                            dto.children = child.children.map { children ->
                                WorkTypeDto.create(children.self)
                            }.toMutableList()
                            dto
                        }.toMutableList()
                        parent
                    }
                    Observable.just(typeList)
                            // 已选二级工种（已选工种标签）
                            .map {
                                // Page 2 keeps all first level types, other pages keep only
                                // exclusive == 1. These are then narrowed to the ones whose
                                // companyExclusive ids contain specialId. If none match, page 2 or
                                // page 1 with specialId 0 falls back to the whole tree; otherwise
                                // the empty match is kept. For example, page 1 with specialId 9
                                // and no match yields no second level types and no labels.
                                val level1 = if (workWelfarePage == 2) it else it.filter { data -> data.exclusive == 1 }
                                val siRencheLevel1 = level1.filter { it.companyExclusive?.mapNotNull { it?.id }?.contains(specialId.toLong()) == true }
                                val trueLevel1 = if (siRencheLevel1.isEmpty()) {
                                    if (workWelfarePage == 2 || workWelfarePage == 1 && specialId == 0) it else siRencheLevel1
                                } else siRencheLevel1
                                // Each child gets its parent's precinctCate so getPrecinctCate can
                                // later read it from cacheWorkType2. The result is a flat list of
                                // second level types with nulls removed.
                                trueLevel1.map {
                                    it.children?.forEach { ite ->
                                        ite?.apply { ite.precinctCate = it.precinctCate }
                                    }
                                    it.children ?: listOf()
                                }.flatMap {
                                    it.filterNotNull()
                                }
                            }
                            .map {
                                // 已选二级工种
                                val trueLevel2 = it.filter { data -> data.children?.any { children -> ids.contains(children?.id?.toInt()) } == true }
                                // A second level type counts as selected when any of its
                                // children's ids is in ids.
                                cacheWorkType2.postValue(trueLevel2)
                                // Runs in the background, so level1WorkType is filled some time
                                // after this map returns.
                                queryLevel1WorkType(trueLevel2)
                                // 已选三级工种
                                val level3 = trueLevel2.flatMap {
                                    (it.children ?: listOf()).filterNotNull()
                                }.filter {
                                    // Only selected children are kept, and distinctBy drops a
                                    // level-3 type reached twice.
                                    ids.contains(it.id?.toInt())
                                }.distinctBy { data -> data.id }
                                cacheWorkType3.postValue(level3)
                                // 已选二级为空时，以全部二级进行加载数据。（招聘-工种标签-会更新为已选二级）
                                if (trueLevel2.isNotEmpty()) trueLevel2 else it
                            }
                            // 所有工种标签
                            .map {
                                // Tags are gathered from the chosen second level types (or from
                                // all of them), deduplicated, and kept if they are custom groups
                                // or have a name. Each is copied into a WorkLabelsBean through a
                                // JSON round trip. Custom groups get a LabelBean(-1, true) at
                                // index 0, so real options start at index 1. Groups are sorted by
                                // sort ascending, and compareValues puts a null sort first.
                                it.flatMap {
                                    it.tags?.filterNotNull() ?: arrayListOf()
                                }.asSequence().distinctBy { childLabel ->
                                    // 工种ID + 可选标签ID
                                    "${childLabel?.worktype_id}_${childLabel?.tag_id}"
                                }.filter { data ->
                                    // 是必填或者是标签标题不为空
                                    // 可选标签 is_note 为 0 表示该标签没有自定义栏，1表示该标签有自定义栏。
                                    if (data.is_note == 1) true else !data.name.isNullOrEmpty()
                                }.map { tag ->
                                    Gson().fromJson<WorkLabelsBean>(tag.toJsonString(), object : TypeToken<WorkLabelsBean>() {}.type)
                                }.onEach { label ->
                                    // is_note = 1 就必须要添加自定义label，确保第0个是自定义
                                    if(label.is_note == 1) label.list.add(0, LabelBean(-1, true))
                                }.sortedWith{ dataI, dataJ ->
                                    compareValues(dataI.sort, dataJ.sort)
                                }.toList()
                            }
                            .map { list ->
                                val propertyTypeList = wopList.flatMap {
                                    // All saved property entries are flattened; the first entry
                                    // for each type_id wins.
                                    it.properties
                                }.distinctBy {
                                    it.type_id // 此ID对应  WorkLabelsBean的type
                                }
                                // For each group, the matching saved entry checks options whose id
                                // is in property_ids, and its note becomes the name of the custom
                                // entry at index 0.
                                list.forEach {
                                    propertyTypeList.firstOrNull { label -> label.type_id == it.type }?.apply {
                                        property_ids?.forEach { id ->
                                            it.list.firstOrNull { label -> id == label.id }?.isCheck = true
                                       }
                                        if (it.is_note == 1) {
                                            // 系统标签给自定义默认值
                                             it.list.getOrNull(0)?.name = note
                                        }
                                    }
                                    // is_note = 1 是手动标签。 手动标签一定要有一个默认值
                                    if (it.is_note == 1 && !it.list.any { label -> label.isCheck }) {
                                        // A custom group with nothing checked checks its first
                                        // real option: [custom, A, B] gets A checked. A group that
                                        // holds only the custom entry stays unchecked.
                                        it.list.getOrNull(1)?.isCheck = true
                                    }
                                }
                                list
                        }
                }
                .subscribeIo()
                .doOnError { it.printStackTrace() }
                .subscribe({
                    // Both LiveData get the same list object, so the in-place edits that
                    // resetLabels makes to defaultLabels also touch groups that labels may still
                    // hold.
                    defaultLabels.postValue(it)
                    labels.postValue(it)
                }, {}).let { add(it) }
    }

    /**
     * Rebuilds the display tree and finds the first level type whose id equals the pid of the
     * first given second level type; an empty list or no match leaves level1WorkType null.
     */
    private fun queryLevel1WorkType(level2List:List<WorkTypeDto>){
        viewModelScope.launch(Dispatchers.IO) {
            // 根据二级工种的 pid 查找对应的一级工种
            val pid = level2List.firstOrNull()?.pid
            level1WorkType = mWorkTypeService.queryAllWorkType()
                ?.let { WorkTypeWrapper.wrapToDisplay(it.first, it.second) }
                ?.map { WorkTypeDto.create(it.self) }
                ?.firstOrNull { pid != null && it.id == pid }
        }
    }

    // 更新可选标签
    fun resetLabels(workTypesLevel2: List<WorkTypeDto>) {
        // Compared as id sets, so order and duplicates are ignored: [A,B] replacing [B,A] leaves
        // the labels as they are.
        val beforeIds = (cacheWorkType2.value ?: listOf()).mapNotNull { it.id }.toSet()
        val newIds = workTypesLevel2.mapNotNull { it.id }.toSet()
        // 更新缓存
        cacheWorkType2.value = workTypesLevel2

        // ✅ 无论 Id 是否变化，都查询一次
        queryLevel1WorkType(workTypesLevel2)

        // 工种未变化时不更新标签
        if (beforeIds == newIds) return

        // An empty selection restores defaultLabels in place: every option is unchecked and
        // editable options lose their typed name. A non-empty selection builds new groups from the
        // tags of the given types.
        Observable.just(workTypesLevel2).map {
            if (it.isEmpty()) {
                // 已经有选中的标签，恢复默认状态
                val defaultLabelTemp = defaultLabels.value ?: listOf()
                // 恢复默认标签状态（点击底部重置功能）
                defaultLabelTemp.forEach {
                    it.list.forEach {
                        it.isCheck = false
                        it.name = if (it.isEdit) "" else it.name
                    }
                }
                defaultLabelTemp
            } else {
                // Unlike iniDefaultData, tags are converted before deduplication and no saved
                // selection is restored, so every call starts from unchecked copies.
                val jsonString = it.flatMap { it.tags?.filterNotNull() ?: listOf() }
                        .map { ite ->
                            Gson().fromJson<WorkLabelsBean>(ite.toJsonString(), object : TypeToken<WorkLabelsBean>() {}.type)
                        }
                        .asSequence()
                        .distinctBy { bean: WorkLabelsBean ->
                            // 工种ID + 可选标签ID
                            "${bean.worktype_id}_${bean.tag_id}"
                        }
                        .filter { data ->
                            // 是必填或者是标签标题不为空
                            if (data.is_note == 1) true else !data.name.isNullOrEmpty()
                        }
                        .onEach {
                            // is_note = 1 就必须要添加自定义label，确保第0个是自定义
                            if (it.is_note == 1) {
                                // Same custom entry as in iniDefaultData: index 0 is the editable
                                // option and real options follow.
                                it.list.add(0, LabelBean(-1, true))
                            }
                        }
                        .sortedWith { dataI, dataJ ->
                            compareValues(dataI.sort, dataJ.sort)
                        }
                        .toList()
                jsonString
            }
        }.doOnNext {
            // 所有手动标签  若选中的标签都是系统标签给第一个给否。没有选中的手动标签给第一个选中
            it.forEach {
                // 是手动标签  并且 没有一个选中的标签时
                if (it.is_note == 1 && !it.list.any { label -> label.isCheck }) {
                    // Same default rule as iniDefaultData: the first real option is checked in a
                    // custom group that has nothing checked.
                    it.list.getOrNull(1)?.isCheck = true
                }
            }
        }.subscribeIo().subscribe {
            // Posted from the IO chain, so observers see it asynchronously after cacheWorkType2
            // has already changed.
            labels.postValue(it)
        }.let { add(it) }
    }

    fun setWaitPublishPid(waitPublishPid:Long?) {
        // Null becomes 0, which submit reads as "no staged posting"; the Long is narrowed to Int.
        this.waitPublishPid = waitPublishPid?.toInt() ?: 0
    }

    /**
     * 首次 isPublish = false、isWaitPublish = false 直接发布招聘
     * 暂存修改通知 isPublish = true、isWaitPublish = true
     * 暂存通知发布 isPublish = true、isWaitPublish = false
     */
    fun submit(
        selectSkillData: List<Int>?,
        params: Map<String, Any?>,
        workTypes: List<WorkTypeDto>,
        isPublish:Boolean = true,
        isWaitPublish:Boolean = false
    ) {
        // The label list and skill data go into getWorkTypePropertiesList, and its result is
        // stored as JSON under work_type_properties.
        Observable.just(0)
            .map {
                // 首次发布 isPublish = false 使用标签最新选中状态
                getWorkTypePropertiesList(workTypes, if (isPublish) listOf() else labels.value ?: listOf(), selectSkillData)
            }.map {
                // workInfo 的键值对拼接
                params.toMutableMap().apply {
                    put("work_type_properties", it.toJsonString())

                    // isPublish with isWaitPublish sends pending_stage 1, plus the id when one is
                    // known. isPublish alone with a known id sends pending_stage 2 and that id,
                    // e.g. pid 57 gives pending_stage 2 and id 57. Otherwise neither key is added.
                    if (isPublish) {
                        if (isWaitPublish) { //修改暂存取发布通知招聘
                            put("pending_stage", 1)
                            if (waitPublishPid > 0) {
                                put("id", waitPublishPid)
                            }
                        } else if (waitPublishPid > 0) {
                            put("pending_stage", 2)
                            put("id", waitPublishPid)
                        }
                    }

                    // Depends on recruitConf, so it is sent only if the last getRightsConfig
                    // reported annualConsumeNum above 0.
                    if (isHaveRights()) {
                        put("is_annual", 1)
                    }
                }
            }.doOnNext {
                it.toJsonString().logE()
            }.flatMap {
                // The response is passed on one second after it arrives.
                PublishRecruitmentRepository.publishRecruitment(it)
            }.delay(1, TimeUnit.SECONDS)
            .loading(this)
            .exceptionBusiness {
                // A non-zero code hands the whole response to publishBusinessCode and returns a
                // BusinessException with code 0 and an empty message. Code 0 clears the locally
                // cached draft and returns null.
                if (it.code != 0) {
                    publishBusinessCode.postValue(it)
                    BusinessException(0, "")
                // 说明是发布招聘
                } else {
                    WorkPublishRecruitUtil.removeCachePublishRecruitInfo()
                    null
                }
            }
            .exceptionSystem().toastException(this)
            .subscribeIo()
            .subscribe({
                // In staged-edit mode the returned work_info id is kept (0 if absent), so a later
                // submit without isWaitPublish sends pending_stage 2 with it; publish is not
                // posted in that mode.
                if (isWaitPublish && isPublish) {
                    waitPublishPid = it.data.work_info?.id ?: 0
                } else {
                    publish.postValue(it.data)
                }
            }, {
                // Failures that get through the exception operators end up here for the view to
                // handle.
                exception.postValue(it)
            }).let { add(it) }
    }

    fun getEnterpriseRecruitGuideText(workTypeList:List<WorkTypeDto>?) {
        // Ids are joined with commas, e.g. 12 and 34 give "12,34". A null list gives "", and a
        // null id leaves an empty segment.
        val ids = workTypeList?.joinToString(separator = ",") {
            it.id?.toString().orEmpty()
        } ?: ""
        PublishRecruitmentRepository.getEnterpriseRecruitGuideText(ids)
            .exceptionBusiness().toastException(this)
            .loading(this)
            .subscribe {
                if (it.success() && it.data != null) {
                    dialogGuideTextLiveData.postValue(it.data)
                    // Only successful responses with data update the dialog text and the bean
                    // count.
                    needBeanNum = it.data?.singleJobExpendBeanNum
                }
            }.let(::add)
    }

    fun getRightsConfig(specialId:Int) {
        // Sends the pid of the first selected second level type, or 0 when none is selected.
        val level2Id = cacheWorkType2.value?.firstOrNull()?.pid ?: 0L

        PublishRecruitmentRepository.getEnterpriseRecruitFreeNum(specialId,level2Id)
            .observeMain()
            .exceptionBusiness().toastException(this)
            .loading(this)
            .subscribe {
                if (it.success() && it.data != null) {
                    // recruitConf is stored before the button text and rights text are worked out,
                    // so isHaveRights matches what is shown.
                    recruitConf = it.data
                    needBeanNum = it.data?.beanNum
                    getSubmitButtonText(it.data!!)
                    showRights(it.data?.annualConsumeNum)
                }
            }.let { add(it) }
    }

    private fun getSubmitButtonText(data: EnterpriseRecruitAFreeBean) {
        // Only precinct category "A" can show a free label, everything else shows "提交". isFree is
        // true only when data.isFree is 1. freeNum 3 with confFreeNum 3, or isFree, gives "免费发布".
        // freeNum 1 with confFreeNum 3 gives "免费发布（剩余1次）", because the second let overrides the
        // first.
        val text = if (workTypeIsA()) {
            val freeNum = data.freeNum ?: 0
            val confFreeNum = data.confFreeNum ?: 0
            val isFree = "提交".let {tmp ->
                data.isFree?.run {
                    1 == this
                } ?: false
            }
            val submitButtonText = "提交".let{tmp ->
                if ((freeNum != 0 && freeNum == confFreeNum) || isFree) "免费发布"
                else tmp
            }.let{tmp ->
                if (freeNum != 0 && freeNum < confFreeNum) "免费发布（剩余${freeNum}次）"
                else tmp
            }
            submitButtonText
        } else "提交"
        // Uses setValue, so this must run on the main thread.
        submitButtonTextLiveData.value = text
    }

    private fun showRights(num: Int?) {
        // A null or zero count sets the text to null. Otherwise the count and its suffix are
        // coloured with scaffold_primary.
        if(num != null && num > 0) {
            val text = SpanTextHelper()
                .append("消耗 ")
                .append(num.toString(), ContextCompat.getColor(getApplication(),R.color.scaffold_primary), 20)
                .append("次权益次数", ContextCompat.getColor(getApplication(),R.color.scaffold_primary))
                .build()
            rightsTextLiveData.value = text

        } else {
            rightsTextLiveData.value = null
        }
    }

    fun isHaveRights(): Boolean {
         // True only after a successful getRightsConfig whose annualConsumeNum was above 0.
         return (recruitConf?.annualConsumeNum ?: 0) > 0
    }

    fun isNeedRealNameAuth(submitButtonText: String):Boolean {
        // Both free button texts from getSubmitButtonText contain "免费发布", so either one plus an
        // unverified user means verification is needed.
        return submitButtonText.contains("免费发布") && !UserManager.isVerified()
    }

    fun getConfFreeNum(): Int {
        return recruitConf?.confFreeNum ?: 0
    }

    fun getNeedBeanNum(): Int {
        return needBeanNum ?: 0
    }

    fun getLevel1WorkTypeId(): Long {
        // The pid of the first selected second level type, which queryLevel1WorkType matches
        // against first level ids; 0L when nothing is selected.
        return cacheWorkType2.value?.firstOrNull()?.pid ?: 0L
    }

    fun getEnterpriseEquity(){
        WorkRepository().getEnterpriseEquity()
                .subscribeIo().exceptionSystemOrBusiness()
                .subscribe {
                    // Posts whatever data the response carries, including null.
                    equity.postValue(it.data)
                }.let { add(it) }
    }

    fun getMsgCode(phone:String) {
        // The number 7 is passed to getPhoneCode as given.
        CommonRepository.getPhoneCode(phone, 7)
            .exceptionSystemOrBusiness().toastException(this)
            .loading(this)
            .subscribe {
                // Only the event matters; a new object is posted on each success and carries no
                // data.
                messageCode.postValue(Any())
            }.let { add(it) }
    }

    fun getEnterpriseCompany_2() {
        CommonRepository.getCompanyInfo()
                .subscribeIo()
                .exceptionSystemOrBusiness().toastException(this)
                .loading(this)
                .subscribe {
                    if (it.success() && it.data != null) {
                        // Only successful responses with data are posted; failures go through
                        // toastException.
                        enterpriseCompany.postValue(it.data)
                    }
                }.let { add(it) }
    }

    fun getEquityTipsText() {
        // All four keys are sent in one request, joined by commas, and the whole config object is
        // stored.
        val keys = listOf(
            "jgj_recruit_equity_tips_enterprise_work_type",
            "jgj_recruit_equity_tips_no_work_type",
            "jgj_recruit_equity_tips_architecture_work_type_1",
            "jgj_recruit_equity_tips_architecture_work_type_2"
        )
        CommonRepository.getRawSystemConfigByKey(keys.joinToString(",")).observeMain().subscribe{
            if (it.success() && it.data != null) {
                mEquityTipsLiveData.value = it.data
            }
        }.let { add(it) }
    }

    fun getDescribe(describe: String) {
        // The text is wrapped in a PublishDescribeBean and the response is posted as is.
        PublishRecruitmentRepository.getPublishDescribe(PublishDescribeBean(describe))
            .loading(this)
            .subscribe {
                this.describe.postValue(it)
            }.let { add(it) }
    }

    fun getPrecinctCate(): String {
        // The first selected second level type's category is used unless it is null or empty, then
        // level1WorkType's category, then "". Types passed in through resetLabels only carry the
        // value their caller set.
        val cate = cacheWorkType2.value?.firstOrNull()?.precinctCate
            ?.takeIf { it.isNotEmpty() }
            ?: level1WorkType?.precinctCate
            ?: ""
        return cate
    }

    fun workTypeIsA(): Boolean {
        // getPrecinctCate never returns null, so this only compares the text.
        return "A".equals(getPrecinctCate())
    }

}
