/*
 * Holds the settings for a city selector as a read-only object that is filled in through a mutable
 * Builder. Callers either pass a lambda to the companion build, which applies it to a fresh
 * Builder and then builds, or chain the Builder's setters and call build themselves. Every Builder
 * field starts with a default, so callers only set the options they want to change.
 */
package com.jz.common.city

/**
 * Every value is fixed at construction. disableSelectionCitys is null when no list was given, so
 * readers must handle null.
 */
class CitySelectorParams(val selectorMaxNum: Int,
                         val showAllProvinceItem: Boolean,
                         val showAllCityItem: Boolean,
                         val showAllDistrictItem: Boolean,
                         val listLevel: Int,
                         val selectorProvinceMaxNum: Int,
                         val selectorCityMaxNum: Int,
                         val selectorDistrictMaxNum: Int,
                         val disableSelectionCitys: List<String>?,
                         val showSelectorTipsView: Boolean,
                         val source: String,
                         val showSearchCityView: Boolean,
                         val bottomActionConfirmBtnText: String,
                         val bottomActionTitleText: String,
                         val openLocationTips: String,
                         val requiresReturnRelocateData: Boolean,
                         val cacheSearchCityKeyword: Boolean) {

    companion object {
        @JvmStatic
        fun build(builder: (Builder) -> Unit): CitySelectorParams {
            return Builder().apply(builder).build()
        }
    }

    class Builder {
        /**
         * Left untouched, a Builder yields selectorMaxNum 1, listLevel 2 and 0 for each of the
         * three per-level maximums.
         */
        var selectorMaxNum = 1//可选择的最大数量
        var showAllProvinceItem = false
        var showAllCityItem = false
        var showAllDistrictItem = false
        var listLevel = 2//数据展示级别
        var selectorProvinceMaxNum = 0//provinceMaxNum
        var selectorCityMaxNum = 0//cityMaxNum
        var selectorDistrictMaxNum = 0//districtMaxNum
        var disableSelectionCitys: List<String>? = null//无法选择的城市
        /**
         * showSelectorTipsView and requiresReturnRelocateData have no chained setter, so they can
         * only be changed through the var property, for example inside the build lambda.
         */
        var showSelectorTipsView = false//是否展示提示信息
        var source = "single"
        var showSearchCityView = false//是否展示顶部搜索
        var bottomActionTitleText = "已选择的城市"
        var bottomActionConfirmBtnText = "确定选择(可多选)"
        var openLocationTips = "快速选择城市"
        var requiresReturnRelocateData = true//是否需要返回重新定位的数据
        var cacheSearchCityKeyword = false//是否根据外层传入的条件，缓存搜索关键词

        // Chained setters for callers that configure the builder in one expression.
        fun setSelectorMaxNum(v: Int) = apply { selectorMaxNum = v }
        fun setShowAllProvinceItem(v: Boolean) = apply { showAllProvinceItem = v }
        fun setShowAllCityItem(v: Boolean) = apply { showAllCityItem = v }
        fun setShowAllDistrictItem(v: Boolean) = apply { showAllDistrictItem = v }
        fun setListLevel(v: Int) = apply { listLevel = v }
        fun setSelectorProvinceMaxNum(v: Int) = apply { selectorProvinceMaxNum = v }
        fun setSelectorCityMaxNum(v: Int) = apply { selectorCityMaxNum = v }
        fun setSelectorDistrictMaxNum(v: Int) = apply { selectorDistrictMaxNum = v }
        fun setDisableSelectionCitys(v: List<String>?) = apply { disableSelectionCitys = v }
        fun setSource(v: String) = apply { source = v }
        fun setShowSearchCityView(v: Boolean) = apply { showSearchCityView = v }
        fun setBottomActionTitleText(v: String) = apply { bottomActionTitleText = v }
        fun setBottomActionConfirmBtnText(v: String) = apply { bottomActionConfirmBtnText = v }
        fun setOpenLocationTips(v: String) = apply { openLocationTips = v }
        /**
         * Each setter returns the same Builder, so calls can be chained. Calling one setter twice
         * keeps the later value.
         */
        fun setCacheSearchCityKeyword(v: Boolean) = apply { cacheSearchCityKeyword = v }

        fun build(): CitySelectorParams {
            // Arguments are passed by position, so this order must match the constructor. Note
            // that bottomActionConfirmBtnText comes before bottomActionTitleText here, the reverse
            // of the Builder's field order. The Builder stays usable after build, and later
            // changes do not affect objects already built.
            return CitySelectorParams(
                selectorMaxNum,
                showAllProvinceItem,
                showAllCityItem,
                showAllDistrictItem,
                listLevel,
                selectorProvinceMaxNum,
                selectorCityMaxNum,
                selectorDistrictMaxNum,
                disableSelectionCitys,
                showSelectorTipsView,
                source,
                showSearchCityView,
                bottomActionConfirmBtnText,
                bottomActionTitleText,
                openLocationTips,
                requiresReturnRelocateData,
                cacheSearchCityKeyword
            )
        }
    }


}
