/*
 * Serves as the shared base for contact handling in the RECRUITMENT category. init stores the
 * activity and operation listener. Subclasses then call initContactInterceptorChainHandler, which
 * builds a new chain of seven interceptors around that activity. The blacklist, warning-toast and
 * contact-central interceptors also receive the listener. init must run with a non-null activity
 * first; otherwise no chain is built.
 */
package com.jz.common.contact.factory.recruitment

import android.app.Activity
import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.chain.BlacklistInterceptor
import com.jz.common.contact.chain.BuySaveMoneyInterceptor
import com.jz.common.contact.chain.ContactCentralInterceptor
import com.jz.common.contact.chain.ContactInterceptorChainHandler
import com.jz.common.contact.chain.RealNameAuthInterceptor
import com.jz.common.contact.chain.RechargeBeansInterceptor
import com.jz.common.contact.chain.WarningDialogInterceptor
import com.jz.common.contact.chain.WarningToastInterceptor
import com.jz.common.contact.interf.IContactHandlerCollection
import com.jz.common.contact.interf.IContactOperationListener

abstract class AbstractRecruitmentContactHandlerCollection : IContactHandlerCollection {
    /**
     * This reference is kept until init is called again, and it is used as the context for every
     * interceptor in the chain.
     */
    var mActivity: Activity? = null
    /**
     * The listener may be null; it is passed on unchanged to the interceptors that accept one.
     */
    var mContactOperationListener: IContactOperationListener? = null
    /**
     * Calling init again replaces both references. Chains built afterwards use the new values,
     * while chains already built keep the old ones.
     */
    override fun init(activity: Activity?, contactOperationListener: IContactOperationListener?) {
        mActivity = activity
        mContactOperationListener = contactOperationListener
    }

    override fun contactCategory(): ContactCategoryEnum {
        return ContactCategoryEnum.RECRUITMENT
    }

    /**
     * 初始化拦截器
     */
    protected fun initContactInterceptorChainHandler(): ContactInterceptorChainHandler?{
        // Without an activity the method returns null instead of a chain, so callers must handle a
        // null result.
        val safeActivity = mActivity?: return null
        // Every call builds a new handler with new interceptor instances; nothing is cached
        // between calls.
        val contactInterceptorChainHandler = ContactInterceptorChainHandler()

        // 加入聊天黑名单校验
        val blacklistInterceptor = BlacklistInterceptor(safeActivity)
        // Only the blacklist, warning-toast and contact-central interceptors receive the operation
        // listener. The other four are built with the activity alone.
        blacklistInterceptor.addContactOperationListener(mContactOperationListener)
        contactInterceptorChainHandler.add(blacklistInterceptor)

        // 加入实名验证拦截器
        contactInterceptorChainHandler.add(RealNameAuthInterceptor(safeActivity))

        // 加入浮窗警示
        val warningToastInterceptor = WarningToastInterceptor(safeActivity)
        warningToastInterceptor.addContactOperationListener(mContactOperationListener)
        contactInterceptorChainHandler.add(warningToastInterceptor)

        // 加入警示升级开通会员弹窗
        contactInterceptorChainHandler.add(WarningDialogInterceptor(safeActivity))
        // 加入购买聊券拦截器
        val contactCentralInterceptor = ContactCentralInterceptor(safeActivity)
        contactCentralInterceptor.addContactOperationListener(mContactOperationListener)
        contactInterceptorChainHandler.add(contactCentralInterceptor)
        // 加入余额检验购买礼包
        contactInterceptorChainHandler.add(BuySaveMoneyInterceptor(safeActivity))
        // 余额不足充值
        contactInterceptorChainHandler.add(RechargeBeansInterceptor(safeActivity))
        // The interceptors are added in a fixed sequence, from blacklist through recharge.
        // Reordering the add calls changes the sequence the handler receives.
        return contactInterceptorChainHandler
    }

}
