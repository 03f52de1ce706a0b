/*
 * Veto hook consulted before a toast is shown; returning true suppresses that text.
 */
package com.jz.basic.toast;

/**
 * 吐司拦截：返回 true 时不显示
 */
public interface IToastInterceptor {
    boolean intercept(CharSequence text);
}
