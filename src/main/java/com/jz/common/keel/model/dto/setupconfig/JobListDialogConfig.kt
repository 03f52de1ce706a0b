package com.jz.common.keel.model.dto.setupconfig

import java.io.Serializable

/**
 * 列表弹窗间隔配置(gap_setting)
 */
data class JobListDialogConfig(
    var interval_time: Int = 0,
    var show_count: Int = 0
) : Serializable
