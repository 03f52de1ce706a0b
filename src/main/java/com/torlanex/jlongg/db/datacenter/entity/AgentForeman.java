/*
 * Serializable holder for one agent-foreman notice. Every field is read through a getter, and
 * is_show is the only one with a setter, so it is the single field callers can change after the
 * object is filled.
 */
package com.torlanex.jlongg.db.datacenter.entity;

import java.io.Serializable;

/**
 * A notice that a foreman made (is_active 1) or unmade (0) the user agent foreman of a project;
 * is_show says whether the notice was shown.
 */
public class AgentForeman implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String TYPE_AGENT = "agent";

    private String uid;
    private String pro_id;
    private String pro_name;
    private String group_name;
    private String real_name;
    private String msg_type;
    private int is_active;
    private int is_show;

    public String getUid() {
        return uid;
    }

    public String getPro_id() {
        return pro_id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public int getIs_active() {
        return is_active;
    }

    public int getIs_show() {
        return is_show;
    }

    /**
     * Accepts any int; nothing limits it to 0 or 1.
     */
    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }
}
