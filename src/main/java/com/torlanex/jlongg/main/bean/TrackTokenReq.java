/*
 * Builds a request body whose fields Gson writes under the snake_case keys given by each
 * @SerializedName.
 */
package com.torlanex.jlongg.main.bean;

import com.google.gson.annotations.SerializedName;
import com.hcs.uclient.utils.AppUtils;
import com.torlanex.jlongg.main.application.UclientApplication;

public class TrackTokenReq {
    /**
     * 应用的唯一id,取自imei
     */
    @SerializedName("app_uuid")
    public String appUuid;

    /**
     *版本号
     */
    @SerializedName("app_version")
    public String appVersion;

    /**
     * 类型
     */
    @SerializedName("app_type")
    public int appType;

    @SerializedName("open_path")
    public String openPath;

    /**
     * Gets the device id from AppUtils.getImei using the application instance, so
     * UclientApplication.getInstance() must already be set up. The other three fields are fixed
     * constants.
     */
    public static TrackTokenReq newInstances(){
        TrackTokenReq params = new TrackTokenReq();
        params.appType = 3;
        params.appUuid = AppUtils.getImei(UclientApplication.getInstance());
        params.appVersion = String.valueOf(1560);
        params.openPath = "main";
        return params;
    }
}
