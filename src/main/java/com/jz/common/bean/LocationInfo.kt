/*
 * Holds a job's location as six nullable strings, coordinates included, and can travel between
 * components as either Parcelable or Serializable. The Parcel constructor and writeToParcel mirror
 * each other field for field, and CREATOR rebuilds instances from a Parcel.
 */
package com.jz.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 职位位置
 */
data class LocationInfo(
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var address: String? = null,
    var longitude: String? = null,
    var latitude: String? = null
) : Parcelable, Serializable {

    /**
     * Reads in the exact order writeToParcel writes: province, city, district, address, longitude,
     * latitude; reordering either side shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * A null string is written as a null marker and read back as null, so absent fields survive
     * the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(address)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo = LocationInfo(parcel)
        override fun newArray(size: Int): Array<LocationInfo?> = arrayOfNulls(size)
    }
}
