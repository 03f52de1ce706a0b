/*
 * Classifies city names and numeric region codes with fixed string tests; the methods share no
 * state and each stands alone. Name checks use exact matches or substrings, and code checks use
 * exact codes or a suffix.
 */
package com.jz.common.city;

import android.text.TextUtils;

public class CityUtils {

    /**
     * The exact matches run first, and the three substring checks then also accept longer names
     * that contain those words. cityName must be non-null unless it equals one of the listed
     * names, because contains throws on null.
     */
    public static boolean isSpecialCity(String cityName) {
        return "北京".equals(cityName)
                || "天津".equals(cityName)
                || "上海".equals(cityName)
                || "重庆".equals(cityName)
                || "全国".equals(cityName)
                || "台湾省".equals(cityName)
                || "香港特别行政区".equals(cityName)
                || "澳门特别行政区".equals(cityName)
                || "其他未知地区".equals(cityName)
                || cityName.contains("台湾")
                || cityName.contains("香港")
                || cityName.contains("澳门");
    }

    public static boolean isMunicipality(String cityName) {
        return "北京".equals(cityName)
                || "天津".equals(cityName)
                || "上海".equals(cityName)
                || "重庆".equals(cityName);
    }

    /**
     * Uses the same four names as isMunicipality, each ending in 市, so a name with that suffix
     * matches here and not there.
     */
    public static boolean isMunicipalityParent(String cityName) {
        return "北京市".equals(cityName)
                || "天津市".equals(cityName)
                || "上海市".equals(cityName)
                || "重庆市".equals(cityName);
    }

    public static boolean isMunicipalityCenterCity(String cityCode) {
        // 北京,天津,上海,重庆
        return "110100".equals(cityCode)
                || "120100".equals(cityCode)
                || "310100".equals(cityCode)
                || "500100".equals(cityCode);
    }

    /**
     * A code counts when its last four characters are zeros: "110000" passes and "110100" fails.
     * Null or empty returns false.
     */
    public static boolean isProvince(String cityCode) {
        return !TextUtils.isEmpty(cityCode) && cityCode.endsWith("0000");
    }

    public static boolean isNationalNewDistrict(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return false;
        }
        return cityName.endsWith("新区");
    }

    public static boolean isNational(String cityCode) {
        return TextUtils.equals(cityCode, "0");
    }

    public static boolean isSpecialAdministrativeRegion(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return false;
        }
        // 台湾省,香港特别行政区,澳门特别行政区
        return cityName.contains("台湾")
                || cityName.contains("香港")
                || cityName.contains("澳门");
    }

}
