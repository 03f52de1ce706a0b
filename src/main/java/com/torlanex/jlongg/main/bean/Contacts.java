/*
 * Mostly read-only: values reach the fields through reflection, such as JSON parsing, and only
 * is_select has a setter, so the selection state is the one thing code changes in place.
 * sortLetters likewise has no setter, so it too is written only by reflection.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * 通讯录联系人：是否已注册、姓名、电话、头像、角色、家乡、简介，列表的拼音分组字母和编辑时的选中状态。
 */
public class Contacts implements Serializable {
    private String uid;
    private String real_name;
    private String telephone;
    private String head_pic;
    /**
     * is_register is an int, so a contact whose data omits it reads 0.
     */
    private int is_register;
    private RoleInfo role_info;
    private CityInfoMode home_town;
    private String desc;
    /** 拼音分组字母(本地排序时填入) */
    private String sortLetters;
    /** 编辑时是否选中 */
    private boolean is_select;

    public String getUid() {
        return uid;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public int getIs_register() {
        return is_register;
    }

    public RoleInfo getRole_info() {
        return role_info;
    }

    public CityInfoMode getHome_town() {
        return home_town;
    }

    public String getDesc() {
        return desc;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    /** 联系人的角色 */
    public static class RoleInfo implements Serializable {
        /**
         * Holds just the role name, filled only by reflection since it has no setter.
         */
        private String role_name;

        public String getRole_name() {
            return role_name;
        }
    }
}
