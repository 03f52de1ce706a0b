package com.jz.common.net

/**
 * 标注在 Retrofit 接口方法上：该请求返回 token 失效码时不跳转登录
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreToken
