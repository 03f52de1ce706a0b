package com.jz.common.bean

/**
 * 统一下单结果(service/payment/unified-pay)；pay_status 0 未支付
 */
data class RechargeVirtualCurrencyRespBean(
    var order_id: String? = null,
    var order_sn: String? = null,
    var pay_status: Int? = null,
    var pay_type: String? = null,
    var pay_params: Map<String, Any?>? = null
)
