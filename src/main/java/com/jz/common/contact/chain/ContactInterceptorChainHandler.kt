/*
 * Holds interceptors in a list whose order is also their forwarding order. It routes a bean either
 * straight to one interceptor by id or through the whole chain from the start.
 */
package com.jz.common.contact.chain

import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.chain.interf.IContactInterceptorChain

/**
 * 按加入顺序串起拦截器：错误响应从第一个开始向后传递，其余直接交给 id 对应的拦截器
 */
class ContactInterceptorChainHandler {

    private val interceptors = mutableListOf<IContactInterceptorChain>()

    fun add(interceptor: IContactInterceptorChain): ContactInterceptorChainHandler {
        // The old tail is linked before the new interceptor is appended, so the next pointers
        // always follow list order.
        interceptors.lastOrNull()?.setNextInterceptor(interceptor)
        interceptors.add(interceptor)
        return this
    }

    /**
     * @return true 被某个拦截器处理；false 整条链都放行
     */
    fun process(data: ContactInterceptorChainBean): Boolean {
        // 没有错误响应时交给 id 对应的拦截器；错误响应从第一个拦截器开始向后传递
        if (data.exceptionResp == null) {
            interceptors.firstOrNull { it.interceptorId() == data.currentInterceptorId }?.let { return it.intercept(data) }
        }
        // Reached for error responses and for ids that no interceptor claims; an empty chain
        // yields false.
        return interceptors.firstOrNull()?.intercept(data) ?: false
    }
}
