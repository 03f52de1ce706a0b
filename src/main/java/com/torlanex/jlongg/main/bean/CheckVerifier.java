/*
 * Serves two roles: the empty constructor lets a parser fill status and user_info, while the
 * two-argument one builds a display row from option and value only. Neither role has setters, so
 * each object stays in the role it was built for.
 */
package com.torlanex.jlongg.main.bean;

import com.torlanex.library.base.bean.UserInfo;

/**
 * Answer of the real-name lookup (status 0: the worker is not verified; otherwise user_info holds
 * the verified data), and one shown row of it (option name and value).
 */
public class CheckVerifier {
    private int status;
    private UserInfo user_info;
    private String option;
    private String value;

    public CheckVerifier() {
    }

    public CheckVerifier(String option, String value) {
        this.option = option;
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public String getOption() {
        return option;
    }

    public String getValue() {
        return value;
    }
}
