/*
 * Wraps a single list whose elements are WorkInfoList instances themselves; it stays null until
 * setList is called.
 */
package com.torlanex.jlongg.work.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 招工列表
 */
public class WorkInfoList implements Serializable {

    private List<WorkInfoList> list;

    public List<WorkInfoList> getList() {
        return list;
    }

    public void setList(List<WorkInfoList> list) {
        this.list = list;
    }
}
