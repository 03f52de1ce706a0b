package com.jz.common.bean

/**
 * 即将到期的职位
 */
data class MyJobExpireBean(var list: List<JobExpireData>? = null)
