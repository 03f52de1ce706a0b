package com.torlanex.jlongg.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 首页底部的一个 tab：标题与未读角标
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
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBackgroundColor(Color.RED);
        badgeView.setVisibility(View.GONE);
        addView(titleView);
        addView(badgeView);
    }

    void setup(int index, String title) {
        this.index = index;
        titleView.setText(title);
    }

    public int getIndex() {
        return index;
    }

    void setChecked(boolean checked) {
        setSelected(checked);
        titleView.setTextColor(checked ? Color.rgb(0x00, 0x7A, 0xFF) : Color.DKGRAY);
    }

    void setUnreadNum(int num) {
        badgeView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        badgeView.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    void setShowGif(boolean show) {
        isShowGif = show;
    }
}
