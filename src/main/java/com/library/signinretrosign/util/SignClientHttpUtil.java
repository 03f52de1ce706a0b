/*
 * Wraps four server calls that all follow one pattern. Each builds request params, runs
 * CommonsHttpRequest.commonRequest with the reply parsed into FaceTokenBean, and passes the
 * outcome to an optional HttpRequestListener as either httpSuccess with the bean or httpFail.
 * getFaceDetectSignStr and uploadServerVerified use getExpandRequestParams, and the second one
 * adds a form field id. faceSignInit and faceSignVerify use getExpandRequestNewParams and send a
 * JSON body. The class holds no per-request state, so one static instance serves all callers.
 */
package com.library.signinretrosign.util;

import android.app.Activity;

import com.torlanex.lib.network.listener.CommonRequestCallBack;
import com.torlanex.lib.network.request.CommonsHttpRequest;
import com.torlanex.lib.network.util.RequestParamsToken;
import com.torlanex.library.base.listener.HttpRequestListener;
import com.library.signinretrosign.bean.FaceTokenBean;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class SignClientHttpUtil {

    /**
     * The first two endpoints serve the form-style helpers; the last two serve the JSON-body init
     * and verify calls.
     */
    private static final String faceSignStr_url = "https://napi.app.example/sign/get-face-detect-sign-str";
    private static final String faceSignStrVerified_url = "https://napi.app.example/sign/get-face-detect-sign-str-verified";
    private static final String faceDetectInit_url = "https://mapi.app.example/service/user/facesign/init";
    private static final String faceDetectVerify_url = "https://mapi.app.example/service/user/facesign/verify";

    private static SignClientHttpUtil httpUtils;

    /**
     * Returns the shared instance, creating it on first call; since there are no instance fields,
     * all callers get the same behaviour.
     */
    public static SignClientHttpUtil initialize() {
        if (httpUtils == null) {
            synchronized (SignClientHttpUtil.class) {
                httpUtils = new SignClientHttpUtil();
            }
        }
        return httpUtils;
    }

    /**
     * 获取人脸核身加密串
     */
    public void getFaceDetectSignStr(Activity activity, final HttpRequestListener httpRequestListener) {
        // Sends only what getExpandRequestParams builds, with no extra fields, and expects a
        // FaceTokenBean reply.
        CommonsHttpRequest.commonRequest(activity, FaceTokenBean.class, false, RequestParamsToken
                .getExpandRequestParams(activity, faceSignStr_url), true, new CommonRequestCallBack() {
            @Override
            public void onSuccess(Object bean) {
                // With a null listener the result is dropped without any notice.
                if (httpRequestListener != null) {
                    httpRequestListener.httpSuccess(bean);
                }
            }

            @Override
            public void onFailure(String strResult) {
                // The failure text is discarded; listeners only learn that the call failed, not
                // why.
                if (httpRequestListener != null) {
                    httpRequestListener.httpFail();
                }
            }
        });
    }

    public void uploadServerVerified(Activity activity, String id, final HttpRequestListener httpRequestListener) {
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(activity, faceSignStrVerified_url);
        // The id goes as a form body field, unlike the JSON bodies used by the init and verify
        // calls.
        requestParams.addBodyParameter("id", id);
        CommonsHttpRequest.commonRequest(activity, FaceTokenBean.class, false, requestParams, true, new CommonRequestCallBack() {
            @Override
            public void onSuccess(Object bean) {
                if (httpRequestListener != null) {
                    httpRequestListener.httpSuccess(bean);
                }
            }

            @Override
            public void onFailure(String strResult) {
                if (httpRequestListener != null) {
                    httpRequestListener.httpFail();
                }
            }
        });
    }

    /**
     * 人脸核身初始化
     */
    public void faceSignInit(
            Activity activity,
            int companyId,
            String metaInfo,
            final HttpRequestListener httpRequestListener
    ) {
        // Uses the New params variant; the body is then replaced with JSON below.
        RequestParams requestParams = RequestParamsToken.getExpandRequestNewParams(activity, faceDetectInit_url);
        JSONObject bodyJson = new JSONObject();
        try {
            // For example, companyId 0 and metaInfo "m" give the body
            // {"company_id":0,"meta_info":"m"}. If metaInfo is null, JSONObject.put removes the
            // key, so meta_info is left out.
            bodyJson.put("company_id", companyId);
            bodyJson.put("meta_info", metaInfo);
        } catch (JSONException e) {
            // On an exception only the trace is printed, and the request still goes out with
            // whatever fields were added.
            e.printStackTrace();
        }
        // Declares a UTF-8 JSON body; the serialized bodyJson then becomes the entire request
        // body.
        requestParams.setBodyContentType("application/json;charset=UTF-8");
        requestParams.setBodyContent(bodyJson.toString());
        CommonsHttpRequest.commonRequest(activity, FaceTokenBean.class, false, requestParams, true, new CommonRequestCallBack() {
            @Override
            public void onSuccess(Object bean) {
                if (httpRequestListener != null) {
                    httpRequestListener.httpSuccess(bean);
                }
            }

            @Override
            public void onFailure(String strResult) {
                if (httpRequestListener != null) {
                    httpRequestListener.httpFail();
                }
            }
        });
    }

    /**
     * 人脸核身认证
     */
    public void faceSignVerify(
            Activity activity,
            String certifyId,
            int companyId,
            final HttpRequestListener httpRequestListener
    ) {
        RequestParams requestParams = RequestParamsToken.getExpandRequestNewParams(activity, faceDetectVerify_url);
        JSONObject bodyJson = new JSONObject();
        try {
            // For example, certifyId "abc" with companyId 0 sends
            // {"certify_id":"abc","company_id":0}. RPVerifyUtils passes the id from the init
            // reply.
            bodyJson.put("certify_id", certifyId);
            bodyJson.put("company_id", companyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestParams.setBodyContentType("application/json;charset=UTF-8");
        requestParams.setBodyContent(bodyJson.toString());
        CommonsHttpRequest.commonRequest(activity, FaceTokenBean.class, false, requestParams, true, new CommonRequestCallBack() {
            @Override
            public void onSuccess(Object bean) {
                // The parsed bean carries the passed flag that RPVerifyUtils checks before calling
                // getSignClick.
                if (httpRequestListener != null) {
                    httpRequestListener.httpSuccess(bean);
                }
            }

            @Override
            public void onFailure(String strResult) {
                if (httpRequestListener != null) {
                    httpRequestListener.httpFail();
                }
            }
        });
    }

}
