/*
 * Requests an SMS verification code. It builds token-carrying parameters with RequestParamsToken,
 * adds the phone number and purpose, posts them through CommonHttpRequest and turns its callback
 * into a plain success or failure listener.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;

/**
 * Asks the server to send an SMS verification code to a phone number.
 */
public class GetCodeUtil {

    /**
     * Carries no data either way: neither the response body nor the error message is passed on.
     */
    public interface NetRequestListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * @param type the purpose of the code, e.g. "1" for login
     */
    public static void getCode(Context context, String telephone, String type, final NetRequestListener listener) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        params.addBodyParameter("telph", telephone);
        params.addBodyParameter("type", type);
        // The response is typed as Object because only success or failure matters here.
        CommonHttpRequest.commonRequest(context, "https://api.app.example/v2/signup/getvcode", Object.class,
                CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        // listener may be null; the request is still sent and its result is
                        // dropped.
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String errormsg) {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                });
    }
}
