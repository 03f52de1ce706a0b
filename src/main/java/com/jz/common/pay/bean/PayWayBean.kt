package com.jz.common.pay.bean

/**
 * 支付方式：payType 1/6 微信，2/7 支付宝
 */
data class PayWayBean(val payType: Int, val icon: Int, val title: String)
