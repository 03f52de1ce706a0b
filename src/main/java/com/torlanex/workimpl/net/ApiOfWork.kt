/*
 * Retrofit service whose methods return RxJava Observables of RespRoot; the base URL and
 * interceptor chain are declared by the class annotations. setWorkStatus posts form fields, and
 * Retrofit leaves out a form field whose value is null, so a null code sends only os.
 */
package com.torlanex.workimpl.net

import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.ApiGrayscaleTestInterceptor
import com.jz.common.net.interceptor.ApiTrackInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 招工模块走旧接口域名（jl* 路径）的请求。
 */
@BaseUrlDec("https://api.example/")
@InterceptorDec(
    SystemParamsFillToHeaderInterceptor::class,
    SystemParamsFillToFormInterceptor::class,
    RespSystemErrorInterceptor::class,
    ApiTrackInterceptor::class,
    ApiGrayscaleTestInterceptor::class
)
interface ApiOfWork {

    /** 切换找活状态 */
    @FormUrlEncoded
    @POST(PathOfWork.SET_WORK_STATUS)
    fun setWorkStatus(@Field("os") os: String, @Field("code") code: Int?): Observable<RespRoot<Any>>

    /**
     * 删除自己发布的招工，与 MApiOfWork.deletePublishedJob 为同一接口（该接口在 mapi 域名下，故写完整地址）
     */
    @DELETE("https://mapi.app.example/" + PathOfWork.JOB_PUBLISHED_DELETE)
    fun deleteJobInfo(@Path("project_id") pid: String): Observable<RespRoot<Any>>
}
