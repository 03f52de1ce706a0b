/*
 * Runs resume contact data through the chain from initContactInterceptorChainHandler. On first use
 * it adds four activity-bound interceptors to that chain and then caches the extended chain for
 * later calls.
 */
package com.jz.common.contact.factory.resume

import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.chain.ContactInterceptorChainHandler
import com.jz.common.contact.chain.resume.BuyVipInterceptor
import com.jz.common.contact.chain.resume.QuickCallInterceptor
import com.jz.common.contact.chain.resume.UnlimitedChatInterceptor
import com.jz.common.contact.chain.RechargeBeansInterceptor

/**
 * 简历（联系工人）的拦截器集合：公共链之后接快捷呼叫、无限畅聊、VIP、充值
 */
class ResumeContactHandlerCollection : AbstractResumeContactHandlerCollection() {
    private var chainHandler: ContactInterceptorChainHandler? = null

    override fun process(data: ContactInterceptorChainBean): Boolean {
        val handler = chainHandler ?: initContactInterceptorChainHandler()?.also { handler ->
            val activity = mActivity ?: return@also
            // The nodes are added in this fixed order after whatever the base initialiser set up.
            // Reordering these lines changes which node sees the data first.
            handler.add(QuickCallInterceptor(activity))
            handler.add(UnlimitedChatInterceptor(activity))
            handler.add(BuyVipInterceptor(activity))
            handler.add(RechargeBeansInterceptor(activity))
            chainHandler = handler
        }
        return handler?.process(data) ?: false
    }
}
