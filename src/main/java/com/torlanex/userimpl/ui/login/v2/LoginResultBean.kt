package com.torlanex.userimpl.ui.login.v2

import com.torlanex.userimpl.ui.login.LoginStatus

/**
 * 登录接口返回(v2)，原样交给 ILoginService.syncData 保存。
 */
data class LoginResultBean(
    var uid: String? = null,
    var token: String? = null,
    var telph: String? = null,
    var username: String? = null,
    var head_pic: String? = null,
    var role: Int = 0,
    var is_new: Int = 0,
    /** 1 新用户 */
    var newUserFlag: Int = 0,
    /** 微信登录时 1 表示已绑定手机号 */
    var is_bind: Int = 0,
    var present_bean: Int = 0,
    var apiGaryKVS: List<LoginStatus.ApiGaryKV>? = null,
)
