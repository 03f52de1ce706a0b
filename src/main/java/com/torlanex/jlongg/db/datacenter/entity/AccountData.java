/*
 * Serializable holder of two counts with getters only. No constructor or setter is declared, so
 * both read 0 until fields are restored from serialized data.
 */
package com.torlanex.jlongg.db.datacenter.entity;

import java.io.Serializable;

/**
 * One day's record counts of the daily flow: bills recorded (bill_num) and, for a foreman, the
 * people recorded for (person_num).
 */
public class AccountData implements Serializable {

    private static final long serialVersionUID = 1L;

    private int bill_num;
    private int person_num;

    public int getBill_num() {
        return bill_num;
    }

    public int getPerson_num() {
        return person_num;
    }
}
