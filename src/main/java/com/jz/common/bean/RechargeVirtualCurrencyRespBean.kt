package com.jz.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 统一下单结果(service/payment/unified-pay)；pay_status 0 未支付
 */
data class RechargeVirtualCurrencyRespBean(
    var order_id: String? = null,
    var order_sn: String? = null,
    var pay_status: Int? = null,
    var pay_type: String? = null,
    var pay_params: Map<String, Any?>? = null,
    /** 交给支付渠道的订单信息（订单号或支付参数 json） */
    @SerializedName("order_info") var orderInfo: String? = null
)
