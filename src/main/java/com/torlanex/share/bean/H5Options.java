/*
 * Serializable holder of one int origin code kept in ShareBean; the codes are not defined here.
 */
package com.torlanex.share.bean;

import java.io.Serializable;

/**
 * Extra data of a share started from a page: where it came from.
 */
public class H5Options implements Serializable {
    private int from;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
