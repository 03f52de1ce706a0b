/*
 * Serializable holder for the link fields of a message, where every field is a String with a plain
 * getter and setter. Nothing here checks that path_type matches the URL fields that are filled, so
 * callers decide which of android_url and android_h5_url to use.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * Link carried by a message: path_type tells native, H5 or mini-program; android_url / android_h5_url / url_title / desc describe it.
 */
public class MessagePath implements Serializable {
    /**
     * Kept as text, so readers compare the kind as a String, and an unset value stays null.
     */
    private String path_type;
    private String android_url;
    private String android_h5_url;
    private String url_title;
    private String desc;

    public String getPath_type() {
        return path_type;
    }

    public void setPath_type(String path_type) {
        this.path_type = path_type;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getAndroid_h5_url() {
        return android_h5_url;
    }

    public void setAndroid_h5_url(String android_h5_url) {
        this.android_h5_url = android_h5_url;
    }

    public String getUrl_title() {
        return url_title;
    }

    public void setUrl_title(String url_title) {
        this.url_title = url_title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
