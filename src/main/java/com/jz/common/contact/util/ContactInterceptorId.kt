/*
 * Defines the ids that mark which contact interceptor step applies, as Int constants in a
 * companion object. The same class also serves as an Android IntDef annotation, so lint can check
 * the Int parameters it annotates.
 */
package com.jz.common.contact.util

import androidx.annotation.IntDef

/**
 * 描述：    //联系拦截器id注解
 */
@IntDef(
    value = [
        ContactInterceptorId.NONE,
        ContactInterceptorId.CALL_WARM_REMINDER,
        ContactInterceptorId.REAL_NAME_AUTH,
        ContactInterceptorId.DIAL_PROMPT,
        ContactInterceptorId.CONTACT_CONSUME_BEANS,
        ContactInterceptorId.RECHARGE_BEANS,
        ContactInterceptorId.BUY_SAVE_MONEY,
        ContactInterceptorId.BUY_VIP,
        ContactInterceptorId.CONTACT_CENTRAL,
        ContactInterceptorId.RISK_CONTROL,
        ContactInterceptorId.CONTACTED_EVALUATION,
        ContactInterceptorId.QUICK_CALL,
        ContactInterceptorId.UNLIMITED_CHAT,
    ], open = true
)
/**
 * SOURCE retention means the annotation exists only for lint and the compiler, and leaves no trace
 * at runtime.
 */
@Retention(
    AnnotationRetention.SOURCE
)
/**
 * open = true lets lint accept Int values outside the listed set. The listed values use 13–27 with
 * gaps and not in declaration order, so a new id must not reuse an existing number.
 */
annotation class ContactInterceptorId {
    companion object {
        /**
         * 0 is the value that means no interceptor.
         */
        const val NONE = 0

        //呼叫温馨提示(用户资料作假提醒)
        const val CALL_WARM_REMINDER = 13
        //实名认证
        const val REAL_NAME_AUTH = 14
        //呼叫提示（挂电话/无忧沟通提示）
        const val DIAL_PROMPT = 16
        //联系消耗积分或者余额
        const val CONTACT_CONSUME_BEANS = 18
        //充值积分或者余额
        const val RECHARGE_BEANS = 24
        //买省钱卡
        const val BUY_SAVE_MONEY = 23
        //开通或续费vip
        const val BUY_VIP = 25
        //企业简历联系中央拦截器(主要处理，黑名单拉黑，同城联系，提前自主招聘等功能)
        const val CONTACT_CENTRAL = 22
        //企业简历风控拦截
        const val RISK_CONTROL = 21
        //已联系评价
        const val CONTACTED_EVALUATION = 20
        //快捷呼叫
        const val QUICK_CALL = 26
        //无限畅聊
        const val UNLIMITED_CHAT = 27
    }
}
