/*
 * Collects route path strings as compile-time constants, so callers share one value for each user
 * page or service instead of repeating the literal.
 */
package com.jz.useri.arouter

object UserARouterPath {
    const val OPEN_WECHAT_SERVICE = "/user_impl/OpenWechatService"
    //设置页
    const val USER_SET_PAGE="/user_impl/set/page"
    /**
     * 用户选择身份
     */
    const val USER_CHOOSE_ROLE_PAGE="/user_impl/user/choose/role"

    // 更换手机号
    const val USER_PHONE_NUMBER = "/user_impl/user/phone_number/activity"

    const val STANDARD_INFORMATION_PAGE="/standard/infomation/model"
}
