/*
 * Describes a purchasable benefit package mapped from JSON by SerializedName, passed between
 * screens as Parcelable or Serializable. Besides the parcel round trip it derives a display price:
 * actualPrice is treated as fen and shifted two decimal places, so 1000 becomes "10" and 1 becomes
 * "0.01".
 */
package com.jz.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 权益套餐
 */
data class PackageDetailsBean(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("equity_call_times") var equityCallTimes: Int? = null,
    @SerializedName("actual_price") var actualPrice: Int? = null,
    @SerializedName("show_name") var showName: String? = null,
    @SerializedName("annual_consume_num") var annualConsumeNum: Int? = null
) : Parcelable, Serializable {

    /**
     * Reads id, call times, price, name and yearly count in writeToParcel's order; the single
     * string sits fourth and uses readString, not readValue.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
    )

    /**
     * Mixing writeValue and writeString works only while the constructor reads each slot with the
     * matching method.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(equityCallTimes)
        parcel.writeValue(actualPrice)
        parcel.writeString(showName)
        parcel.writeValue(annualConsumeNum)
    }

    override fun describeContents(): Int = 0

    /** Price in yuan from actual_price in fen, e.g. 990 gives "9.9"; null without a price. */
    fun readTotalPrice(): String? = actualPrice?.let { java.math.BigDecimal(it).movePointLeft(2).stripTrailingZeros().toPlainString() }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it on the class.
     */
    companion object CREATOR : Parcelable.Creator<PackageDetailsBean> {
        override fun createFromParcel(parcel: Parcel): PackageDetailsBean = PackageDetailsBean(parcel)
        override fun newArray(size: Int): Array<PackageDetailsBean?> = arrayOfNulls(size)
    }
}
