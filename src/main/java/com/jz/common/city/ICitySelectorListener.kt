package com.jz.common.city

import com.jz.common.city.bean.CityDataBean

/**
 * 城市选择器回调
 */
interface ICitySelectorListener {
    /** 上次已选择的城市 code，用于回显 */
    fun lastSelectedCityCodes(): MutableList<String> = mutableListOf()

    /** 选择数量达到上限 */
    fun configReachedSelectorMaxNumTips() {}

    /** 确定选择的城市 */
    fun selectedCityDataList(cityDataList: MutableList<CityDataBean>)
}
