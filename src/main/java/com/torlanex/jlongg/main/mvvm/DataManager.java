/*
 * Each getParams call asks RequestParamsToken for the parameters using the application instance
 * rather than a screen context, so it works from view models that hold no activity.
 */
package com.torlanex.jlongg.main.mvvm;

import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.util.RequestParamsToken;

/**
 * Request parameters of the view models' legacy form requests: the signed-in user's token and
 * the common parameters.
 */
public class DataManager {

    public RequestParams getParams() {
        return RequestParamsToken.getExpandRequestParams(UclientApplication.getInstance());
    }
}
