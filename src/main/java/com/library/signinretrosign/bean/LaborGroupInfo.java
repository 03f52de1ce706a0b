/*
 * Serializable bean of a sign-in's group_id, class_type and pro_id, so it can travel as an Intent
 * extra; SignInTabActivity reads it back from BEAN1.
 */
package com.library.signinretrosign.bean;

import java.io.Serializable;

/**
 * 签到所在的班组/项目(推送打开签到页时传入)
 */
public class LaborGroupInfo implements Serializable {
    /**
     * All three ids are strings and may be null; SignInTabActivity checks group_id before showing
     * it.
     */
    private String group_id;
    private String class_type;
    private String pro_id;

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

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }
}
