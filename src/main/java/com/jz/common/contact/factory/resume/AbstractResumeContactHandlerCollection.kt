/*
 * Base class for resume contact handler collections: it stores the Activity and operation listener
 * passed to init and reports the RESUME category. Subclasses call
 * initContactInterceptorChainHandler to get a ContactInterceptorChainHandler filled with six
 * interceptors. init must run first with a non-null Activity, or no chain is built. The listener
 * is read when the chain is built, so a listener set later does not reach a chain built earlier.
 */
package com.jz.common.contact.factory.resume

import android.app.Activity

import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.chain.BlacklistInterceptor
import com.jz.common.contact.chain.ContactInterceptorChainHandler
import com.jz.common.contact.chain.RealNameAuthInterceptor
import com.jz.common.contact.chain.WarningDialogInterceptor
import com.jz.common.contact.chain.WarningToastInterceptor
import com.jz.common.contact.chain.interf.IContactInterceptorChain
import com.jz.common.contact.chain.resume.CompanyAuthInterceptor
import com.jz.common.contact.chain.resume.ResumeContactCentralInterceptor
import com.jz.common.contact.interf.IContactHandlerCollection
import com.jz.common.contact.interf.IContactOperationListener

/**
 * 描述：    //个人简历相关联系处理抽象具体处理集合
 */
abstract class AbstractResumeContactHandlerCollection : IContactHandlerCollection {
    /**
     * Set only by init; initContactInterceptorChainHandler reads it and gives up when it is null.
     */
    var mActivity: Activity? = null
    /**
     * May be null; it is passed as is to the three interceptors that accept a listener.
     */
    var mContactOperationListener: IContactOperationListener? = null
    override fun init(
        activity: Activity?,
        contactOperationListener: IContactOperationListener?
    ) {
        mActivity = activity
        mContactOperationListener = contactOperationListener
    }

    override fun contactCategory(): ContactCategoryEnum {
        return ContactCategoryEnum.RESUME
    }

    /**
     * 初始化 ContactInterceptorChain
     */
    protected fun initContactInterceptorChainHandler(): ContactInterceptorChainHandler? {
        // With no Activity, null is returned and nothing is built, so callers must handle a null
        // chain.
        val activity = mActivity ?: return null
        val chainHandler = ContactInterceptorChainHandler()
        // A single variable is reused for every interceptor, so the casts let it reach each
        // subclass's addContactOperationListener.
        var interceptor: IContactInterceptorChain
        // Interceptors are added in this sequence: blacklist, real-name auth, warning toast,
        // warning dialog, company auth, central. Only blacklist, company auth and central receive
        // the listener.
        interceptor = BlacklistInterceptor(activity)
        (interceptor as BlacklistInterceptor).addContactOperationListener(mContactOperationListener)
        chainHandler.add(interceptor)
        interceptor = RealNameAuthInterceptor(activity)
        chainHandler.add(interceptor)
        interceptor = WarningToastInterceptor(activity)
        chainHandler.add(interceptor)
        interceptor = WarningDialogInterceptor(activity)
        chainHandler.add(interceptor)
        interceptor = CompanyAuthInterceptor(activity)
        (interceptor as CompanyAuthInterceptor).addContactOperationListener(mContactOperationListener)
        chainHandler.add(interceptor)
        interceptor = ResumeContactCentralInterceptor(activity)
        // No cast is needed here because the variable is smart-cast to
        // ResumeContactCentralInterceptor right after it is assigned.
        interceptor.addContactOperationListener(mContactOperationListener)
        chainHandler.add(interceptor)
        return chainHandler
    }
}
