package com.jz.common.city

import com.jz.common.city.bean.CityDataBean

/**
 * 城市选择器回调
 */
interface ICitySelectorListener {
    /** 上次已选择的城市 code，用于回显 */
    fun lastSelectedCityCodes(): List<String>? = mutableListOf()

    /** 多选达到上限 maxNum 时是否显示默认提示；不需要时返回 false */
    fun showDefaultMultipleSelectorMaxNumTips(maxNum: Int): Boolean = true

    /** 选择数量达到上限 */
    fun configReachedSelectorMaxNumTips() {}

    /** 确定选择的城市 */
    fun selectedCityDataList(cityDataList: MutableList<CityDataBean>)
}
