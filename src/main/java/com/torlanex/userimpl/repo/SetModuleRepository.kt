/*
 * Wraps two APIs: shield switches go through MApiOfUser, and the user info config goes through the
 * nested UserInfoConfigApi with its own interceptors and base URL. No scheduler is set here, so
 * callers choose their own.
 */
package com.torlanex.userimpl.repo

import com.google.gson.JsonObject
import com.torlanex.userimpl.bean.ShieldFilterSettingItemBean
import com.torlanex.userimpl.bean.ShieldFilterStatusBean
import com.torlanex.userimpl.net.MApiOfUser
import com.torlanex.userimpl.net.PathOfUser
import com.jz.basic.network.ApiManager
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.ApiGrayscaleTestInterceptor
import com.jz.common.net.interceptor.ApiTrackInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 设置模块数据仓库：屏蔽过滤开关、用户信息配置(弹框设置)
 */
class SetModuleRepository {

    /**
     * This is a getter, not a stored field, so the service is fetched from ApiManager on every
     * access.
     */
    private val mApi get() = ApiManager.getAnnotationApiService(MApiOfUser::class.java)

    fun getShieldSwitch(): Observable<RespRoot<ShieldFilterStatusBean>> = mApi.getShieldSwitch()

    /**
     * 以各项的 setKey 为键、openState 为值提交
     */
    fun setShieldSwitch(items: List<ShieldFilterSettingItemBean>): Observable<RespRoot<Any>> {
        // Each item becomes one JSON property keyed by setKey with openState as its value, e.g.
        // setKey pub_recommend with openState 1 adds "pub_recommend":1. An empty list sends {},
        // and a repeated key keeps the last value.
        val json = JsonObject()
        items.forEach { json.addProperty(it.setKey, it.openState) }
        // The body is sent as raw JSON rather than a form, so the keys arrive exactly as built
        // above.
        val body: RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return mApi.setShieldSwitch(body)
    }

    fun getUserInfoConfig(): Observable<RespRoot<UserInfoConfigBean>> =
        ApiManager.getAnnotationApiService(UserInfoConfigApi::class.java).getUserInfoConfig()

    fun updateUserInfoConfig(params: Map<String, Any>): Observable<RespRoot<Any>> =
        ApiManager.getAnnotationApiService(UserInfoConfigApi::class.java).updateUserInfoConfig(params)

    /**
     * 用户信息配置：open_pop_frame 1 表示开启广告弹框
     */
    data class UserInfoConfigBean(var open_pop_frame: Int = 0)

    /**
     * These interceptors and the base URL below belong to UserInfoConfigApi alone, apart from
     * whatever MApiOfUser declares.
     */
    @InterceptorDec(value = [
        SystemParamsFillToFormInterceptor::class,
        SystemParamsFillToHeaderInterceptor::class,
        RespSystemErrorInterceptor::class,
        ApiTrackInterceptor::class,
        ApiGrayscaleTestInterceptor::class])
    @BaseUrlDec(value = ["https://api.example/"])
    interface UserInfoConfigApi {
        @GET(PathOfUser.GET_USER_INFO_CONFIG)
        fun getUserInfoConfig(): Observable<RespRoot<UserInfoConfigBean>>

        // @JvmSuppressWildcards keeps the value type as Any instead of a wildcard, which Retrofit
        // rejects in parameter types.
        @POST(PathOfUser.UPDATE_USER_INFO_CONFIG)
        fun updateUserInfoConfig(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<Any>>
    }
}
