/*
 * Gson target used at two levels: the month answer fills total and list, and each day entry and
 * the total fill the figure fields. All figures are kept as strings, as sent. isWorkValue tells
 * work days from money-only days by parsing those strings; amounts is never checked.
 */
package com.jz.bookkeepingimpl.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Work and account figures. The month's answer carries its sums in total and one entry per
 * recorded day in list; a day entry has its date ("yyyy-MM-dd") and that day's figures.
 */
public class MainRecordBean {
    private String date;
    private String amounts;
    @SerializedName("work_hours")
    private String workHours;
    @SerializedName("work_day")
    private String workDay;
    @SerializedName("overtime_hours")
    private String overtimeHours;
    @SerializedName("overtime_day")
    private String overtimeDay;
    private MainRecordBean total;
    private List<MainRecordBean> list;

    public String getDate() {
        return date;
    }

    public String getAmounts() {
        return amounts;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getWorkDay() {
        return workDay;
    }

    public String getOvertimeHours() {
        return overtimeHours;
    }

    public String getOvertimeDay() {
        return overtimeDay;
    }

    public MainRecordBean getTotal() {
        return total;
    }

    public List<MainRecordBean> getList() {
        return list;
    }

    /**
     * True when work (normal or overtime) is recorded, as opposed to money only.
     */
    public boolean isWorkValue() {
        // A day with only amounts set returns false, so the calendar draws no mark for it.
        return positive(workDay) || positive(workHours) || positive(overtimeDay) || positive(overtimeHours);
    }

    /**
     * A figure counts only when it parses to a number above zero. Null, blank or malformed text
     * such as "abc" gives false instead of throwing, "0" gives false and "0.5" gives true.
     */
    private static boolean positive(String value) {
        try {
            return value != null && Double.parseDouble(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
