/*
 * A Serializable bean for one worker card, with server-style field names, that can also carry a
 * page of cards through the self-typed list field. Only isBrowse and isPlaying have setters; every
 * other field has just a getter in this class. Unset ints stay 0 and object fields stay null.
 */
package com.torlanex.jlongg.work.bean;

import com.torlanex.jlongg.main.bean.UserInfo;
import com.torlanex.jlongg.main.bean.WorkTypeListBean;
import com.torlanex.workimpl.bean.workdetail.FindWorkStickInfo;

import java.io.Serializable;
import java.util.List;

/** A worker of the find-worker list as an H5 page hands it over: the card's id, the worker and the work types. */
public class FindWokerList implements Serializable {
    private String uid;
    /**
     * UserInfo, WorkTypeListBean and FindWorkStickInfo must be Serializable too, or writing a card
     * that holds one throws NotSerializableException.
     */
    private UserInfo user_info;
    private List<WorkTypeListBean> work_info;
    /** 找工人列表一页的工人(service/worker/list 的回答) */
    private List<FindWokerList> list;
    /** 0未认证/1已认证 */
    private int is_verified;
    /** 平台认证 0未认证 1待审核 2已认证 */
    private int is_auth;
    /** 企业认证 0未认证 1待审核 2已认证 */
    private int is_company_auth;
    /** 1个人 2班组 3突击队 */
    private int role_type;
    private FindWorkStickInfo stick_info;
    /** 是否联系过该工人(0未联系过，1联系过) */
    private int is_contact;
    /** 联系时间(文案) */
    private String last_contact_time;
    /** 浏览时间，秒 */
    private long view_time;
    /** Local: the card was opened from the list. */
    private boolean isBrowse;
    /** Local: this card's voice introduction is playing. */
    private boolean isPlaying;

    public String getUid() {
        return uid;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public List<WorkTypeListBean> getWork_info() {
        return work_info;
    }

    public List<FindWokerList> getList() {
        return list;
    }

    public int getIs_verified() {
        return is_verified;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getIs_company_auth() {
        return is_company_auth;
    }

    public int getRole_type() {
        return role_type;
    }

    public FindWorkStickInfo getStick_info() {
        return stick_info;
    }

    public int getIs_contact() {
        return is_contact;
    }

    public String getLast_contact_time() {
        return last_contact_time;
    }

    /**
     * Multiply view_time by 1000 before passing it to Date or any other millisecond API.
     */
    public long getView_time() {
        return view_time;
    }

    public boolean isBrowse() {
        return isBrowse;
    }

    public void setBrowse(boolean browse) {
        isBrowse = browse;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
