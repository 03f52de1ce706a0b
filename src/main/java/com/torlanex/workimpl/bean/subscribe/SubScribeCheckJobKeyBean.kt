package com.torlanex.workimpl.bean.subscribe

/** 订阅关键词校验结果 */
data class SubScribeCheckJobKeyBean(
    var status:Int? = null,
    var msg:String? = null
)
