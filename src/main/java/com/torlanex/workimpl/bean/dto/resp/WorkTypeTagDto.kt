/*
 * Parcelable written by hand in one fixed order: first the six scalar fields, then the value list
 * with a count and a null marker for each entry, then must_optional and is_multi.
 */
package com.torlanex.workimpl.bean.dto.resp

import android.os.Parcel
import android.os.Parcelable

/**
 * 工种标签。type 为 0 时 value 是可选的三级工种，14 为技能证书（职称）。
 * 字段名即 JSON 名，整体再转成 WorkLabelsBean 使用。
 */
data class WorkTypeTagDto(
    var tag_id: Long? = null,
    var worktype_id: Long? = null,
    var name: String? = null,
    var type: Int? = null,
    var is_note: Int? = null,
    var sort: Int? = null,
    var value: List<TagValue?>? = null,
    // read as WorkLabelsBean: a group the publisher must fill, one that takes several choices
    var must_optional: Int? = null,
    var is_multi: Int? = null
) : Parcelable {

    /** input_box_tip: the note a choice such as 面议 puts in the group's input item */
    data class TagValue(var id: Long? = null, var name: String? = null, var input_box_tip: String? = null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(tag_id)
        dest.writeValue(worktype_id)
        dest.writeString(name)
        dest.writeValue(type)
        dest.writeValue(is_note)
        dest.writeValue(sort)
        // -1 marks a null list, which keeps it apart from an empty one.
        dest.writeInt(value?.size ?: -1)
        value?.forEach {
            // Each entry starts with 1 or 0, so null entries survive: [A, null] is written as 2,
            // 1, A's three fields, 0.
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null) {
                dest.writeValue(it.id)
                dest.writeString(it.name)
                dest.writeString(it.input_box_tip)
            }
        }
        dest.writeValue(must_optional)
        dest.writeValue(is_multi)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkTypeTagDto> = object : Parcelable.Creator<WorkTypeTagDto> {
            override fun createFromParcel(p: Parcel): WorkTypeTagDto {
                val cl = WorkTypeTagDto::class.java.classLoader
                // Only the first six fields go through the constructor, because value sits between
                // them and the last two in the parcel.
                val dto = WorkTypeTagDto(
                    p.readValue(cl) as Long?, p.readValue(cl) as Long?, p.readString(),
                    p.readValue(cl) as Int?, p.readValue(cl) as Int?, p.readValue(cl) as Int?
                )
                val n = p.readInt()
                // A negative count leaves value at its null default.
                if (n >= 0) dto.value = List(n) {
                    if (p.readInt() == 0) null else TagValue(p.readValue(cl) as Long?, p.readString(), p.readString())
                }
                // These are read after the list, matching the write order.
                dto.must_optional = p.readValue(cl) as Int?
                dto.is_multi = p.readValue(cl) as Int?
                return dto
            }

            override fun newArray(size: Int): Array<WorkTypeTagDto?> = arrayOfNulls(size)
        }
    }
}
