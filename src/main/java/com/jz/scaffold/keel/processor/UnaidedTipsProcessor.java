/*
 * Bridges TipsProcessor to the toast singletons: showTips forwards to the static show, which other
 * code can also call with any context.
 */
package com.jz.scaffold.keel.processor;

import android.content.Context;

import com.jz.basic.keel.bean.TipsPacked;
import com.jz.basic.keel.processor.TipsProcessor;
import com.jz.scaffold.popup.toast.JgjCommonToast;
import com.jz.scaffold.popup.toast.JgjWeakToast;

/**
 * Shows tips straight away as toasts, with no view model in between. Type {@link #TYPE_WEAK}
 * uses the weak toast, any other type the common toast; the status picks the icon.
 */
public class UnaidedTipsProcessor implements TipsProcessor {
    public static final int TYPE_WEAK = 1;
    public static final int TYPE_COMMON = 2;

    private final Context mContext;

    public UnaidedTipsProcessor(Context context) {
        mContext = context;
    }

    @Override
    public void showTips(TipsPacked tips) {
        show(mContext, tips);
    }

    public static void show(Context context, TipsPacked tips) {
        // A null context or null tips shows nothing.
        if (context == null || tips == null) return;
        // Only TYPE_WEAK is tested, so TYPE_COMMON and any unknown type use the common toast; the
        // status goes to the toast unchanged.
        if (tips.getType() == TYPE_WEAK) {
            JgjWeakToast.instance().showShortToast(context, tips.getMsg(), tips.getStatus());
        } else {
            JgjCommonToast.instance().showShortToast(context, tips.getMsg(), tips.getStatus());
        }
    }
}
