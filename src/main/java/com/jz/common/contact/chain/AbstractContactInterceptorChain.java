/*
 * Base node of a singly linked interceptor chain. Subclasses override intercept to handle data and
 * call super to forward it, so the boolean result tells whether any node claimed the data.
 */
package com.jz.common.contact.chain;

import com.jz.common.contact.bean.ContactInterceptorChainBean;
import com.jz.common.contact.chain.interf.IContactInterceptorChain;
import com.jz.common.contact.interf.IContactOperationListener;
import com.jz.common.contact.util.ContactInterceptorId;

/**
 * 拦截链节点基类：不处理时交给下一个节点，链尾返回 false（未拦截）
 */
public abstract class AbstractContactInterceptorChain implements IContactInterceptorChain {

    protected IContactOperationListener mIContactOperationListener;

    private IContactInterceptorChain mNextInterceptor;

    public void addContactOperationListener(IContactOperationListener listener) {
        mIContactOperationListener = listener;
    }

    public IContactOperationListener getMIContactOperationListener() {
        return mIContactOperationListener;
    }

    @Override
    public void setNextInterceptor(IContactInterceptorChain next) {
        mNextInterceptor = next;
    }

    @Override
    public boolean intercept(ContactInterceptorChainBean data) {
        // With no next node the chain ends with false; otherwise the next node's result is
        // returned unchanged.
        return mNextInterceptor != null && mNextInterceptor.intercept(data);
    }

    @Override
    public int interceptorId() {
        // Subclasses that must be reached directly override this, since
        // ContactInterceptorChainHandler matches it against currentInterceptorId.
        return ContactInterceptorId.NONE;
    }

    @Override
    public boolean onDirectInterceptionResult(ContactInterceptorChainBean data) {
        return true;
    }
}
