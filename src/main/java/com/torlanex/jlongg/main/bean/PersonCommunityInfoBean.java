/*
 * Serializable holder for a circle post shown as a chat card; all five fields are Strings with
 * plain getters and setters, none validated, so an unset picture or tag reads back as null.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * A circle post shared into a chat: title, text, picture, tag text and tag kind (type).
 */
public class PersonCommunityInfoBean implements Serializable {
    private String title;
    private String content;
    private String img;
    private String tag;
    /**
     * Stored as text next to tag, and nothing here ties the two values together.
     */
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
