/*
 * Parcelable, Gson-mapped data class for package settings: three text fields, a list of
 * PackageDetailsBean and two yearly counters. The Parcel constructor and writeToParcel must use
 * the same order, which is three strings, then the typed list, then two ints. Changing the order
 * on one side only makes the parcel be read back wrongly.
 */
package com.jz.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivityCustomConfigsBean(

        @SerializedName("privilege_desc")
        var privilegeDesc: String?,

        @SerializedName("buy_notes")
        var buyNotes: String?,

        @SerializedName("package_type_enum")
        var packageTypeEnum: String?,

        @SerializedName("list")
        var privileges: List<PackageDetailsBean>,

        @SerializedName("annual_consume_num")
        var annualConsumeNum: Int = 0,

        @SerializedName("annual_rest_num")
        var annualRestNum: Int = 0

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ActivityCustomConfigsBean> {
        override fun createFromParcel(parcel: Parcel): ActivityCustomConfigsBean {
            return ActivityCustomConfigsBean(parcel)
        }

        override fun newArray(size: Int): Array<ActivityCustomConfigsBean?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(PackageDetailsBean) ?: emptyList(),
            parcel.readInt(),
            parcel.readInt()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(privilegeDesc)
        parcel.writeString(buyNotes)
        parcel.writeString(packageTypeEnum)
        parcel.writeTypedList(privileges)
        parcel.writeInt(annualConsumeNum)
        parcel.writeInt(annualRestNum)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }
}
