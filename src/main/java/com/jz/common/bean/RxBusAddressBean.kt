/*
 * Mutable, Serializable address holder whose names, codes and coordinates are filled in piece by
 * piece; every field starts empty, so readers must handle nulls.
 */
package com.jz.common.bean

import java.io.Serializable

/**
 * 选择的地址(经 RxBus 在地址选择页与使用页之间传递)。
 * province/city/adName 为省、市、区县名，对应 code；snippet 为地点名称(显示在地址按钮上)。
 */
class RxBusAddressBean() : Serializable {
    var province: String? = null
    var provinceCode: String? = null
    var city: String? = null
    var cityName: String? = null
    var cityCode: String? = null
    var area: String? = null
    var district: String? = null
    var adName: String? = null
    var adCode: String? = null
    var snippet: String? = null
    var name: String? = null
    var address: String? = null
    /**
     * Coordinates default to 0.0 rather than null, so an unset location reads as latitude 0,
     * longitude 0.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    /** 使用场景(2 为工作地址管理) */
    var usePosition: Int = 0

    /** 来自工作地址管理页 */
    var fromWorkAddressManagerPage: Boolean = false

    /**
     * Sets only snippet and leaves every other field at its default.
     */
    constructor(snippet: String?) : this() {
        this.snippet = snippet
    }
}
