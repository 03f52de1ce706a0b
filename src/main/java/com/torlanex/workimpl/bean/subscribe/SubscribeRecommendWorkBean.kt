package com.torlanex.workimpl.bean.subscribe

/** 订阅关键词推荐工种 */
data class SubscribeRecommendWorkBean(
    var list:List<com.torlanex.workimpl.bean.dto.resp.WorkTypeDto>? = null
)
