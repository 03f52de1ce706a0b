package com.jz.common.keel.model.dto.setupconfig

import java.io.Serializable

/**
 * 原始系统配置(service/system/config/raw)
 */
data class RawSystemConfig(var configs: RawSystemConfigs? = null) : Serializable
