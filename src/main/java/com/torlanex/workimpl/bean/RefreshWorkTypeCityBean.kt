package com.torlanex.workimpl.bean

/** 刷新找工人筛选用的城市与工种 */
data class RefreshWorkTypeCityBean(
    var city:List<com.jz.common.city.bean.CityDataBean>? = null,
    var workType:List<com.torlanex.workimpl.bean.dto.resp.WorkTypeDto>? = null
)
