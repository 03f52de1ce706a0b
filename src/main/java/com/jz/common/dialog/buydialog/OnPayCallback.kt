package com.jz.common.dialog.buydialog

/**
 * 购买开工豆弹窗的支付结果回调（以支付渠道 / 服务端确认的结果为准）
 */
fun interface OnPayCallback {
    fun onPayResultSuccess()

    fun onPayFailed() {}
}
