/*
 * Immutable holder of one location fix, with coordinates kept as strings. Its field names match
 * the address, lat and lng keys that CommonHttpRequest.upLocation reads back from the stored JSON.
 */
package com.torlanex.jlongg.main.util;

/**
 * 定位成功后待上传的位置(保存在 "upload_location")
 */
public class UploadLocationBean {
    private String address;
    private String lat;
    private String lng;

    public UploadLocationBean(String address, String lat, String lng) {
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
