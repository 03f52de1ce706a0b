/*
 * Read-only once built: with no setters or constructor arguments, content, num and time can only
 * be filled through reflection such as JSON parsing.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * 每日推荐：消息列表里"每日推荐"会话(-13 / daily_recommend)的最新一条
 */
public class DailyRecommendDto implements Serializable {
    /** 推荐文案 */
    private String content;
    /** 推荐数 */
    private int num;
    /** 推荐时间(秒) */
    private long time;

    public String getContent() {
        return content;
    }

    public int getNum() {
        return num;
    }

    public long getTime() {
        return time;
    }
}
