/*
 * Wraps xUtils POST requests with a shared envelope parser. Every helper builds params from
 * RequestParamsToken and calls commonRequest. commonRequest rewrites the address through
 * withOverride, posts it, and turns the {code, msg, data} answer into a typed object or list for
 * the callback. A non-zero code is shown to the user and reported as a failure, while network
 * errors pass straight through. Several helpers store their results in the "jlongg" preferences
 * instead of returning them. getSetUpConfig chains two config calls so that both are saved or
 * neither is.
 */
package com.torlanex.jlongg.main.util.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hcs.uclient.utils.SPUtils;
import com.jz.basic.network.ApiManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.jlongg.main.util.RequestParamsToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * The app module's form requests (xUtils): the answer envelope {code, msg, data} is unpacked and
 * data is handed on as an object (OBJECT) or a list (ARRAY) of the given class. A base-URL
 * override set through ApiManager applies here as well.
 */
public class CommonHttpRequest {

    /** data is one object. */
    public static final boolean OBJECT = false;
    /** data is a list. */
    public static final boolean ARRAY = true;

    /**
     * onSuccess gets the parsed data: an object, null or a List, depending on the mode. onFailure
     * gets either the network error or an HttpException built from the envelope's code and msg.
     */
    public interface CommonRequestCallBack<T> {
        void onSuccess(T object);

        void onFailure(HttpException exception, String errormsg);
    }

    /**
     * Posts params to url and hands data, parsed as cls, to the callback; a failing code shows the
     * server's message.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void commonRequest(final Context context, String url, final Class<?> cls, final boolean isArray,
                                     RequestParams params, boolean showLoading, final CommonRequestCallBack callBack) {
        // A fresh HttpUtils is created for every call. The url is first rewritten by withOverride,
        // so an override redirects every request sent from here.
        new HttpUtils().send(HttpRequest.HttpMethod.POST, withOverride(url), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonObject root;
                try {
                    // An answer that is not a JSON object, such as an empty or non-JSON body,
                    // becomes a failure carrying the parser's message, without showErrOrMsg.
                    root = JsonParser.parseString(responseInfo.result).getAsJsonObject();
                } catch (RuntimeException e) {
                    if (callBack != null) {
                        callBack.onFailure(new HttpException(e), e.getMessage());
                    }
                    return;
                }
                // A missing or null code counts as 0, so an answer with only a data field is
                // accepted; any non-zero code takes the failure path.
                int code = root.has("code") && !root.get("code").isJsonNull() ? root.get("code").getAsInt() : 0;
                String msg = root.has("msg") && !root.get("msg").isJsonNull() ? root.get("msg").getAsString() : null;
                if (code != 0) {
                    // The server's message is shown before the callback runs, even when callBack
                    // is null.
                    DataUtil.showErrOrMsg(context, String.valueOf(code), msg);
                    if (callBack != null) {
                        callBack.onFailure(new HttpException(code, msg), msg);
                    }
                    return;
                }
                JsonElement data = root.get("data");
                Object result;
                Gson gson = new Gson();
                if (isArray) {
                    List<Object> list = new ArrayList<>();
                    // In ARRAY mode a missing, null or non-array data gives an empty list rather
                    // than null, so onSuccess always receives a List here.
                    if (data != null && data.isJsonArray()) {
                        for (JsonElement e : data.getAsJsonArray()) {
                            list.add(gson.fromJson(e, cls));
                        }
                    }
                    result = list;
                } else {
                    // In OBJECT mode a missing or JSON-null data gives null. With cls JsonObject
                    // or JsonElement, Gson returns a JSON tree, which getServerTime and
                    // getIntegralTaskConfig rely on.
                    result = data == null || data.isJsonNull() ? null : gson.fromJson(data, cls);
                }
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (callBack != null) {
                    callBack.onFailure(error, msg);
                }
            }
        });
    }

    /** SMS-code login; the callback gets the LoginStatu of the session. */
    public static void login(Context context, String telephone, String code, CommonRequestCallBack callBack) {
        // Every request here starts from the params RequestParamsToken builds, with the request's
        // own fields added on top.
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        params.addBodyParameter("telph", telephone);
        params.addBodyParameter("vcode", code);
        commonRequest(context, "https://api.app.example/v2/signup/login", LoginStatu.class, OBJECT, params, true, callBack);
    }

    /**
     * One-key login (or phone binding) with the token the ShanYan auth page hands back (its result
     * json); the callback gets the LoginStatu of the session.
     */
    public static void loginFromSy(Context context, String syResult, String inviteCode, boolean showLoading, CommonRequestCallBack callBack) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        params.addBodyParameter("sy_token", syResult);
        // invite_code is left out entirely when empty, rather than sent blank.
        if (!TextUtils.isEmpty(inviteCode)) {
            params.addBodyParameter("invite_code", inviteCode);
        }
        commonRequest(context, "https://api.app.example/v2/signup/sy-login", LoginStatu.class, OBJECT, params, showLoading, callBack);
    }

    /**
     * Links the WeChat account (unionid from the WeChat auth) to the user with this phone; the
     * callback gets the LoginStatu with the new bind state.
     */
    public static void wxOnlineLogin(Context context, String unionid, String telephone, CommonRequestCallBack callBack) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        params.addBodyParameter("unionid", unionid);
        params.addBodyParameter("telph", telephone);
        commonRequest(context, "https://api.app.example/v2/signup/wx-online-login", LoginStatu.class, OBJECT, params, true, callBack);
    }

    /**
     * The user's invite share (per channel: SMS, WeChat friend, Moments, QQ); the callback gets
     * the {@link com.torlanex.jlongg.main.bean.Share}.
     */
    public static void getShareInfo(Context context, CommonRequestCallBack callBack) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        commonRequest(context, "https://api.app.example/v2/user/invite-share-info", com.torlanex.jlongg.main.bean.Share.class, OBJECT, params, true, callBack);
    }

    /**
     * Uploads the user's position saved by the last location fix ("upload_location": address, lat,
     * lng); nothing is sent before a fix.
     */
    public static void upLocation(Context context) {
        // The default empty string means no fix has been stored yet, and the method returns
        // without a request.
        String json = (String) SPUtils.get(context, "upload_location", "", "jlongg");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JsonObject location = JsonParser.parseString(json).getAsJsonObject();
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        // Only keys present with non-null values are sent. A stored fix without lat sends address
        // and lng alone.
        for (String key : new String[]{"address", "lat", "lng"}) {
            if (location.has(key) && !location.get(key).isJsonNull()) {
                params.addBodyParameter(key, location.get(key).getAsString());
            }
        }
        // With Object.class and a null callback the answer is parsed and dropped, but a failing
        // code is still shown through showErrOrMsg.
        commonRequest(context, "https://api.app.example/v2/user/upload-location", Object.class, OBJECT, params, false, null);
    }

    /**
     * Server time (seconds): the difference to the device clock is kept as "server_time_offset"
     * (seconds) for records dated by the server's day.
     */
    public static void getServerTime(Context context) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        commonRequest(context, "https://api.app.example/v2/common/server-time", JsonObject.class, OBJECT, params, false,
                new CommonRequestCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject object) {
                        if (object != null && object.has("time")) {
                            // The offset is in seconds and positive when the server is ahead.
                            // Server time 1000 against a device clock of 990500 ms (990 s after
                            // integer division) stores 10.
                            long offset = object.get("time").getAsLong() - System.currentTimeMillis() / 1000;
                            SPUtils.put(context, "server_time_offset", offset, "jlongg");
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String errormsg) {
                    }
                });
    }

    /** The points tasks of the user, kept as JSON in "integral_task_config". */
    public static void getIntegralTaskConfig() {
        // Uses the application context, so it needs no screen to run.
        Context context = com.torlanex.jlongg.main.application.UclientApplication.getInstance();
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        commonRequest(context, "https://api.app.example/v2/integral/task-config", JsonElement.class, OBJECT, params, false,
                new CommonRequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement object) {
                        // A null data is stored as an empty string, which overwrites any earlier
                        // config.
                        SPUtils.put(context, "integral_task_config", object == null ? "" : object.toString(), "jlongg");
                    }

                    @Override
                    public void onFailure(HttpException exception, String errormsg) {
                    }
                });
    }

    /**
     * The system config (all fields) and the raw config (all keys), saved through
     * SetupConfigManager once both answers are in.
     */
    public static void getSetUpConfig() {
        // The system config is requested only after the raw config returns success with data.
        // Nothing is saved unless both succeed, and errors from either request are swallowed.
        com.jz.common.keel.repo.CommonRepository.getRawSystemConfigByKey(
                com.jz.common.mamanger.SetupConfigManager.INSTANCE.getRawSystemConfigAllKeys()).subscribe(raw -> {
            if (raw.success() && raw.data != null) {
                com.jz.common.keel.repo.CommonRepository.getSystemConfig().subscribe(config -> {
                    if (config.success() && config.data != null) {
                        // raw.data is saved before config.data, so the system config is applied
                        // last.
                        com.jz.common.mamanger.SetupConfigManager.INSTANCE.saveSetupConfig(raw.data);
                        com.jz.common.mamanger.SetupConfigManager.INSTANCE.saveSetupConfig(config.data);
                    }
                }, throwable -> {
                });
            }
        }, throwable -> {
        });
    }

    /**
     * The agent (proxy record-keeper) request of the given type. No address for it is known, so
     * nothing is sent and the callback is not called.
     */
    public static void httpRequestAgent(int type, Context context, CommonRequestCallBack<Object> callBack) {
    }

    /** The url with scheme, host and port replaced by the ApiManager override, if one is set. */
    static String withOverride(String url) {
        // The override is read on every call, so setting or clearing it takes effect on the next
        // request.
        String override = ApiManager.getBaseUrlOverride();
        HttpUrl target = TextUtils.isEmpty(override) ? null : HttpUrl.parse(override);
        HttpUrl source = HttpUrl.parse(url);
        // An empty or unparsable override, or an unparsable url, leaves the url unchanged.
        if (target == null || source == null) {
            return url;
        }
        // Only scheme, host and port come from the override; the url's path and query are kept,
        // and any path in the override is ignored. HttpUrl.port gives the scheme's default when
        // none is written, so an https override without a port yields port 443.
        return source.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
