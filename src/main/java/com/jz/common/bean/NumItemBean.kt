/*
 * Pairs a count with a has-new flag, both nullable, and round-trips them through a Parcel or
 * through Java serialization.
 */
package com.jz.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 数量项：数量与是否有新增
 */
data class NumItemBean(
    var num: Int? = null,
    var has_new: Int? = null
) : Parcelable, Serializable {

    /**
     * Reads num then has_new, matching writeToParcel; the casts keep null as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
    )

    /**
     * The order here is the layout the constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(num)
        parcel.writeValue(has_new)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NumItemBean> {
        override fun createFromParcel(parcel: Parcel): NumItemBean = NumItemBean(parcel)
        override fun newArray(size: Int): Array<NumItemBean?> = arrayOfNulls(size)
    }
}
