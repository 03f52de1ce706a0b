package com.jz.common.city.location

import com.jz.common.utils.CommonLocationInfo

/**
 * 定位城市的展示数据
 */
object CityLocationRepo {

    /**
     * 当前定位城市的展示文字；[showDistrict] 为 true 时带上区县
     */
    fun getCurrentCityInfo(locationInfo: CommonLocationInfo, showDistrict: Boolean): String {
        val city = locationInfo.cityName ?: ""
        if (showDistrict && !locationInfo.hometownName.isNullOrEmpty()) {
            return city + locationInfo.hometownName
        }
        return city
    }
}
