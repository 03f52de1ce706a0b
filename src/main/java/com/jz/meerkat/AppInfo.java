/*
 * Holds the app and user identity that Meerkat adds to each upload body; configAppInfo and
 * getAppInfo hand out one shared instance. Setters return this so calls chain, and fields stay
 * null, or 0 for appType, until set.
 */
package com.jz.meerkat;

/**
 * App and user identity sent with every event. Setters chain.
 */
public class AppInfo {
    private String appId;
    private String secret;
    /**
     * Sent as app_type, and 0 when never set.
     */
    private int appType;
    private String channel;
    /**
     * uuid, pushId and userId are read when a batch is sent, so values set after an event was
     * buffered still label that event's batch.
     */
    private String uuid;
    private String pushId;
    private String userId;

    public AppInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AppInfo setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public AppInfo setAppType(int appType) {
        this.appType = appType;
        return this;
    }

    public AppInfo setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public AppInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public AppInfo setPushId(String pushId) {
        this.pushId = pushId;
        return this;
    }

    public AppInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecret() {
        return secret;
    }

    public int getAppType() {
        return appType;
    }

    public String getChannel() {
        return channel;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPushId() {
        return pushId;
    }

    public String getUserId() {
        return userId;
    }
}
