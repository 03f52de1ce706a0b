/*
 * Holds payment arguments, and the factory builds them through Java-friendly overloads.
 */
package com.jz.common.pay.paramsfactory

/**
 * 发起支付的参数
 * @param payType 支付方式(见 PayWayBean)
 * @param orderInfo 下单返回的订单信息(订单号或支付参数 json)
 */
data class PayParamsConfig(
    val payType: Int,
    val orderInfo: String?,
    val price: String? = null,
    val packageNum: Int = 0
)

object PayParamsConfigFactory {
    /**
     * A null payType becomes 0, and price and packageNum keep their defaults.
     */
    @JvmStatic
    fun createPayParamsConfig(payType: Int?, orderInfo: String?): PayParamsConfig =
        PayParamsConfig(payType ?: 0, orderInfo)

    /**
     * The order number is stored as orderInfo.
     */
    @JvmStatic
    fun createPayParamsConfig(payType: Int, orderNumber: String?, price: String?, packageNum: Int): PayParamsConfig =
        PayParamsConfig(payType, orderNumber, price, packageNum)
}
