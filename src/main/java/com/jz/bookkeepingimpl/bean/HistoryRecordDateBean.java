/*
 * Gson target for the history-date answer; date is a boxed Long, so a missing value stays null
 * instead of 0.
 */
package com.jz.bookkeepingimpl.bean;

/**
 * Date (epoch milliseconds) up to which the user's history records are kept; null when none.
 */
public class HistoryRecordDateBean {
    private Long date;

    public Long getDate() {
        return date;
    }
}
