package com.jz.common.contact.chain

import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.chain.interf.IContactInterceptorChain

/**
 * 按加入顺序串起拦截器，数据从第一个开始向后传递
 */
class ContactInterceptorChainHandler {

    private val interceptors = mutableListOf<IContactInterceptorChain>()

    fun add(interceptor: IContactInterceptorChain): ContactInterceptorChainHandler {
        interceptors.lastOrNull()?.setNextInterceptor(interceptor)
        interceptors.add(interceptor)
        return this
    }

    /**
     * @return true 被某个拦截器处理；false 整条链都放行
     */
    fun process(data: ContactInterceptorChainBean): Boolean {
        return interceptors.firstOrNull()?.intercept(data) ?: false
    }
}
