/*
 * Soft keyboard helpers. Showing and hiding go through InputMethodManager. Visibility is inferred
 * rather than queried: keyboardHeight compares the root view height with the bottom of the
 * window's visible frame, and both isKeyboardVisible and the layout listener rely on it. The
 * listener reports only visibility transitions and removes itself when a lifecycle-aware activity
 * is destroyed.
 */
package com.jz.basic.tools.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class KeyboardUtils {
    /** 可见区域比屏幕矮出该比例以上时视为软键盘已弹出 */
    private static final float KEYBOARD_RATIO = 0.15f;

    private KeyboardUtils() {
    }

    public interface OnKeyboardVisibilityListener {
        boolean onVisibilityChanged(boolean isVisible, int keyboardHeight);
    }

    /**
     * @param delay true 时等 view 布局完成后再弹出
     */
    public static void showKeyboard(View view, boolean delay) {
        // The 200 ms delay gives a newly shown view time to attach and lay out before focus is
        // requested.
        showKeyboard(view, delay ? 200L : 0L);
    }

    /**
     * 请求焦点并在 delayMillis 毫秒后弹出软键盘
     */
    public static void showKeyboard(final View view, long delayMillis) {
        if (view == null) return;
        Runnable show = () -> {
            // Focus comes first because the input method attaches to the focused view;
            // showSoftInput on an unfocused view has no effect.
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        };
        if (delayMillis > 0) view.postDelayed(show, delayMillis);
        else show.run();
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token identifies the window whose keyboard is closed; any attached view of
        // that window works.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isKeyboardVisible(Activity activity) {
        return activity != null && keyboardHeight(activity.findViewById(android.R.id.content)) > 0;
    }

    private static int keyboardHeight(View content) {
        if (content == null) return 0;
        View root = content.getRootView();
        Rect rect = new Rect();
        content.getWindowVisibleDisplayFrame(rect);
        // Root height 2000 with a visible bottom of 1200 gives a diff of 800, which is above 15%
        // (300), so 800 is returned; a 120 px navigation bar stays below 300 and gives 0.
        int diff = root.getHeight() - rect.bottom;
        return diff > root.getHeight() * KEYBOARD_RATIO ? diff : 0;
    }

    /**
     * 监听软键盘的弹出与收起；activity 为 LifecycleOwner 时在其销毁时移除监听
     */
    public static void setVisibilityEventListener(Activity activity, final OnKeyboardVisibilityListener listener) {
        if (activity == null || listener == null) return;
        final View content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // The starting state is read when the listener is created, so a keyboard already open
            // at that moment does not trigger a callback.
            private boolean wasVisible = keyboardHeight(content) > 0;

            @Override
            public void onGlobalLayout() {
                int height = keyboardHeight(content);
                boolean visible = height > 0;
                // Global layout fires on every relayout, so only transitions are forwarded; the
                // callback's boolean result is not used.
                if (visible != wasVisible) {
                    wasVisible = visible;
                    listener.onVisibilityChanged(visible, height);
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // An activity that is not a LifecycleOwner keeps the listener registered for as long as
        // its view tree lives.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            });
        }
    }
}
