/*
 * Wraps the requests behind publishing a job search and editing the worker's profile: work types
 * and cities, self introduction, skills, salary units, profile fields, enterprise VIP equity and
 * expected addresses. Each method builds a service proxy from ApiManager and subscribes on
 * Schedulers.io(). The one exception is getEnterpriseEquity, which delegates to CommonRepository.
 * Unlike WorkRelatedRepository, this is a plain class, so callers need an instance. It keeps no
 * fields, so instances are interchangeable.
 */
package com.torlanex.workimpl.repo

import com.torlanex.workimpl.bean.address.WorkExpectAddress
import com.torlanex.workimpl.bean.findworkcard.ProficiencyList
import com.torlanex.workimpl.bean.findworkcard.PublishDataStatus
import com.torlanex.workimpl.bean.findworkcard.SalaryUnitList
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.net.NApiOfWork
import com.jz.basic.network.ApiManager
import com.jz.common.bean.EnterpriseEquityBean
import com.jz.common.keel.repo.CommonRepository
import com.jz.scaffold.keel.bean.RespRoot

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class WorkRepository {

    /**
     * 发布找工作信息
     *
     * @param workTypeIds 工种丢进去，工种之间用_隔开
     * @param cityCodes 城市编码
     */
    fun publishFindWork(workTypeIds:String,cityCodes:String): Observable<RespRoot<Any>> {
        // Only publishFindWork uses NApiOfWork. Both strings go through unchanged, so work types
        // must already be joined with underscores, for example "8102_8151".
        return ApiManager.getAnnotationApiService(NApiOfWork::class.java)
            .publishFindWork(workTypeIds,cityCodes)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 发布自我简介
     */
    fun publishWorkCardIntroduce(text:String): Observable<RespRoot<Any>> {
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .publishWorkCardIntroduce(text)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取技能表
     */
    fun getProficiencyList(): Observable<RespRoot<ProficiencyList>> {
        // Sends the fixed arguments 3 and null, and callers cannot change them through this
        // method.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getProficiencyList(3, null)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取薪资单位列表
     */
    fun getSalaryUnits(): Observable<RespRoot<SalaryUnitList>> {
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getSalaryUnits()
            .subscribeOn(Schedulers.io())
    }

    /**
     * 修改个人信息
     * @param work_type 工种code，格式："8102_8151_702"
     * @param expect_addr 地点code
     * @param type 1:雇员修改仅带以上2个参数 | 2:雇主修改仅带以下参数："role","work_level","scale","commando_person"
     */
    fun updateWorkerInfo(
            work_type: String? = null,
            expect_addr: String? = null,
            role: Int? = null,
            work_level: Int? = null,
            scale: Int? = null,
            commando_person: Int? = null,
            expect_salary_amount: Int? = null,
            expect_salary_unit_id: String? = null,
            type: Int? = 1,
            edit_role: Int? = null,
            source: Int? = null
    ): Observable<RespRoot<PublishDataStatus>> {
        // The argument order differs from the parameter list: type is passed third, right after
        // expect_addr, and edit_role and source go last. Keep this order in line with the service
        // signature when adding fields. Every default is null except type, which is 1.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .updateWorkerInfo(work_type, expect_addr, type, role, work_level, scale, commando_person, expect_salary_amount, expect_salary_unit_id, edit_role, source)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取vip权益
     */
    fun getEnterpriseEquity(): Observable<RespRoot<EnterpriseEquityBean>> {
        // No subscribeOn is added here, so threading is whatever
        // CommonRepository.getEnterpriseEquity sets up.
        return CommonRepository.getEnterpriseEquity()
    }

    /**
     * 弹窗不在提示
     */
    fun enterpriseVipDialogFeedback(): Observable<RespRoot<Any>> {
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .enterpriseVipDialogFeedback()
            .subscribeOn(Schedulers.io())
    }

    /**
     * 雇员首页引导地址列表接口
     */
    fun getWorkerExpectAddressList(): Observable<RespRoot<WorkExpectAddress.AddressResult>> {
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getWorkerExpectAddressList()
            .subscribeOn(Schedulers.io())
    }

    /**
     * 雇员首页引导地址选择结果提交接口
     */
    fun postWorkerExpectAddressList(params: WorkExpectAddress.AddressResult): Observable<RespRoot<Any>> {
        // The same AddressResult type fetched by getWorkerExpectAddressList is sent back whole as
        // the single argument.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .postWorkerExpectAddressList(params)
            .subscribeOn(Schedulers.io())
    }
}
