/*
 * A work-type tag with id, name, code, parent code and level, carried as Parcelable or
 * Serializable. code and pid are non-null with defaults "" and "0", and the parcel constructor
 * falls back to those defaults if a null string comes back.
 */
package com.jz.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 职位工种标签
 */
data class WorkTypeTagsBean(
    var id: Long? = null,
    var name: String? = null,
    /** 工种编码、上级编码、级别（三级工种 level 3） */
    var code: String = "",
    var pid: String = "0",
    var level: Int? = null
) : Parcelable, Serializable {

    /**
     * The elvis fallbacks keep code and pid non-null, e.g. a parcel whose code slot holds null
     * yields code "" rather than breaking the non-null parameter.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "0",
        parcel.readValue(Int::class.java.classLoader) as Int?,
    )

    /**
     * code and pid are never null here, so they are always written as real strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(pid)
        parcel.writeValue(level)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WorkTypeTagsBean> {
        override fun createFromParcel(parcel: Parcel): WorkTypeTagsBean = WorkTypeTagsBean(parcel)
        override fun newArray(size: Int): Array<WorkTypeTagsBean?> = arrayOfNulls(size)
    }
}
