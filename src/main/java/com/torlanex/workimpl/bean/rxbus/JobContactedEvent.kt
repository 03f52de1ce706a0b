package com.torlanex.workimpl.bean.rxbus

/** 招工已联系事件；type 为 1 时详情页无需刷新 */
data class JobContactedEvent(
    var pid: String? = null,
    var type: Int = 0
)
