/*
 * Serializable holder with getters only, so its fields are filled by whatever deserializes it,
 * matched by field name; the key UniqueID keeps its capitalization.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * Answer of the ad-channel id query (index/get-ad-index, index/ads-active): the channel's click id
 * and the callback it is reported to.
 */
public class BaiduAdBean implements Serializable {
    private String callback_url;
    private String akey;
    private String UniqueID;
    private String ad_id;

    public String getCallback_url() {
        return callback_url;
    }

    public String getAkey() {
        return akey;
    }

    public String getUniqueID() {
        return UniqueID;
    }

    public String getAd_id() {
        return ad_id;
    }
}
