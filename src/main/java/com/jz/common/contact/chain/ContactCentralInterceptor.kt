/*
 * Decides which interceptor runs next for a pending contact. It sets currentInterceptorId on the
 * chain bean and hands the bean back through mIContactOperationListener. Free contacts, and paid
 * kinds other than bean consumption, continue with id 0. Bean consumption compares the beans
 * required with the user's balance and picks 0, 23 or 24. If the save-money package has expired, a
 * confirmation dialog is shown first, and a flag persisted in DataStoreProxy stops it appearing
 * again on later contacts.
 */
package com.jz.common.contact.chain

import android.app.Activity
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.bean.EconomicalBean
import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.bean.ContactPreparationDataConst
import com.jz.common.contact.util.ContactPayTypeUtils
import com.jz.common.contact.util.ContactResultMarkEventUtil
import com.jz.scaffold.R
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor

/**
 * @File : ContactCentralInterceptor
 * @Des : 联系中心拦截器
如果可用开工豆小于本次消耗的，路径：23（省钱套餐引导）或 24
否则路径：0
 */
class ContactCentralInterceptor(private val activity: Activity) : AbstractContactInterceptorChain() {

    override fun intercept(data: ContactInterceptorChainBean): Boolean {
        // A match is fully handled here and returns true without calling the base class, which
        // handles any other id.
        if (data.currentInterceptorId == interceptorId()) {
            data.run {
                handleData(data)
            }
            return true
        }
        return super.intercept(data)
    }

    /**
     * 处理开工豆数据
     *
     */
    private fun handleData(data: ContactInterceptorChainBean) {
        val contactPreparationDataBean = data.contactPreparationDataBean
        val payType = contactPreparationDataBean.payType
        val payTypeKind = contactPreparationDataBean.payTypeKind
        // Free unlock skips all bean checks and continues with id 0.
        if (ContactPayTypeUtils.checkFreeContact(payType, payTypeKind)) {//--- 免费次数解锁
            processInner(data, 0)
        } else {//--- 付费解锁
            val economical = data.userRightsInfoBean?.economical
            // Only bean consumption reaches balance checks; other paid kinds continue with id 0.
            if (payTypeKind == ContactPreparationDataConst.PayTypeKind.CONSUME_BEANS) {
                if (checkEconomicalEquityExpired(economical)) {//--- 省钱套餐已过期
                    //--- 拦截只弹窗一次
                    if (!getEconomicalEquityFatigueValue()) {
                        // The flag is written before the dialog appears, so even if the user
                        // cancels or closes it, it will not show again.
                        putEconomicalEquityFatigueValue()
                        val currentExpendBeans = contactPreparationDataBean.currentExpendBeans
                        TextContentDoubleUnfilledBtWithCloseableDialog.Builder {
                            TextContentDoubleUnfilledBtWithCloseableDialog(activity)
                        }
                            .setContentText("您的省钱套餐已到期，您当前进行沟通将会消耗${currentExpendBeans}个开工豆哦~")
                            .setBottomStartBtText(tintWeakColor("取消", activity, R.attr.scaffold_theme_dark_2_color))
                            .setBottomEndBtText(tintPrimaryColor("确定", activity))
                            .setOnDialogViewClickListener { view, v ->
                                (view as? TextContentDoubleUnfilledBtWithCloseableDialog)?.let {
                                    // Only the confirm button continues the flow; cancel or close
                                    // dismisses the dialog without calling processInner, so
                                    // nothing further runs from here.
                                    when (v.id) {
                                        it.doubleUnfilledBtBinding.btBottomEnd.id -> {//--- 确定
                                            handleBeansData(data, economical)
                                        }
                                    }
                                }
                                view.dismissPopup()
                            }
                            .build()
                            .show()
                    } else {
                        // The dialog has already been shown once, so the balance check runs
                        // directly.
                        handleBeansData(data, economical)
                    }
                } else {
                    //--- 开工豆
                    handleBeansData(data, economical)
                }
            } else {
                processInner(data, 0)
            }
        }
    }

    /**
     * 检查省钱权益是否过期
     */
    private fun checkEconomicalEquityExpired(economical: EconomicalBean?): Boolean {
        // With no package data, haveBuy defaults to false, so the result is false whatever the
        // expiry time.
        val expireTime = economical?.expireTime ?: 0L
        val haveBuy = economical?.haveBuy ?: false
        // Example: haveBuy true and expireTime earlier than now gives true; haveBuy false always
        // gives false.
        val isExpire = haveBuy && expireTime < System.currentTimeMillis()
        return isExpire
    }

    /**
     * 检查省钱权益是否无效
     */
    private fun checkEconomicalEquityInvalid(economical: EconomicalBean?): Boolean {
        val expireTime = economical?.expireTime ?: 0L
        val haveBuy = economical?.haveBuy ?: false
        val isExpire = haveBuy && expireTime < System.currentTimeMillis()
        // Invalid means expired or never bought. For example, haveBuy false gives true even
        // without an expiry time.
        return isExpire || !haveBuy
    }

    /**
     * 1、如果可用开工豆小于本次消耗的，路径：23（省钱套餐引导）或 24
     * 2、如果可用开工豆大于等于本次消耗的，路径：0
     *
     * @param data
     * @param economical
     */
    private fun handleBeansData(
        data: ContactInterceptorChainBean,
        economical: EconomicalBean?,
    ) {
        val currentExpendBeans = data.contactPreparationDataBean?.currentExpendBeans ?: 0
        val userBeans = data.contactPreparationDataBean?.userBeans ?: 0
        var interceptorId = 0
        // The check is strict, so an equal balance is enough. Need 5 with 5 gives 0; need 6 with 5
        // gives 23 or 24.
        if (currentExpendBeans > userBeans) {
            // The result event is logged as failed only when the balance is short.
            ContactResultMarkEventUtil.contactResultMarkEvent(data, false)
            if (economical != null) {
                // A missing A/B value counts as "a", and the comparison ignores case, so "B" also
                // matches.
                val abTest = economical.abTest ?: "a"
                // Group "b" with an expired or never-bought package gets the purchase guide (23);
                // every other short-balance case gets 24.
                if ("b".equals(abTest, true) && checkEconomicalEquityInvalid(economical)) {
                    interceptorId = 23//--- 购买省钱套餐引导拦截器
                } else {
                    interceptorId = 24//--- 开工豆不足
                }
            } else {
                interceptorId = 24//--- 开工豆不足
            }
        }
        processInner(data, interceptorId)
    }

    /**
     * The id must be set before notifying, since the listener continues the chain from
     * data.currentInterceptorId; with no listener set, nothing runs next.
     */
    private fun processInner(data: ContactInterceptorChainBean, currentInterceptorId: Int) {
        data.currentInterceptorId = currentInterceptorId
        mIContactOperationListener?.processInner(data)
    }

    /**
     * 存储省钱套餐过期
     */
    private fun putEconomicalEquityFatigueValue() {
        // Stored under key "save_money_expired" in store "interceptor_fatigue_value"; this class
        // only sets it to true and never clears it.
        DataStoreProxy
            .instance()
            .putValue("save_money_expired", true, "interceptor_fatigue_value")
    }

    /**
     * 获取省钱套餐过期
     */
    private fun getEconomicalEquityFatigueValue(): Boolean {
        // Defaults to false, so the expiry dialog shows the first time; the stored value is cast
        // to Boolean.
        return DataStoreProxy
            .instance()
            .getValue("save_money_expired", false, "interceptor_fatigue_value") as Boolean
    }

    /**
     * The caller sets currentInterceptorId to 22 to route the chain bean here.
     */
    override fun interceptorId(): Int {
        return 22
    }
}
