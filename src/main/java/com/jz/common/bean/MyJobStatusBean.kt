package com.jz.common.bean

/**
 * 待确认状态的职位(service/jobs/v2/self-list/confirm)
 */
data class MyJobStatusBean(var list: List<JobExpireData>? = null)
