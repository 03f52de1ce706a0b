/*
 * One group of labels for a work type, with list holding its options. deepCopy clones the whole
 * group, while copy replaces only the options with those of another group.
 */
package com.torlanex.workimpl.bean.publishrecruit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 工种标签组（由工种的 tags 转换而来）。is_note 为 1 时该组有自定义输入项，放在 list 第 0 个（isEdit）。
 * list 对应标签的 value 数组。
 */
class WorkLabelsBean(
    var tag_id: Int = 0,
    var worktype_id: Int = 0,
    /** 该标签组所属工种（本地填入） */
    var work_type_id: Int = 0,
    var name: String? = null,
    var type: Int = 0,
    var sort: Int = 0,
    var is_note: Int = 0,
    var is_multi: Int = 0,
    var must_optional: Int = 0,
    var input_box_tip: String? = null,
    /** 该组标签所在的完善标签页（1~3） */
    var page: Int = 0,
    @SerializedName("value") var list: MutableList<LabelBean> = mutableListOf()
) : Serializable {

    /** 复制一份（含选项），修改副本不影响本组 */
    fun deepCopy(): WorkLabelsBean = WorkLabelsBean(
        tag_id, worktype_id, work_type_id, name, type, sort, is_note, is_multi, must_optional, input_box_tip, page,
        list.map { it.copy() }.toMutableList()
    )

    /** 用另一组同类型标签的选择结果覆盖本组（选项及自定义内容） */
    fun copy(other: WorkLabelsBean) {
        // Group fields such as tag_id, name and page stay as they are. Each option is copied, so
        // later edits to the other group's options do not reach this group.
        list = other.list.map { it.copy() }.toMutableList()
    }

    data class LabelBean(
        var id: Int = 0,
        var isEdit: Boolean = false,
        var name: String? = null,
        var isCheck: Boolean = false,
        /** 所属标签组的 type（本地填入） */
        var parentType: Int = 0,
        /** 选“面议”时自定义输入项显示的文案 */
        var input_box_tip: String? = null
    ) : Serializable

    /** 在完善标签页展示的标签组类型：0 为无类型，14 为技能证书（由技能证书选择项单独处理） */
    object WorkLabelType {
        const val SKILL_CERTIFICATE = 14

        /**
         * For example, type 0 gives false, 14 gives false, and 3 gives true.
         */
        @JvmStatic
        fun isBelongAssignType(type: Int): Boolean = type != 0 && type != SKILL_CERTIFICATE
    }
}
