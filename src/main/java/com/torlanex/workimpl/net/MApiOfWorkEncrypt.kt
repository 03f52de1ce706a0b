/*
 * Retrofit service whose five POST calls each return an RxJava Observable wrapping RespRoot. The
 * jobs and worker paths each have a call_bean call returning CallPhoneChargingBean and a call
 * returning CallPhoneListBean, and the jobs path adds real_phone. Each body is a free-form map
 * sent as the request body; Kotlin callers that omit it send an empty mutable map.
 */
package com.torlanex.workimpl.net

import com.torlanex.workimpl.bean.CallPhoneChargingBean
import com.torlanex.workimpl.bean.CallPhoneListBean
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.ApiGrayscaleTestInterceptor
import com.jz.common.net.interceptor.ApiTrackInterceptor
import com.jz.common.net.interceptor.ReqEncryptInterceptor
import com.jz.common.net.interceptor.RespDecryptInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 加密请求类接口集合
 */
@BaseUrlDec("https://mapi.app.example/")
@InterceptorDec(
    SystemParamsFillToHeaderInterceptor::class,
    SystemParamsFillToFormInterceptor::class,
    RespSystemErrorInterceptor::class,
    ApiTrackInterceptor::class,
    ApiGrayscaleTestInterceptor::class,
    ReqEncryptInterceptor::class,
    RespDecryptInterceptor::class,
)
/**
 * The base URL and interceptors come from the BaseUrlDec and InterceptorDec annotations; this list
 * adds ReqEncryptInterceptor and RespDecryptInterceptor to the ones NApiOfWork declares.
 * JvmSuppressWildcards keeps Map<String, Any?> from compiling to a wildcard type in the Java
 * signature, which Retrofit rejects for parameters, so it must stay on every method that takes a
 * map body.
 */
interface MApiOfWorkEncrypt {

    /**
     * 联系雇主
     * @param body Map<String, Any?>
     */
    @JvmSuppressWildcards
    @POST("service/jobs/v2/privacy/call_bean")
    fun contactJob(@Body body: Map<String, Any?>? = mutableMapOf()): Observable<RespRoot<CallPhoneChargingBean>>

    /**
     * 获取可拨打的电话列表
     * @param body Map<String, Any?>
     */
    @JvmSuppressWildcards
    @POST("service/jobs/v2/privacy/call")
    fun getJobPhoneList(@Body body: Map<String, Any?>? = mutableMapOf()): Observable<RespRoot<CallPhoneListBean>>

    /**
     * 真实手机号
     * @param body Map<String, Any?>
     */
    @JvmSuppressWildcards
    @POST("service/jobs/v2/privacy/real_phone")
    fun getRealPhoneApi(@Body body: Map<String, Any?>? = mutableMapOf()): Observable<RespRoot<CallPhoneListBean>>

    /**
     * 找活详情-联系工头
     * @param body Map<String, Any?>
     */
    @JvmSuppressWildcards
    @POST("service/worker/v2/privacy/call_bean")
    fun contactWorker(@Body body: Map<String, Any?>? = mutableMapOf()): Observable<RespRoot<CallPhoneChargingBean>>

    /**
     * 找活详情-可拨打电话列表
     * @param body Map<String, Any?>
     */
    @JvmSuppressWildcards
    @POST("service/worker/v2/privacy/call")
    fun getWorkerPhoneList(@Body body: Map<String, Any?>? = mutableMapOf()): Observable<RespRoot<CallPhoneListBean>>

}
