package com.torlanex.workimpl.bean.publishrecruit

/** 招工描述（请求时带 describe，返回处理后的描述） */
data class PublishDescribeBean(
    var describe:String? = null
)
