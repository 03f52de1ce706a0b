/*
 * Maps a JSON list of expected work addresses and turns each item's city code into display text
 * through the city repositories. Items match one another by coordinates or, when both lack them,
 * by city code, and showName builds its label from getCity plus the place name.
 */
package com.torlanex.workimpl.bean.address

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.jz.common.city.CityUtils
import com.jz.common.city.repo.CityDataRepo
import com.jz.common.city.repo.NewCityDataRepo
import java.io.Serializable

class WorkExpectAddress {
    data class AddressResult(
        @SerializedName("addrs") var addressList: MutableList<ExpectAddressItem>? = null,
    ) : Serializable

    data class ExpectAddressItem(
        @SerializedName("local_id") var id: Long? = null,
        @SerializedName("city_code") var cityCode: String? = null,    // 地址code
        @SerializedName("location_name") var poiName: String? = null, // 地址名称
        @SerializedName("latitude") var latitude: String? = null,// 纬度
        @SerializedName("longitude") var longitude: String? = null,// 经度
        @Transient var select: Boolean = false,
    ) : Serializable {
        fun isSelectLocation(other: ExpectAddressItem?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            // The city code decides only when both latitudes are missing or zero. If just one side
            // has a latitude, the raw latitude and longitude strings must match exactly, so "30.0"
            // and "30" count as different.
            return if ((latitude.isNullOrEmpty() || latitude?.toDouble() == 0.toDouble()) && (other?.latitude.isNullOrEmpty() || other?.latitude?.toDouble() == 0.toDouble())) {
                cityCode == other?.cityCode
            } else {
                latitude == other?.latitude && longitude == other?.longitude
            }
        }

        fun isSelectLocation(other: List<ExpectAddressItem?>?): Boolean {
            // True when any entry of the list matches this item; a null or empty list gives false.
            return other?.find { isSelectLocation(it)} != null
        }

        fun showName(): String {
            // For example, parts [A, B] with poiName P give "A·B·P", and with no poiName the
            // result is just "A·B".
            return this.getCity().joinToString(separator = "·") + if (this.poiName.isNullOrEmpty()) {
                ""
            } else {
                "·${this.poiName}"
            }
        }

        fun getCity(): List<String> {
            val code = cityCode
            if (code == null) return emptyList()
            if (TextUtils.equals(CityDataRepo.initNationalData().code, code)) {
                //全国
                return mutableListOf(CityDataRepo.initNationalData().name)
            } else if (CityUtils.isProvince(code)) {
                //省、直辖市
                return mutableListOf(NewCityDataRepo.getCityShortName(code))
            } else {
                val cityData = NewCityDataRepo.getCityData(code)
                val parentCode = cityData?.parentCode ?: ""
                // A code whose parent is a province yields only its own short name. A deeper code,
                // such as a county, yields the parent's short name followed by its own.
                return if (CityUtils.isProvince(parentCode)) {
                    //省、直辖市
                    mutableListOf(NewCityDataRepo.getCityShortName(code))
                } else {
                    //地级市县
                    mutableListOf(NewCityDataRepo.getCityShortName(parentCode),
                        NewCityDataRepo.getCityShortName(code))
                }
            }
        }
    }
}
