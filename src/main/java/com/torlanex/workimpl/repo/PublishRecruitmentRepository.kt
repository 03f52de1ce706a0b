/*
 * Sends publish and edit requests for recruitment posts, plus related lookups, each subscribed on
 * Schedulers.io(). The typed publishRecruitment overload only maps its arguments to the server's
 * form keys (telPhone becomes telphone, linkName becomes linkman_name) and delegates to the map
 * overload. The map overload drops every null-valued entry before the call. For example, a new
 * post with id and vcode both null sends neither key, and the rest of the form is unchanged.
 * getPublishDescribe differs from the rest: checkResponseAndUnpack turns its RespRoot into a bare
 * PublishDescribeBean stream.
 */
package com.torlanex.workimpl.repo

import com.jz.basic.network.ApiManager
import com.jz.scaffold.extension.checkResponseAndUnpack
import com.jz.scaffold.keel.bean.RespRoot
import com.torlanex.workimpl.bean.publishrecruit.EnterpriseRecruitAFreeBean
import com.torlanex.workimpl.bean.publishrecruit.EnterpriseRecruitGuideTextBean
import com.torlanex.workimpl.bean.publishrecruit.PublishDescribeBean
import com.torlanex.workimpl.bean.publishrecruit.PublishProperty
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.StatusBean
import com.torlanex.workimpl.net.MApiOfWork
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** 发布/修改招工 */
object PublishRecruitmentRepository {

    /**
     * Recomputed on each access, so this object keeps no service instance between calls.
     */
    private val api: MApiOfWork
        get() = ApiManager.getAnnotationApiService(MApiOfWork::class.java)

    /** 发布或修改招工（表单参数） */
    fun publishRecruitment(map: Map<String, Any?>): Observable<RespRoot<PublishRecruitmentResult>> =
        api.publishRecruitment(map.filterValues { it != null }).subscribeOn(Schedulers.io())

    /**
     * 发布或修改招工；id 为要修改的招工，为空时新发布。为 null 的参数不提交。
     */
    fun publishRecruitment(
        proDescription: String?,
        telPhone: String?,
        linkName: String?,
        addressCode: String?,
        address: String?,
        workType: String?,
        vcode: Int?,
        proLocation: String?,
        proTitle: String?,
        specialId: Int?,
        workTypeProperties: String?,
        id: Int?
    ): Observable<RespRoot<PublishRecruitmentResult>> = publishRecruitment(
        mapOf(
            "pro_description" to proDescription,
            "telphone" to telPhone,
            "linkman_name" to linkName,
            "address_code" to addressCode,
            "address" to address,
            "work_type" to workType,
            "vcode" to vcode,
            "pro_location" to proLocation,
            "pro_title" to proTitle,
            "special_id" to specialId,
            "work_type_properties" to workTypeProperties,
            "id" to id
        )
    )

    /** 完善招工属性 */
    fun perfectWorkLabel(publishProperty: PublishProperty): Observable<RespRoot<StatusBean>> =
        api.perfectWorkLabel(publishProperty).subscribeOn(Schedulers.io())

    /** 企业招工引导文案，workType 为逗号分隔的工种 id */
    fun getEnterpriseRecruitGuideText(workType: String): Observable<RespRoot<EnterpriseRecruitGuideTextBean>> =
        api.getEnterpriseRecruitGuideText(workType).subscribeOn(Schedulers.io())

    /** 发布前校验：企业专区 id 与一级工种 id */
    fun getEnterpriseRecruitFreeNum(specialId: Int, workTypeLevel1Id: Long): Observable<RespRoot<EnterpriseRecruitAFreeBean>> =
        api.getEnterpriseRecruitFreeNum(specialId, workTypeLevel1Id).subscribeOn(Schedulers.io())

    /** 处理招工描述，返回处理后的描述 */
    fun getPublishDescribe(describe: PublishDescribeBean): Observable<PublishDescribeBean> =
        api.getPublishDescribe(describe).subscribeOn(Schedulers.io()).checkResponseAndUnpack()
}
