/*
 * Plain holder of the project chosen for one month, used as a value in the map AccountViewModel
 * stores as JSON for each role; Gson reads and writes these fields by name, so renaming them
 * changes the stored keys.
 */
package com.torlanex.jlongg.account.ui.fragment.bean;

/**
 * The project chosen for one month of the bookkeeping home.
 */
public class UserSelectProIdRecordBean {
    private int year;
    private int month;
    private String proId;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }
}
