/*
 * Holds a job's pin status, end time and per-province pin scopes. Parceling writes the two scalars
 * with writeValue and the scope list as one Serializable ArrayList, which is why the nested
 * StickScope must stay Serializable.
 */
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
    var stick_end_time: Long? = null,
    /** 置顶的省份范围及各自到期时间 */
    var stick_scope: List<StickScope>? = null
) : Parcelable, Serializable {

    /**
     * Reads the scopes back via readSerializable with an unchecked cast to ArrayList; a list
     * written as null comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readSerializable() as ArrayList<StickScope>?,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(stick_status)
        parcel.writeValue(stick_end_time)
        // Copied into an ArrayList because writeSerializable needs a Serializable and List makes
        // no such promise; a null list stays null through let.
        parcel.writeSerializable(stick_scope?.let { ArrayList(it) })
    }

    /** 一个置顶范围：省份与到期时间（秒） */
    data class StickScope(
        var province_code: String? = null,
        var expire_time_unix: Long = 0
    ) : Serializable

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StickInfoBean> {
        override fun createFromParcel(parcel: Parcel): StickInfoBean = StickInfoBean(parcel)
        override fun newArray(size: Int): Array<StickInfoBean?> = arrayOfNulls(size)
    }
}
