package com.torlanex.workimpl.bean.sticky

import java.io.Serializable

/**
 * 招工在某个城市的置顶信息（可置顶招工列表 service/jobs/user/job_on 的 stick_infos）
 * @param expire_time 置顶到期时间（秒）
 */
data class StickInfoBean(
    val city_code: String = "",
    val city_name: String = "",
    val expire_time: Long = 0
) : Serializable
