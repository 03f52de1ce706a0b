package com.jz.common.pay.annotation

/**
 * 标注支付成功回调方法：fun xxx(payType: Int, message: String?)
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class PayResultSuccess
