/*
 * Reacts to payment results. Both outcomes clear groupBombOrderSn and cancel the queued
 * queryPaymentRunnable, and success also asks the view model to refresh the user's rights info.
 */
package com.torlanex.workimpl.ui.sticky

import com.jz.common.dialog.buydialog.OnPayCallback

/**
支付回调
 */
class StickyWorkActivityPayCallback(
    private val activity: StickyWorkActivity
) : OnPayCallback {
    override fun onPayResultSuccess() {
        activity.groupBombOrderSn = null
        //移除队列支付
        activity.queryOrderStatusHandler.removeCallbacks(activity.queryPaymentRunnable)
        //主动更新用户权益信息
        activity.mViewModel.getUserRightInfo()
    }

    /**
     * Unlike success, failure triggers no rights refresh.
     */
    override fun onPayFailed() {
        //移除队列支付
        activity.queryOrderStatusHandler.removeCallbacks(activity.queryPaymentRunnable)
        activity.groupBombOrderSn = null
    }

}
