/*
 * Used by showSystemError; it watches errors without handling them, so the error still reaches the
 * subscriber.
 */
package com.jz.scaffold.keel.transformer;

import com.jz.basic.keel.bean.TipsPacked;
import com.jz.basic.keel.error.BusinessException;
import com.jz.basic.keel.processor.TipsProcessor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/** Shows a network error tip when the request fails with a non-business error. */
public class SystemExceptionTipsProcessTransformer<T> implements ObservableTransformer<T, T> {
    private final TipsProcessor mProcessor;

    public SystemExceptionTipsProcessTransformer(TipsProcessor processor) {
        mProcessor = processor;
    }

    /** The common form: tips go to the given processor. */
    public static <T> SystemExceptionTipsProcessTransformer<T> createCom(TipsProcessor processor) {
        // Gives the same result as the constructor.
        return new SystemExceptionTipsProcessTransformer<>(processor);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.doOnError(e -> {
            // Every non-business error gets the network tip, whatever its class. toastException,
            // by contrast, stays silent on unknown errors unless exceptionSystem has wrapped them.
            if (mProcessor != null && !(e instanceof BusinessException)) {
                mProcessor.showTips(new TipsPacked(TipsType.COMMON, TipsType.STATUS_FAIL, TipsType.NET_ERROR));
            }
        });
    }
}
