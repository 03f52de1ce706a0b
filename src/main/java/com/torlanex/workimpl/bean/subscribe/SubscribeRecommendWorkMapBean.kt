package com.torlanex.workimpl.bean.subscribe

/** 订阅推荐工种项（最后一项为“展开”） */
data class SubscribeRecommendWorkMapBean(
    var title:String? = null,
    var workTypeId:Long? = null,
    var isCheck:Boolean = false
)
