/*
 * Runs one AMap location fix and turns the result into saved preferences, local region codes and a
 * CityInfoMode for the caller. A caller builds the class with a context and a LoctionListener,
 * then calls initAMapLocation, which creates the client, sets its options and starts it. The SDK
 * later calls mLocationListener, which stores the place in the "jlongg" preference store, looks up
 * province, city and district codes through BaseInfoService, uploads the position, notifies the
 * listener and destroys the client. The static getters read the stored city name and code back
 * without starting a new fix.
 */
package com.torlanex.jlongg.main.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.db.BaseInfoService;
import com.torlanex.jlongg.main.bean.CityInfoMode;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.library.base.utils.LUtils;
import com.jz.basic.json.JsonProxy;
import com.jz.basic.tools.permissionx.XPermissionUtils;
import com.jz.common.utils.CommonLocationInfo;
import com.jz.common.utils.CommonLocationInfoUtil;

/**
 * Description: 高德定位
 */

public class LocationUtils {

    /**
     * Used for every preference write and every BaseInfoService lookup in the callback, so it must
     * stay valid until the result arrives.
     */
    private Context context;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * May be null; each call to it below checks for null first.
     */
    private LoctionListener loctionListener;//定位结果监听

    public LocationUtils(Context context, LoctionListener loctionListener) {
        this.context = context;
        this.loctionListener = loctionListener;
    }


    public void initAMapLocation() {
        //初始化定位
        try {
            // If the client cannot be built, the method returns without calling the listener, so
            // the caller then gets neither loctionSuccess nor loctionFail.
            mLocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        if (null != mLocationClient) {
            // This local variable hides the field of the same name, so the field still points at
            // the first option object while the client is given this one.
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            /**
             * 设置定位场景，目前支持三种场景（签到、出行、运动、默认）
             */
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        // The time is saved when the request starts, not when a result comes back.
        CommonLocationInfoUtil.saveGpsLocationTime();

    }

    public interface LoctionListener {

        void loctionSuccess(CityInfoMode cityInfoMode);

        void loctionFail();
    }

    /**
     * 高德定位
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null result reports failure and returns at once, so it never reaches the client
            // teardown and final log below.
            if (location == null) {
                if (loctionListener != null)
                    loctionListener.loctionFail();
                return;
            }
            try {
                // A non-empty city is the only test for a usable fix; any result without one goes
                // to loctionFail.
                if (!TextUtils.isEmpty(location.getCity())) {
                    SPUtils.put(context, "proviceCity", location.getProvince()
                            + "  " + location.getCity(), "jlongg");
                    SPUtils.put(context, "province", location.getProvince(),
                            "jlongg");// 得到定位所在的省
                    SPUtils.put(context, "loc_city_name", location.getCity(),
                            "jlongg");// 得到定位所在的市（直辖市是市。省是市+省）
                    SPUtils.put(context, "loc_city_code", location.getAdCode(),
                            "jlongg");// 省市区的code
                    SPUtils.put(context, "district", location.getDistrict(),
                            "jlongg");// 得到定位所在的区
                    // Coordinates are saved as text by string concatenation, so a latitude of 39.9
                    // is stored as "39.9".
                    SPUtils.put(context, "lat", location.getLatitude() + "",
                            "jlongg");
                    SPUtils.put(context, "lng", location.getLongitude() + "",
                            "jlongg");
                    SPUtils.put(context, "address", location.getAddress(),
                            "jlongg");
                    //上传定位信息
                    UploadLocationBean uploadLocationInfo = new UploadLocationBean(location.getAddress(),
                            location.getLatitude() + "", location.getLongitude() + "");
                    // Address, latitude and longitude are also kept together as one JSON string
                    // under "upload_location".
                    SPUtils.put(context, "upload_location", JsonProxy.instance().toJson(uploadLocationInfo), "jlongg");

                    LUtils.e("定位到的amap:" + location.getAdCode() + "省"
                            + location.getCity() + "市" + location.getDistrict()
                            + "," + "," + location.getAddress()
                            + "-------getLocationInfo-高德地图---gps定位成功----"
                            + location.getLatitude() + "," + ","
                            + location.getLongitude());

                    //查询省名称code
                    String proviceCode = BaseInfoService.getInstance(context.getApplicationContext()).selectAdCode("jlg_city_data", "0", location.getProvince());
                    //查询市名称code
                    String cityCode = BaseInfoService.getInstance(context.getApplicationContext()).selectAdCode("jlg_city_data", proviceCode, location.getCity());
                    // The lookups chain: the province is searched under parent "0", the city under
                    // the province code, and the district under the city code. An empty city code
                    // becomes "0", so the district is then searched among top-level entries; the
                    // province code gets no such fallback.
                    if (TextUtils.isEmpty(cityCode))
                        cityCode = "0";
                    String districtCode = BaseInfoService.getInstance(context.getApplicationContext()).selectAdCode("jlg_city_data", cityCode, location.getDistrict());

                    // "adcode" holds the city code from the local table, while "loc_city_code"
                    // holds the SDK's adcode; getLocationCityCode reads "loc_city_code" first.
                    SPUtils.put(context, "adcode", cityCode, "jlongg");// 市的code
                    SPUtils.put(context.getApplicationContext(), "location_home_code", districtCode, "jlongg");
                    SPUtils.put(context.getApplicationContext(), "location_home_name", location.getDistrict(), "jlongg");

                    CityInfoMode cityInfoMode = new CityInfoMode();
                    cityInfoMode.setProvince_name(location.getProvince());//省
                    cityInfoMode.setCity_name(location.getCity());//市
                    cityInfoMode.setCity_code(cityCode);//城市code
                    cityInfoMode.setHometown_name(location.getDistrict());//区
                    cityInfoMode.setHometown_code(districtCode);//区code
                    // Coordinates are copied only when both are positive: latitude 39.9 with
                    // longitude 116.4 is copied, but a zero or negative value on either leaves
                    // both unset in CityInfoMode.
                    if (location.getLongitude() > 0 && location.getLatitude() > 0) {
                        cityInfoMode.setLongitude(location.getLongitude());
                        cityInfoMode.setLatitude(location.getLatitude());
                    }
                    cityInfoMode.setPoiName(location.getPoiName());
                    cityInfoMode.setAoiName(location.getAoiName());
                    cityInfoMode.setStreet(location.getStreet());
                    cityInfoMode.setStreetNum(location.getStreetNum());

                    LUtils.e("本地定位:" + cityInfoMode);
                    // The upload starts before the listener is told of success.
                    CommonHttpRequest.upLocation(context);//上传用户所在定位位置
                    // The listener runs before the CommonLocationInfo below is saved. If anything
                    // after this line throws, the catch block also calls loctionFail, so the
                    // listener can get both callbacks.
                    if (loctionListener != null)
                        loctionListener.loctionSuccess(cityInfoMode);

                    //保存地图定位的具体信息
                    CommonLocationInfo gpsLocationInfo = new CommonLocationInfo();
                    gpsLocationInfo.setProvinceName(location.getProvince());
                    // Only this record keeps the province code; the preference writes above do not
                    // store it.
                    gpsLocationInfo.setProvinceCode(proviceCode);
                    gpsLocationInfo.setCityName(location.getCity());
                    gpsLocationInfo.setCityCode(cityCode);
                    gpsLocationInfo.setHometownName(location.getDistrict());
                    gpsLocationInfo.setHometownCode(districtCode);
                    gpsLocationInfo.setStreet(location.getStreet());
                    gpsLocationInfo.setStreetNum(location.getStreetNum());
                    gpsLocationInfo.setPoiName(location.getPoiName());
                    gpsLocationInfo.setAoiName(location.getAoiName());
                    gpsLocationInfo.setLongitude(location.getLongitude());
                    gpsLocationInfo.setLatitude(location.getLatitude());
                    CommonLocationInfoUtil.saveGpsLocationInfo(gpsLocationInfo);

                } else {
                    if (loctionListener != null)
                        loctionListener.loctionFail();
                }
            } catch (Exception e) {
                // Any exception in the steps above is turned into a loctionFail call, and the
                // method then goes on to the teardown.
                e.getMessage();
                if (loctionListener != null)
                    loctionListener.loctionFail();
            }

            // Every non-null result destroys the client, so each later fix needs a new call to
            // initAMapLocation, which builds a new client.
            if (null != mLocationClient) {
                mLocationClient.onDestroy();
            }
            // Logs even when the fix was rejected for having no city.
            LUtils.e("高德地图定位成功：" + location.toString());
        }

    };


    /**
     * 获取GPS地位定位城市
     * （没授权gps定位是空的字符串）
     */
    public static String getLocationCityName(Activity activity) {
        // The saved city name is returned only while GPS permission is granted; without it the
        // result is "" even if a name is stored.
        boolean isOpen = XPermissionUtils.getInstance().isHaveGpsPermission(activity);
        if (isOpen) {
            return SPUtils.getString("loc_city_name", "", "jlongg");
        }
        return "";
    }

    /**
     * 获取GPS地位城市编码
     */
    public static String getLocationCityCode(Activity activity) {
        //先取定位的城市
        String adcode = SPUtils.getString("loc_city_code", "", "jlongg");
        //再取home的城市
        if (!TextUtils.isEmpty(adcode)) {
            // Unlike getLocationCityName, this method does not check permission before returning a
            // stored code.
            return adcode;
        } else {
            // Falls back to the code from the local table; if both stored values are empty, the
            // method returns "".
            adcode = SPUtils.get(activity, "adcode", "", "jlongg").toString();
            if (!TextUtils.isEmpty(adcode)) {
                return adcode;
            }
        }
        return "";
    }

}
