/*
 * Retrofit service for the account calls of the settings page, built by ApiManager from its
 * base-URL and interceptor annotations. The WeChat status path is resolved against the base URL.
 * logout gives a full URL in its annotation, which Retrofit uses in place of the base URL, so that
 * call goes to another host while still using the same interceptors.
 */
package com.torlanex.jlongg.new_base_ui.model

import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.bean.BindWxBean
import com.jz.common.net.interceptor.ApiGrayscaleTestInterceptor
import com.jz.common.net.interceptor.ApiTrackInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor
import com.jz.scaffold.keel.bean.RespRoot
import com.torlanex.userimpl.net.PathOfUser
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 设置页用到的账号接口：微信绑定状态、退出登录
 */
@BaseUrlDec("https://napi.app.example/")
@InterceptorDec(
    SystemParamsFillToHeaderInterceptor::class,
    SystemParamsFillToFormInterceptor::class,
    RespSystemErrorInterceptor::class,
    ApiTrackInterceptor::class,
    ApiGrayscaleTestInterceptor::class
)
interface UserSettingApi {

    /** 微信(及公众号)绑定状态 */
    @GET(PathOfUser.GET_WX_STATUS)
    fun getWxBindStatus(): Observable<RespRoot<BindWxBean>>

    /** 退出登录 */
    @POST("https://api.example/" + PathOfUser.ACCOUNT_LOGOUT)
    fun logout(): Observable<RespRoot<Any>>
}
