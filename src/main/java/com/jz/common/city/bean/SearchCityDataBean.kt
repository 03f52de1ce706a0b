package com.jz.common.city.bean

/**
 * 搜索城市结果：展示名（如“广东省 深圳市”）及对应城市
 */
data class SearchCityDataBean(
    val showName: String = "",
    val cityData: CityDataBean? = null,
)
