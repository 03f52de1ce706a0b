/*
 * Gson target for one row of the per-project totals list, read only through getters. All figures
 * are primitives, so a missing key reads as 0. unsettled is taken from the answer as sent, not
 * computed here. proId is a String here, while RecordProInfoBean holds pro_id as an Integer.
 */
package com.jz.bookkeepingimpl.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One project's totals over a date range: records, work days, wage (amounts), 借支 (borrow), 结算
 * (settle) and what is left unsettled (wage less 借支 and 结算).
 */
public class ProStatisticsBean {
    @SerializedName("pro_id")
    private String proId;
    @SerializedName("pro_name")
    private String proName;
    @SerializedName("bill_num")
    private int billNum;
    @SerializedName("work_day")
    private double workDay;
    private double amounts;
    private double borrow;
    private double settle;
    private double unsettled;

    public String getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public int getBillNum() {
        return billNum;
    }

    public double getWorkDay() {
        return workDay;
    }

    public double getAmounts() {
        return amounts;
    }

    public double getBorrow() {
        return borrow;
    }

    public double getSettle() {
        return settle;
    }

    public double getUnsettled() {
        return unsettled;
    }
}
