/*
 * Used by checkResponseAndUnpack to turn a stream of replies into a stream of their data.
 */
package com.jz.scaffold.keel.transformer;

import com.jz.basic.keel.error.BusinessException;
import com.jz.scaffold.keel.bean.RespRoot;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Turns a reply into its data. A reply that is not a success, or has no data, ends the stream
 * with a {@link BusinessException} carrying the reply's code and message.
 */
public class BusinessParamUnpackTransformer<T> implements ObservableTransformer<RespRoot<T>, T> {
    @Override
    public ObservableSource<T> apply(Observable<RespRoot<T>> upstream) {
        return upstream.map(resp -> {
            // A success with null data fails too, as BusinessException(0, msg), since an RxJava 2
            // map may not emit null.
            if (!resp.success() || resp.getData() == null) {
                throw new BusinessException(resp.getCode(), resp.getMsg());
            }
            return resp.getData();
        });
    }
}
