/*
 * Process-wide flag written by the pay bridges; @Volatile makes a write on one thread visible to
 * readers on others.
 */
package com.jz.common.webview.nativefunc.pay

/**
 * H5 支付结果的标记：去广告权益支付后回到首页时需要刷新广告权益
 */
object AppPayHelper {

    @Volatile
    private var removeAdRightsPay = false

    @JvmStatic
    fun isRemoveAdRightsPay(): Boolean = removeAdRightsPay

    @JvmStatic
    fun setRemoveAdRightsPay(pay: Boolean) {
        removeAdRightsPay = pay
    }
}
