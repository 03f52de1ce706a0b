/*
 * Sends the two face check requests as JSON POSTs: first faceSignInit, whose FaceTokenBean carries
 * the certify_id, then faceSignVerify with that id to learn whether the check passed. Both build a
 * JSONObject body and hand it to post. post builds RequestParams through RequestParamsToken, names
 * FaceTokenBean as the parse target and relays the outcome to the listener.
 */
package com.torlanex.library.signin.client.util;

import android.app.Activity;

import com.torlanex.lib.network.listener.CommonRequestCallBack;
import com.torlanex.lib.network.request.CommonsHttpRequest;
import com.torlanex.lib.network.util.RequestParamsToken;
import com.torlanex.library.base.listener.HttpRequestListener;
import com.torlanex.library.signin.client.bean.FaceTokenBean;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Face check endpoints. Each method passes the response parsed as FaceTokenBean to httpSuccess and
 * any failure to httpFail.
 */
public class SignClientHttpUtil {

    private static final String faceDetectInit_url = "https://mapi.app.example/service/user/facesign/init";
    private static final String faceDetectVerify_url = "https://mapi.app.example/service/user/facesign/verify";

    /**
     * Lazily created shared instance; initialize is synchronized so concurrent first calls still
     * create only one.
     */
    private static SignClientHttpUtil httpUtils;

    public static synchronized SignClientHttpUtil initialize() {
        if (httpUtils == null) {
            httpUtils = new SignClientHttpUtil();
        }
        return httpUtils;
    }

    /**
     * 人脸核身初始化: sends the device meta info, answers with a certify_id.
     */
    public void faceSignInit(Activity activity, int companyId, String metaInfo, HttpRequestListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("company_id", companyId);
            body.put("meta_info", metaInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(activity, faceDetectInit_url, body, listener);
    }

    /**
     * 人脸核身认证: asks the server for the result of the check certifyId.
     */
    public void faceSignVerify(Activity activity, String certifyId, int companyId, HttpRequestListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("certify_id", certifyId);
            body.put("company_id", companyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(activity, faceDetectVerify_url, body, listener);
    }

    private void post(Activity activity, String url, JSONObject body, HttpRequestListener listener) {
        // The body is sent as raw JSON text with a UTF-8 JSON content type.
        RequestParams params = RequestParamsToken.getExpandRequestNewParams(activity, url);
        params.setBodyContentType("application/json;charset=UTF-8");
        params.setBodyContent(body.toString());
        CommonsHttpRequest.commonRequest(activity, FaceTokenBean.class, false, params, true, new CommonRequestCallBack() {
            @Override
            public void onSuccess(Object bean) {
                // bean arrives as Object; FaceTokenBean was given as the parse target, so
                // listeners cast it to that.
                if (listener != null) {
                    listener.httpSuccess(bean);
                }
            }

            @Override
            public void onFailure(String strResult) {
                // The failure text strResult is dropped, so listeners only learn that the call
                // failed.
                if (listener != null) {
                    listener.httpFail();
                }
            }
        });
    }
}
