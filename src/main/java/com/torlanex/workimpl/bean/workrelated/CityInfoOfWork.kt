package com.torlanex.workimpl.bean.workrelated

import java.io.Serializable

/** 招工/找活的地区信息（省、市、区县编码与名称，详细地址及经纬度） */
data class CityInfoOfWork(
    var province_name: String? = null,
    var province_no: String? = null,
    var city_name: String? = null,
    var city_no: String? = null,
    var county_name: String? = null,
    var county_no: String? = null,
    var detail_address: String? = null,
    var longitude: Double? = null,
    var latitude: Double? = null
) : Serializable
