/*
 * Builds the property payload for a recruitment from the user's label choices, checking them as it
 * goes. It fails with a BusinessException carrying a user-facing message at the first broken rule.
 * The rules are: a required group with nothing picked, a missing note, or a salary out of range.
 * Subclasses get the lazily created WorkTypeService to look up the work types they pass in.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel

import android.app.Application

import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties.PropertiesBean
import com.torlanex.workimpl.repo.WorkTypeService
import com.jz.basic.keel.error.BusinessException
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

open class BaseEnterpriseRecruitViewModel(app: Application) : EasyAndroidViewModelKt(app) {

    protected val mWorkTypeService by lazy {
        WorkTypeService(getApplication())
    }

    /** 生成工作属性列表 */
    protected fun getWorkTypePropertiesList(
        workTypes: List<WorkTypeDto>,
        tags: List<WorkLabelsBean> = emptyList(),
        selectSkillData: List<Int>? = null,
    ): ArrayList<WorkTypeProperties> {
        // A group counts as selected only if some checked item is not an edit item, so typed text
        // alone does not select it.
        val selectedLabelList = tags.filter { workLabelsBean ->
            workLabelsBean.list.any { it.isCheck && !it.isEdit }
        }

        // Groups are checked in tags order, so the message names the first required group left
        // unselected.
        tags.filter { it.must_optional == 1 }.forEach {
            if (!selectedLabelList.contains(it)) {
                throw BusinessException(0, "请选择${it.name}")
            }
        }

        val list = ArrayList<PropertiesBean>()
        selectedLabelList.forEach { workLabelsBean ->
            val edit = workLabelsBean.list.firstOrNull { it.isEdit }?.name ?: ""
            // Never null here, because every selected group has at least one checked non-edit
            // item.
            val check = workLabelsBean.list.firstOrNull { it.isCheck && !it.isEdit }
            // An empty note on a note-taking group throws if the group is required and drops the
            // group if it is optional; picking 面议 skips this check.
            val propertiesBean = if (edit.isEmpty() && workLabelsBean.is_note == 1 && check?.name != "面议") {
                if (workLabelsBean.must_optional == 1) {
                    throw BusinessException(0, "请输入${workLabelsBean.name}")
                } else {
                    null
                }
            } else {
                // Text containing "-" is taken as a range and not checked; non-numeric text parses
                // to 0 and so fails both ranges. Example: 元/月 with "1500" throws, while "3000"
                // passes.
                if ((check?.name == "元/月" || check?.name == "元/天") && workLabelsBean.is_note == 1 && !edit.contains("-")) {
                    val editValue = edit.toFloatOrNull() ?: 0f
                    if ((editValue > 1000 || editValue < 100) && check.name == "元/天") {
                        throw BusinessException(0, "请输入正确的薪资")
                    } else if ((editValue > 20000 || editValue < 2000) && check.name == "元/月") {
                        throw BusinessException(0, "请输入正确的薪资")
                    }
                }
                // property_ids takes every checked non-edit item, not only the first.
                PropertiesBean().apply {
                    type_id = workLabelsBean.type
                    note = edit
                    property_ids = workLabelsBean.list.filter { it.isCheck && !it.isEdit }
                        .map { it.id }
                }
            }
            propertiesBean?.let { list.add(it) }
        }
        //去除属性note为0的数据
        val addPropertiesList = list.filter { propertiesBean ->
            propertiesBean.note.toFloatOrNull() != 0f
        }
        // Empty or non-numeric notes parse to null and so are kept by the filter above.
        val workTypePropertiesBean = WorkTypeProperties()
        workTypePropertiesBean.properties = addPropertiesList
        // Null ids become 0; work_type_id comes from the first type's pid, or 0 when workTypes is
        // empty.
        workTypePropertiesBean.tag_ids = workTypes.map { workTypeDto -> workTypeDto.id?.toInt() ?: 0 }.toMutableList()
        workTypePropertiesBean.work_type_id = workTypes.getOrNull(0)?.pid?.toInt() ?: 0
        val workTypePropertiesBeanList = arrayListOf(workTypePropertiesBean)
        // Skills are added after the zero-note filter, so they are never removed by it.
        if (!selectSkillData.isNullOrEmpty()) {
            val propertiesBean = PropertiesBean()
            propertiesBean.type_id = 14
            propertiesBean.note = ""
            propertiesBean.property_ids = selectSkillData.toMutableList()
            workTypePropertiesBeanList[0].properties.add(propertiesBean)
        }
        // The returned list always holds exactly one entry.
        return workTypePropertiesBeanList
    }

}
