/*
 * Holds one process-wide toast interceptor; when none is set, nothing is intercepted.
 */
package com.jz.basic.toast;

/**
 * 吐司基类：持有全局拦截器，子类显示前调用 {@link #isIntercepted(CharSequence)}
 */
public abstract class JgjAbstractToast {
    private static volatile IToastInterceptor interceptor;

    public static void setInterceptor(IToastInterceptor toastInterceptor) {
        interceptor = toastInterceptor;
    }

    public static boolean isIntercepted(CharSequence text) {
        // Copied into a local so that a concurrent setInterceptor(null) can't null it between the
        // check and the call.
        IToastInterceptor current = interceptor;
        return current != null && current.intercept(text);
    }
}
