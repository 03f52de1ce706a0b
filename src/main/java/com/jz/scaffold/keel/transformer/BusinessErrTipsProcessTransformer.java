/*
 * Used through showBusinessError. It only shows tips and never ends the stream, so
 * exceptionBusiness or the unpack transformer still has to turn a failed reply into an error.
 */
package com.jz.scaffold.keel.transformer;

import android.text.TextUtils;

import com.jz.basic.keel.bean.TipsPacked;
import com.jz.basic.keel.processor.TipsProcessor;
import com.jz.scaffold.keel.bean.RespRoot;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/** Shows the server message of every reply that is not a success; the reply still passes on. */
public class BusinessErrTipsProcessTransformer<T extends RespRoot<?>> implements ObservableTransformer<T, T> {
    private final TipsProcessor mProcessor;

    public BusinessErrTipsProcessTransformer(TipsProcessor processor) {
        mProcessor = processor;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.doOnNext(resp -> {
            // All four must hold. Code 1001 with a non-empty message shows that message, while
            // code 0, an empty message or a null processor shows nothing.
            if (mProcessor != null && resp != null && !resp.success() && !TextUtils.isEmpty(resp.getMsg())) {
                mProcessor.showTips(new TipsPacked(TipsType.COMMON, TipsType.STATUS_FAIL, resp.getMsg()));
            }
        });
    }
}
