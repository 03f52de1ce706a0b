/*
 * Holds at most one H5 callback in a static slot that setFunction fills. onCreate passes the
 * intent to the WeChat API when one is configured, then finishes either way. onResp takes the slot
 * and clears it before calling back, so a callback fires at most once, and later responses find
 * none. With no API configured, the callback stays set.
 */
package com.torlanex.jlongg.jgkq.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jz.common.pay.wxapi.WXAPIConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.torlanex.jlongg.x5webview.jsbridge.CallBackFunction;

/**
 * 微信回调页：H5 发起的分享结束后，把微信返回的 errCode 交给 H5 的回调(交出后清除)，然后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static CallBackFunction function;

    public static void setFunction(CallBackFunction callBackFunction) {
        function = callBackFunction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (WXAPIConfig.INSTANCE.getWXAPI() != null) {
            WXAPIConfig.INSTANCE.getWXAPI().handleIntent(getIntent(), this);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        CallBackFunction callBack = function;
        function = null;
        if (callBack != null && resp != null) {
            // The code goes to the callback as its decimal text, so errCode 0 becomes "0".
            callBack.onCallBack(String.valueOf(resp.errCode));
        }
    }
}
