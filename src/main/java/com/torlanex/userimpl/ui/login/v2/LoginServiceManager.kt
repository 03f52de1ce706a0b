/*
 * Login type codes 1 to 3 returned by loginServiceType. The SOURCE-retained IntDef only lets lint
 * check int parameters.
 */
package com.torlanex.userimpl.ui.login.v2

import androidx.annotation.IntDef

/**
 * 登录方式常量
 */
object LoginServiceManager {
    /** 手机号登录 */
    const val LOGIN_PHONE = 1

    /** 一键登录 */
    const val LOGIN_ONE_KEY = 2

    /** 微信登录 */
    const val LOGIN_WX = 3

    @IntDef(LOGIN_PHONE, LOGIN_ONE_KEY, LOGIN_WX)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LoginServiceType
}
