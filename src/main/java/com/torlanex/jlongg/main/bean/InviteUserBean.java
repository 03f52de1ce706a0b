/*
 * Holds an invite share as read back from stored JSON. It has getters only, so its fields come
 * from reflective deserialization with keys matching the field names, and a changed invite must be
 * rebuilt from new JSON rather than edited.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * 本地保存的邀请信息(SP invite_user / share_url_list 的 JSON)：邀请链接、标题、图片、文案、小程序参数和邀请码。
 */
public class InviteUserBean implements Serializable {
    private String title;
    private String url;
    private String imgUrl;
    private String content;
    private String appId;
    private String path;
    private String invite_code;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getAppId() {
        return appId;
    }

    public String getPath() {
        return path;
    }

    public String getInvite_code() {
        return invite_code;
    }
}
