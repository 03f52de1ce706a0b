package com.jz.common.utils.oaid

/**
 * OAID 证书文件信息
 */
data class OAIDFileInfoBean(var content: String? = null, var expire_time: Long? = null)
