/*
 * Holds the relative endpoint paths for the user module as compile-time string constants, grouped
 * under login, user and account-recovery headings. Only const val can appear as an argument of the
 * Retrofit annotations in MApiOfUser. Some values are shared: AUTH_LOGIN and
 * API_LOGIN_PHONE_NUMBER hold the same string, and GET_SHIELD_FILTER_CONFIG_UPDATE serves both the
 * read and the update call. SET_WORK_STATUS and SET_WORKER_STATUS carry the same description but
 * different paths, and MApiOfUser uses SET_WORKER_STATUS. Every path is sent exactly as written,
 * including its letter case.
 */
package com.torlanex.userimpl.net

/**
 * Kotlin inlines const val values into each place that uses them, so a changed string takes effect
 * only in code compiled after the change.
 */
object PathOfUser {

// 注册登录
    /**
     *   微信账户登录接口
     */
    const val API_LOGIN_WX = "v2/signup/wxlogin"

    /**
     * 手机号账户登录接口
     */
    const val API_LOGIN_PHONE_NUMBER = "v2/signup/login"

    /**
     * 闪验登录接口
     */
    const val API_LOGIN_PHONE = "v2/Signup/flashLoginNew"

    /**
     * 注册获取验证码
     */
    const val API_LOGIN_NOTE_CODE = "service/auth/findaccount/signup/vcode"

    /**
     * 手机号、微信、一键 登录(v2 登录服务，login_mode 区分方式)
     */
    const val AUTH_LOGIN = "v2/signup/login"

// 用户 >>>

    /**
     * 换绑变更手机号接口
     */
    const val API_UPDATE_TELEPHONE = "service/auth/account/modify/telephone"

    /**
     * 换绑变更手机号获取验证码
     */
    const val API_UPDATE_TELEPHONE_NOTE_CODE = "service/auth/account/get/code"

    /**
     * 查询用户信息
     */
    const val QUERY_USER_INFO_EXTRA= "service/user/self/info"

    /**
     * 查询全公会业务全屏卡配置
     */
    const val QUERY_MINE_BLOCK_FUNC = "service/user/self/my-services"

    /**
     * 返回系统公示状态
     */
    const val SYSTEM_POPUP_STATUS = "service/system/popup/status"

    /**
     * 获取个人中心待处理资产
     */
    const val GET_RESIDUAL_ASSETS = "service/user/self/residue-asset"

    /**
     * 设置用户当前的工作状态
     */
    const val SET_WORK_STATUS = "jlwork/workstatus"

    /**
     * 设置用户当前的工作状态
     */
    const val SET_WORKER_STATUS = "service/worker/status"


    /**
     * 初始化用户信息配置
     */
    const val GET_USER_INFO_CONFIG = "user/get-user-info-config"

    /**
     * 同步用户信息配置
     */
    const val UPDATE_USER_INFO_CONFIG = "user/edit-user-info-config"

    /**
     * 获取用户招聘浏览记录
     */
    const val GET_MY_PUBLISH_RECRUIT = "service/jobs/self-list"

    /**
     * 更新用户个人信息
     */
    const val UPDATE_USER_INFO = "service/user/info"

    /**
     * 获取联系方式偏好的回复话术(原因)列表
     */
    const val USER_TEL_CONTENT_REASON = "service/user/tel-content-reason"

    /**
     * 获取随手快聊经济套餐
     */
    const val ACTIVITY_ECONOMICAL_PACKAGES = "service/activity/economical/packages"

    /**
     * 获取AI随便聊活动套餐
     */
    const val ACTIVITY_CHAT_FREE_PACKAGES = "service/activity/clcd/configs"

    /**
     * 获取屏蔽过滤配置
     */
    const val GET_SHIELD_FILTER_CONFIG_UPDATE = "service/util/shielding-and-filtering"

    /**
     * 获取绑定微信二维码
     */
    const val GET_WX_QR_CODE = "service/util/wx/qr-code"

    /**
     * 查询微信绑定状态
     */
    const val GET_WX_STATUS = "wxchat/get-wx-status"

    /**
     * 解绑微信
     */
    const val GET_WX_UNBIND = "wxchat/get-wx-unbound"

    /**
     * 绑定微信
     */
    const val BIND_WECHAT = "service/user/wechat/v2/bind"

    /**
     * 请求用户的账户注销原因列表
     */
    const val ACCOUNT_CANCEL_REASON_LIST = "service/auth/account/cancel-reason-list"

    /**
     * 注销账号
     */
    const val ACCOUNT_CANCELLATION = "service/auth/account/cancellation"

    /**
     * 退出登录
     */
    const val ACCOUNT_LOGOUT = "service/auth/account/logout"

// 找回账号 >>>

    /**
     * 找回账号，获取用户问题
     */
    const val FIND_ACCOUNT_QUESTION = "service/auth/findaccount/getquestion"

    /**
     * 获取用户换一问
     */
    const val REFRESH_FIND_ACCOUNT_QUESTION = "service/auth/findaccount/refresh/ques"

    /**
     * 找回账号获取问题答案验证
     */
    const val FIND_ACCOUNT_VALIDATION = "service/auth/findaccount/check"

    /**
     * 非快捷登录更换手机号
     */
    const val FIND_ACCOUNT_CHANGE_PHONE = "service/auth/findaccount/change-telephone"

    /**
     * 找回手机获取验证码V2
     */
    const val GET_CODE_TO_FIND_ACCOUNT = "v2/signup/getVcodeToFindAccount"

}
