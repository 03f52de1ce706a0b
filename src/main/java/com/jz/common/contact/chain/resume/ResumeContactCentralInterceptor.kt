/*
 * Acts as the deciding step of the resume contact chain. When currentInterceptorId is 22, it
 * chooses which interceptor id comes next, writes it back into the data and hands the data to the
 * listener's processInner. Bean-paid contacts (payType and payTypeKind both 2) with too few beans
 * are routed through an A/B test plan that yields 26, 27, 25 or 24. Other cases write 0.
 * BuyVipInterceptor, QuickCallInterceptor and UnlimitedChatInterceptor match on the written id to
 * show their dialogs.
 */
package com.jz.common.contact.chain.resume

import android.app.Activity
import com.jz.common.bean.EconomicalBean
import com.jz.common.bean.EnterpriseEquityBean
import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.bean.ContactTypeEnum
import com.jz.common.contact.chain.AbstractContactInterceptorChain
import com.jz.common.contact.util.ContactResultMarkEventUtil

/**
 * Describe: 控制中心拦截器类
 */
class ResumeContactCentralInterceptor(private val activity: Activity) :
    AbstractContactInterceptorChain() {
    override fun intercept(data: ContactInterceptorChainBean): Boolean {
        val isCurrentData = data.currentInterceptorId == interceptorId()
        return if (isCurrentData) {
            handleData(data)
            true
        } else {
            super.intercept(data)
        }
    }

    private fun handleData(data: ContactInterceptorChainBean) {
        val type = data.contactPreparationDataBean.payType
        // Any other pay type or kind skips the bean check and goes straight on with id 0.
        if (type == 2 && data.contactPreparationDataBean.payTypeKind == 2) {
            handleBeansData(data)
        } else {
            processInner(data)
        }
    }

    private fun handleBeansData(data: ContactInterceptorChainBean) {
        // Nulls count as 0 on both sides. For example, currentExpendBeans 10 against userBeans 5
        // is a shortfall, while 5 against 5 is not and proceeds with id 0.
        if (data.contactPreparationDataBean?.currentExpendBeans ?: 0 > data.contactPreparationDataBean?.userBeans ?: 0) {
            // The shortfall is recorded as a failed contact result before any routing happens.
            ContactResultMarkEventUtil.contactResultMarkEvent(data, false)
            if (
                data.contactType == ContactTypeEnum.CHAT ||
                data.contactType == ContactTypeEnum.EXCHANGE_WECHAT
            ) {
                // For chat and WeChat exchange, a usable quick-call equity lets the contact
                // proceed with id 0. Other contact types go to the test plan even when quick-call
                // is usable.
                if (checkQuickCallEquityTimesInvalid(data.userRightsInfoBean?.quickCall)) {
                    performTestPlan(data)
                } else {
                    processInner(data)
                }
            } else {
                performTestPlan(data)
            }
        } else {
            processInner(data)
        }
    }

    private fun processInner(
        data: ContactInterceptorChainBean,
        currentInterceptorId: Int = 0,
    ) {
        // The id must be set before the listener call so the listener sees the chosen step. The
        // default 0 matches none of the interceptor ids in these files.
        data.currentInterceptorId = currentInterceptorId
        getMIContactOperationListener()?.processInner(data)
    }

    private fun performTestPlan(data: ContactInterceptorChainBean) {
        // Without enterpriseEquity, it only asks the listener to fetch it and returns without
        // calling processInner. No id is written on this pass.
        val enterpriseEquity = data.enterpriseEquity ?: run {
            getMIContactOperationListener()?.getEnterpriseEquity()
            return
        }
        val quickCall = data.userRightsInfoBean?.quickCall
        val unlimitedChat = data.userRightsInfoBean?.unlimitedChat
        // Branches are tried in order, so quickCall in group "b" wins over unlimitedChat in "c".
        // The "d" branch needs only the group label on either bean, not isActivityEnable. Anything
        // else falls back to 24.
        val interceptorCode = if (quickCall != null && quickCall.isActivityEnable &&
            "b".equals(quickCall.abTest, ignoreCase = true) &&
            checkAbTestPlan(quickCall, unlimitedChat, enterpriseEquity)
        ) {
            26
        } else if (unlimitedChat != null && unlimitedChat.isActivityEnable &&
            "c".equals(unlimitedChat.abTest, ignoreCase = true) &&
            checkAbTestPlan(quickCall, unlimitedChat, enterpriseEquity)
        ) {
            27
        } else if (
            ("d".equals(quickCall?.abTest, ignoreCase = true) ||
                    "d".equals(unlimitedChat?.abTest, ignoreCase = true)) &&
            checkAbTestPlan(quickCall, unlimitedChat, enterpriseEquity)
        ) {
            25
        } else {
            24
        }
        processInner(data, interceptorCode)
    }

    private fun checkAbTestPlan(
        quickCall: EconomicalBean?,
        unlimitedChat: EconomicalBean?,
        enterpriseEquity: EnterpriseEquityBean?,
    ): Boolean {
        // True when both equities were bought and have expired and the enterprise VIP has expired.
        // Otherwise it is true when neither equity was bought and the enterprise VIP never was.
        // Null beans count as not bought, so three nulls pass.
        return if (checkEquityExpired(quickCall) &&
            checkEquityExpired(unlimitedChat) &&
            checkEnterpriseEquityExpired(enterpriseEquity)
        ) {
            true
        } else {
            !checkEquityHadBuy(quickCall) &&
                    !checkEquityHadBuy(unlimitedChat) &&
                    checkEnterpriseEquityNeverBuy(enterpriseEquity)
        }
    }

    private fun checkQuickCallEquityTimesInvalid(economical: EconomicalBean?) =
        run {
            val expireTime = economical?.expireTime ?: 0
            val haveBuy = economical?.haveBuy ?: false
            val date = (economical?.surplusCallTimesAdded ?: 0) +
                    (economical?.surplusCallTimesToday ?: 0)
            // Invalid if not bought, if expired, or if added plus today's remaining calls is 0 or
            // less. For example, bought, expiring later, 0 added and 0 today is invalid. A null
            // bean is always invalid.
            !haveBuy || expireTime < System.currentTimeMillis() || date <= 0
        }

    /**
     * 权益已购买且已过期
     */
    private fun checkEquityExpired(economical: EconomicalBean?) =
        run {
            val expire = economical?.expireTime ?: 0
            val haveBuy = economical?.haveBuy ?: false
            haveBuy && expire < System.currentTimeMillis()
        }

    /**
     * 权益是否已购买
     */
    private fun checkEquityHadBuy(economical: EconomicalBean?) = economical?.haveBuy ?: false

    /**
     * 企业权益已过期
     */
    private fun checkEnterpriseEquityExpired(enterpriseEquity: EnterpriseEquityBean?) =
        run {
            val expireTime = enterpriseEquity?.vip_expire_at ?: 0
            // vip_expire_at is multiplied by 1000 to compare with milliseconds, so it is treated
            // as seconds. A value of 0 means no expiry is set and never counts as expired.
            expireTime != 0 && expireTime * 1000L < System.currentTimeMillis()
        }

    /**
     * 企业权益未购买
     */
    private fun checkEnterpriseEquityNeverBuy(enterpriseEquity: EnterpriseEquityBean?) =
        (enterpriseEquity?.vip_expire_at ?: 0) == 0

    override fun interceptorId() = 22
}
