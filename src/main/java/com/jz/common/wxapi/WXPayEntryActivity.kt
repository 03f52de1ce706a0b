/*
 * Receives the payment result intent and hands it to the shared WeChat API with this activity as
 * handler, then closes at once without showing anything. Both handler callbacks are empty, and a
 * null API leaves the intent unhandled.
 */
package com.jz.common.wxapi

import android.app.Activity
import android.os.Bundle
import com.jz.common.pay.wxapi.WXAPIConfig
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付结果回调页：交给微信 API 处理后关闭
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIConfig.WXAPI?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {}
}
