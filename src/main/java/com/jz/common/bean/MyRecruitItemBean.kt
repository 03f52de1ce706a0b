/*
 * Holds one recruitment listing as mapped from JSON and lets it be sent between Android components
 * as a Parcelable. Every property is written to the Parcel in constructor order by writeToParcel,
 * and read back in that same order by Creator.createFromParcel, which passes the values straight
 * to the constructor by position. Each nullable object, list or number is written as an int flag
 * followed by its value only when the flag is 1. Adding, removing or reordering a property means
 * changing the constructor, the writer and the reader together, or every later field will be read
 * from the wrong bytes.
 */
package com.jz.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property names match the JSON keys. Gson fills operate_stick_status from either
 * operate_stick_status or new_stick_status.
 */
data class MyRecruitItemBean(
    val approval_status: Int?,
    val city_short_name: String? = null,
    val create_time: Long? = null,
    val deadline: Long = 0,
    val enterprise_id: Int = 0,
    val is_company_auth: Boolean = false,
    val is_expired: Boolean,
    val is_full: Boolean,
    val lv3_work_type_tags: List<WorkTypeTagsBean>?,
    val mass_bomb: MassBombBean?,
    @SerializedName(value = "operate_stick_status", alternate = ["new_stick_status"])
    val operate_stick_status: Int,
    val pid: Int,
    val pro_description: String?,
    val pro_title: String?,
    val pub_type: Int,
    val salary: SalaryBean?,
    val stick_info: StickInfoBean?,
    val tags: List<TagBean>?,
    val work_type_tags: List<WorkTypeTagsBean>?,

    //是否选中
    var isSected: Boolean = false,

    //城市 code
    val city_code: String?,

    //当前招聘状态
    val status: Int,

    //报名数，查看数等数据
    val num_info: NumInfoBean?,

    //位置信息
    val location: LocationInfo?,

    // 确认消息触达
    var confirm_notify: Int? = 0,

    // 记录添加了几种工种类型 的tag ids
    var workTypeIds: IntArray? = null,

    // 展示城市
    var showCity: Boolean = false
) : Parcelable, Serializable {

    /**
     * Rebuilds the bean from a Parcel filled by writeToParcel; it is exposed through the CREATOR
     * field below.
     */
    class Creator : Parcelable.Creator<MyRecruitItemBean> {
        /**
         * Arguments are positional and each read moves the Parcel forward, so their order must
         * match both the constructor and writeToParcel exactly. For example, approval_status = 5
         * is stored as 1, 5; the flag 1 passes takeIf and the next readInt returns 5, while a
         * stored 0 gives null and reads nothing more.
         */
        override fun createFromParcel(parcel: Parcel): MyRecruitItemBean {
            return MyRecruitItemBean(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    // A zero flag means the list was null. An empty list was written as flag 1 and
                    // size 0, so it comes back as an empty ArrayList, not null.
                    null
                } else ArrayList<WorkTypeTagsBean>().apply {
                    // The count read here is the size written just before the items, and each item
                    // consumes its own bytes.
                    repeat(parcel.readInt()) {
                        add(WorkTypeTagsBean.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else MassBombBean.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else SalaryBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StickInfoBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<TagBean>().apply {
                    repeat(parcel.readInt()) {
                        add(TagBean.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<WorkTypeTagsBean>().apply {
                    repeat(parcel.readInt()) {
                        add(WorkTypeTagsBean.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { NumInfoBean.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { LocationInfo.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.createIntArray(),
                parcel.readInt() != 0
            )
        }

        /**
         * Android calls this to make typed arrays of the bean; the slots start as null.
         */
        override fun newArray(size: Int): Array<MyRecruitItemBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyRecruitItemBean> = Creator()
    }

    /**
     * Write order here defines the layout that createFromParcel reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 可空字段先写入 0/1 标记，再写入值
        if (approval_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(approval_status)
        }
        parcel.writeString(city_short_name)
        if (create_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(create_time)
        }
        parcel.writeLong(deadline)
        parcel.writeInt(enterprise_id)
        parcel.writeInt(if (is_company_auth) 1 else 0)
        parcel.writeInt(if (is_expired) 1 else 0)
        parcel.writeInt(if (is_full) 1 else 0)
        if (lv3_work_type_tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read back.
            parcel.writeInt(lv3_work_type_tags.size)
            lv3_work_type_tags.forEach { it.writeToParcel(parcel, flags) }
        }
        if (mass_bomb == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mass_bomb.writeToParcel(parcel, flags)
        }
        parcel.writeInt(operate_stick_status)
        parcel.writeInt(pid)
        parcel.writeString(pro_description)
        parcel.writeString(pro_title)
        parcel.writeInt(pub_type)
        if (salary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            salary.writeToParcel(parcel, flags)
        }
        if (stick_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stick_info.writeToParcel(parcel, flags)
        }
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            tags.forEach { it.writeToParcel(parcel, flags) }
        }
        if (work_type_tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(work_type_tags.size)
            work_type_tags.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (isSected) 1 else 0)
        parcel.writeString(city_code)
        parcel.writeInt(status)
        if (num_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            num_info.writeToParcel(parcel, flags)
        }
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        // confirm_notify is a var, so it is copied to a local before the null check; Kotlin can
        // then smart-cast it to Int for writeInt.
        val confirmNotify = confirm_notify
        if (confirmNotify == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(confirmNotify)
        }
        // writeIntArray records a null array itself, so no extra flag is written; createIntArray
        // on the read side returns null for it.
        parcel.writeIntArray(workTypeIds)
        parcel.writeInt(if (showCity) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0
}
