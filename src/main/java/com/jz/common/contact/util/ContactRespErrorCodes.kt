package com.jz.common.contact.util

/**
 * 描述：    //专门管理联系返回异常相关代码
 */
object ContactRespErrorCodes {
    /**
     * 该用户是黑名单用户,无法联系
     */
    const val BLACKLIST_OUR_SIDE = 503001

    /**
     * 对方是黑名单用户,无法联系
     */
    const val BLACKLIST_OTHER_SIDE = 503002

    /**
     * 由于该用户未开通会员或邀请好友注册才可申请联系老板，暂时无法联系该工作，谢谢
     */
    const val OTHER_SIDE_INCONVENIENT_TO_CONTACT = 503003

    /**
     * 您未绑定微信号、无法发送无忧沟通消息、是否取消呼叫，先绑定微信号呼叫
     */
    const val UNBOUND_WECHAT = 503005

    /**
     * 您已申请过，无需重复申请
     */
    const val APPLIED = 503006

    /**
     * 请先完成实名认证
     */
    const val MANDATORY_REAL_NAME_AUTH = 8000

    /**
     * 默认弹框code
     */
    const val DEFAULT_DIALOG_CODE = 810004

    /**
     * 默认toastCode
     */
    const val DEFAULT_TOAST_CODE = 810005
}
