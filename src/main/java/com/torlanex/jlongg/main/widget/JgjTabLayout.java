/*
 * Inflates three TabItem children into equal-width slots and turns their clicks into single or
 * double taps. A tap on the tab already selected, within 500 ms of the previous tap, counts as a
 * double tap and does not change the selection. Badge setters address tabs by fixed position. The
 * badge on tab 2 is a running count kept here, so add and remove adjust it.
 */
package com.torlanex.jlongg.main.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torlanex.jlongg.databinding.JgjTabLayoutBinding;

/**
 * 首页底部 tab 栏：0 消息，1 记工，2 我的
 */
public class JgjTabLayout extends LinearLayout {

    public interface OnTabClickListener {
        void onTabSingleClick(TabItem item);

        void onTabDoubleClick(TabItem item);
    }

    private static final long DOUBLE_CLICK_TIME = 500;

    private final TabItem[] tabs;
    private OnTabClickListener onTabClickListener;
    /**
     * -1 means no tab has been chosen yet, so the first tap on any tab is always a single tap.
     */
    private int currentTabIndex = -1;
    private long lastClickTime;
    private int unreadNotifyNum;

    public JgjTabLayout(Context context) {
        this(context, null);
    }

    public JgjTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        JgjTabLayoutBinding binding = JgjTabLayoutBinding.inflate(LayoutInflater.from(context), this);
        binding.messageLayout.setup(0, "消息");
        binding.recordWorkLayout.setup(1, "记工");
        binding.myLayout.setup(2, "我的");
        tabs = new TabItem[]{binding.messageLayout, binding.recordWorkLayout, binding.myLayout};
        for (TabItem tab : tabs) {
            // Width 0 with weight 1 splits the row evenly among the three tabs.
            tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tab.setOnClickListener(v -> onTabClick((TabItem) v));
        }
    }

    private void onTabClick(TabItem item) {
        long now = SystemClock.elapsedRealtime();
        // lastClickTime is shared by all tabs and updated on every tap. With tab 1 selected by a
        // tap at 0 ms, a second tap at 300 ms is a double and one at 600 ms is a single.
        boolean isDouble = item.getIndex() == currentTabIndex && now - lastClickTime < DOUBLE_CLICK_TIME;
        lastClickTime = now;
        // Without a listener, taps neither change the selection nor notify anyone, though the tap
        // time is still recorded.
        if (onTabClickListener == null) {
            return;
        }
        if (isDouble) {
            onTabClickListener.onTabDoubleClick(item);
        } else {
            setCurrentTabIndex(item.getIndex());
            onTabClickListener.onTabSingleClick(item);
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    public void setCurrentTabIndex(int index) {
        // Out-of-range indexes are ignored, leaving the selection unchanged.
        if (index < 0 || index >= tabs.length) {
            return;
        }
        currentTabIndex = index;
        for (TabItem tab : tabs) {
            tab.setChecked(tab.getIndex() == index);
        }
    }

    public void setUnreadMsgNum(int num) {
        tabs[0].setUnreadNum(num);
    }

    public void setUnreadRecordNum(int num) {
        tabs[1].setUnreadNum(num);
    }

    public void setIsShowRecordWorkGif(boolean isShow) {
        tabs[1].setShowGif(isShow);
    }

    public void setUnreadNotifyNum(int num) {
        // Negative totals are clamped to 0. With 2 unread, removeUnreadNotifyNum(5) shows 0, and a
        // later addUnreadNotifyNum(1) shows 1.
        unreadNotifyNum = Math.max(num, 0);
        tabs[2].setUnreadNum(unreadNotifyNum);
    }

    public void addUnreadNotifyNum(int num) {
        setUnreadNotifyNum(unreadNotifyNum + num);
    }

    public void removeUnreadNotifyNum(int num) {
        setUnreadNotifyNum(unreadNotifyNum - num);
    }
}
