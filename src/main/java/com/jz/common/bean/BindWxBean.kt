package com.jz.common.bean

/**
 * 微信绑定状态(service/user/wechat/bind/info)
 */
data class BindWxBean(
    var is_bind_wechat: Boolean? = null,
    var is_bind_official_account: Boolean = false
)
