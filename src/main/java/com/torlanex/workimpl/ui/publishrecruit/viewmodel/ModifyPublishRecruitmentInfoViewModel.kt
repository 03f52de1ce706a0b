/*
 * Backs the screen that edits an already published recruitment post: it submits the edited post,
 * resolves level-2 and level-3 work types, loads setup config, and turns each work type's tag JSON
 * into selectable label groups. setData must run first, because it fills labelData and properties,
 * which getLabelList, setLabelList and getWorkTypeProperties then read and mutate in place.
 * getWorkTypeProperties validates the checked labels, merges them into properties and serializes
 * the result as the JSON string that modifyRecruitment sends. Results reach the UI through the
 * LiveData fields.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.publishrecruit.PublishProperty
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.torlanex.workimpl.repo.PublishRecruitmentRepository
import com.torlanex.workimpl.repo.WorkTypeRepository
import com.jz.basic.json.JsonProxy
import com.jz.common.keel.model.dto.BlockWordDto
import com.jz.common.keel.model.dto.setupconfig.RawSystemConfig
import com.jz.common.keel.model.dto.setupconfig.SetupConfigBean
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.SetupConfigManager
import com.jz.scaffold.extension.exceptionSystem
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.jz.scaffold.popup.toast.JgjCommonToast
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModifyPublishRecruitmentInfoViewModel(application: Application) : EasyAndroidViewModelKt(application) {
    val sensitiveDataLD = MutableLiveData<List<BlockWordDto>>()
    val modifyRecruitmentLD = MutableLiveData<RespRoot<PublishRecruitmentResult>>()
    val publishRecruitmentLD = MutableLiveData<PublishRecruitmentResult>()
    val level3ListLD = MutableLiveData<List<WorkTypeDto>>()
    val selectLevel3ListLD = MutableLiveData<List<WorkTypeDto>>()
    val level2ListLD = MutableLiveData<List<WorkTypeDto>>()
    val refreshBottomButton = MutableLiveData<Any>()
    /**
     * Pairs of work type id and its displayable label groups, built by setData. setLabelList and
     * the UI change the contained label objects in place, and getSubmitData reads them back.
     */
    var labelData: List<Pair<Int, List<WorkLabelsBean>>>? = null//（工种ID,List<workLabels>）
    /**
     * Saved properties parsed from the post in setData; getSubmitData later replaces this with the
     * merged submission list.
     */
    var properties: List<WorkTypeProperties>? = null

    fun modifyRecruitment(
        proDescription: String?,
        telPhone: String?,
        linkName: String?,
        addressCode: String?,
        address: String?,
        workType: String?,
        vcode: Int?,
        proLocation: String?,
        id: Int?,
        workTypeProperties: String?,//工种特性,JSon数组
    ) {
        // Reuses the publish request with id set and the two unnamed arguments as null. An empty
        // or null properties string is sent as null. The result is emitted one second late, errors
        // are toasted, and a loading indicator is tied to the request.
        PublishRecruitmentRepository.publishRecruitment(
            proDescription,
            telPhone,
            linkName,
            addressCode,
            address,
            workType,
            vcode,
            proLocation,
            null, null,
            workTypeProperties.takeIf { !it.isNullOrEmpty() },
            id
        ).delay(1L, TimeUnit.SECONDS)
            .exceptionSystem()
            .toastException(this)
            .loading(this)
            .subscribe {
                // Posts the whole response root, so observers can check success themselves.
                modifyRecruitmentLD.postValue(it)
            }.add()
    }


    /**
     * 获取对应应的二级工种
     * @param workTypeList List<WorkType>?,所有已选择的工种
     */
    fun getLevel2WorkType(
        activity: Activity?,
        workTypeList: List<PublishRecruitmentResult.WorkType>?
    ) {
        // With no selected work types, the list is cleared synchronously on the calling thread
        // instead of being queried.
        if (workTypeList.isNullOrEmpty()) {
            level2ListLD.value = arrayListOf()
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val workTypeRepo = WorkTypeRepository()
            val level2ParentWorkTypeList = arrayListOf<WorkTypeDto>()
            // A level-3 type contributes its parent and a level-2 type contributes its own record.
            // Any other level adds nothing, so a list of only level-1 types yields an empty
            // result.
            workTypeList.forEach { type ->
                val fuck = when (type.level) {
                    3 -> {
                        workTypeRepo.queryParent(activity!!, 3, type.id)
                    }
                    2 -> {
                        workTypeRepo.queryWorkType(activity!!, 2, type.id)
                    }
                    else -> null
                }
                fuck?.let {
                    level2ParentWorkTypeList.add(it)
                }
            }
            // Deduplicates through a HashSet, so removal depends on WorkTypeDto equality and the
            // original order is not kept.
            HashSet(level2ParentWorkTypeList).let {
                level2ParentWorkTypeList.clear()
                level2ParentWorkTypeList.addAll(it)
            }
            // LiveData.value may only be set on the main thread, hence the switch back from IO.
            withContext(Dispatchers.Main) {
                level2ListLD.value = level2ParentWorkTypeList
            }
        }
    }


    /**
     * 获取对应应的3级工种
     * @param workTypeDtoList List<WorkTypeDto> 2级工种
     */
    fun getLevel3WorkType(activity: Activity?, workTypeDtoList: List<WorkTypeDto>) {
        // An empty input returns without touching any LiveData, so observers keep their previous
        // level-3 list.
        if (workTypeDtoList.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            workTypeDtoList.loadLevel3WorkType(
                activity,
                this@ModifyPublishRecruitmentInfoViewModel,
            )
        }
    }

    /**
     * 获取对应应的3级工种
     * @param propertiesList List<WorkTypeProperties> 工种属性列表
     */
    fun getLevel3WorkTypeFromProperties(
        activity: Activity?,
        propertiesList: List<WorkTypeProperties>,
        workTypeList: List<PublishRecruitmentResult.WorkType>?
    ) {
        // As with getLevel3WorkType, an empty list returns without posting anything; otherwise the
        // extension runs on IO.
        if (propertiesList.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            propertiesList.loadLevel3WorkTypeFromProperties(
                workTypeList,
                activity,
                this@ModifyPublishRecruitmentInfoViewModel
            )
        }
    }

    /**
     * 是否有工种属性
     */
    fun isHaveProperties(propertiesList: List<WorkTypeProperties>?): Boolean {
        propertiesList ?: return false
        if (propertiesList.isEmpty()) return false
        // True as soon as any entry has a non-empty tag_ids; null or empty lists and entries with
        // null or empty tags give false.
        propertiesList.forEach {
            if (it.tag_ids?.isNotEmpty() == true) return true
        }
        return false
    }

    /**
     * 工种属性是否与3级工种一致
     */
    fun propertiesTagIdIsSameLevel3WorkType(
        workTypeProperties: String?,
        level3Size: Int,
    ): Boolean {
        if (TextUtils.isEmpty(workTypeProperties)) return false
        val list = JsonProxy.instance()
            .jsonToList(workTypeProperties, WorkTypeProperties::class.java)
        if (list.isNullOrEmpty()) return false


        // Counts tags across all entries, e.g. entries with 2 and 1 tags give 3, which matches
        // level3Size 3 and returns true.
        var tradeSize = 0
        list.forEach {
            if (it.tag_ids?.isNotEmpty() == true)
                tradeSize += it.tag_ids.size
        }
        //如果标签总数量和3级工种不一致,则有可能只选了其中一个工种(面议)或选了3级工种
        if (level3Size != tradeSize) {
            // On a mismatch, the result is true only if the first entry holds a property with
            // type_id 14; otherwise it is false.
            val findMianYi = list[0].properties.firstOrNull { it.type_id == 14 } ?: return false
        }
        return true
    }

    fun getSetupConfig() {
        // The second request is sent only after the first succeeds with data. Both configs are
        // saved and the bottom button refresh is signalled only when both succeed, so a single
        // failure saves neither.
        CommonRepository.getRawSystemConfigByKey("change_jobs_count_of_day")
            .subscribe { root ->
                if (root.success() && root.data != null) {
                    CommonRepository.getSystemConfig().subscribe { root2 ->
                        if (root2.success() && root2.data != null) {
                            SetupConfigManager.saveSetupConfig(root.data as RawSystemConfig)
                            SetupConfigManager.saveSetupConfig(root2.data as SetupConfigBean)
                            refreshBottomButton.postValue(Any())
                        }
                    }.add()

                }
            }.add()
    }

    /**
     * Must run before the label and submit methods, since it rebuilds labelData and properties
     * from the post.
     */
    fun setData(workInfo: PublishRecruitmentResult.WorkInfo) {
        // Orders work types by parentSort, then sort, and skips those without tags_str. Each tags
        // JSON becomes label groups tagged with the work type id; type 0 groups and those not of
        // an assigned type are dropped, the rest are sorted by type, and work types left with no
        // groups are removed.
        labelData = workInfo.work_type
            .asSequence()
            .sortedWith(Comparator { type1: PublishRecruitmentResult.WorkType, type2: PublishRecruitmentResult.WorkType ->
                if (type1.parentSort == type2.parentSort) {
                    return@Comparator type1.sort - type2.sort
                }
                return@Comparator type1.parentSort - type2.parentSort
            })
            .filter {
                !it.tags_str.isNullOrEmpty()
            }.map {//（工种ID,List<workLabels>）
                val labels =
                    Gson().fromJson<List<WorkLabelsBean>>(
                        it.tags_str,
                        object : TypeToken<List<WorkLabelsBean>>() {}.type
                    )
                        .apply {
                            forEach { workLabel ->
                                workLabel.work_type_id = it.id
                            }
                        }.filter {
                            it.type != 0
                        }.apply {
                            forEach {
                                if (it.is_note == 1)
                                    // Note groups get an extra LabelBean at index 0, the slot that
                                    // receives the saved note text below and that getSubmitData
                                    // reads through isEdit.
                                    it.list.add(0, WorkLabelsBean.LabelBean(-1, true))
                                it.list.forEach { label ->
                                    label.parentType = it.type
                                }
                            }
                        }
                        .filter { WorkLabelsBean.WorkLabelType.isBelongAssignType(it.type) }
                        .sortedBy { it.type }
                return@map (it.id to labels)
            }.filter {
                it.second.isNotEmpty()
            }.toList()

        // A missing properties string becomes an empty mutable list, so later code can rely on
        // properties being non-null.
        properties =
            if (workInfo.work_type_properties.isNullOrEmpty()) mutableListOf() else Gson().fromJson<List<WorkTypeProperties>>(
                workInfo.work_type_properties,
                object : TypeToken<List<WorkTypeProperties>>() {}.type
            )

        // Restores saved selections. For each group, it finds the saved entry of the same work
        // type and then its property whose type_id equals the group type. Options whose id is in
        // property_ids are checked, and a note group's slot 0 gets the saved note.
        labelData?.forEach { labelSet ->
            labelSet.second.forEach {//标签遍历
                //设置性别工作性质标签
                properties!!.filter { it.properties.isNullOrEmpty().not() }
                    .firstOrNull { property -> property.work_type_id == it.work_type_id }
                    ?.properties?.firstOrNull { property -> property.type_id == it.type }?.apply {
                        property_ids?.forEach { propertyId ->
                            it.list.firstOrNull { propertyId != null && it.id == propertyId }?.isCheck = true
                        }
                        if (it.is_note == 1) {
                            it.list.getOrNull(0)?.name = note
                        }
                    }
                // A note group with nothing checked defaults to index 1, the first option after
                // the inserted slot.
                if (it.is_note == 1 && it.list.any { it.isCheck }.not()) {
                    it.list.getOrNull(1)?.isCheck = true
                }
            }
        }
    }

    fun getLabelList(isDistinct: Boolean = false): List<WorkLabelsBean> {
        // Builds a new list, but it holds the same label objects as labelData, so changes to them
        // show up in labelData.
        var labelList: List<WorkLabelsBean>? = labelData?.let {
            ArrayList<WorkLabelsBean>().apply {
                it.forEach {
                    addAll(it.second)
                }
            }
        }
        labelList = labelList ?: emptyList()
        // Keeps the first group of each type: set.add is false for repeats, so types [1, 2, 1]
        // keep the first two groups.
        if (isDistinct) {
            val set = hashSetOf<Int>()
            labelList = labelList.filter {
                val key = it.type
                set.add(key)
            }
        }
        return labelList
    }

    /**
     * Applies each new label to every stored group of the same type across all work types, through
     * copy on the stored object.
     */
    fun setLabelList(newLabelList: List<WorkLabelsBean>) {
        val labelList = getLabelList()
        for (newLabel in newLabelList) {
            val match = labelList.filter { it.type == newLabel.type }
            match.forEach {
                it.copy(newLabel)
            }
        }
    }

    fun getWorkTypeProperties(recruitmentInfo: PublishRecruitmentResult): String {
        // A null submission, meaning no labelData or a failed salary check, yields an empty
        // string.
        val submitData = getSubmitData(recruitmentInfo) ?: return ""
        val isEmpty =
            submitData.work_type_properties.none { !it.properties.isNullOrEmpty() }
        if (isEmpty) {
            JgjCommonToast.instance()
                .showShortToast(getApplication(), "你还未完善信息", -2)
            return ""
        }
        return JsonProxy.instance().toJson(submitData.work_type_properties)
    }

    private fun getSubmitData(recruitmentInfo: PublishRecruitmentResult): PublishProperty? {
        labelData ?: return null
        // Per work type, it keeps only groups with a checked non-edit option and turns each into a
        // PropertiesBean; work types left with none are dropped.
        val workTypeProperties = labelData!!.map { typeLabels ->
            val list = typeLabels.second
                .filter { it.list.any { it.isCheck && !it.isEdit } }
                .mapNotNull {
                    val editStr = (it.list.firstOrNull { it.isEdit }?.name ?: "")
                    val noEditItem = it.list.firstOrNull { it.isCheck && !it.isEdit }
                    // A note group with no typed text is skipped unless its checked option is 面议.
                    if (editStr.isEmpty() && it.is_note == 1 && "面议" != noEditItem?.name) {
                        return@mapNotNull null//筛出未输入的note
                    }
                    // The salary check applies only to single values; any text containing "-" is
                    // taken as a range and skipped.
                    if (it.is_note == 1
                        && (noEditItem?.name == "元/月" || noEditItem?.name == "元/天")
                        && !editStr.contains("-")
                    ) {//如果输入薪资不对进行提示
                        // Text that is not a number becomes 0 and so fails both ranges. For "元/天"
                        // the allowed range is 100 to 1000, so 50 fails; for "元/月" it is 2000 to
                        // 20000, so 3000 passes.
                        val money = runCatching { editStr.toFloat() }.getOrDefault(0f)
                        if ((money > 1000f || money < 100f) && noEditItem?.name == "元/天"
                            || (money > 20000f || money < 2000f) && noEditItem?.name == "元/月"
                        ) {
                            JgjCommonToast.instance()
                                .showShortToast(
                                    getApplication(),
                                    "请输入正确的薪资",
                                    -1
                                )
                            // This returns from getSubmitData itself, because map and mapNotNull
                            // are inline, so one bad salary cancels the whole submission.
                            return null
                        }
                    }
                    WorkTypeProperties.PropertiesBean().apply {
                        type_id = it.type
                        note = editStr
                        property_ids = it.list.filter { it.isCheck && !it.isEdit }.map { it.id }
                    }
                }.filter {
                    // Drops only notes that parse to zero: "0" and "0.0" are removed, while "",
                    // "abc" and "1500" are kept.
                    val noteValue = runCatching { it.note.toFloat() }
                    noteValue.exceptionOrNull() != null || noteValue.getOrDefault(0f) != 0f//筛出note为0
                }
            WorkTypeProperties().apply {
                work_type_id = typeLabels.first
                properties = list
            }
        }.filter { it.properties.isNullOrEmpty().not() }

        // Overwrites the stored properties in place. Each existing work type gets its submitted
        // list, or an empty list if it has none. Work types that appear only in labelData are
        // appended.
        properties?.forEach {
            it.properties =
                workTypeProperties.firstOrNull { wt -> it.work_type_id == wt.work_type_id }?.properties
                    ?: arrayListOf()
        }
        val existing = properties.orEmpty()
        properties = existing + workTypeProperties.filter { wt -> existing.none { it.work_type_id == wt.work_type_id } }
        // pid comes from the post's work_info id, and a null properties list is sent as empty.
        val rel = PublishProperty().apply {
            pid = recruitmentInfo.work_info.id
            work_type_properties = properties ?: emptyList()
        }
        return rel
    }

}
