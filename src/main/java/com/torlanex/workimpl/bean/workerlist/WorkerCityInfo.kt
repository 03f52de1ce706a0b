/*
 * Gson-mapped city record with code, short name, full name and address. All fields default to
 * null, only cityCode can be reassigned, and it implements Serializable.
 */
package com.torlanex.workimpl.bean.workerlist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorkerCityInfo(
    @SerializedName("city_code")
    var cityCode: String? = null,
    @SerializedName("city_name")
    val cityName: String? = null,
    @SerializedName("all_city_name")
    val allCityName: String? = null,
    @SerializedName("address")
    val address: String? = null
) : Serializable
