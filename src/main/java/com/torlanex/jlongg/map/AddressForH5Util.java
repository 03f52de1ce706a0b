/*
 * Connects an H5 page to the native address selector. The page's JSON, if there is any, is parsed
 * into the selector's preset, and the address picked there is turned back into JSON for the page's
 * callback.
 */
package com.torlanex.jlongg.map;

import android.app.Activity;
import android.text.TextUtils;

import com.jz.basic.json.JsonProxy;
import com.jz.common.bean.RxBusAddressBean;
import com.jz.common.utils.CommonARouterNavigationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Address selection for H5 pages: the page's JSON presets the selector, the chosen address goes
 * back to the page as JSON.
 */
public class AddressForH5Util {

    public static void jumpAddressSelectActivity(Activity activity, String json, Function1<? super String, Unit> callBack) {
        // A null or empty json opens the selector with no preset.
        RxBusAddressBean preset = TextUtils.isEmpty(json) ? null : JsonProxy.instance().fromJson(json, RxBusAddressBean.class);
        CommonARouterNavigationUtils.Companion.openNewAddressSelectPage(activity, preset, address -> {
            // A null callBack still opens the selector, but the picked address then goes nowhere.
            if (callBack != null) {
                callBack.invoke(JsonProxy.instance().toJson(address));
            }
            return Unit.INSTANCE;
        });
    }
}
