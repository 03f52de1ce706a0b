package com.jz.common.city.stragety

import com.jz.common.city.CitySelectorParams

/**
 * 读取城市选择器参数（未设置时用默认值）
 */
class CitySelectorParamsHelper {
    private var params: CitySelectorParams = CitySelectorParams.Builder().build()

    fun initParamsConfig(citySelectorParams: CitySelectorParams?) {
        params = citySelectorParams ?: CitySelectorParams.Builder().build()
    }

    fun getMaxSelectorNum(): Int = params.selectorMaxNum
    fun getProvinceMaxNum(): Int = params.selectorProvinceMaxNum
    fun getCityMaxNum(): Int = params.selectorCityMaxNum
    fun getDistrictMaxNum(): Int = params.selectorDistrictMaxNum
    fun getShowAllProvince(): Boolean = params.showAllProvinceItem
    fun getShowAllCity(): Boolean = params.showAllCityItem
    fun getShowAllDistrict(): Boolean = params.showAllDistrictItem
    fun getShowListLevel(): Int = params.listLevel
    fun getDisableSelectionCityList(): List<String>? = params.disableSelectionCitys
    fun getShowSelectorTipsView(): Boolean = params.showSelectorTipsView
    fun getSource(): String = params.source
    fun getShowSearchCityView(): Boolean = params.showSearchCityView
    fun getBottomActionConfirmBtnText(): String = params.bottomActionConfirmBtnText
    fun getBottomActionTitleText(): String = params.bottomActionTitleText
    fun getOpenLocationTips(): String = params.openLocationTips
    fun getRequiresReturnRelocateData(): Boolean = params.requiresReturnRelocateData
    fun getCacheSearchCityKeyword(): Boolean = params.cacheSearchCityKeyword
}
