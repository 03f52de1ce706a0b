/*
 * A job tag with id, name and type, all nullable, parceled in that order and also usable through
 * Java serialization.
 */
package com.jz.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 职位标签
 */
data class TagBean(
    var id: Int? = null,
    var name: String? = null,
    /** 标签类型，大于 0 为已完善的职位标签 */
    var type: Int? = null
) : Parcelable, Serializable {

    /**
     * Reads Int, String, Int in writeToParcel's order; readValue keeps a missing id or type as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
    )

    /**
     * Layout shared with the constructor: value, string, value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TagBean> {
        override fun createFromParcel(parcel: Parcel): TagBean = TagBean(parcel)
        override fun newArray(size: Int): Array<TagBean?> = arrayOfNulls(size)
    }
}
