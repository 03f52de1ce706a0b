/*
 * Holds region codes and names for a posting or card, and converts them into the address bean used
 * by the address picker.
 */
package com.torlanex.workimpl.bean.workrelated

import com.jz.common.bean.RxBusAddressBean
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
    var longitude: Double = 0.0,
    var latitude: Double = 0.0
) : Serializable {
    /** 区县名（地址选择页的 adName） */
    val adName: String? get() = county_name

    companion object {
        /** 转为地址选择页的地址；info 为 null 时返回 null */
        @JvmStatic
        fun createRxBusAddressBean(info: CityInfoOfWork?): RxBusAddressBean? = info?.let {
            // Copies each field into a new bean, and because coordinates default to 0.0, a missing
            // location becomes 0,0 rather than null.
            RxBusAddressBean().apply {
                province = it.province_name
                provinceCode = it.province_no
                cityName = it.city_name
                cityCode = it.city_no
                adName = it.county_name
                adCode = it.county_no
                // detail_address fills both snippet and address.
                snippet = it.detail_address
                address = it.detail_address
                latitude = it.latitude
                longitude = it.longitude
            }
        }
    }
}
