/*
 * Callback contract that the month calendar container calls on every registered listener, covering
 * page changes, day taps, new month figures and the three action buttons.
 */
package com.jz.bookkeepingimpl.monthlycalendar;

import com.jz.bookkeepingimpl.bean.MainRecordBean;
import com.jz.bookkeepingimpl.bean.MonthlyCalendarBean;

/**
 * Events of MonthlyCalendarViewContainer.
 */
public interface IMonthlyCalendarCallbackListener {

    /**
     * A month page was selected; month is 1-based.
     */
    void onPageSelected(int position, int currentYear, int currentMonth);

    /**
     * A day up to today was tapped.
     */
    void onMonthlyCalendarItemClick(MonthlyCalendarBean monthlyCalendarBean);

    /**
     * New figures were set for the shown month.
     */
    void onNotifyUpdateMonthlyStatisticsInfo(MainRecordBean mainAccountBean);

    /**
     * The current month's figures changed; the supplement-record tag may need showing.
     */
    void onCheckSupplementRecordTag();

    /**
     * These three are fired by the 记账, 记工 and 拍照打卡 buttons, in that order, and take no arguments.
     */
    void onRecordAccount();

    void onRecordWork();

    void onPunchCardByCamera();
}
