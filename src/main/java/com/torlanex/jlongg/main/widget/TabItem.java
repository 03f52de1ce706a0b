/*
 * Lays out one tab of a bottom bar as a horizontal row: a title and, to its right, a red badge for
 * an unread count. The owner calls setup to give the tab its index and title, setChecked to switch
 * its selected state and title colour, and setUnreadNum to show or hide the badge. getIndex lets
 * the owner find which tab was tapped.
 */
package com.torlanex.jlongg.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 首页底部的一个 tab：标题与标题旁的未读角标
 */
public class TabItem extends LinearLayout {

    private final TextView titleView;
    private final TextView badgeView;
    private int index;
    private boolean isShowGif;

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        // An 8dp radius on a badge that is at least 16dp wide rounds both ends of the badge.
        badge.setCornerRadius(8 * density);
        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setMinWidth((int) (16 * density));
        badgeView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        badgeView.setBackground(badge);
        // The badge starts hidden, and only setUnreadNum with a positive count shows it.
        badgeView.setVisibility(View.GONE);
        addView(titleView);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        badgeParams.leftMargin = (int) (4 * density);
        addView(badgeView, badgeParams);
    }

    void setup(int index, String title) {
        this.index = index;
        titleView.setText(title);
    }

    public int getIndex() {
        return index;
    }

    void setChecked(boolean checked) {
        // setSelected also passes the selected state down to the title and the badge, but the
        // title colour is still set by hand here.
        setSelected(checked);
        titleView.setTextColor(checked ? Color.rgb(0x00, 0x7A, 0xFF) : Color.DKGRAY);
    }

    void setUnreadNum(int num) {
        badgeView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        // Zero or a negative count hides the badge, though its text is still set. Counts above 99
        // read "99+": 120 shows "99+", while 5 shows "5".
        badgeView.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    void setShowGif(boolean show) {
        isShowGif = show;
    }
}
