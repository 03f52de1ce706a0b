package com.jz.common.dialog.buydialog

/**
 * 购买开工豆弹窗的支付结果回调（以支付渠道 / 服务端确认的结果为准）
 */
fun interface OnPayCallback {
    fun onPayResultSuccess()

    fun onPayFailed() {}

    /** 支付弹窗的提交打点：isCommit 是否提交了支付 */
    fun onMarkEvent(isCommit: Boolean) {}
}
