package com.jz.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 职位置顶信息
 */
data class StickInfoBean(
    var stick_status: Int? = null,
    var stick_end_time: Long? = null
) : Parcelable, Serializable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(stick_status)
        parcel.writeValue(stick_end_time)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StickInfoBean> {
        override fun createFromParcel(parcel: Parcel): StickInfoBean = StickInfoBean(parcel)
        override fun newArray(size: Int): Array<StickInfoBean?> = arrayOfNulls(size)
    }
}
