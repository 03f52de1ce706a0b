package com.torlanex.workimpl.bean.subscribe

/** 我的订阅详情 */
data class SubscribeWorkTypeBean(
    var id:Int = 0,
    var job_key:String? = null,
    var work_types:List<com.torlanex.workimpl.bean.dto.resp.WorkTypeDto>? = null,
    var city:List<MySubscribeJobBean.City>? = null
)
