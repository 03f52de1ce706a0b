/*
 * Process-wide holder for the one-key login app id. It stays null until configured, and
 * configuring null clears it again.
 */
package com.torlanex.userimpl.ui.login.v2

/**
 * 登录服务配置：闪验 SDK 的 appId 由应用启动时配置，未配置时一键登录直接走手机号登录页。
 */
object LoginServiceConfig {
    private var shanYanSDKAppId: String? = null

    @JvmStatic
    fun configShanYanSDKAppId(appId: String?) {
        shanYanSDKAppId = appId
    }

    @JvmStatic
    fun getShanYanSDKAppId(): String? = shanYanSDKAppId
}
