/*
 * Shows one centered toast at a time through a shared instance. Every public method ends in show
 * or showViewToast. These do their work inside runOnMain, so mToast is read and written only on
 * the main thread. Each call cancels the previous toast, builds a new one from the application
 * context and remembers it in mToast. Subclasses change only the inflated layout through
 * layoutRes.
 */
package com.jz.scaffold.popup.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jz.scaffold.R;

/**
 * Centered toast with a status icon. Mode: 1 success, 0 text only, below 0 failure/warning.
 * Safe to call from any thread; the toast is posted to the main thread.
 */
public class JgjCommonToast {
    /**
     * A single instance serves all callers of instance(), so mToast holds the last toast any of
     * them showed.
     */
    private static final JgjCommonToast INSTANCE = new JgjCommonToast();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private Toast mToast;

    public static JgjCommonToast instance() {
        return INSTANCE;
    }

    public void showShortToast(Context context, CharSequence text, int mode) {
        show(context, text, mode, Toast.LENGTH_SHORT);
    }

    public void showShortToast(Context context, int textRes, int mode) {
        // The string is resolved only when context is non-null; a null context shows nothing.
        if (context != null) show(context, context.getString(textRes), mode, Toast.LENGTH_SHORT);
    }

    public void showLongToast(Context context, CharSequence text, int mode) {
        show(context, text, mode, Toast.LENGTH_LONG);
    }

    public void showLongToast(Context context, int textRes, int mode) {
        if (context != null) show(context, context.getString(textRes), mode, Toast.LENGTH_LONG);
    }

    /** Shows [view] as the toast content. */
    public void showViewToast(Context context, int duration, View view) {
        if (context == null || view == null) return;
        // Only the application context is captured by the lambda, so a posted runnable keeps no
        // activity reachable.
        Context app = context.getApplicationContext();
        runOnMain(() -> {
            // Cancelling first makes a new call replace the toast on screen instead of queueing
            // behind it.
            cancel();
            Toast toast = new Toast(app);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            mToast = toast;
            toast.show();
        });
    }

    protected int layoutRes() {
        return R.layout.scaffold_toast_common;
    }

    protected void show(Context context, CharSequence text, int mode, int duration) {
        // A null context or null or empty text returns before anything is posted.
        if (context == null || TextUtils.isEmpty(text)) return;
        Context app = context.getApplicationContext();
        runOnMain(() -> {
            cancel();
            // The layout from layoutRes must contain scaffold_tv_toast and scaffold_iv_toast,
            // which are looked up next.
            View view = LayoutInflater.from(app).inflate(layoutRes(), null);
            TextView tv = view.findViewById(R.id.scaffold_tv_toast);
            ImageView iv = view.findViewById(R.id.scaffold_iv_toast);
            tv.setText(text);
            // Only the sign of mode matters: mode 2 shows the success icon like 1, and mode -3
            // shows the warning icon like -1.
            if (mode > 0) {
                iv.setImageResource(R.drawable.scaffold_vector_ic_toast_success);
                iv.setVisibility(View.VISIBLE);
            } else if (mode < 0) {
                iv.setImageResource(R.drawable.scaffold_vector_ic_toast_warn);
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
            Toast toast = new Toast(app);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            mToast = toast;
            toast.show();
        });
    }

    private void cancel() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the runnable runs at once; from any other thread it is posted and
        // runs later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
