/*
 * Holds the WeChat API object and the mini program id, both set by init when PayConfig.init runs.
 * Before that, WXAPI is null and the id is "".
 */
package com.jz.common.pay.wxapi

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信开放平台 API(PayConfig.init 之后可用)
 */
object WXAPIConfig {
    @JvmStatic
    var WXAPI: IWXAPI? = null
        private set

    /** 小程序原始 id */
    @JvmStatic
    var wxMiniOriginalId: String = ""
        private set

    internal fun init(context: Context, appId: String, miniOriginalId: String) {
        // Uses the application context so the API object holds no Activity, and registers the app
        // id right after creating it.
        WXAPI = WXAPIFactory.createWXAPI(context.applicationContext, appId, true).apply { registerApp(appId) }
        wxMiniOriginalId = miniOriginalId
    }
}
