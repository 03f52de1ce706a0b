/*
 * Gson-mapped work-type node. It can also be built from a WorkTypeBean or a WorkTypeV2Po through
 * create, and passed between screens as a Parcelable. writeToParcel and createFromParcel move the
 * seventeen constructor fields in one fixed order, so adding, removing or reordering a field means
 * changing both. The nested tags, children and companyExclusive travel through writeValue, which
 * writes them with their own Parcelable code.
 */
package com.torlanex.workimpl.bean.dto.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torlanex.workimpl.bean.bean.CompanyExclusiveBean
import com.torlanex.workimpl.bean.bean.WorkTypeBean
import com.torlanex.workimpl.bean.po.WorkTypeV2Po

/**
 * 工种（列表、筛选、发布共用）。exclusive 为 1 表示企业专属工种（取自 precinct_type）。
 */
data class WorkTypeDto(
    var workTypeId: Long? = null,
    var id: Long? = null,
    var pid: Long? = null,
    @SerializedName("code") private var codeValue: String? = null,
    var level: Int? = null,
    var name: String? = null,
    var sort: Int? = null,
    var pinyin: String? = null,
    var link: Long? = null,
    var tags: List<WorkTypeTagDto?>? = null,
    var precinctCate: String? = null,
    var children: MutableList<WorkTypeDto?>? = null,
    var companyExclusive: List<CompanyExclusiveBean>? = null,
    var exclusive: Int? = 0,
    var isSelect: Boolean = false,
    var filterable: Boolean? = null,
    var defaultHotLevel2: Boolean = false
) : Parcelable {

    /** 工种编码，未单独下发时即 id */
    var code: String?
        get() = codeValue ?: id?.toString()
        set(value) {
            // Setting null brings back the fallback to id; for example, with id 42, code then
            // reads "42".
            codeValue = value
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(workTypeId)
        dest.writeValue(id)
        dest.writeValue(pid)
        // The raw codeValue is written, not code, so a null stays null after unparcelling and the
        // fallback to id still applies.
        dest.writeString(codeValue)
        dest.writeValue(level)
        dest.writeString(name)
        dest.writeValue(sort)
        dest.writeString(pinyin)
        dest.writeValue(link)
        dest.writeValue(tags)
        dest.writeString(precinctCate)
        dest.writeValue(children)
        dest.writeValue(companyExclusive)
        dest.writeValue(exclusive)
        // Non-null booleans go as 0/1 ints; the nullable filterable uses writeValue so that null
        // survives.
        dest.writeInt(if (isSelect) 1 else 0)
        dest.writeValue(filterable)
        dest.writeInt(if (defaultHotLevel2) 1 else 0)
    }

    companion object {
        /**
         * Copies the bean's fields, mapping pingying to pinyin and precinctType to exclusive.
         * workTypeId, code and children stay null, and the boolean flags stay false.
         */
        @JvmStatic
        fun create(bean: WorkTypeBean): WorkTypeDto = WorkTypeDto(
            id = bean.id,
            pid = bean.pid,
            level = bean.level,
            name = bean.name,
            sort = bean.sort,
            pinyin = bean.pingying,
            link = bean.link,
            tags = bean.tags,
            precinctCate = bean.precinctCate,
            companyExclusive = bean.companyExclusive,
            exclusive = bean.precinctType,
            filterable = bean.filterable
        )

        @JvmStatic
        fun create(po: WorkTypeV2Po): WorkTypeDto = create(WorkTypeBean.create(po))

        /**
         * readValue returns Any?, so the casts to generic lists cannot be checked.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<WorkTypeDto> = object : Parcelable.Creator<WorkTypeDto> {
            override fun createFromParcel(p: Parcel): WorkTypeDto {
                val cl = WorkTypeDto::class.java.classLoader
                return WorkTypeDto(
                    p.readValue(cl) as Long?, p.readValue(cl) as Long?, p.readValue(cl) as Long?,
                    p.readString(), p.readValue(cl) as Int?, p.readString(), p.readValue(cl) as Int?,
                    p.readString(), p.readValue(cl) as Long?, p.readValue(cl) as List<WorkTypeTagDto?>?,
                    p.readString(), p.readValue(cl) as MutableList<WorkTypeDto?>?,
                    p.readValue(cl) as List<CompanyExclusiveBean>?, p.readValue(cl) as Int?,
                    p.readInt() == 1, p.readValue(cl) as Boolean?, p.readInt() == 1
                )
            }

            override fun newArray(size: Int): Array<WorkTypeDto?> = arrayOfNulls(size)
        }
    }
}
