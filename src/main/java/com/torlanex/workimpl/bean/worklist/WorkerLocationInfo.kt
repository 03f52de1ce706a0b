/*
 * Serializable worker location of city, area name and coordinates, defaulting to empty strings and
 * zeros.
 */
package com.torlanex.workimpl.bean.worklist

import java.io.Serializable

class WorkerLocationInfo(
    var city_short_name: String = "",//城市
    var area_name: String = "",//区域名称
    var lat: Double = 0.0,
    var long: Double = 0.0
) : Serializable
