/*
 * Holds a single int count, 0 until set, with a plain getter and setter and no checks.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * 首页找活标签的红点数据
 */
public class DiscoverBean implements Serializable {

    /** 新红点数量 */
    private int is_red_new;

    public int getIs_red_new() {
        return is_red_new;
    }

    public void setIs_red_new(int is_red_new) {
        this.is_red_new = is_red_new;
    }
}
