package com.jz.common.bean

/**
 * 通用状态
 */
data class StatusBean(var status: Boolean = false)
