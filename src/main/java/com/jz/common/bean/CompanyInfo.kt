package com.jz.common.bean

/**
 * 企业认证信息：auth_status 0 未认证，2 审核中，3 未通过
 */
data class CompanyInfo(
    val auth_status: Int? = null,
    val company_name: String? = null,
    /** 添加企业的审核状态：1 待审核，2 审核中，3 驳回，4 通过 */
    val status: Int? = null,
    /** 驳回原因 */
    val fail_title: String? = null
)
