/*
 * Opens a purchase dialog for beans, but only when the chain's `currentInterceptorId` equals this
 * interceptor's own id; otherwise it defers to the base `intercept`. The dialog is filled from
 * `contactPreparationDataBean` (beans the user owns and beans this contact costs) and from the
 * config params. Showing the dialog ends the chain for that call.
 */
package com.jz.common.contact.chain

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog
import com.jz.common.dialog.buydialog.BuyWorkBeanManager
import com.jz.common.meerkat.event.MarkCompatUtil

/*********
 * desc   : 充值开工豆的拦截器
 */
class RechargeBeansInterceptor(private val activity: Activity) : AbstractContactInterceptorChain() {
    override fun interceptorId(): Int {
        return 24
    }

    override fun intercept(data: ContactInterceptorChainBean): Boolean {
        if (interceptorId() == data.currentInterceptorId) {
            showDialog(data)
            return true
        }
        return super.intercept(data)
    }

    private fun showDialog(data: ContactInterceptorChainBean) {
        // If the activity is not a `FragmentActivity`, no dialog is shown, but `intercept` still
        // returns true.
        if (activity !is FragmentActivity) return

        // Uses the page from the config's mark params when present, else the page from
        // `MarkCompatUtil`.
        val params = data.contactConfigParamsBean?.markParams?.page ?: MarkCompatUtil.getMarKatPage()
        val title = data.contactConfigParamsBean?.rechargeDialogTitle
        val haveCount = data.contactPreparationDataBean.userBeans
        val consumeCount = data.contactPreparationDataBean.currentExpendBeans
        // Only resume contacts get content text, e.g. a cost of 3 gives "联系求职者简历需消耗开工豆3个"; other
        // categories pass an empty string.
        val impactCall = when (data.contactCategory) {
            ContactCategoryEnum.RESUME -> "联系求职者简历需消耗开工豆${consumeCount}个"
            else -> {
                ""
            }
        }
        BuyWorkBeanManager.Builder()
            .setType(
                when (data.contactCategory) {
                    // The dialog type is 15 for resume contacts and 16 for all others.
                    ContactCategoryEnum.RESUME -> 15
                    else -> 16
                }
            )
            .setConsumeNum(consumeCount)
            .setHaveNum(haveCount)
            .setContentText(impactCall)
            .setPage(params)
            .build()
            .apply { BuyWorkBeanDialog(activity).show(this) }
    }
}
