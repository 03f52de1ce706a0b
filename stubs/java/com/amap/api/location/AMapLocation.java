// Stand-in for the AMap location SDK: a location result. An error result has an error code and
// empty address fields.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String adCode;
    private final String address;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude,
                 String province, String city, String district, String adCode, String address) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.address = address;
    }

    /** 0 for a location, anything else for a failure. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Always empty here, as are the AOI name, street and street number; AMap fills them from its
     * address lookup when the option asks for an address.
     */
    public String getPoiName() {
        return "";
    }

    public String getAoiName() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", latitude=" + latitude
                + ", longitude=" + longitude + ", province=" + province + ", city=" + city
                + ", district=" + district + ", adCode=" + adCode + ", address=" + address + "}";
    }
}
