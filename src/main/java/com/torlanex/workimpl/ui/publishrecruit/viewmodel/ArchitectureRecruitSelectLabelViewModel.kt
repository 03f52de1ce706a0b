/*
 * Turns a job posting's per-work-type label groups and saved selections from JSON into selectable
 * lists, then checks the user's choices and submits them with the publish request. getLabels must
 * run first, because it stores workInfo, labelList and properties, which getCurrentPageProperties
 * reads and rewrites when publish builds its request. Checked label ids and note text move from
 * labelList into PropertiesBean entries, are grouped back under each stored WorkTypeProperties,
 * serialized into "work_type_properties" and sent through PublishRecruitmentRepository. The
 * outcome reaches observers through submitStatus2 on success or exception on failure.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult.WorkInfo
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

class ArchitectureRecruitSelectLabelViewModel(application: Application) :
    EasyAndroidViewModelKt(application) {
    /**
     * Label groups built by getLabels; getCurrentPageProperties later reads the isCheck and isEdit
     * flags of each group's list entries.
     */
    private var labelList: List<WorkLabelsBean>? = null
    /**
     * Saved selections parsed from work_type_properties; getCurrentPageProperties overwrites each
     * entry's properties list and returns this same list.
     */
    private var properties: List<WorkTypeProperties>? = null
    val submitStatus2 = MutableLiveData<Triple<Boolean,List<WorkTypeProperties.PropertiesBean>,PublishRecruitmentResult>>()
    val exception =
        MutableLiveData<Pair<Boolean, Throwable>>()
    val back = MutableLiveData<PublishRecruitmentResult>()
    /**
     * Flat list of selected PropertiesBean from the last getCurrentPageProperties run, which the
     * success branch of publish sends with submitStatus2.
     */
    private var propertyies:List<WorkTypeProperties.PropertiesBean>? = null

    private var workInfo: WorkInfo? = null
    /**
     * Builds labelList from workInfo, restores saved selections into it, applies a default choice
     * for note groups and hands the result to callBack synchronously.
     */
    fun getLabels(workInfo: WorkInfo, callBack: (List<WorkLabelsBean>) -> Unit) {
        this.workInfo = workInfo
        // Each work type's tags_str is parsed into groups stamped with that type's id, then groups
        // are deduplicated by type keeping the first, type 0 is dropped and only assign types are
        // kept. For example, if two work types both carry group type 5, only the first one's group
        // survives, with its work_type_id.
        this.labelList = workInfo.work_type
            .filter { !it.tags_str.isNullOrEmpty() }
            .flatMap {
                val labelsBeans = Gson().fromJson<List<WorkLabelsBean>>(
                    it.tags_str,
                    object : TypeToken<List<WorkLabelsBean>>() {}.type
                )
                labelsBeans.forEach { labelBean -> labelBean.work_type_id = it.id };
                labelsBeans
            }
            .asSequence()
            .distinctBy {  workLabelsBean -> workLabelsBean.type }
            .filter { workLabelsBean -> workLabelsBean.type != 0 }
            .onEach {
                if (it.is_note == 1) {
                    // Note groups get an editable entry at index 0, which shifts the real options
                    // to index 1 onward; later code relies on this by writing note to index 0 and
                    // defaulting index 1.
                    it.list.add(0, WorkLabelsBean.LabelBean(-1, true))
                }
                it.list.forEach { labelBean ->
                    labelBean.parentType = it.type
                }
            }
            .toList()
            .filter { WorkLabelsBean.WorkLabelType.isBelongAssignType(it.type) }
        // Null or empty input becomes an empty list, so the later `this.properties!!` reads never
        // see null.
        this.properties = if (workInfo.work_type_properties.isNullOrEmpty()) {
            ArrayList()
        } else {
            Gson().fromJson<List<WorkTypeProperties>>(
                workInfo.work_type_properties,
                object : TypeToken<List<WorkTypeProperties>>() {}.type
            )
        }
        this.labelList?.forEach {
            // Takes the first saved entry for this group's work type that has properties, then the
            // property whose type_id equals the group type; its property_ids re-check matching
            // labels and its note refills the editable slot.
            val properties =
                this.properties!!.filter { workLabelProperties -> !workLabelProperties.properties.isNullOrEmpty() }
                    .firstOrNull { workLabelProperties -> workLabelProperties.work_type_id == it.work_type_id }

            properties?.properties?.find { workLabelProperties -> workLabelProperties.type_id == it.type }
                ?.apply {
                    property_ids?.forEach { property_id ->
                        it.list.find { it.id == property_id }?.isCheck = true
                    }

                    if (it.is_note == 1) {
                        it.list.getOrNull(0)?.name = note
                    }
                }
            // A note group with nothing checked gets its first real option, at index 1, checked by
            // default.
            if (it.is_note == 1) {
                val firstOrNull = it.list.any { it.isCheck }
                if (!firstOrNull) {
                    it.list.getOrNull(1)?.isCheck = true
                }
            }
        }
        callBack(this.labelList ?: emptyList())
    }


    /**
     * Turns the current selections plus the given extra beans into PropertiesBean entries and
     * regroups them per work type. This fails with BusinessException when getLabels has not run or
     * the salary text is out of range.
     */
    private fun getCurrentPageProperties(properties:List<WorkTypeProperties.PropertiesBean>):Observable<List<WorkTypeProperties>>{
      return Observable.fromCallable {
            if (this.workInfo == null) throw BusinessException(0, "数据错误")
            this.labelList ?: throw BusinessException(0, "数据错误")
        }
            .map { list ->
                val asSequence =
                    list.filter { workLabelsBean -> workLabelsBean.list.any { labelBean -> labelBean.isCheck && !labelBean.isEdit } }
                // Only groups with a checked non-edit label reach here. A note group with empty
                // edit text whose chosen option is not "面议" yields a bean with empty property_ids,
                // which the later filter drops.
                val selectPropertiesBean = asSequence
                        .map {
                            val editName = it.list.firstOrNull { labelBean -> labelBean.isEdit }?.name ?: ""
                            val firstOrNull =
                                it.list.firstOrNull { labelBean -> labelBean.isCheck && !labelBean.isEdit }
                            if (editName.isEmpty() && it.is_note == 1 && "面议" != firstOrNull?.name) {
                                WorkTypeProperties.PropertiesBean().apply {
                                    type_id = it.type
                                    note = editName
                                    property_ids = ArrayList()
                                }
                            } else {
                               // Salary check for single values: with "元/天" the value must be
                               // within 100..1000, and with "元/月" within 2000..20000. Text
                               // containing "-" is skipped, and unparsable text becomes 0 and
                               // fails. For example, "50" with "元/天" throws.
                               if (it.is_note == 1 && (firstOrNull?.name == "元/月" || firstOrNull?.name == "元/天")
                                 && !editName.contains("-")){
                                     val money = try {
                                         editName.toFloat()
                                     } catch (e: Throwable) {
                                         0.0f
                                     }
                                   if ((money > 1000 || money < 100) && firstOrNull?.name == "元/天" || ( money > 20000 || money < 2000) && firstOrNull?.name == "元/月"){
                                    throw BusinessException(0,"请输入正确的薪资")
                                   }
                               }
                                WorkTypeProperties.PropertiesBean().apply {
                                    type_id = it.type
                                    note = editName
                                    property_ids = it.list.filter { labelBean ->
                                        labelBean.isCheck && !labelBean.isEdit
                                    }.map { it.id }
                                }
                            }
                        }.let {
                            (it + properties).filter { propertiesBean -> !propertiesBean.property_ids.isNullOrEmpty() }
                        }
                        .filter {
                            (try {
                                // The extra beans have already been appended, and beans without
                                // property_ids dropped. Here, beans whose note parses to exactly 0
                                // are removed, while empty or non-numeric notes parse as 1.0 and
                                // are kept.
                                it.note.toFloat()
                            } catch (e: Throwable) {
                                1.0f
                            }) != 0.0f
                        }

                selectPropertiesBean
            }
            .map {
                propertyies = it
                // Each saved entry's work type tags are re-parsed, and for each group in tag order
                // the first selected bean with a matching type_id is kept. Work types without tags
                // get an empty list.
                this.properties!!.forEach { workLabelProperties ->
                    workLabelProperties.properties =
                        (workInfo!!.work_type.firstOrNull { work_type -> work_type.id == workLabelProperties.work_type_id }
                            ?.takeIf { workType -> !workType.tags_str.isNullOrEmpty() }
                            ?.tags_str
                            ?.let { tagsStr ->
                                Gson().fromJson<List<WorkLabelsBean>>(
                                    tagsStr,
                                    object : TypeToken<List<WorkLabelsBean>>() {}.type
                                )
                            }
                            ?: ArrayList()).mapNotNull {
                            it1 ->
                            val firstOrNull = it.firstOrNull { propertiesBean -> it1.type == propertiesBean.type_id }
                            firstOrNull
                        }
                }
                this.properties!!
            }
    }

    /**
     * Returns amount minus the user's beans, never below zero; for example, amount 10 and 3 beans
     * gives 7, and a null config with 3 beans gives 0.
     */
    fun getNeedChargeBean(publishCountOfDay: PublishCountOfDay?): Int {
        val amount = ((publishCountOfDay?.amount
            ?: 0) - UserManager.getUserBeans())
        return if (amount >= 0) {
            amount
        } else {
            0
        }
    }

    fun publish(
        list: List<Pair<String, Any?>>,
        selectPropertiesBean: ArrayList<WorkTypeProperties.PropertiesBean>? = null
   ) {
        
        // An empty extra list is passed, so only page selections are regrouped;
        // selectPropertiesBean is added afterward into the first work type's properties.
        getCurrentPageProperties(ArrayList())
            .map {
                val toMutableMap = list.toMap().toMutableMap()
                if (!selectPropertiesBean.isNullOrEmpty() && it.isNotEmpty()){
                    it[0].properties.addAll(
                        selectPropertiesBean,

                      )
                }
                logE(it.toJsonString())
                // The serialized regrouped list replaces any caller-provided work_type_properties,
                // and only_check_params is stripped before sending.
                toMutableMap["work_type_properties"] = it.toJsonString()
                toMutableMap.remove("only_check_params")
                toMutableMap
            }
            .flatMap { params ->
                PublishRecruitmentRepository.publishRecruitment(params)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .showLoading(this)
            .checkResponseAndUnpack()
            .subscribeIo()
            .subscribe(
                { it ->
                    submitStatus2.postValue(Triple(false,propertyies!!,it))
                }, {
                    // Any failure in the chain, including the salary BusinessException, is posted
                    // here paired with false.
                    exception.postValue(false to it)
                }
            )
            .apply(::add)
    }
}
