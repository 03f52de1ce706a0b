/*
 * Keeps every field, including the type and is_system flags, as a String, so checks compare text
 * such as "1" rather than numbers. A null id and an empty one are different values here, and
 * nothing normalises one to the other.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * One common phrase of the chat screen. type is "1" (find work) or "2" (find workers); an empty id
 * means the phrase is new; is_system "1" marks a phrase supplied by the server.
 */
public class CommonTermsBean implements Serializable {
    private String id;
    private String type;
    private String content;
    private String is_system;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_system() {
        return is_system;
    }

    public void setIs_system(String is_system) {
        this.is_system = is_system;
    }
}
