/*
 * Gson target for a month of the personal ledger, read only through getters. Sums and entry
 * amounts are doubles as parsed from the answer, and list stays null when the key is missing
 * rather than becoming empty.
 */
package com.jz.bookkeepingimpl.bean;

import java.util.List;

/**
 * The personal ledger (个人账本) of a month: its income and expense sums and its entries, newest
 * first. An entry has its type (1 income, 2 expense), amount, note and date (yyyy-MM-dd).
 */
public class LifeBillBean {
    private double income;
    private double expense;
    private List<Entry> list;

    public double getIncome() {
        return income;
    }

    public double getExpense() {
        return expense;
    }

    public List<Entry> getList() {
        return list;
    }

    public static class Entry {
        private long id;
        /**
         * type is a primitive int, so a missing key reads as 0, which is neither income nor
         * expense.
         */
        private int type;
        private double amounts;
        private String note;
        private String date;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public double getAmounts() {
            return amounts;
        }

        public String getNote() {
            return note;
        }

        public String getDate() {
            return date;
        }
    }
}
