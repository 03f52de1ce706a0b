/*
 * Holds the jump parameters of a push or SMS link as private String fields. Only source has a
 * getter, so the other fields reach callers only through code that reads fields directly, such as
 * the mapping named in the class comment.
 */
package com.torlanex.jlongg.main.bean;

/**
 * 推送(个推 payload)或短信链接带来的跳转参数。
 * MobPushSchemeUtil.objectToMap 把每个字段按 String 读进跳转参数表，所以这里只放 String 字段。
 */
public class MobPushJsonBean {
    /** 跳转类型：native / web / browser */
    private String open_type;
    /** 跳转路径 */
    private String open_path;
    /**
     * Unset fields stay null, because nothing here fills defaults.
     */
    private String url;
    private String class_type;
    private String group_id;
    private String home_page_index;
    private String pid;
    private String recommend_today;
    /** 推送来源(埋点) */
    private String source;
    private String task_type;
    private String enterprise_id;
    private String default_tab;
    private String operation_source;
    private String pub_type;
    private String from;
    private String pro_id;
    private String special_id;
    private String fromPushIndex;

    public String getSource() {
        return source;
    }
}
