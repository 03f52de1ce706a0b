package com.torlanex.jlongg.work.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.jz.common.utils.CommonLocationInfo;
import com.jz.common.utils.CommonLocationInfoUtil;

import java.math.BigDecimal;

/**
 * 招工列表数据的展示处理
 */
public class WorkListDealUtil {

    /**
     * 工地位置([经度, 纬度])到我的定位的直线距离，如 "距您1.6km"；没有定位时为空
     */
    public static String calculateLineDistanceStr(double[] proLocation) {
        CommonLocationInfo location = CommonLocationInfoUtil.getLocationInfoFromGps();
        if (proLocation == null || proLocation.length < 2 || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
            return "";
        }
        try {
            LatLng start = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng end = new LatLng(proLocation[1], proLocation[0]);
            double km = AMapUtils.calculateLineDistance(start, end) / 1000.0;
            if (km <= 1.0) {
                return "距您1km内";
            }
            return "距您" + new BigDecimal(km).setScale(1, BigDecimal.ROUND_HALF_UP) + "km";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
