/*
 * Serializable holder for a person card or chat entry: group_id, class_type and group_name name
 * the conversation to open, the int fields carry flags and kinds, and msg_title and push_cate
 * describe the message. Everything is plain get and set, so the ints are 0 and the Strings null
 * until set.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * A person card in a chat or an H5 chat entry: the conversation it opens (group_id, class_type, group_name), its kind and titles.
 */
public class PersonWorkInfoBean implements Serializable {
    private String group_id;
    private String class_type;
    private String group_name;
    /**
     * Stored as int rather than boolean, so any value is passed through as given and nothing here
     * limits the range.
     */
    private int is_find_job;
    private int is_resume;
    /**
     * Unlike the other flags this one is a String, so whoever reads it compares it as text.
     */
    private String verified;
    /**
     * The click kind as an int, which is 0 when never set.
     */
    private int click_type;
    private String msg_title;
    private int push_cate;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getIs_find_job() {
        return is_find_job;
    }

    public void setIs_find_job(int is_find_job) {
        this.is_find_job = is_find_job;
    }

    public int getIs_resume() {
        return is_resume;
    }

    public void setIs_resume(int is_resume) {
        this.is_resume = is_resume;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public int getClick_type() {
        return click_type;
    }

    public void setClick_type(int click_type) {
        this.click_type = click_type;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public int getPush_cate() {
        return push_cate;
    }

    public void setPush_cate(int push_cate) {
        this.push_cate = push_cate;
    }
}
