/*
 * Immutable pair handed to the day-click callback: the tapped date at midnight and that day's
 * MainRecordBean from the view's map, or null. Both fields are final and set only in the
 * constructor.
 */
package com.jz.bookkeepingimpl.bean;

import org.joda.time.DateTime;

/**
 * A day cell of the monthly calendar: its date and the day's record, null when nothing is recorded.
 */
public class MonthlyCalendarBean {
    private final DateTime dateTime;
    private final MainRecordBean bookAccountBean;

    public MonthlyCalendarBean(DateTime dateTime, MainRecordBean bookAccountBean) {
        this.dateTime = dateTime;
        this.bookAccountBean = bookAccountBean;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public MainRecordBean getBookAccountBean() {
        return bookAccountBean;
    }
}
