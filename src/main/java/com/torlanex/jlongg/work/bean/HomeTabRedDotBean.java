/*
 * Holds read-only counts for each bottom tab; the class has no setters, and any field left unset
 * stays 0.
 */
package com.torlanex.jlongg.work.bean;

import java.io.Serializable;

/**
 * 心跳带回的首页底部标签红点数
 */
public class HomeTabRedDotBean implements Serializable {
    /** 消息 */
    private int chat;
    /** 记工 */
    private int record;
    /** 我的 */
    private int mine;

    public int getChat() {
        return chat;
    }

    public int getRecord() {
        return record;
    }

    public int getMine() {
        return mine;
    }
}
