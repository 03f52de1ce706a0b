package com.torlanex.workimpl.bean.workerlist

/** 找工人筛选条件 */
data class WorkerFilterData(
    var cityDataList:List<com.jz.common.city.bean.CityDataBean>? = null,
    var workTypeList:List<com.torlanex.workimpl.bean.dto.resp.WorkTypeDto>? = null
)
