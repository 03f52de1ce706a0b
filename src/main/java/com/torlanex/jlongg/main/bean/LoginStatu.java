/*
 * Carries a session and profile from the login answer to the rest of the app. Every field has a
 * setter, so the object can be filled by JSON deserialization or updated in place after a profile
 * edit. The flags are plain ints, so 0 stands both for the value zero and for a key missing from
 * the answer. getTelephone is a second accessor over telph, so callers using either name see the
 * same value, and setTelph changes both.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;
import com.torlanex.jlongg.db.datacenter.entity.JgjChangeTotal;

import java.util.List;

/**
 * Answer of a login or account query: the session (uid, token), the profile shown after login and the account state flags.
 */
public class LoginStatu implements Serializable {
    /**
     * setUid and setToken replace these in place, so every holder of this object sees the new
     * session at once.
     */
    private String uid;
    private String token;
    private String telph;
    private String username;
    private String nickname;
    private String real_name;
    private String head_pic;
    private int role;
    private int is_new;
    private int is_bind;
    private int is_cancel;
    private int present_bean;
    private int verified;
    /**
     * Stored by reference: setChange_num_list keeps the caller's list, and the getter hands it
     * back without a copy, so edits on either side show on the other.
     */
    private List<JgjChangeTotal> change_num_list;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTelph() {
        return telph;
    }

    public void setTelph(String telph) {
        this.telph = telph;
    }

    /** 手机号：即 telph */
    public String getTelephone() {
        return telph;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public int getIs_cancel() {
        return is_cancel;
    }

    public void setIs_cancel(int is_cancel) {
        this.is_cancel = is_cancel;
    }

    public int getPresent_bean() {
        return present_bean;
    }

    public void setPresent_bean(int present_bean) {
        this.present_bean = present_bean;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public List<JgjChangeTotal> getChange_num_list() {
        return change_num_list;
    }

    public void setChange_num_list(List<JgjChangeTotal> change_num_list) {
        this.change_num_list = change_num_list;
    }
}
