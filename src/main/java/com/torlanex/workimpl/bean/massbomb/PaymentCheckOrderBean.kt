package com.torlanex.workimpl.bean.massbomb

/** 订单支付状态：pay_status 1 为已支付 */
data class PaymentCheckOrderBean(
    var order_id:String? = null,
    var pay_status:Int = 0
)
