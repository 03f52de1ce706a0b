/*
 * Used by the loading extension to tie a LoadingCountProcessor's count to the life of one
 * subscription.
 */
package com.jz.scaffold.keel.transformer;

import com.jz.basic.keel.processor.LoadingCountProcessor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/** Counts the request as loading from subscription until it ends or is disposed. */
public class LoadingCountProcessTransformer<T> implements ObservableTransformer<T, T> {
    private final LoadingCountProcessor mProcessor;

    public LoadingCountProcessTransformer(LoadingCountProcessor processor) {
        mProcessor = processor;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // A null processor leaves the stream unchanged.
        if (mProcessor == null) return upstream;
        // doFinally runs once on completion, error or dispose, so each increase on subscribe meets
        // exactly one decrease.
        return upstream
                .doOnSubscribe(d -> mProcessor.increaseLoadingCount())
                .doFinally(mProcessor::decreaseLoadingCount);
    }
}
