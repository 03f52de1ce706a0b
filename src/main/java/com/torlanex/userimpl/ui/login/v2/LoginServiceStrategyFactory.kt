/*
 * Maps a login type to a newly created strategy on each call; any type other than 3 or 1, for
 * example 0 or 2, falls back to the one-key login service.
 */
package com.torlanex.userimpl.ui.login.v2

/**
 * 登录服务工厂
 */
internal class LoginServiceStrategyFactory {
    companion object {
        /**
         * 创建登录模式服务
         */
        fun createLoginService(@LoginServiceManager.LoginServiceType type: Int): ILoginServiceStrategy {
            return when (type) {
                // 微信登录
                3 -> {
                    WXLoginService()
                }
                // 手机号登录
                1 -> {
                    PhoneLoginService()
                }
                else -> {
                    OneKeyLoginService()
                }
            }
        }
    }
}
