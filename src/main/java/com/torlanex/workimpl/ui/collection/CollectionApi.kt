/*
 * Declares the paged HTTP calls behind the favorites and browsing-history screens as a Retrofit
 * interface returning RxJava Observables. Each of the four GET methods sends the page number as
 * the "pg" query parameter and the page size as "pagesize". Each yields a RespRoot wrapping a
 * ListPack of its item type, so callers page through jobs and workers the same way. The base URL
 * and the interceptor list are attached once, through the two annotations on the interface, rather
 * than on each method.
 */
package com.torlanex.workimpl.ui.collection

import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.ui.collection.bean.WorkerBrowsingHistoryPack
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.keel.model.dto.ListPack
import com.jz.common.net.interceptor.ApiGrayscaleTestInterceptor
import com.jz.common.net.interceptor.ApiTrackInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

@BaseUrlDec(value = ["https://mapi.service.example/"])
@InterceptorDec(
    SystemParamsFillToHeaderInterceptor::class,
    SystemParamsFillToFormInterceptor::class,
    RespSystemErrorInterceptor::class,
    ApiTrackInterceptor::class,
    ApiGrayscaleTestInterceptor::class,
)
/**
 * Worker history is parsed into WorkerBrowsingHistoryPack items while worker favorites use
 * WorkerEntity, so the two worker lists do not share an item type.
 */
interface CollectionApi {
    /**
     * 收藏的职位列表
     */
    @GET("service/jobs/favorites")
    fun getMyCollectJob(
        @Query("pg") pg: Int,
        @Query("pagesize") pagesize: Int,
    ): Observable<RespRoot<ListPack<WorkListEntity>>>

    /**
     * 收藏的工人列表
     */
    @GET("service/worker/favorites")
    fun getMyCollectWorker(@Query("pg") pg: Int, @Query("pagesize") pagesize: Int): Observable<RespRoot<ListPack<WorkerEntity>>>

    /**
     * 用户浏览过的工作列表
     */
    @GET("service/jobs/view/records")
    fun jobBrowsingHistoryList(
        @Query("pg") page: Int,
        @Query("pagesize") pageSize: Int,
    ): Observable<RespRoot<ListPack<WorkListEntity>>>

    /**
     * 用户浏览过的工人列表
     */
    @GET("service/worker/view/records")
    fun workerBrowsingHistoryList(
        @Query("pg") page: Int,
        @Query("pagesize") pageSize: Int,
    ): Observable<RespRoot<ListPack<WorkerBrowsingHistoryPack>>>
}
