/*
 * Builds a dialog's view tree in code from a Builder: a header frame with a centred title and a
 * close text, an optional tips line, the content text, and a row of one or two equal-width
 * buttons. The Builder only collects settings, and the private constructor reads them once, so
 * changing the builder after build does not affect that dialog. Click listeners are set on the
 * dialog afterwards and read at click time, so they can be set before or after show. Each button
 * first closes the dialog when clickDismiss is on, then calls its listener.
 */
package com.torlanex.jlongg.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A prompt with an optional title and close mark, a content text, and either one button or a
 * left/right pair. Built through {@link Builder}.
 */
public class CommentDialog extends Dialog {

    /**
     * Listener for the two-button layout; it is never called when singleButton is true.
     */
    public interface OnMultipleButtonClickListener {
        void onLeftButtonClick(View view);

        void onRightButtonClick(View view);
    }

    /**
     * Listener for the close text; once set, it replaces the default dismiss, so it must close the
     * dialog itself if that is wanted.
     */
    public interface OnClickCloseButtonListener {
        void closeImageClick(View view);
    }

    /**
     * All three start null and are read inside the click lambdas, so with no listener a tap only
     * dismisses, or does nothing when clickDismiss is off.
     */
    private OnMultipleButtonClickListener multipleButtonClickListener;
    private OnClickCloseButtonListener closeButtonListener;
    private View.OnClickListener singleButtonClickListener;

    private CommentDialog(Builder b) {
        super(b.context);
        // Converts dp to pixels with the screen density, so on a density of 2.0 pad is 32 px.
        float density = b.context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        FrameLayout head = new FrameLayout(b.context);
        TextView title = new TextView(b.context);
        title.setText(b.titleText);
        title.setTextSize(17);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        // The title shows only when titleVisibility is on and a title text was given, so a default
        // Builder shows no title.
        title.setVisibility(b.titleVisibility && b.titleText != null ? View.VISIBLE : View.GONE);
        head.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(b.context);
        close.setText("关闭");
        close.setTextColor(0xFF999999);
        // Hidden unless setCloseable(true) was called, since the Builder default is false.
        close.setVisibility(b.closeable ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> {
            if (closeButtonListener != null) {
                closeButtonListener.closeImageClick(v);
            } else {
                dismiss();
            }
        });
        // Added to the same FrameLayout as the title and aligned to the end, so it lies over the
        // title's right side instead of pushing the title aside.
        head.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
        root.addView(head);

        TextView tips = new TextView(b.context);
        // A null tips text falls back to the default wording, so the tips line shows even with no
        // text set unless tipsVisibility is turned off.
        tips.setText(b.tipsText == null ? "温馨提示" : b.tipsText);
        tips.setTextColor(0xFF999999);
        tips.setVisibility(b.tipsVisibility ? View.VISIBLE : View.GONE);
        root.addView(tips);

        TextView content = new TextView(b.context);
        content.setText(b.contentText);
        content.setTextColor(0xFF333333);
        content.setTextSize(15);
        // Gravity comes from the Builder and is START by default.
        content.setGravity(b.contentGravity);
        content.setPadding(0, pad, 0, pad);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(b.context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // singleButton defaults to true, so leftText and rightText are used only after
        // setSingleButton(false).
        if (b.singleButton) {
            // The single button uses the same rightButtonTextColor as the right button of the
            // pair.
            TextView single = button(b.context, b.singleButtonText, b.rightButtonTextColor);
            single.setOnClickListener(v -> {
                // Dismiss runs before the listener, so the listener sees a dialog that is already
                // closed and may show another one.
                if (b.clickDismiss) {
                    dismiss();
                }
                if (singleButtonClickListener != null) {
                    singleButtonClickListener.onClick(v);
                }
            });
            // Zero width with weight 1 lets the button fill the row, and in the pair each button
            // takes half.
            buttons.addView(single, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        } else {
            // The left button's colour is fixed; only the right one can be changed through the
            // Builder.
            TextView left = button(b.context, b.leftText, 0xFF666666);
            left.setOnClickListener(v -> {
                if (b.clickDismiss) {
                    dismiss();
                }
                if (multipleButtonClickListener != null) {
                    multipleButtonClickListener.onLeftButtonClick(v);
                }
            });
            TextView right = button(b.context, b.rightText, b.rightButtonTextColor);
            right.setOnClickListener(v -> {
                if (b.clickDismiss) {
                    dismiss();
                }
                if (multipleButtonClickListener != null) {
                    multipleButtonClickListener.onRightButtonClick(v);
                }
            });
            buttons.addView(left, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(right, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
        // Both flags come from the Builder and are applied after the content view is set; both
        // default to true.
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.cancelOutSide);
    }

    /**
     * Shared factory for the buttons: 16 sp centred text with 10 dp vertical padding, e.g. 20 px
     * on a density of 2.0; the width comes from the layout params the caller adds.
     */
    private static TextView button(Context context, CharSequence text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        button.setPadding(0, pad, 0, pad);
        return button;
    }

    /**
     * Only takes effect in the two-button layout, and replaces any earlier listener.
     */
    public void setOnMultipleButtonClickListener(OnMultipleButtonClickListener listener) {
        this.multipleButtonClickListener = listener;
    }

    public void setOnClickCloseButtonListener(OnClickCloseButtonListener listener) {
        this.closeButtonListener = listener;
    }

    /**
     * Only takes effect in the single-button layout, and replaces any earlier listener.
     */
    public void setSingleButtonClickListener(View.OnClickListener listener) {
        this.singleButtonClickListener = listener;
    }

    /**
     * Fluent builder where each setter returns this so calls can be chained; every setting has a
     * default, so build works with just a context and content text.
     */
    public static class Builder {
        private final Context context;
        private CharSequence titleText;
        private boolean titleVisibility = true;
        private boolean closeable;
        private boolean tipsVisibility = true;
        private CharSequence tipsText;
        private CharSequence contentText;
        private int contentGravity = Gravity.START;
        private boolean singleButton = true;
        private CharSequence singleButtonText = "确定";
        private CharSequence leftText = "取消";
        private CharSequence rightText = "确定";
        /**
         * Colour as an ARGB int, used by both the single button and the right button.
         */
        private int rightButtonTextColor = 0xFF1E6FFF;
        private boolean cancelOutSide = true;
        private boolean cancelable = true;
        /**
         * When false, taps leave the dialog open and the listeners must close it.
         */
        private boolean clickDismiss = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleText(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleVisibility(boolean titleVisibility) {
            this.titleVisibility = titleVisibility;
            return this;
        }

        public Builder setCloseable(boolean closeable) {
            this.closeable = closeable;
            return this;
        }

        /** 提示行的文字，默认"温馨提示" */
        public Builder setTipsText(CharSequence tipsText) {
            this.tipsText = tipsText;
            return this;
        }

        public Builder setTipsVisibility(boolean tipsVisibility) {
            this.tipsVisibility = tipsVisibility;
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public Builder setSingleButton(boolean singleButton) {
            this.singleButton = singleButton;
            return this;
        }

        public Builder setSingleButtonText(CharSequence singleButtonText) {
            this.singleButtonText = singleButtonText;
            return this;
        }

        public Builder setLeftText(CharSequence leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(CharSequence rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setRightButtonTextColor(int rightButtonTextColor) {
            this.rightButtonTextColor = rightButtonTextColor;
            return this;
        }

        public Builder setCancelOutSide(boolean cancelOutSide) {
            this.cancelOutSide = cancelOutSide;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a button tap closes the dialog by itself. */
        public Builder setClickDismiss(boolean clickDismiss) {
            this.clickDismiss = clickDismiss;
            return this;
        }

        /**
         * Each call makes a new dialog from the current settings, so one Builder can build several
         * dialogs.
         */
        public CommentDialog build() {
            return new CommentDialog(this);
        }
    }
}
