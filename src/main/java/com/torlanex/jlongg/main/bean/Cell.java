/*
 * Holds two public, unchecked fields, so callers read date and recordAccount directly without
 * accessors.
 */
package com.torlanex.jlongg.main.bean;

import com.jz.bookkeepingimpl.bean.MainRecordBean;

import org.joda.time.DateTime;

/**
 * A calendar day and its record (null when nothing is recorded that day).
 */
public class Cell {
    public DateTime date;
    public MainRecordBean recordAccount;
}
