// Stand-in for the Alipay face verification (ZIM) SDK: face verification is not available here, so
// every verify answers a failure code on the main thread (1000 and 2006 would send the app on to
// ask its server). Nothing is ever verified.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    /** Failure code answered to every verification. */
    public static final int CODE_UNAVAILABLE = 1001;

    ZIMFacade() {
    }

    /** Device description the app sends to its server when asking for a certify id. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("model", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
        } catch (Exception ignored) {
        }
        return meta.toString();
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.response(new ZIMResponse(CODE_UNAVAILABLE, "face verification is not available")));
    }
}
