/*
 * Declares the Retrofit service for the contact flow: a pre-contact preparation call and the
 * contact call itself. Both POST a free-form body map and return an RxJava Observable of RespRoot
 * that wraps a nullable response bean. The class annotations give ApiManager the base URL and the
 * interceptor classes to attach when it builds the service.
 */
package com.jz.common.contact.net

import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.contact.bean.ContactPreparationRespBean
import com.jz.common.contact.bean.ContactRespBean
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
 *@列表点击联系接口
 * 响应结果拦截器：
 * @see RespSystemErrorInterceptor
 * @see RespDecryptInterceptor
 * 请求参数拦截器：
 * @see ReqEncryptInterceptor
 * @see SystemParamsFillToFormInterceptor
 * 请求头拦截器：
 * @see SystemParamsFillToHeaderInterceptor
 */
@BaseUrlDec("https://mapi.app.example/")
@InterceptorDec(
    SystemParamsFillToHeaderInterceptor::class,
    SystemParamsFillToFormInterceptor::class,
    RespSystemErrorInterceptor::class,
    ApiTrackInterceptor::class,
    ApiGrayscaleTestInterceptor::class,
    ReqEncryptInterceptor::class,
    RespDecryptInterceptor::class
)
/**
 * Suppresses wildcard generation so the Map<String, Any?> parameters reach Retrofit as plain
 * Map<String, Object> rather than wildcard types.
 */
@JvmSuppressWildcards
interface MApiOfContact {
    /**
     * 联系接口
     */
    @POST(PathOfContact.CONTACT)
    fun contact(@Body bodyMap: @JvmSuppressWildcards Map<String, Any?>): Observable<RespRoot<ContactRespBean?>>

    /**
     * 联系前置准备
     */
    @POST(PathOfContact.CONTACT_PRE)
    fun contactPre(@Body bodyMap: @JvmSuppressWildcards Map<String, Any?>): Observable<RespRoot<ContactPreparationRespBean?>>
}
