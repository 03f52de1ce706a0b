/*
 * Holds the parsed extend_json of a message. Every private field has a getter and setter, so the
 * object can be read from JSON and also built in code. Field names follow the JSON keys in
 * snake_case, except applyInvite, which is public, camelCase and a boxed Integer. Because
 * applyInvite is an Integer, it stays null when its key is absent, which code can tell apart from
 * 0, whereas the int answers apply_job and apply_for read 0 in that case.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * Extra data of a message (sent as extend_json): the page it opens and the ids of the business object it tells about; apply_job/apply_for keep the answer given to a job application or invitation.
 */
public class MessageExtend implements Serializable {
    /**
     * The int id and the String msg_id are separate fields, and nothing here links them.
     */
    private int id;
    private String msg_id;
    /**
     * Several link targets sit side by side: android_url, h5_url, appid with page, and url. This
     * class does not pick one, so the caller decides which to open and must allow for any of them
     * being null.
     */
    private String android_url;
    private String h5_url;
    private String appid;
    private String page;
    private String wage_id;
    private int role;
    private String pid;
    private String kind;
    private String group_id;
    private String group_name;
    private String class_type;
    private String origin_group_id;
    private String origin_class_type;
    private int exchange_phone;
    private String bill_id;
    private String cat_name;
    /**
     * This is an int, while uids in MessageBean and GroupMemberInfo are Strings, so comparing them
     * needs a conversion.
     */
    private int other_user_id;
    private int special_id;
    private String local_pro_id;
    private String local_uid;
    private int order_type;
    private String qr_code;
    private String real_name;
    private String url;
    private int sign_up_id;
    /**
     * For both answer fields, 0 means either no answer yet or a key missing from the JSON.
     */
    private int apply_job;
    private int apply_for;
    /** Answer of a sign-up invitation: 1 accepted. */
    public Integer applyInvite;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getWage_id() {
        return wage_id;
    }

    public void setWage_id(String wage_id) {
        this.wage_id = wage_id;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getOrigin_group_id() {
        return origin_group_id;
    }

    public void setOrigin_group_id(String origin_group_id) {
        this.origin_group_id = origin_group_id;
    }

    public String getOrigin_class_type() {
        return origin_class_type;
    }

    public void setOrigin_class_type(String origin_class_type) {
        this.origin_class_type = origin_class_type;
    }

    public int getExchange_phone() {
        return exchange_phone;
    }

    public void setExchange_phone(int exchange_phone) {
        this.exchange_phone = exchange_phone;
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public int getOther_user_id() {
        return other_user_id;
    }

    public void setOther_user_id(int other_user_id) {
        this.other_user_id = other_user_id;
    }

    public int getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(int special_id) {
        this.special_id = special_id;
    }

    public String getLocal_pro_id() {
        return local_pro_id;
    }

    public void setLocal_pro_id(String local_pro_id) {
        this.local_pro_id = local_pro_id;
    }

    public String getLocal_uid() {
        return local_uid;
    }

    public void setLocal_uid(String local_uid) {
        this.local_uid = local_uid;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSign_up_id() {
        return sign_up_id;
    }

    public void setSign_up_id(int sign_up_id) {
        this.sign_up_id = sign_up_id;
    }

    public int getApply_job() {
        return apply_job;
    }

    /**
     * Records an answer on the parsed object. Because MessageBean.getExtend caches that object,
     * the change shows on later getExtend calls of the same message, but not in its extend_json.
     */
    public void setApply_job(int apply_job) {
        this.apply_job = apply_job;
    }

    public int getApply_for() {
        return apply_for;
    }

    public void setApply_for(int apply_for) {
        this.apply_for = apply_for;
    }
}
