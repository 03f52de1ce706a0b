package com.jz.common.bean

/**
 * 用户风险标签
 */
data class UserRiskTagsBean(var tags: List<String>? = null)
