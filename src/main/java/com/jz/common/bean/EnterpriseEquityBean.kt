package com.jz.common.bean

import java.io.Serializable

/**
 * 企业权益(service/activity/enterprise/equity)
 */
data class EnterpriseEquityBean(
    var is_vip: Int? = null,
    var vip_expire_at: Int? = null,
    var is_company_auth: Boolean? = null,
    var jump_url: String? = null
) : Serializable
