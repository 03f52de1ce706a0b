/*
 * Holds a salary unit and note as nullable strings, transferable as Parcelable or Serializable,
 * with the parcel layout fixed as unit then note.
 */
package com.jz.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 职位薪资
 */
data class SalaryBean(
    var unit: String? = null,
    var note: String? = null
) : Parcelable, Serializable {

    /**
     * Reads unit first, then note; swapping either side swaps the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Null strings round-trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeString(note)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SalaryBean> {
        override fun createFromParcel(parcel: Parcel): SalaryBean = SalaryBean(parcel)
        override fun newArray(size: Int): Array<SalaryBean?> = arrayOfNulls(size)
    }
}
