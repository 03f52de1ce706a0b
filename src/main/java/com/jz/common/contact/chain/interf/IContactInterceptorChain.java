/*
 * Contract for one node in a contact interception chain. A node either handles the bean itself or
 * hands it on to the node it was given through setNextInterceptor.
 */
package com.jz.common.contact.chain.interf;

import com.jz.common.contact.bean.ContactInterceptorChainBean;

/**
 * 联系拦截链的一个节点
 */
public interface IContactInterceptorChain {
    /**
     * @return true 已被本节点（或其后的节点）拦截处理
     */
    boolean intercept(ContactInterceptorChainBean data);

    /** 节点 id，见 ContactInterceptorId */
    int interceptorId();

    /** 不经过链、直接交给本节点处理时调用 */
    boolean onDirectInterceptionResult(ContactInterceptorChainBean data);

    void setNextInterceptor(IContactInterceptorChain next);
}
