/*
 * Serializable pair of a mini program app_id and page path with plain getters and setters, so it
 * can travel in a Bundle or Intent extra.
 */
package com.torlanex.share.bean;

import java.io.Serializable;

/**
 * A WeChat mini program page: the mini program id and the page path.
 */
public class MiniProgramBean implements Serializable {
    private String app_id;
    private String path;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
