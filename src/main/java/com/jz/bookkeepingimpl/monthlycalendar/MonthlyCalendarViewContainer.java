/*
 * Builds its whole layout in code: a weekday row, a pager of MonthlyCalendarView pages and a row
 * of three action buttons. computeRange sets start and count, so page p shows start plus p months
 * and the last page is always the current month. Button, page and day-tap events go to every
 * listener in the order the listeners were added. updateItemAccountData reaches only the page
 * currently shown.
 */
package com.jz.bookkeepingimpl.monthlycalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jz.bookkeepingimpl.bean.MainRecordBean;
import com.torlanex.jongg.widget.ResetHeightViewPager;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Monthly calendar: a weekday header, one swipeable page per month from January of last year up to
 * the current month (opened on the current month), and the record actions (记账, 记工, 拍照打卡).
 */
public class MonthlyCalendarViewContainer extends LinearLayout {

    /**
     * Sunday comes first, matching the grid offset used by MonthlyCalendarView.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final ResetHeightViewPager pager;
    /**
     * Live pages by position, added in instantiateItem and removed in destroyItem. Pages the pager
     * has discarded are absent, so lookups can return null.
     */
    private final SparseArray<MonthlyCalendarView> views = new SparseArray<>();
    private final List<IMonthlyCalendarCallbackListener> listeners = new ArrayList<>();
    private LocalDate start;
    private int count;

    public MonthlyCalendarViewContainer(Context context) {
        this(context, null);
    }

    public MonthlyCalendarViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (String day : WEEK) {
            // Zero width with weight 1 splits the row into seven equal columns, which line up with
            // the grid's width / 7 cells.
            header.addView(label(day, Color.parseColor("#999999")), new LayoutParams(0, dp(32), 1));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new ResetHeightViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout actions = new LinearLayout(context);
        TextView account = label("记账", Color.parseColor("#333333"));
        TextView work = label("记工", Color.WHITE);
        work.setBackgroundColor(Color.parseColor("#EB4E4E"));
        TextView camera = label("拍照打卡", Color.parseColor("#333333"));
        account.setOnClickListener(v -> {
            for (IMonthlyCalendarCallbackListener l : listeners) l.onRecordAccount();
        });
        work.setOnClickListener(v -> {
            for (IMonthlyCalendarCallbackListener l : listeners) l.onRecordWork();
        });
        camera.setOnClickListener(v -> {
            for (IMonthlyCalendarCallbackListener l : listeners) l.onPunchCardByCamera();
        });
        actions.addView(account, new LayoutParams(0, dp(44), 1));
        actions.addView(work, new LayoutParams(0, dp(44), 1));
        actions.addView(camera, new LayoutParams(0, dp(44), 1));
        addView(actions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Maps the position back to a year and a 1-based month for the listeners.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LocalDate m = start.plusMonths(position);
                for (IMonthlyCalendarCallbackListener l : listeners) {
                    l.onPageSelected(position, m.getYear(), m.getMonthOfYear());
                }
            }
        });
        // Must run before setAdapter, because getCount and instantiateItem read count and start.
        computeRange();
        pager.setAdapter(new MonthAdapter());
        // Opens on the current month without a scroll animation.
        pager.setCurrentItem(count - 1, false);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 44dp at density 2.625 is 115.5, which becomes 116.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView label(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private void computeRange() {
        LocalDate now = LocalDate.now();
        // In March, count is 12 + 3 = 15, so pages 0 to 14 run from last January to this March.
        start = new LocalDate(now.getYear() - 1, 1, 1);
        count = 12 + now.getMonthOfYear();
    }

    public void addOnMonthlyCalendarCallbackListener(IMonthlyCalendarCallbackListener listener) {
        // Null and repeated listeners are ignored, so each listener hears every event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public Integer getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int position) {
        pager.setCurrentItem(position);
    }

    /**
     * First day of the month on the current page.
     */
    public DateTime getCurrentSelectedItemData() {
        // Start of that day in the default time zone.
        return start.plusMonths(pager.getCurrentItem()).toDateTimeAtStartOfDay();
    }

    public MonthlyCalendarView getCurrentMonthlyCalendarView() {
        // Null when the pager has not created the shown page.
        return views.get(pager.getCurrentItem());
    }

    /**
     * The current month's page, or null while it is not created.
     */
    public MonthlyCalendarView getLastMonthlyCalendarView() {
        return views.get(count - 1);
    }

    /**
     * Shows bean's records on the current page and reports its figures to the listeners.
     */
    public void updateItemAccountData(MainRecordBean bean) {
        // Only the shown page is drawn on, so bean must hold the figures of the shown month.
        MonthlyCalendarView view = getCurrentMonthlyCalendarView();
        if (view != null) {
            view.updateAccountData(bean);
        }
        // Listeners get the figures even when the page view does not exist yet.
        for (IMonthlyCalendarCallbackListener l : listeners) {
            l.onNotifyUpdateMonthlyStatisticsInfo(bean);
        }
        // The supplement check runs only when the current month's page is shown, and only after
        // the figures have been sent.
        if (pager.getCurrentItem() == count - 1) {
            for (IMonthlyCalendarCallbackListener l : listeners) {
                l.onCheckSupplementRecordTag();
            }
        }
    }

    /**
     * Rebuilds the pages for the current date (e.g. after the month changed) and shows the current
     * month.
     */
    public void refresh() {
        computeRange();
        // The map is emptied before the new adapter builds its pages, so lookups never return a
        // page from the old range.
        views.clear();
        pager.setAdapter(new MonthAdapter());
        pager.setCurrentItem(count - 1, false);
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Position 14 from a January start is March of the following year.
            LocalDate m = start.plusMonths(position);
            MonthlyCalendarView view = new MonthlyCalendarView(container.getContext(), m.getYear(), m.getMonthOfYear());
            view.setOnDayClickListener(bean -> {
                for (IMonthlyCalendarCallbackListener l : listeners) {
                    l.onMonthlyCalendarItemClick(bean);
                }
            });
            container.addView(view);
            views.put(position, view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // The entry is removed only if it still maps to this very page, so a different view
            // stored at the same position, as after refresh, is kept.
            if (views.get(position) == object) {
                views.remove(position);
            }
        }
    }
}
