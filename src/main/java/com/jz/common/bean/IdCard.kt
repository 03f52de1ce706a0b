package com.jz.common.bean

/**
 * 身份证实名信息
 */
data class IdCard(
    val name: String? = null,
    val status: Int? = null
)
