package com.jz.common.pay.annotation

/**
 * 标注支付失败回调方法：fun xxx(payType: Int, payFailedDesc: String)
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class PayResultFail
