/*
 * Two static helpers turn raw work-list data into display text, and each returns an empty string
 * rather than null when data is missing.
 */
package com.torlanex.jlongg.work.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.jz.common.utils.CommonLocationInfo;
import com.jz.common.utils.CommonLocationInfoUtil;

import android.text.TextUtils;

import com.torlanex.workimpl.bean.workrelated.CityInfoOfWork;

import java.math.BigDecimal;
import java.util.List;

/**
 * 招工列表数据的展示处理
 */
public class WorkListDealUtil {

    /**
     * 工地位置([经度, 纬度])到我的定位的直线距离，如 "距您1.6km"；没有定位时为空
     */
    public static String calculateLineDistanceStr(double[] proLocation) {
        CommonLocationInfo location = CommonLocationInfoUtil.getLocationInfoFromGps();
        // A fix at exactly 0,0 counts as no location, and a null or too-short array is rejected
        // before any indexing.
        if (proLocation == null || proLocation.length < 2 || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
            return "";
        }
        try {
            LatLng start = new LatLng(location.getLatitude(), location.getLongitude());
            // proLocation is ordered longitude then latitude, so the indexes are swapped for
            // LatLng.
            LatLng end = new LatLng(proLocation[1], proLocation[0]);
            double km = AMapUtils.calculateLineDistance(start, end) / 1000.0;
            // Anything up to and including 1 km gives the fixed text, so 1.0 km still reads
            // "距您1km内".
            if (km <= 1.0) {
                return "距您1km内";
            }
            // Rounds half up to one decimal, so 1.62 km gives "距您1.6km"; new BigDecimal(double)
            // keeps the exact binary value, so a value written as 1.65 may round down to 1.6.
            return "距您" + new BigDecimal(km).setScale(1, BigDecimal.ROUND_HALF_UP) + "km";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 工地地址：城市、区县加详细地址(没有 address 时用 pro_address)，如 "北京市朝阳区建国路1号"；
     * 只有坐标时为空
     */
    public static String jointAddress(CityInfoOfWork city, List<Double> proLocation, String address, String proAddress) {
        StringBuilder builder = new StringBuilder();
        if (city != null) {
            if (!TextUtils.isEmpty(city.getCity_name())) {
                builder.append(city.getCity_name());
            }
            if (!TextUtils.isEmpty(city.getCounty_name())) {
                builder.append(city.getCounty_name());
            }
        }
        // address wins when non-empty, then proAddress, then nothing, so city "北京市", county "朝阳区",
        // no address and proAddress "建国路1号" give "北京市朝阳区建国路1号".
        builder.append(!TextUtils.isEmpty(address) ? address : (proAddress == null ? "" : proAddress));
        return builder.toString();
    }
}
