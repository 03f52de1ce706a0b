package com.torlanex.workimpl.common.databus.bean

import com.jz.common.city.bean.CityDataBean
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto

/** 通知列表页切换到指定的工种与城市 */
data class RefreshCityAndWorkType(
    val workTypeList: List<WorkTypeDto>?,
    val city: CityDataBean?
)
