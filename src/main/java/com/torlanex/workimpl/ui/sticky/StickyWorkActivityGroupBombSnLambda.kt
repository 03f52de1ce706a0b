/*
 * When a group order returns a non-null sn, cancels the queued queryPaymentRunnable and stores
 * that sn on the activity.
 */
package com.torlanex.workimpl.ui.sticky

/**
拼团后返回的 sn
 */
class StickyWorkActivityGroupBombSnLambda(
    private val activity: StickyWorkActivity
) : Function1<String?, Unit> {
    override fun invoke(sn: String?) {
        sn?.apply {
            activity.queryOrderStatusHandler.removeCallbacks(activity.queryPaymentRunnable)
            activity.groupBombOrderSn = sn
        }
    }

}
