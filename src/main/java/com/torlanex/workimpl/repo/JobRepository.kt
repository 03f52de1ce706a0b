/*
 * Thin wrappers over MApiOfWork for deleting, republishing and favouriting jobs; they return the
 * service Observables without adding a scheduler.
 */
package com.torlanex.workimpl.repo

import com.google.gson.JsonElement
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.bean.RespRoot
import com.torlanex.workimpl.bean.MyRecruitRestBean
import com.torlanex.workimpl.bean.dto.req.JobFavoriteReq
import com.torlanex.workimpl.net.MApiOfWork
import io.reactivex.Observable

/**
 * 招工相关操作：删除、重新发布、收藏
 */
class JobRepository {

    /**
     * A getter with no backing field, so every access asks ApiManager for the service again
     * instead of holding one.
     */
    private val api: MApiOfWork
        get() = ApiManager.getAnnotationApiService(MApiOfWork::class.java)

    /** 删除自己发布的招工 */
    fun deletePublishedJob(pid: Int): Observable<RespRoot<Any>> = api.deletePublishedJob(pid.toLong())

    /** 重新发布招工 */
    fun jobRepublish(pid: String): Observable<RespRoot<MyRecruitRestBean>> = api.jobRepublish(pid)

    /** 收藏（operator 1）或取消收藏（0）招工 */
    fun jobFavorite(pid: String, operator: Int): Observable<RespRoot<JsonElement>> =
        api.jobFavorite(pid, JobFavoriteReq(operator))

    /** 清空收藏的招工 */
    fun jobFavoriteClear(): Observable<RespRoot<JsonElement>> = api.jobFavoriteClear()
}
