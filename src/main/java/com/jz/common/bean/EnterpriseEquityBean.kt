package com.jz.common.bean

import java.io.Serializable

/**
 * 企业权益(service/activity/enterprise/equity)
 */
data class EnterpriseEquityBean(
    var is_vip: Int? = null,
    var vip_expire_at: Int? = null,
    var is_company_auth: Boolean? = null,
    var jump_url: String? = null,
    /** 已使用的 VIP 职位数 */
    var vip_job_num: Int = 0,
    /** 可用的 VIP 职位总数 */
    var vip_conf_job_num: Int = 0,
    /** VIP 职位用尽提醒是否已发过：0 未发 */
    var notified: Int = 0
) : Serializable {
    /** 是否企业 VIP（is_vip 为 1） */
    fun is_vip(): Boolean = is_vip == 1
}
