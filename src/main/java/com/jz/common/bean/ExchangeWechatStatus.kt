package com.jz.common.bean

/**
 * 交换微信状态
 */
data class ExchangeWechatStatus(
    var status: Int? = null,
    var wechat: String? = null
)
