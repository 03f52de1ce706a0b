/*
 * Declares the Retrofit endpoints for contact and browse records, more jobs of another user, the
 * shield-and-filtering card settings and the sign-in guide tips. Each call returns an RxJava
 * Observable wrapping a RespRoot or BaseResponse envelope and holds no state, so calls can be made
 * in any order. getContactRecord and getCallMeRecord share the connect_record path but send
 * different queries: the first sends page and type as strings plus from, the second sends integer
 * page, pagesize, type and pid. getShieldSwitch reads the card setting with GET, and
 * card_config_update writes it with POST on the same path, taking a prebuilt RequestBody.
 */
package com.torlanex.jlongg.new_base_ui.model

import com.torlanex.jlongg.main.bean.ShieldStatusBean
import com.torlanex.jlongg.new_base_ui.bean.ContactRecordBean
import com.torlanex.jlongg.new_base_ui.bean.ContactRecordMoreJobBean
import com.torlanex.jlongg.new_base_ui.bean.SignGuideBean
import com.torlanex.library.core.base.BaseResponse
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.ApiGrayscaleTestInterceptor
import com.jz.common.net.interceptor.ApiTrackInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * These annotations attach the listed interceptor classes and the base URL to the interface as a
 * whole, so each endpoint path below is relative to that base.
 */
@InterceptorDec(value = [SystemParamsFillToHeaderInterceptor::class, SystemParamsFillToFormInterceptor::class, RespSystemErrorInterceptor::class, ApiTrackInterceptor::class, ApiGrayscaleTestInterceptor::class])
@BaseUrlDec("https://api.contact.example/")
interface ContactApi {


    /**
     * @param uid 对方id
     * @param pg 查询更过
     */
    @GET("service/jobs/connect_record/job")
    fun getMoreJob(@Query("pg") pg: String, @Query("uid") uid: String): Observable<RespRoot<ContactRecordMoreJobBean>>


    /**
     * 浏览记录/沟通记录
     * @param type 1、沟通记录 2、浏览记录
     * @param pg  第几页
     * @param from 来源
     */
    @GET("service/jobs/connect_record")
    fun getContactRecord(@Query("pg") pg: String, @Query("type") type: String, @Query("from") from: Int): Observable<RespRoot<ContactRecordBean>>


    /**
     * 商业卡片展示配置
     */
    @GET("service/util/shielding-and-filtering")
    fun getShieldSwitch(): Observable<BaseResponse<ShieldStatusBean>>


    /**
     * 商业卡片展示配置
     */
    @POST("service/util/shielding-and-filtering")
    fun card_config_update(@Body body: RequestBody): Observable<BaseResponse<Any>>


    /**
     * @param pg 页码
     * @param pagesize 一页数量
     * @param type 1沟通记录，2浏览记录
     * @param pid 指定id：=0显示全部；>0先显示当前项目，再显示其他
     */
    @GET("service/jobs/connect_record")
    fun getCallMeRecord(@Query("pg") pg: Int, @Query("pagesize") pagesize: Int, @Query("type") type: Int, @Query("pid") pid: Int): Observable<RespRoot<ContactRecordBean>>



    /**
     * 获取签到引导文字配置
     */
    @GET("service/activity/jifen/tips")
    fun getSignGuideData(): Observable<RespRoot<SignGuideBean>>



}
