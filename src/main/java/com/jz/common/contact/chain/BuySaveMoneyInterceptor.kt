/*
 * An interceptor in the contact chain that, when the chain's current id equals its own id of 23,
 * shows a dialog saying the remaining contact count is too low and offering the save-money
 * package. Showing the dialog does not change what intercept returns, which always comes from the
 * base class. Each button logs its own click event before the dialog is dismissed, and only the
 * "去看看" button opens the package's H5 page. A display event is logged each time the dialog is
 * shown.
 */
package com.jz.common.contact.chain

import android.app.Activity
import com.jz.common.R
import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor

/**
 * @File : BuySaveMoneyInterceptor
 * @Des : 购买省钱套餐引导拦截器
 */
class BuySaveMoneyInterceptor(private val activity: Activity) : AbstractContactInterceptorChain() {

    override fun intercept(data: ContactInterceptorChainBean): Boolean {
        // ContactCentralInterceptor sets currentInterceptorId to 23 when beans are insufficient,
        // the A/B group is "b", and the package is expired or was never bought.
        if (interceptorId() == data.currentInterceptorId) {
            showDialog()
        }
        // The base-class result is returned whether or not the dialog was shown.
        return super.intercept(data)
    }

    private fun showDialog() {
        //--- 您当前剩余联系老板次数不足，您可通过开通省钱套餐获取联系次数
        TextContentDoubleUnfilledBtWithCloseableDialog.Builder {
            TextContentDoubleUnfilledBtWithCloseableDialog(activity)
        }
            .setContentText("您当前剩余联系老板次数不足，您可通过开通省钱套餐获取联系次数")
            .setBottomStartBtText(tintWeakColor("取消", activity, R.attr.scaffold_theme_dark_2_color))
            .setBottomEndBtText(tintPrimaryColor("去看看", activity))
            .setOnDialogViewClickListener { view, v ->
                (view as? TextContentDoubleUnfilledBtWithCloseableDialog)?.let {
                    // Clicks are matched against the view ids from the dialog's own bindings; any
                    // other id skips event logging but still dismisses.
                    when (v.id) {
                        it.doubleUnfilledBtBinding.btBottomEnd.id -> {//--- 去看看
                            AppMarKEventUtil.initialize()
                                .clickButtonRealTime(MarkCompatUtil.getMarKatPage(), "去看看_省钱套餐", 40, "popup")
                            CommonH5NavigationUtil.jumpToEconomicalPage()
                        }

                        it.doubleUnfilledBtBinding.btBottomStart.id -> {//--- 取消
                            AppMarKEventUtil.initialize()
                                .clickButtonRealTime(MarkCompatUtil.getMarKatPage(), "取消_省钱套餐", 39, "popup")
                        }

                        it.closeableTitleBinding.ibClose.id -> {//--- 关闭
                            AppMarKEventUtil.initialize()
                                .clickButtonRealTime(MarkCompatUtil.getMarKatPage(), "关闭_省钱套餐", 41, "popup")
                        }
                    }
                }
                // Runs for every click, so any button closes the dialog.
                view.dismissPopup()
            }
            .build()
            .show()
        // Logged right after show(), whatever button the user later picks.
        AppMarKEventUtil
            .initialize()
            .showModal(MarkCompatUtil.getMarKatPage(), "联系次数不足_省钱套餐引导")
    }

    override fun interceptorId(): Int {
        return 23
    }

}
