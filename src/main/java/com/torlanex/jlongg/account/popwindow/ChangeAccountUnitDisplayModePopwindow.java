/*
 * Full-width, wrap-height popup listing one centred row per given item, in list order. A tap
 * dismisses the popup and then passes that item to the listener. When setAlpha(true) was called,
 * showAtLocation dims the activity to 0.5 first and the dismiss listener sets it back to 1.
 */
package com.torlanex.jlongg.account.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torlanex.jlongg.main.util.BackGroundUtil;

import java.util.List;

/**
 * Bottom sheet choosing the unit the records are shown in (工时, 工天, 混合); the chosen item goes to
 * the listener.
 */
public class ChangeAccountUnitDisplayModePopwindow extends PopupWindow {

    /** A choice: its number ("1", "2", "3") and label. */
    public static class SingleSelected {
        /**
         * The choice's number as a string, handed back unchanged with the item.
         */
        private final String selecteNumber;
        private final String name;

        public SingleSelected(String selecteNumber, String name) {
            this.selecteNumber = selecteNumber;
            this.name = name;
        }

        public String getSelecteNumber() {
            return selecteNumber;
        }

        public String getName() {
            return name;
        }
    }

    public interface SingleSelectedListener {
        void onSelected(SingleSelected singleSelected);
    }

    private final Activity activity;
    private boolean alpha;

    /**
     * An empty list gives an empty sheet; items must not be null.
     */
    public ChangeAccountUnitDisplayModePopwindow(Activity activity, List<SingleSelected> items, SingleSelectedListener listener) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        for (SingleSelected item : items) {
            TextView view = new TextView(activity);
            view.setText(item.getName());
            view.setGravity(Gravity.CENTER);
            view.setPadding(24, 32, 24, 32);
            // Dismissing first runs the dismiss listener, so the background is restored before the
            // listener hears of the choice.
            view.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onSelected(item);
                }
            });
            root.addView(view);
        }
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with a background drawable lets back and outside touches dismiss the
        // popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Runs on every dismiss, also from back or an outside touch.
        setOnDismissListener(() -> {
            if (alpha) {
                BackGroundUtil.backgroundAlpha(activity, 1F);
            }
        });
    }

    /** Dims the screen behind while showing. */
    public void setAlpha(boolean alpha) {
        // Read both when showing and when dismissing, so set it before showing and leave it
        // unchanged until the popup is dismissed.
        this.alpha = alpha;
    }

    @Override
    public void showAtLocation(android.view.View parent, int gravity, int x, int y) {
        // Only this show method dims; showing the popup any other way does not change the
        // background.
        if (alpha) {
            BackGroundUtil.backgroundAlpha(activity, 0.5F);
        }
        super.showAtLocation(parent, gravity, x, y);
    }
}
