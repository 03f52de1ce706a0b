/*
 * Serializable holder that CommonLocationInfoUtil stores as JSON; every text field may be null.
 * detailAddress joins street, street number and poiName, falling back to aoiName only when poiName
 * is null, and skips nulls with no separator.
 */
package com.jz.common.utils

import java.io.Serializable

/**
 * 定位信息(GPS 或网络定位)；hometown 为区县
 */
class CommonLocationInfo : Serializable {
    var provinceName: String? = null
    var provinceCode: String? = null
    var cityName: String? = null
    var cityCode: String? = null
    var hometownName: String? = null
    var hometownCode: String? = null
    var street: String? = null
    var streetNum: String? = null
    var poiName: String? = null
    var aoiName: String? = null
    /**
     * Stays 0.0 when no coordinates were set, as with the network lookup, which fills none.
     */
    var longitude: Double = 0.0
    var latitude: Double = 0.0

    /** 详细地址：街道 + 门牌 + 兴趣点 */
    val detailAddress: String
        get() = listOfNotNull(street, streetNum, poiName ?: aoiName).joinToString("")
}
