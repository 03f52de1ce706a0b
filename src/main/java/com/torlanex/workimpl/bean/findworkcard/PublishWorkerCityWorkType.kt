package com.torlanex.workimpl.bean.findworkcard

/** 引导卡片所选城市与工种（转 JSON 传给名片页） */
data class PublishWorkerCityWorkType(
    var city:List<com.jz.common.city.bean.CityDataBean>? = null,
    var work_types:List<com.torlanex.workimpl.bean.dto.resp.WorkTypeDto>? = null
)
