/*
 * Turns a recruitment's work types into pages of selectable label groups and sends the user's
 * choices to the server. getLabels must run first: it parses each work type's tags_str into label
 * groups, splits them into pages, restores saved selections from work_type_properties and posts
 * the groups to currentPageLabels. getLabelSelected and publish then read that stored state
 * through getCurrentPageProperties, which checks one page's selections, validates salary input and
 * regroups the results by work type. Results and errors arrive through the LiveData fields, and
 * each subscription is registered with add.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlanex.workimpl.bean.publishrecruit.PublishProperty
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.RecruitmentLabelPage
import com.torlanex.workimpl.bean.publishrecruit.StatusBean
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.torlanex.workimpl.repo.PublishRecruitmentRepository
import com.jz.basic.keel.error.BusinessException
import com.jz.common.keel.model.dto.setupconfig.PublishCountOfDay
import com.jz.common.mamanger.UserManager
import com.jz.scaffold.extension.checkResponseAndUnpack
import com.jz.scaffold.extension.logE
import com.jz.scaffold.extension.showLoading
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.toJsonString
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * @item 选择标签
 */
class ArchitectureRecruitSelectLabelViewModelBackUp(application: Application) : EasyAndroidViewModelKt(application) {

    /**
     * @item 当前页的标签
     */
    val currentPageLabels = MutableLiveData<RecruitmentLabelPage>()

    /**
     * @item 下一页返回
     * @delegate 是否是跳过信息
     */
    val submitStatus = MutableLiveData<Triple<Boolean, List<WorkTypeProperties.PropertiesBean>, StatusBean>>()

    /**
     * @item 发布返回
     * @delegate 是否是跳过信息 skip 不为 0 时为跳过
     */
    val submitStatus2 = MutableLiveData<Triple<Boolean, List<WorkTypeProperties.PropertiesBean>, PublishRecruitmentResult>>()

    /**
     * @item 下一页异常
     */
    val exception = MutableLiveData<Pair<Boolean, Throwable>>()

    /**
     * @item skip 为 2 时发布的返回结果
     */
    val back = MutableLiveData<PublishRecruitmentResult>()

    /**
     * Pairs of a zero-based page index and that page's label groups sorted by sort. Only source
     * pages 1 to 3 are kept, so indices run from 0 to 2.
     */
    private var labelsPage: List<Pair<Int, List<WorkLabelsBean>>>? = null

    /**
     * @item 所有标签
     */
    private var properties: List<WorkTypeProperties>? = null

    /**
     * The flat property list last built by getCurrentPageProperties, before it is regrouped by
     * work type. The success callbacks read it back into their Triples.
     */
    private var propertyies: List<WorkTypeProperties.PropertiesBean>? = null


    fun getLabels(workInfo: PublishRecruitmentResult.WorkInfo, page: Int) {
        // Kept for getCurrentPageProperties, which throws "数据错误" while this is still null.
        this.workInfo = workInfo
        // Each label group is tagged with its work type's id. Groups are then deduplicated by
        // type, keeping the first one seen: if two work types both define type 5, only the first
        // work type's group survives. Groups of type 0 are dropped.
        workInfo.work_type
                .asSequence()
                .filter { workTypeBean -> workTypeBean.tags_str.isNullOrEmpty().not() }
                .flatMap { workType ->
                    Gson().fromJson<List<WorkLabelsBean>>(workType.tags_str, object : TypeToken<List<WorkLabelsBean>>() {}.type).map { it.apply { work_type_id = workType.id } }.asSequence()
                }
                .distinctBy { it.type }
                .filter { workLabelsBean -> workLabelsBean.type != 0 }
                .onEach { workLabelsBean ->
                    if (workLabelsBean.is_note == 1) {
                        // Note groups get an extra entry with id -1 at index 0, which later holds
                        // the typed text. The real labels therefore start at index 1.
                        workLabelsBean.list.add(0, WorkLabelsBean.LabelBean(-1, true))
                    }
                    // Each label records its group's type.
                    workLabelsBean.list.forEach { labelBean -> labelBean.parentType = workLabelsBean.type }
                }
                .groupBy({ item -> item.page }, { it })
                .filter { it.key in 1..3 }
                .filter { it.value.isNotEmpty() }
                .toList()
                .sortedBy { it.first }
                .map { it.first!! - 1 to it.second.sortedBy { data -> data.sort } }
                .let { labelsPage = it }

        // A missing or empty JSON string gives an empty list, so the lookups below never run on
        // null.
        properties = if (workInfo.work_type_properties.isNullOrEmpty().not()) {
            Gson().fromJson<List<WorkTypeProperties>>(workInfo.work_type_properties, object : TypeToken<List<WorkTypeProperties>>() {}.type)
        } else {
            arrayListOf()
        }


        // Restores earlier choices. For each group it finds the saved properties of the same work
        // type, skipping entries whose properties are empty, then the entry whose type_id matches
        // the group. It checks labels whose id is in property_ids and copies the saved note into
        // the leading entry.
        labelsPage!!.flatMap { data -> data.second }
                .forEach { value ->
                    val typeProperties = properties!!.filter { it.properties.isNullOrEmpty().not() }.firstOrNull { it.work_type_id == value.work_type_id }
                    typeProperties?.properties
                            ?.firstOrNull { it.type_id == value.type }
                            ?.let { properties ->
                                properties.property_ids?.forEach { ids ->
                                    value.list.firstOrNull { it.id == ids }?.isCheck = true
                                }
                                if (value.is_note == 1) {
                                    value.list.getOrNull(0)?.name = properties.note
                                }
                            }
                    // If a note group still has nothing checked, index 1 (the first real label
                    // after the inserted entry) becomes the default.
                    if (value.is_note == 1) {
                        if (value.list.none { it.isCheck }) {
                            value.list.getOrNull(1)?.isCheck = true
                        }
                    }
                }
        // Posts the matching groups from all pages together as one flattened list, not just page
        // 0. Nothing is posted when no page exists.
        labelsPage?.takeIf { it.isNotEmpty() }
                ?.flatMap { it.second }
                ?.filter { WorkLabelsBean.WorkLabelType.isBelongAssignType(it.type) }
                ?.let { currentPageLabels.value = RecruitmentLabelPage(0, 0, 1, it) }

    }

    private var workInfo: PublishRecruitmentResult.WorkInfo? = null

    /**
     * With skip 2 the page is not read at all, and an empty list goes on to the regrouping step.
     * Otherwise the groups at pagePosition are collected, and a missing page raises
     * BusinessException. With skip 1, invalid salaries are tolerated instead of thrown.
     */
    private fun getCurrentPageProperties(
        skip: Int,
        pagePosition: Int,
        properties: List<WorkTypeProperties.PropertiesBean>
    ): Observable<List<WorkTypeProperties>> {
        return (if (skip == 2) {
            Observable.just(arrayListOf<WorkTypeProperties.PropertiesBean>())
        } else {
            Observable.fromCallable {
                if (workInfo == null) {
                    throw BusinessException(0, "数据错误")
                }
                labelsPage?.let { labelsPage ->
                    labelsPage.getOrNull(pagePosition)?.second
                } ?: throw BusinessException(0, "数据错误")
            }
                    .map { data ->
                        data.filter { workLabelsBean -> workLabelsBean.list.any { it.isCheck && it.isEdit.not() } }
                                .map { workLabelsBean ->
                                    val content = workLabelsBean.list.firstOrNull { it.isEdit }?.name ?: ""
                                    // Only groups that have a checked, non-editable label reach
                                    // this point, so labelBean is only null if that list changed
                                    // meanwhile.
                                    val labelBean = workLabelsBean.list.firstOrNull { labelBean -> labelBean.isCheck && labelBean.isEdit.not() }
                                    when {
                                        //这个是输入框里的信息
                                        content.isEmpty() && workLabelsBean.is_note == 1 && labelBean?.name != "面议" -> {
                                            // Empty input in a note group whose unit is not "面议"
                                            // yields empty property_ids. The filter below then
                                            // removes it, so the group is not sent.
                                            WorkTypeProperties.PropertiesBean().apply {
                                                type_id = workLabelsBean.type
                                                note = content
                                                property_ids = arrayListOf<Int>()
                                            }
                                        }
                                        // Salary check runs only for the 元/月 or 元/天 units and only
                                        // when the text contains no "-".
                                        workLabelsBean.is_note == 1 && (labelBean?.name == "元/月" || labelBean?.name == "元/天") && content.contains("-").not() -> {
                                            //金额
                                            val value = kotlin.runCatching { content.toFloat() }.getOrDefault(0F)
                                            // Valid ranges are 100–1000 per day and 2000–20000 per
                                            // month. For example, 50 元/天 fails. With skip 1 the
                                            // group gets empty ids and is dropped later; otherwise
                                            // the stream errors with the salary message.
                                            if (value > 1000 && labelBean?.name == "元/天" || value < 100 && labelBean?.name == "元/天" || (value > 20000 || value < 2000) && labelBean?.name == "元/月") {
                                                if (skip == 1) {
                                                    return@map WorkTypeProperties.PropertiesBean().apply {
                                                        type_id = workLabelsBean.type
                                                        note = content
                                                        property_ids = arrayListOf<Int>()
                                                    }
                                                } else {
                                                    throw BusinessException(0, "请输入正确的薪资")
                                                }
                                            }
                                            // An in-range amount falls through to the default
                                            // entry below.
                                            null
                                        }
                                        else -> null
                                    }
                                            ?: kotlin.run {
                                                WorkTypeProperties.PropertiesBean().apply {
                                                    type_id = workLabelsBean.type
                                                    note = content
                                                    // After this map, the caller's properties are
                                                    // appended. Entries with empty property_ids are
                                                    // removed, as are entries whose note parses to 0;
                                                    // notes that aren't numbers are kept.
                                                    property_ids = workLabelsBean.list.filter { it.isCheck && it.isEdit.not() }.map { it.id }
                                                }
                                            }
                                }.plus(properties)
                                .filter { it.property_ids.isNullOrEmpty().not() }
                                .filter { runCatching { it.note!!.toFloat() }.getOrNull()?.let { it != 0F } ?: true }
                    }
        })
                .map { pro ->
                    propertyies = pro
                    // Mutates the stored properties list in place. Each work type's properties
                    // become the built entries whose type_id matches one of its tag types, in tag
                    // order. Types with no entry are left out, and if several entries share a
                    // type_id the first one wins.
                    this.properties!!.onEach { workTypeProperties ->
                        val type = workInfo!!.work_type.firstOrNull { it.id == workTypeProperties.work_type_id }
                        workTypeProperties.apply {
                            val workType = type?.tags_str?.takeIf { it.isEmpty().not() }?.let {
                                Gson().fromJson<List<WorkLabelsBean>>(it, object : TypeToken<List<WorkLabelsBean>>() {}.type)
                            } ?: arrayListOf<WorkLabelsBean>()
                            this.properties = workType.mapNotNull { data -> pro.firstOrNull { it.type_id == data.type } }
                        }
                    }
                }

    }

    /**
     * @item 完善推荐信息
     */
    fun getLabelSelected(
        skip: Boolean, pagePosition: Int, properties: List<WorkTypeProperties.PropertiesBean>,
        selectPropertiesBean: ArrayList<WorkTypeProperties.PropertiesBean>? = null
    ) {
        // A true skip maps to 1, so salary errors are tolerated while skipping.
        getCurrentPageProperties(if (skip) 1 else 0, pagePosition, properties)
                .map { list ->
                    PublishProperty().apply {
                        // Requires workInfo to be set, which getCurrentPageProperties has already
                        // checked unless skip was 2.
                        this.pid = workInfo!!.id
                        this.work_type_properties = list
                    }
                }
                .flatMap {
                    // Extra beans are added only to the first work type's properties, and only
                    // when that list exists.
                    if (selectPropertiesBean.isNullOrEmpty().not() && it.work_type_properties.isNullOrEmpty().not() && it.work_type_properties!![0].properties != null)
                        it.work_type_properties!![0].properties!!.addAll(selectPropertiesBean!!)
                    // The merged PublishProperty is submitted through the repository, and its
                    // checked response is posted to submitStatus.
                    PublishRecruitmentRepository.perfectWorkLabel(it)
                }
                .showLoading(this)
                .checkResponseAndUnpack()
                .subscribeIo()
                .subscribe({ statusBean ->
                    submitStatus.postValue(Triple(skip, propertyies!!, statusBean))
                }, { exception.postValue(skip to it) })
                .let { add(it) }

    }

    /**
     * Amount minus the user's beans, floored at 0. For example, amount 10 with 3 beans gives 7;
     * with 12 beans it gives 0. A null config counts as amount 0.
     */
    fun getNeedChargeBean(publishCountOfDay: PublishCountOfDay?): Int {
        val i = (publishCountOfDay?.amount ?: 0) - UserManager.getUserBeans()
        return if (i >= 0) i else 0
    }

    /**
     * @item 发布
     */
    fun publish(
        skip: Int, pagePosition: Int,
        list: List<Pair<String, Any?>>, selectPropertiesBean: ArrayList<WorkTypeProperties.PropertiesBean>? = null
    ) {
        // Unlike getLabelSelected, no caller properties are appended here.
        getCurrentPageProperties(skip, pagePosition, arrayListOf())
                .map { jsonObject ->
                    if (selectPropertiesBean.isNullOrEmpty().not() && jsonObject.isEmpty().not())
                        // As in getLabelSelected, the extra beans go only to the first work type.
                        jsonObject[0].properties!!.addAll(selectPropertiesBean!!)
                    // toMap keeps the last value for a repeated key. The regrouped list then
                    // replaces any work_type_properties entry as a JSON string, and
                    // only_check_params is removed before sending.
                    list.toMap().toMutableMap().apply {
                        jsonObject.toJsonString().logE()
                        // Serialized again here; the call above only logs it.
                        this["work_type_properties"] = jsonObject.toJsonString()
                        remove("only_check_params")
                    }
                }
                .flatMap { map ->
                    PublishRecruitmentRepository.publishRecruitment(map)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .showLoading(this)
                .checkResponseAndUnpack()
                .subscribeIo()
                .subscribe({ status ->
                    if (skip == 2) {
                        //2 时需要返回
                        back.postValue(status)
                    } else {
                        // The Boolean is true for both skip 1 and any other non-zero value.
                        submitStatus2.postValue(Triple(skip != 0, propertyies!!, status))
                    }
                }, { exception ->
                    if (skip == 2) {
                        // For skip 2, failures also go to back, as null, so observers of back get
                        // a result in both cases.
                        back.postValue(null)
                    } else {
                        this.exception.postValue((skip != 0) to exception)
                    }
                })
                .let { add(it) }
    }

}
