/*
 * Error handler for subscribe calls that picks at most one tip per failure and gives it to a
 * TipsProcessor.
 */
package com.jz.scaffold.keel.consumer;

import android.text.TextUtils;

import com.jz.basic.keel.bean.TipsPacked;
import com.jz.basic.keel.error.BusinessException;
import com.jz.basic.keel.processor.TipsProcessor;

import java.io.IOException;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that shows a tip. Network errors always get the network tip; other errors get
 * the given message, unless only network errors are to be shown.
 */
public class SystemErrorConsumer implements Consumer<Throwable> {
    private static final String NET_ERROR = "网络异常，请稍后重试";
    private final TipsProcessor mProcessor;
    private final String mMsg;
    private final boolean mJustNetError;

    public SystemErrorConsumer(TipsProcessor processor, String msg, boolean justNetError) {
        mProcessor = processor;
        mMsg = msg;
        mJustNetError = justNetError;
    }

    public static SystemErrorConsumer justNetError(TipsProcessor processor) {
        return new SystemErrorConsumer(processor, null, true);
    }

    @Override
    public void accept(Throwable e) {
        // A null processor or a business error shows nothing here.
        if (mProcessor == null || e instanceof BusinessException) return;
        String msg = null;
        // An IOException always gets the network tip. Another error gets a tip only when
        // mJustNetError is false: mMsg, or the network tip when mMsg is empty. So new
        // SystemErrorConsumer(p, "", false) shows the network tip for an IllegalStateException,
        // while justNetError(p) shows nothing for it.
        if (e instanceof IOException) msg = NET_ERROR;
        else if (!mJustNetError) msg = TextUtils.isEmpty(mMsg) ? NET_ERROR : mMsg;
        if (msg != null) mProcessor.showTips(new TipsPacked(2, -2, msg));
    }
}
