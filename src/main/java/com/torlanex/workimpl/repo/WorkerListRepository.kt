/*
 * Wraps the worker-list, work-detail and job endpoints as RxJava streams: each function gets the
 * annotated API service from ApiManager, forwards its arguments and applies
 * subscribeOn(Schedulers.io()) so the request starts on the IO scheduler. The object keeps no
 * state, so calls may be made in any order and from any thread. All functions use MApiOfWork
 * except setFullTagStatus, which goes through NApiOfWork. Callers that need results on another
 * thread must add their own observeOn.
 */
package com.torlanex.workimpl.repo

import com.google.gson.JsonElement
import com.torlanex.workimpl.bean.dto.resp.WorkerBusinessCardResp
import com.torlanex.workimpl.bean.workdetail.WorkDetailInquireRepo
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.workerlist.FindWorkerNewestCount
import com.torlanex.workimpl.bean.workerlist.LookAndContactWorkerBean
import com.torlanex.workimpl.bean.workerlist.SignUpDailyWorkerBean
import com.torlanex.workimpl.bean.workerlist.TopUsersWorkerListEntityResult
import com.torlanex.workimpl.bean.workerlist.WorkRefreshedBean
import com.torlanex.workimpl.bean.workerlist.WorkerListEntityResult
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.net.NApiOfWork
import com.jz.basic.network.ApiManager
import com.jz.common.bean.MyJobStatusBean
import com.jz.scaffold.keel.bean.RespListPack
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@Suppress("unused")
object WorkerListRepository {

        fun getFindWorkerList(
            city_code: String? = null, work_type: String? = null,
            sort: Int = 1, work_user_type: Int? = null,
            pg: Int?, pagesize: Int? = 20,
            search_text: String? = null, except_top: Int? = null,
            pid: Int? = null, sessionId: String? = null
        ): Observable<RespRoot<WorkerListEntityResult>> {
            // Arguments are positional, and pid is passed between work_user_type and pg rather
            // than in the declared parameter order. Because pid, pg and pagesize are all Int?, a
            // mismatch with the service signature would still compile and silently shift the
            // values, so keep this order in step with MApiOfWork.
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java).getFindWorkerList(
                city_code,
                work_type,
                sort,
                work_user_type,
                pid,
                pg,
                pagesize,
                search_text,
                except_top,
                sessionId
            ).subscribeOn(Schedulers.io())
        }

        fun getLatestReviewed(uid: String): Observable<RespRoot<WorkDetailRepo>> {
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java).getLatestReviewed(uid)
                .subscribeOn(Schedulers.io())
        }


        /**
         * The default time_gt is the current Unix time in seconds minus 36 hours (36 * 60 * 60 =
         * 129600 s), so a clock at 1,700,000,000 s sends 1,699,870,400. The default is recomputed
         * on each call, while an explicit null is forwarded as null.
         */
        fun getWorkerNewestCount(
            city_code: String?, work_type: String?,
            time_gt: Long? = System.currentTimeMillis() / 1000 - 36 * 60 * 60
        ): Observable<RespRoot<FindWorkerNewestCount>> {
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                .getWorkerNewestCount(city_code, work_type, time_gt)
                .subscribeOn(Schedulers.io())
        }


        fun getHighQualityWorkerData(
            pid: Int, pg: Int, pageSize: Int
        ): Observable<RespRoot<TopUsersWorkerListEntityResult>> {
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                .getHighQualityWorkerData(pid, pg, pageSize)
                .subscribeOn(Schedulers.io())
        }


        fun flushFindWorkCard(): Observable<RespRoot<WorkerBusinessCardResp>> {
            // The service flag is fixed to true, so callers cannot choose it.
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java).workerFlashFull(true)
                .subscribeOn(Schedulers.io())
        }

        /*全职状态变更*/
        fun setFullTagStatus(pid: String, status: Int): Observable<RespRoot<JsonElement>> =
            ApiManager.getAnnotationApiService(NApiOfWork::class.java).setFullTagStatus(pid, status)
                .subscribeOn(Schedulers.io())

        /**
         * Unlike getHighQualityWorkerData, pid here is a String, and pg and pageSize have no
         * defaults.
         */
        fun getPossibleWorkerData(
            pid: String, pg: Int, pageSize: Int
        ): Observable<RespRoot<WorkerListEntityResult>> {
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                .getPossibleWorkerList(pid, pg, pageSize).subscribeOn(Schedulers.io())
        }

        /**
         * pageSize defaults to 20 but comes before the required workType and cityCode, so a caller
         * can only rely on that default by passing workType and cityCode by name.
         */
        fun getConstructionExcellentWorkerData(
            pg: Int, pageSize: Int = 20, workType: String, cityCode: String
        ): Observable<RespRoot<TopUsersWorkerListEntityResult>> {
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                .getConstructionExcellentWorkerData(pg, pageSize, workType, cityCode)
                .subscribeOn(Schedulers.io())
        }

        /**
         * The payload is typed Any, so callers must inspect or cast the data themselves.
         */
        fun queryUserInfoExtra(): Observable<RespRoot<Any>> {
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java).queryUserInfoExtra()
                .subscribeOn(Schedulers.io())
        }

        fun getWorkRefreshed(): Observable<RespRoot<WorkRefreshedBean>> {
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java).getWorkRefreshed()
                .subscribeOn(Schedulers.io())
        }


        /**
         * Every filter is optional, so a call with no arguments requests page 1 of 20 with a null
         * city, work type and pid.
         */
        fun getChatRecommendWorkerData(
            cityCode: String? = null,
            workType: String? = null,
            pid: Int? = null,
            pg: Int = 1,
            pageSize: Int = 20
        ): Observable<RespRoot<WorkerListEntityResult>> {
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                .getChatRecommendWorkerData(cityCode, workType, pid, pg, pageSize)
                .subscribeOn(Schedulers.io())
        }


        /**
         * 获取小方框列表
         * pid: 职位ID
         * pub_type: "0" 传 0，其他传 1
         */
        fun getWorkDetailFastChatList(
            pid: Long? = null,
            pubType: String? = null
        ): Observable<RespRoot<RespListPack<WorkDetailInquireRepo>>> {
            // The string pubType is turned into an Int: only exactly "0" gives 0, while null or
            // any other text such as "2" gives 1, so omitting pubType sends 1.
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                .getWorkDetailFastChatList(
                    pid = pid,
                    pubType = if (pubType != "0") 1 else 0
                )
                .subscribeOn(Schedulers.io())
        }

        /**
         * 一键聊天 id=职位的uid；pid=职位id；
         */
        fun postWorkDetailFastChat(id: Long? = null, pid: Long? = null): Observable<RespRoot<Any>> {
            // Both entries are built even when their values are null, so with the defaults the map
            // is id to null and pid to null.
            val params = mapOf(
                "id" to id,
                "pid" to pid
            )
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                .postWorkDetailFastChat(params)
                .subscribeOn(Schedulers.io())
        }

        /**
         * 查看及已联系过的工人数量
         */
        fun getLookAndContactWorkerNum(): Observable<RespRoot<LookAndContactWorkerBean>> {
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                .getLookAndContactWorkerNum()
                .subscribeOn(Schedulers.io())
        }

        /*召工续期*/
        fun postJobRenewal(pid: Long): Observable<RespRoot<JsonElement>> {
            // The same pid is sent under both the "id" and "pid" keys.
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                .postJobRenewal(mapOf("id" to pid,"pid" to pid))
                .subscribeOn(Schedulers.io())
        }
        //获取今日报名高日结人数
        fun getTodaySignUpDailyNum():Observable<RespRoot<SignUpDailyWorkerBean>> {
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                .getTodaySignUpDailyNum().subscribeOn(Schedulers.io())
        }
        //工人端确认报名相关接口
        fun getMySelfListConfirm():Observable<RespRoot<MyJobStatusBean>>{
            // The result type is MyJobStatusBean from the common package, not a workimpl bean.
            return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                .getMySelfListConfirm().subscribeOn(Schedulers.io())
        }


}
