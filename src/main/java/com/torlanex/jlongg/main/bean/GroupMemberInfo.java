/*
 * Describes one member as deserialized from JSON, with public identity fields and private role and
 * status flags read through getters. Only is_creater has a setter, so code can change which member
 * is marked as creator after the data is loaded.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * A member of a group.
 */
public class GroupMemberInfo implements Serializable {
    /**
     * Public and also returned by getUid, so it can be read or overwritten directly.
     */
    public String uid;
    public String real_name;
    public String head_pic;
    /** 2: the group's foreman. */
    private int role;
    /** 1: shown first, as the group's creator. */
    private int is_creater;
    /** 1: registered (joined the app). */
    private int is_active;
    private String telephone;
    /** 1: synced. */
    private int synced;

    public String getUid() {
        return uid;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public int getRole() {
        return role;
    }

    public int getIs_creater() {
        return is_creater;
    }

    public void setIs_creater(int is_creater) {
        this.is_creater = is_creater;
    }

    public int getIs_active() {
        return is_active;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getSynced() {
        return synced;
    }
}
