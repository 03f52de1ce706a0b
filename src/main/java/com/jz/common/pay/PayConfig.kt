/*
 * Holds payment settings that are set once through init, which also sets up WXAPIConfig. The
 * setters are private, so init is the only writer and the values stay at their defaults until it
 * runs.
 */
package com.jz.common.pay

import android.content.Context
import com.jz.common.pay.wxapi.WXAPIConfig

/**
 * 支付配置：微信 appId、工行小程序原始 id 与页面路径
 */
object PayConfig {
    @JvmStatic
    var miniProgramPath: String = ""
        private set

    @JvmStatic
    var debug: Boolean = false
        private set

    @JvmStatic
    fun init(context: Context, wxAppId: String, miniProgramOriginalId: String, miniProgramPath: String, debug: Boolean) {
        WXAPIConfig.init(context, wxAppId, miniProgramOriginalId)
        this.miniProgramPath = miniProgramPath
        this.debug = debug
    }
}
