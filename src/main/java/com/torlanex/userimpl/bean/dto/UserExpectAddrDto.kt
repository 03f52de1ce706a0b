package com.torlanex.userimpl.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * 期望工作地
 */
data class UserExpectAddrDto(
    @SerializedName("city_code")
    var cityCode: String? = null,
    @SerializedName("city_name")
    var cityName: String? = null,
    @SerializedName("all_city_name")
    var allCityName: String? = null,
)
