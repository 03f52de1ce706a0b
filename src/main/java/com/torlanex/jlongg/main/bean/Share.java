/*
 * Serializable description of one share. The core link fields have setters, while the channel,
 * topdisplay, thumbnail and invite-target fields have getters only, so they are filled only by
 * code that writes fields directly. message, wechat, friends and qq nest further Share objects so
 * each channel can carry its own content, and they stay null unless supplied. The share file is
 * kept as a path string and turned back into a File on each read.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * Content of a share (link, mini program or invite): title, link, picture and text, the mini
 * program's app id and path, and the inviting user.
 */
public class Share implements Serializable {
    /**
     * Title through shareUserName, plus shareType and the share file, are the only fields code can
     * set through methods; everything else stays null or 0 unless the data supplies it.
     */
    private String title;
    private String url;
    private String imgUrl;
    private String describe;
    private String appId;
    private String path;
    private String playload;
    private String invite_code;
    private String shareUserName;
    /** 1 mini program, 2 web page, 3 picture; other values: decided from the fields that are set. */
    private int shareType;
    /** 面对面邀请页的标题 */
    private String codeTitle;
    /** 本地图片路径：有值时朋友圈分享这张图片 */
    private String localImageUrl;
    /** 各渠道各自的分享内容：短信、微信好友、朋友圈、QQ */
    private Share message;
    /**
     * Each channel object is a full Share of its own, so its nested channel fields are normally
     * unset.
     */
    private Share wechat;
    private Share friends;
    private Share qq;
    /** 2：微信分享用 urlWx 与 summary/summaryFriend 作为链接和文案 */
    private int topdisplay;
    /**
     * Read-only text for the topdisplay 2 case together with urlWx; like the other fields without
     * setters they stay null unless supplied.
     */
    private String summary;
    private String summaryFriend;
    private String titleFriend;
    private String urlWx;
    /** 分享的业务类型，如 jigsaw、vip */
    private String type;
    /** 小程序缩略图类型：jobIndex、invite、promotional、promotional11 用内置图 */
    private String typeImg;
    /** 2：小程序缩略图用内置图 */
    private int wxMiniDrawable;
    /** 转发到聊天的图片文件(截屏)的路径 */
    private String shareFilePath;
    /** 私信邀请的对象：uid 与姓名 */
    private String uid;
    /**
     * personName goes with uid for a private-message invite, and both are read-only here.
     */
    private String personName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPlayload() {
        return playload;
    }

    public void setPlayload(String playload) {
        this.playload = playload;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getShareUserName() {
        return shareUserName;
    }

    public void setShareUserName(String shareUserName) {
        this.shareUserName = shareUserName;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getCodeTitle() {
        return codeTitle;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    /**
     * Returns the nested SMS share itself, not a copy, so changes made through it show in this
     * object too; it is null when no separate content was given.
     */
    public Share getMessage() {
        return message;
    }

    public Share getWechat() {
        return wechat;
    }

    public Share getFriends() {
        return friends;
    }

    public Share getQq() {
        return qq;
    }

    public int getTopdisplay() {
        return topdisplay;
    }

    public String getSummary() {
        return summary;
    }

    public String getSummaryFriend() {
        return summaryFriend;
    }

    public String getTitleFriend() {
        return titleFriend;
    }

    public String getUrlWx() {
        return urlWx;
    }

    public String getType() {
        return type;
    }

    public String getTypeImg() {
        return typeImg;
    }

    public int getWxMiniDrawable() {
        return wxMiniDrawable;
    }

    /**
     * Builds a new File from the stored path on every call, and returns null when no path was set.
     */
    public java.io.File getShareFile() {
        return shareFilePath == null ? null : new java.io.File(shareFilePath);
    }

    /**
     * Keeps only the absolute path, so a relative File is resolved against the working directory
     * at this moment, and passing null clears the path.
     */
    public void setShareFile(java.io.File shareFile) {
        this.shareFilePath = shareFile == null ? null : shareFile.getAbsolutePath();
    }

    public String getUid() {
        return uid;
    }

    public String getPersonName() {
        return personName;
    }
}
