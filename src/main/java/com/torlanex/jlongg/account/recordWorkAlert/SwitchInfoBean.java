/*
 * Serializable holder of the alert switch, passed between screens as an intent extra. It has no
 * setter, so is_used is 0 unless deserialisation fills it in.
 */
package com.torlanex.jlongg.account.recordWorkAlert;

/**
 * Record-work alert switch: is_used 1 when the user has set up the alert.
 */
public class SwitchInfoBean implements java.io.Serializable {
    private int is_used;

    public int getIs_used() {
        return is_used;
    }
}
