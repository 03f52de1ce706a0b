/*
 * After a successful purchase, passes the stored pair to activity.stickyAfter. Only the success
 * callback is overridden here.
 */
package com.torlanex.workimpl.ui.sticky

import com.torlanex.workimpl.bean.sticky.StickyResult
import com.jz.common.dialog.buydialog.OnPayCallback

/**
置顶开工豆不足时，购买开工豆的支付回调：支付成功后按置顶结果收尾
 */
class ObserveDataPayCallback(
    private val activity: StickyWorkActivity,
    private val result: Pair<String, StickyResult?>
) : OnPayCallback {
    override fun onPayResultSuccess() {
        activity.stickyAfter(result.first, result.second)
    }
}
