/*
 * Mutable parameters for the city picker; by default one city may be picked, every "all" entry is
 * hidden and no city is preselected.
 */
package com.jz.common.webview.nativefunc.bean

/**
 * H5 打开城市选择器的参数：最多选择个数、是否显示“全部”项、已选城市
 */
class CitySelectedBean {
    var max: Int = 1
    var showAllArea: Boolean = false
    var showAllProvince: Boolean = false
    var showAllCountry: Boolean = false
    var expectaddr: List<CityInfo>? = null

    class CityInfo {
        var cityname: String = ""
        var citycode: String = ""
    }
}
