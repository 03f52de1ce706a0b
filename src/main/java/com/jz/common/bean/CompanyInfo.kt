package com.jz.common.bean

/**
 * 企业认证信息：auth_status 0 未认证，2 审核中，3 未通过
 */
data class CompanyInfo(
    val auth_status: Int? = null,
    val company_name: String? = null
)
