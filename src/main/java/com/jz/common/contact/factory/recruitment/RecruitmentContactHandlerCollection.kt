/*
 * Runs recruitment contact data through an interceptor chain that is built lazily on the first
 * process call and reused after that.
 */
package com.jz.common.contact.factory.recruitment

import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.chain.ContactInterceptorChainHandler

/**
 * 招聘信息（联系老板）的拦截器集合
 */
class RecruitmentContactHandlerCollection : AbstractRecruitmentContactHandlerCollection() {
    private var chainHandler: ContactInterceptorChainHandler? = null

    override fun process(data: ContactInterceptorChainBean): Boolean {
        // If initContactInterceptorChainHandler returns null, nothing is cached, the next call
        // tries again, and this call returns false.
        val handler = chainHandler ?: initContactInterceptorChainHandler()?.also { chainHandler = it }
        return handler?.process(data) ?: false
    }
}
