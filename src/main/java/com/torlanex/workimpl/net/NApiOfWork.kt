/*
 * Retrofit service for unencrypted calls, each a POST returning an RxJava Observable of RespRoot.
 * Three calls send form-urlencoded fields through FormUrlEncoded with Field parameters, while
 * getHotWords and getStreamerConfig send no body. Responses are typed beans, except JsonElement
 * for setFullTagStatus and Any for publishFindWork, whose payload is not read as a bean.
 */
package com.torlanex.workimpl.net

import com.google.gson.JsonElement
import com.torlanex.workimpl.bean.searchwork.SearchHotWordsBean
import com.torlanex.workimpl.bean.sticky.StickyWorkerConfigBean
import com.torlanex.workimpl.bean.worklist.StreamerConfigBean
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.bean.ListWrapperBean
import com.jz.common.net.interceptor.ApiGrayscaleTestInterceptor
import com.jz.common.net.interceptor.ApiTrackInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 非加密请求类接口集合
 */
@BaseUrlDec("https://napi.app.example/")
@InterceptorDec(
    SystemParamsFillToHeaderInterceptor::class,
    SystemParamsFillToFormInterceptor::class,
    RespSystemErrorInterceptor::class,
    ApiTrackInterceptor::class,
    ApiGrayscaleTestInterceptor::class
)
/**
 * The interceptor list matches MApiOfWorkEncrypt without ReqEncryptInterceptor and
 * RespDecryptInterceptor, so requests and responses here skip those two steps. Retrofit rejects a
 * FormUrlEncoded method with no Field parameter, so a method that loses all its fields must also
 * drop that annotation. getUrgentConfig declares stick_type before city_code, unlike its doc
 * order; the fields are matched by name, but positional Kotlin callers must follow the declared
 * order.
 */
interface NApiOfWork {

    /**
     * 哪里施工
     * @param work_type String
     * @param expect_addr String
     */
    @POST("worker/update-worker-info")
    @FormUrlEncoded
    fun publishFindWork(@Field("work_type") work_type: String, @Field("expect_addr") expect_addr: String): Observable<RespRoot<Any>>

    /**
     * 延长期案例接口
     *
     * @param pid
     * @param status
     */
    @POST("project/update-full-tag")
    @FormUrlEncoded
    fun setFullTagStatus( @Field("pid")  pid:String,  @Field("status") status:Int): Observable<RespRoot<JsonElement>>

    /**
     * 获取搜索页热门关键字
     */
    @POST("foreman/get-recruit-search-list")
    fun getHotWords(): Observable<RespRoot<ListWrapperBean<SearchHotWordsBean>>>

    /**
     * 找活列表 顶部主播排行榜
     */
    @POST("foreman/get-done-user-num")
    fun getStreamerConfig(): Observable<RespRoot<StreamerConfigBean>>

    /**
     * 急招工
     * @param city_code String
     * @param stick_type String
     * @param is_all Int
     * @param day Int
     */
    @POST("foreman/get-stick-beans")
    @FormUrlEncoded
    fun getUrgentConfig(@Field("stick_type") stick_type: String,
                        @Field("city_code") city_code: String,
                        @Field("is_all") is_all: Int,
                        @Field("day") day: Int): Observable<RespRoot<StickyWorkerConfigBean>>

}
