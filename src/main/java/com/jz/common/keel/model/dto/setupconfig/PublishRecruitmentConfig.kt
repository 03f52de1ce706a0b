package com.jz.common.keel.model.dto.setupconfig

import java.io.Serializable

/**
 * 招工/联系记录页配置：是否有新的呼入/呼出记录(1 有)
 */
data class PublishRecruitmentConfig(
    var has_new_call_in: Int = 0,
    var has_new_call_out: Int = 0
) : Serializable
