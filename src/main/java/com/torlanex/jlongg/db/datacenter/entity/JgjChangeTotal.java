/*
 * Plain serializable holder of a Long id and the uid and device_token strings, read and written
 * through getters and setters; PullResult carries a list of these in change_num_list.
 */
package com.torlanex.jlongg.db.datacenter.entity;

import java.io.Serializable;

/**
 * Change counter of one device of a user (uid, device_token), as sent with a login or a pull.
 */
public class JgjChangeTotal implements Serializable {
    private Long id;
    private String uid;
    private String device_token;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}
