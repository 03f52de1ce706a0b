/*
 * Carries a job's mass-invitation counters as nullable integers and passes them between screens as
 * Parcelable or Serializable. Each field is written with writeValue and read back with readValue
 * in the same order, so null counters stay null after unparceling.
 */
package com.jz.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 职位的群发轰炸状态
 */
data class MassBombBean(
    var status: Int? = null,
    var bomb_num: Int? = null,
    var bomb_num_unread: Int? = null,
    /** 已邀约人数 */
    var has_bomb_num: Int? = null
) : Parcelable, Serializable {

    /**
     * Each readValue result is cast to Int?, so a missing counter comes back as null rather than
     * zero; the four reads must keep writeToParcel's order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
    )

    /**
     * writeValue tags each boxed Integer with its type, which lets readValue restore it, null
     * included.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
        parcel.writeValue(bomb_num)
        parcel.writeValue(bomb_num_unread)
        parcel.writeValue(has_bomb_num)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MassBombBean> {
        override fun createFromParcel(parcel: Parcel): MassBombBean = MassBombBean(parcel)
        override fun newArray(size: Int): Array<MassBombBean?> = arrayOfNulls(size)
    }
}
