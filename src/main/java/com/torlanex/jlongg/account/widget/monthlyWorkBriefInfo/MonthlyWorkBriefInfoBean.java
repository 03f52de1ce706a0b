/*
 * Plain holder for a month picker: the start and end year/month bound the months that can be
 * chosen, and yearNum/monthNum hold the month now shown. The setters store values exactly as
 * given, so nothing keeps the current month inside the range.
 */
package com.torlanex.jlongg.account.widget.monthlyWorkBriefInfo;

/**
 * 月度记工概要的月份：当前显示的年月，及可切换的起止年月(起始月默认为 1 月)
 */
public class MonthlyWorkBriefInfoBean {

    private int startYearNum;
    /**
     * Starts at 1 (January) and has no setter, so the start month stays 1 for every instance and
     * only the start year can change.
     */
    private int startMonthNum = 1;
    private int endYearNum;
    private int endMonthNum;
    /**
     * Current year and month. Month values count from 1, which matches the default start month of
     * 1.
     */
    private int yearNum;
    private int monthNum;

    public int getStartYearNum() {
        return startYearNum;
    }

    public void setStartYearNum(int startYearNum) {
        this.startYearNum = startYearNum;
    }

    public int getStartMonthNum() {
        return startMonthNum;
    }

    public int getEndYearNum() {
        return endYearNum;
    }

    public void setEndYearNum(int endYearNum) {
        this.endYearNum = endYearNum;
    }

    public int getEndMonthNum() {
        return endMonthNum;
    }

    public void setEndMonthNum(int endMonthNum) {
        this.endMonthNum = endMonthNum;
    }

    public int getYearNum() {
        return yearNum;
    }

    public void setYearNum(int yearNum) {
        this.yearNum = yearNum;
    }

    public int getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
    }
}
