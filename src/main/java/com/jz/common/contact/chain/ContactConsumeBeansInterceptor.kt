/*
 * Decides whether starting a chat costs beans and, when it does, asks the user before the chat
 * goes ahead. `intercept` either calls `performChat` directly or goes through `showDialog`. For
 * non-resume contacts, `showDialog` stores a fatigue flag through `DataStoreProxy`, which
 * `getFatigueValue` reads back so later recruitment contacts skip the prompt. `performChat` sends
 * resume contacts to `contactWorker` and every other category to `contactBoss`, both on
 * `mIContactOperationListener`.
 */
package com.jz.common.contact.chain

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.scaffold.R
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor

/*********
 * desc   : 沟通消耗开工豆拦截器
 */
class ContactConsumeBeansInterceptor(private val activity: Activity) : AbstractContactInterceptorChain() {

    /**
     * Resume contacts return false here without chatting. Every other category first starts the
     * chat, then returns whatever the base class decides.
     */
    override fun onDirectInterceptionResult(data: ContactInterceptorChainBean): Boolean {
        // 简历投递不需要拦截
        if (data.contactCategory == ContactCategoryEnum.RESUME) {
            return false
        }
        performChat(data)
        return super.onDirectInterceptionResult(data)
    }

    override fun interceptorId(): Int {
        return 18
    }

    /**
     * Returns true on every path, so the chain always stops here. For example, if the stored flag
     * is true and the category is RECRUITMENT, the chat starts with no prompt. If payType is 2 and
     * payTypeKind is 2, the prompt is shown. Every other combination chats directly.
     */
    override fun intercept(data: ContactInterceptorChainBean): Boolean {
        // 已提示过的招工沟通不再拦截
        if (getFatigueValue() && data.contactCategory == ContactCategoryEnum.RECRUITMENT) {
            performChat(data)
        } else if (data.contactPreparationDataBean?.payType == 2 && (data.contactPreparationDataBean?.payType == 2 && data.contactPreparationDataBean?.payTypeKind == 2)) {
            showDialog(data)
        } else {
            performChat(data)
        }
        return true
    }

    /**
     * 拦截弹窗
     */
    private fun showDialog(data: ContactInterceptorChainBean) {
        val beans = data.contactPreparationDataBean?.currentExpendBeans
        if (data.contactCategory == ContactCategoryEnum.RESUME) {
            JgjCommonToast.instance().showShortToast(activity, "沟通该岗位牛人消耗${beans}个开工豆", 0)
            // Resume contacts get no confirmation: a toast shows the cost, and the chat starts
            // 1500 ms later on the main thread.
            mHandler.postDelayed({ performChat(data) }, 1500)
        } else {

            TextContentDoubleUnfilledBtWithCloseableDialog.Builder { TextContentDoubleUnfilledBtWithCloseableDialog(activity) }
                .setContentText("点击一键沟通需要消耗${beans}个开工豆，与老板直接聊工作，也可以向老板打电话")
                .setBottomStartBtText(tintWeakColor("暂不", activity, R.attr.scaffold_theme_dark_2_color))
                .setBottomEndBtText(tintPrimaryColor("一键沟通", activity))
                .setOnDialogViewClickListener { popup, v ->
                    if (popup is TextContentDoubleUnfilledBtWithCloseableDialog) {
                        // Only the end button starts the chat; the close and start buttons just
                        // fall through to the dismiss below.
                        when (v.id) {
                            popup.doubleUnfilledBtBinding.btBottomEnd.id -> {
                                performChat(data)
                            }
                        }
                    }
                    popup.dismissPopup()
                }
                .build()
                .show()
            // The flag is written as soon as the dialog is shown, whichever button the user later
            // taps, so the next RECRUITMENT contact skips this dialog.
            putFatigueValue()
        }
    }

    private fun performChat(data: ContactInterceptorChainBean) {
        if (data.contactCategory == ContactCategoryEnum.RESUME) {
            mIContactOperationListener?.contactWorker(data)
        } else {
            mIContactOperationListener?.contactBoss(data)
        }
    }

    /**
     * Built on first use; only the delayed resume chat uses it.
     */
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private fun putFatigueValue() {
        DataStoreProxy.instance().putValue(
            "contact_consume_beans",
            true,
            "interceptor_fatigue_value"
        )
    }

    private fun getFatigueValue(): Boolean {
        // Returns false until `putFatigueValue` has stored true under the same key and group.
        return DataStoreProxy.instance().getValue(
            "contact_consume_beans",
            false,
            "interceptor_fatigue_value"
        ) as Boolean
    }
}
