/*
 * Retrofit declaration of the three login calls. Each one posts a body map and emits a RespRoot
 * that wraps LoginStatus. The class-level annotations list the interceptors and the base URL the
 * service is built with, and the paths come from PathOfUser constants. @JvmSuppressWildcards keeps
 * the map's value type as plain Object in the Java signature that Retrofit inspects.
 */
package com.torlanex.userimpl.ui.login

import com.torlanex.userimpl.net.PathOfUser
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.ApiGrayscaleTestInterceptor
import com.jz.common.net.interceptor.ApiTrackInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 登录接口：手机号验证码、微信、闪验一键登录
 */
@InterceptorDec(value = [
    SystemParamsFillToFormInterceptor::class,
    SystemParamsFillToHeaderInterceptor::class,
    RespSystemErrorInterceptor::class,
    ApiTrackInterceptor::class,
    ApiGrayscaleTestInterceptor::class])
@BaseUrlDec(value = ["https://api.example/"])
interface LoginApi {

    /** 手机号 + 短信验证码登录(带 wechatid 时为绑定微信) */
    @POST(PathOfUser.API_LOGIN_PHONE_NUMBER)
    fun phoneLogin(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<LoginStatus>>

    /** 微信登录 */
    @POST(PathOfUser.API_LOGIN_WX)
    fun wxLogin(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<LoginStatus>>

    /** 闪验一键登录 */
    @POST(PathOfUser.API_LOGIN_PHONE)
    fun flashLoginNew(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<LoginStatus>>
}
