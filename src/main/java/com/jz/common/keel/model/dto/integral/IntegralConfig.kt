package com.jz.common.keel.model.dto.integral

/**
 * 积分任务配置：status 1 开启，jifen_value 赠送积分
 */
data class IntegralConfig(
    var status: Int? = null,
    var jifen_value: String? = null
)
