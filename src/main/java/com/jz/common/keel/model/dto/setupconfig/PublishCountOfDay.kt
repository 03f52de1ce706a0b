package com.jz.common.keel.model.dto.setupconfig

import java.io.Serializable

/**
 * 每日免费发布条数与超出后每条消耗的开工豆
 */
data class PublishCountOfDay(
    var limit_count: Int = 0,
    var amount: Int = 0
) : Serializable
