/*
 * Builds the query map for one page of the enterprise-special work list and sends it through
 * MApiOfWork, subscribed on Schedulers.io().
 */
package com.torlanex.workimpl.repo

import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.bean.RespRoot
import com.torlanex.workimpl.bean.worklist.WorkListEntityResult
import com.torlanex.workimpl.net.MApiOfWork
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** 企业专区 */
object EnterpriseSpecialRepository {

    /**
     * 企业专区的招工列表
     * @param specialId 企业专区 id
     * @param type 列表类型
     */
    fun getEnterpriseSpecialWorkInfo(
        cityCode: String?,
        workType: String?,
        specialId: Long,
        type: Int,
        page: Int,
        pageSize: Int
    ): Observable<RespRoot<WorkListEntityResult>> {
        // A null cityCode or workType stays in the map as a null value; unlike
        // PublishRecruitmentRepository, nothing is filtered out here.
        val map = hashMapOf<String, Any?>(
            "city_code" to cityCode,
            "work_type" to workType,
            "special_id" to specialId,
            "type" to type,
            "page" to page,
            "pagesize" to pageSize
        )
        // Only the subscription scheduler is set; callers pick their own observeOn.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getEnterpriseSpecialWorkInfo(map)
            .subscribeOn(Schedulers.io())
    }
}
