/*
 * A mutable holder with defaults and a no-argument constructor. The history matches entries by
 * title and address only.
 */
package com.torlanex.workimpl.ui.addressselector

import com.amap.api.services.core.LatLonPoint

/**
 * 地址搜索的一条结果（来自高德输入提示），也作为搜索历史保存。
 *
 * adName 是去掉省、市前缀后的区县部分；distance 是离当前位置的距离（米），没有位置时为 0。
 */
class SearchAddressBean {
    var title: String? = null
    var provinceName: String? = null
    var cityName: String? = null
    var adName: String? = null
    var district: String? = null
    var address: String? = null
    var latLonPoint: LatLonPoint? = null
    /**
     * A value of 0 hides the distance in the result list.
     */
    var distance: Int = 0
}
