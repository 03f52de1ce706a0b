/*
 * Groups worker-detail, favorite, browsing-history, not-interested and pending-application calls
 * over MApiOfWork as RxJava Observables. Unlike WorkerListRepository this is a class, so callers
 * create an instance, though it holds no fields. Only getWorkerDetail, getWorkerUnInterReason,
 * submitWorkerUnReason and getApplicationsForId add subscribeOn(Schedulers.io()). The favorite and
 * browsing-history calls return the service Observable as is, so the caller must choose where they
 * subscribe.
 */
package com.torlanex.workimpl.repo

import com.google.gson.JsonElement
import com.torlanex.workimpl.bean.dto.resp.WorkerFavoriteResp
import com.torlanex.workimpl.bean.workerlist.WorkerDetailBean
import com.torlanex.workimpl.bean.worklist.UninterestedDialogReasonListResult
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.ui.pending.PendingApplicationsBean
import com.jz.basic.network.ApiManager
import com.jz.common.keel.model.dto.ListPack
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@Suppress("unused")
class WorkerRepository {

    /**
     * getWorkerDetail
     * @param userId
     * @param sourceJobPid 点击工人详情区分，源职位id
     * @param sourceJobWorkType 区分源职位工种ID
     */
    fun getWorkerDetail(
        userId: String,
        sourceJobWorkType: String? = null,
        sourceJobPid: String? = null
    ): Observable<RespRoot<WorkerDetailBean>> {
        // The second argument is always true, and the two source fields are passed in parameter
        // order, work type before pid, both defaulting to null.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getWorkerDetail(
                userId,
                true,
                sourceJobWorkType,
                sourceJobPid
            )
            .subscribeOn(Schedulers.io())
    }


    /**
     * workerFavorite - Add or cancel worker collection.
     * 新增或取消收藏
     */
    fun workerFavorite(pid: String, favorite: Int): Observable<RespRoot<JsonElement>> =
        ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .workerFavorite(
                pid,
                if (favorite > 0) "collect" else "cancel"
            )

    /**
     * workerFavoriteClear - Clear worker collection.
     * 清除收藏
     */
    fun workerFavoriteClear(): Observable<RespRoot<JsonElement>> =
        ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .workerFavoriteClear()

    /**
     * workerFavoriteList - Get the collection list of worker.
     * 获取收藏列表
     */
    fun workerFavoriteList(page: Int, pageSize: Int): Observable<RespRoot<ListPack<WorkerFavoriteResp>>> =
        ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .workerFavoriteList(page, pageSize)


    /**
     * Deletes one worker browsing record by its String id, and like the favorite calls it applies
     * no scheduler.
     */
    fun workerBrowsingHistoryDelete(id: String): Observable<RespRoot<JsonElement>> =
        ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .workerBrowsingHistoryDelete(id)

    /**
     * Clears all worker browsing records and takes no arguments.
     */
    fun workerBrowsingHistoryClear(): Observable<RespRoot<JsonElement>> =
        ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .workerBrowsingHistoryClear()


    /**删除职位浏览记录 */
    fun jobBrowsingHistoryDelete(id: Long): Observable<RespRoot<JsonElement>> =
        ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .jobBrowsingHistoryDelete(id)

    /**删除所有职位浏览记录 */
    fun jobBrowsingHistoryClear(): Observable<RespRoot<JsonElement>> =
        ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .jobBrowsingHistoryClear()

    fun getWorkerUnInterReason(): Observable<RespRoot<UninterestedDialogReasonListResult>> {
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getWorkerUnInterReason()
            .subscribeOn(Schedulers.io())
    }


    fun submitWorkerUnReason(
        uid: String,
        cityCodes: List<Int>?,
        locationNames: List<String>?,
        workTypes: List<Int>?,
        workTypeNames: List<String>?,
        reasonIds: List<Int>,
        uninterestedWorkTypes :List<Int>?=null
    ): Observable<RespRoot<Any>> {
        // uid.toLong() runs when this function is called, before any Observable exists, so a
        // non-numeric uid such as "abc" throws NumberFormatException to the caller, while "123"
        // becomes 123L. The nullable lists, and uninterestedWorkTypes, which defaults to null, are
        // still put in the map under their keys, and reasonIds is the only list that cannot be
        // null.
        val params = mapOf(
            "uid"      to  uid.toLong() ,
            "reason_ids" to reasonIds,
            "city_codes" to cityCodes,
            "location_names" to locationNames,
            "work_types" to workTypes,
            "work_type_names" to workTypeNames,
            "uninterested_work_types" to uninterestedWorkTypes
        )
        // The payload is typed Any, so callers get no typed result.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java).submitWorkerUnReason(params)
            .subscribeOn(Schedulers.io())
    }


    /**
     * id defaults to null and is passed by name, so it does not depend on its position in the
     * service signature.
     */
    fun getApplicationsForId(id:Long?=null):Observable<RespRoot<PendingApplicationsBean.Item>>{
        return  ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                .getApplicationsForId(id=id)
            .subscribeOn(Schedulers.io())
    }

}
