package com.torlanex.workimpl.bean.publishrecruit

/** 我发布的招工数量 */
data class MyPublishJobCountResult(
    var count:Int? = null
)
