/*
 * Declares the Retrofit endpoints for shared services: banners, dynamic function areas, raw system
 * config, SMS codes, the worker card, unblocking, role choice, in-app message events, point tasks,
 * top-up promotions and the latest app version. Every method returns an RxJava Observable of
 * RespRoot wrapping a typed payload. The two nested data classes are the payload shapes for
 * getDynamicFunc and getTopupPromotion. The class annotations name the base address and the
 * interceptors, and CommonRepository obtains the service from ApiManager.
 */
package com.jz.common.keel.net

import com.google.gson.annotations.SerializedName
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.keel.model.dto.DynamicFuncGroupsOfMineDto
import com.jz.common.keel.model.dto.banner.BannerInfoResult
import com.jz.common.keel.model.dto.promotion.IngressOfMineDto
import com.jz.common.keel.model.dto.setupconfig.RawSystemConfig
import com.jz.common.webview.nativefunc.bean.AppUpdateInfoBean
import com.jz.common.net.interceptor.ApiGrayscaleTestInterceptor
import com.jz.common.net.interceptor.ApiTrackInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor
import com.jz.scaffold.keel.bean.RespRoot
import com.google.gson.JsonElement
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 公共接口(配置、广告位、验证码、角色等)
 */
@BaseUrlDec("https://api.example/")
@InterceptorDec(
    SystemParamsFillToHeaderInterceptor::class,
    SystemParamsFillToFormInterceptor::class,
    RespSystemErrorInterceptor::class,
    ApiTrackInterceptor::class,
    ApiGrayscaleTestInterceptor::class
)
interface ApiOfCommon {

    /** 广告位，position 多个以逗号分隔 */
    @GET(PathOfCommon.GET_BANNER_INFO)
    fun getBannerInfo(@Query("position") position: String): Observable<RespRoot<BannerInfoResult>>

    /** 动态功能区 */
    @GET(PathOfCommon.SYSTEM_FUNC)
    fun getDynamicFunc(
        @Query("type") type: String,
        @Query("version") version: String?
    ): Observable<RespRoot<DynamicFuncResp>>

    /** 原始系统配置，keys 以逗号分隔 */
    @GET(PathOfCommon.GET_RAW_SYSTEM_CONFIG_BY_KEY)
    fun getRawSystemConfigByKey(@Query("keys") keys: String): Observable<RespRoot<RawSystemConfig>>

    /** 短信验证码 */
    @FormUrlEncoded
    @POST(PathOfCommon.GET_CODE)
    fun getPhoneCode(@Field("telephone") phone: String, @Field("type") type: Int): Observable<RespRoot<Any>>

    /** 找活名片信息 */
    @GET(PathOfCommon.GET_WORKER_INFO)
    fun getWorkerInfo(): Observable<RespRoot<JsonElement>>

    /** 解除拉黑 */
    @FormUrlEncoded
    @POST(PathOfCommon.REMOVE_BLACKLIST)
    fun removeBlacklist(@Field("uid") uid: String): Observable<RespRoot<Any>>

    /** 选择角色 */
    @FormUrlEncoded
    @POST(PathOfCommon.CHOOSE_USER_ROLE)
    fun chooseUserRole(@Field("role") role: Int, @Field("source") source: Int): Observable<RespRoot<String>>

    /** 站内消息事件 */
    @FormUrlEncoded
    @POST(PathOfCommon.EVENT_INNER_MESSAGE)
    fun eventInnerMessage(@Field("type") type: Int): Observable<RespRoot<Any>>

    /** 完成积分任务 */
    @POST(PathOfCommon.REPORT_INTEGRAL_TASK_STATUS)
    fun reportIntegralTaskStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<Any>>

    /** 进行中的充值活动 */
    @GET(PathOfCommon.GET_TOPUP_PROMOTION)
    fun getTopupPromotion(): Observable<RespRoot<TopupPromotionResp>>

    /** 最新版本(安装包地址、说明)，请求头带当前版本 */
    @GET(PathOfCommon.GET_LATEST_VERSION)
    fun getLatestVersion(): Observable<RespRoot<AppUpdateInfoBean>>

    /**
     * Payload of getDynamicFunc. The field stays null when the response has no
     * dynamic_fun_group_of_mine, so callers must handle null.
     */
    data class DynamicFuncResp(
        @SerializedName("dynamic_fun_group_of_mine") val dynamicFunGroupOfMine: DynamicFuncGroupsOfMineDto? = null
    )

    /**
     * Payload of getTopupPromotion. Both fields are nullable, so a missing lottery_switch reads as
     * null rather than false.
     */
    data class TopupPromotionResp(
        @SerializedName("lottery_switch") val lotterySwitch: Boolean? = null,
        @SerializedName("ingress_of_mine") val ingressOfMine: IngressOfMineDto? = null
    )
}
