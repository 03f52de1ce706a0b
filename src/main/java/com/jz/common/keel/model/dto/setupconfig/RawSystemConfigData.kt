package com.jz.common.keel.model.dto.setupconfig

import java.io.Serializable

/**
 * 单项原始系统配置：status 0 关闭，sys_value 为配置值
 */
data class RawSystemConfigData(
    val status: Int? = null,
    val sys_value: String? = null
) : Serializable
