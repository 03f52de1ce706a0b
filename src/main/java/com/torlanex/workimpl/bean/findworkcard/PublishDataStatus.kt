package com.torlanex.workimpl.bean.findworkcard

/** 找活名片发布结果 */
data class PublishDataStatus(
    var status:Int? = null,
    var msg:String? = null
)
