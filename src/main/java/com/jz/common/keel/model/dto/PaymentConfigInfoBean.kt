package com.jz.common.keel.model.dto

/**
 * 充值支付参数配置
 */
data class PaymentConfigInfoBean(
    var wx_app_id: String? = null,
    var mini_program_id: String? = null
)
