/*
 * Plain holder that Gson fills using the field names as JSON keys; because it is Serializable it
 * can travel in an Intent or Bundle.
 */
package com.torlanex.library.base.bean;

import java.io.Serializable;

/**
 * Help text shown in a tips dialog; title and content may hold HTML.
 */
public class HelpBean implements Serializable {
    private String title;
    private String content;
    private String safeTips;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSafeTips() {
        return safeTips;
    }
}
