package com.jz.common.bean

/**
 * 通话计划信息
 */
data class CallPlanInfoRespBean(
    var status: Int? = null,
    var surplus_times: Int? = null,
    var expire_time: Long? = null
)
