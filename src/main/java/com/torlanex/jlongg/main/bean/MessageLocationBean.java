/*
 * Serializable holder for a shared chat location, with plain getters and setters and no checks, so
 * any field may be null until set; long_lat is kept as one string and is never split or parsed
 * here.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * A location sent in a chat: its name, address line and the point as "longitude,latitude".
 */
public class MessageLocationBean implements Serializable {
    private String title;
    private String sub_title;
    private String long_lat;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getLong_lat() {
        return long_lat;
    }

    public void setLong_lat(String long_lat) {
        this.long_lat = long_lat;
    }
}
