/*
 * Wraps one string with a getter and setter; the id is stored unchanged, without trimming or
 * validation.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * A WeChat id the user entered to exchange in the chat.
 */
public class ExChangeWechatBean implements Serializable {
    private String wechat;

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
