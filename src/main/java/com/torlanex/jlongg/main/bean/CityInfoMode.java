/*
 * Mutable holder for a place, with a getter and setter for each field and no checks or derived
 * values. The province, city and hometown levels each keep a name and a code side by side, and
 * nothing here keeps a name matching its code.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * A place: province, city and district (hometown_*) names and codes, and a located point with its address parts.
 */
public class CityInfoMode implements Serializable {
    private String province_code;
    private String province_name;
    private String city_code;
    private String city_name;
    /**
     * short_name is stored apart from city_name and is never computed from it here.
     */
    private String short_name;
    private String hometown_code;
    private String hometown_name;
    /**
     * longitude and latitude are primitives, so an object never given a point reads 0.0 for both
     * rather than null; a caller cannot tell an unset point from one at zero.
     */
    private double longitude;
    private double latitude;
    /**
     * poiName, aoiName, street and streetNum are separate strings and are not combined into an
     * address here; each is null until set.
     */
    private String poiName;
    private String aoiName;
    private String street;
    private String streetNum;

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getHometown_code() {
        return hometown_code;
    }

    public void setHometown_code(String hometown_code) {
        this.hometown_code = hometown_code;
    }

    public String getHometown_name() {
        return hometown_name;
    }

    public void setHometown_name(String hometown_name) {
        this.hometown_name = hometown_name;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Stores the value as given; no range check keeps it within -180 to 180.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }
}
