/*
 * Wraps work-related network requests, one method per endpoint. Each method gets a service proxy
 * from ApiManager on every call and forwards its arguments mostly unchanged. It returns the
 * Observable with subscribeOn(Schedulers.io()), so the request is subscribed on the IO scheduler.
 * No observeOn is applied, so callers must move results to the main thread themselves before
 * touching views. Most calls go to MApiOfWork, and setWorkStatus alone uses ApiOfWork. The object
 * holds no state, so calls can be made in any order.
 */
package com.torlanex.workimpl.repo

import com.torlanex.workimpl.bean.publishrecruit.RecruitmentFakeData
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.worklist.NewRecruitClickABGroup
import com.torlanex.workimpl.bean.worklist.WorkerForMeRepo
import com.torlanex.workimpl.bean.worklist.WorkerJobJumpPageData
import com.torlanex.workimpl.bean.workrelated.WorkFilterInfo
import com.torlanex.workimpl.bean.workrelated.WorkWorkerFilterInfo
import com.torlanex.workimpl.bean.workrelated.WorkWorkerFilterInfoLogs
import com.torlanex.workimpl.net.ApiOfWork
import com.torlanex.workimpl.net.MApiOfWork
import com.jz.basic.network.ApiManager
import com.jz.common.bean.MyRecruitBean
import com.jz.scaffold.keel.bean.RespRoot

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashMap

object WorkRelatedRepository {

    /**
     * 获取招聘详情
     * @param pid 招聘id 招聘id
     *                  找零工工种id: 如 ft_1302 灵活用工工种id
     * @param pro_city_code 城市码 可以为空不传
     * @param pro_address 地址 可以为空不传
     * @param work_type 工种 可以为空不传 如 7001_7002
     * @param show_properties 是否展示工种属性 要求提供此参数时须 work_type 参数不为空 可以为空不传
     * @param get_work_type_properties 是否获取工种属性 要求提供此参数时须 work_type 参数不为空 可以为空不传
     * @param ai_call_free AI通话相关参数 可以为空不传
     * @param page_type 页面类型 可以为空不传
     * @param object_id 对应页面的对象id 可以为空不传
     */
    @JvmStatic
    @JvmOverloads
    fun getRecruitmentDetail(pid:String,
                             pro_city_code: String? = null,
                             pro_address:String? = null,
                             work_type:String? = null,
                             show_properties:Boolean? = false,
                             get_work_type_properties:Boolean? = false,
                             ai_call_free:Boolean? = null,
                             page_type:Int? = null,
                             object_id:String? = null,
                             coordinate: Boolean? = null,
                             sensitive: Boolean? = null,
                             is_edit: Boolean? = null) : Observable<RespRoot<WorkDetailRepo>> {
        // @JvmOverloads gives Java callers overloads that drop trailing defaulted arguments. Nulls
        // are forwarded to the service as they are, while show_properties and
        // get_work_type_properties default to false rather than null. coordinate, sensitive and
        // is_edit follow object_id in the same order as the parameters.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getRecruitmentDetail(pid,pro_city_code,pro_address,
                work_type,show_properties,get_work_type_properties,ai_call_free,page_type,object_id,coordinate,sensitive,is_edit)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 目前用在获取招聘页面的假数据
     *
     * @param count_type 伪造数据类型。 1：查找1招聘顶部栏伪造数据； 2：查找1招聘中间栏伪造数据。）
     * @param city_code 城市码
     * @param pagesize 请求个数. 如2, 4, 6, 8...
     */
    @JvmStatic
    fun getRecruitmentFakeData(count_type:Int,
                               city_code:String? = null,
                               pagesize:Int = 20) :Observable<RespRoot<RecruitmentFakeData>> {
        // Without @JvmOverloads, Java callers must pass all three arguments. Kotlin callers that
        // omit them get a null city_code and a pagesize of 20.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getRecruitmentFakeData(count_type,city_code,pagesize)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 企业用户自己发布的招聘，加一层数据筛选，精准匹配用户刚刚发布的招聘
     *
     * @param pg 页面
     * @param pagesize 分页大小
     * @param status 0：老的查找1，VIP查找招聘；1：新的查找招聘（不同API接口，跟status=0时返回的数据结构不一样）
     * @param isMsgBoom 小黑板xxx人正在浏览中，需要这个人数: 0：招聘详情，1：小黑板
     */
    @JvmStatic
    fun getMyAccuracyPublishRecruit(pg: Int,
                                    pagesize: Int,
                                    status:Int = 0,
                                    isMsgBoom:Int = 0): Observable<RespRoot<MyRecruitBean>> {
        // status and isMsgBoom default to 0, so a call with only pg and pagesize selects the
        // status 0 and isMsgBoom 0 cases described above.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getMyAccuracyPublishRecruit(pg, pagesize,status,isMsgBoom)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取用户最近一次找工作信息+职位列表
     */
    fun getMyInfoAndLastJobInfo(): Observable<RespRoot<WorkerForMeRepo>> {
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getMyInfoAndLastJobInfo()
            .subscribeOn(Schedulers.io())
    }

    /**
     * 保存界面筛选内容的接口
     *
     * @param filterInfo
     * 1,找工作详情界面,手机号置空
     * 2,紧急招聘详情界面,手机号置空
     * 3,找工作地图界面
     * 4,紧急招聘地图界面
     * 5,选择工种找零工界面
     * 6,兵团招聘地图界面
     * 7,兵团筛选界面
     */
    fun saveFindWorkWorkerFilterInfo(filterInfo: WorkWorkerFilterInfoLogs) :Observable<RespRoot<List<WorkFilterInfo>>> {
        // The whole WorkWorkerFilterInfoLogs object is passed as one argument, and the response is
        // typed as a list of WorkFilterInfo rather than a single record.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .saveFindWorkWorkerFilterInfo(filterInfo)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 传递查找内容的信息,需要返回存储在后台 弹窗使用
     *
     * @param type
     * 1,找工作详情界面,手机号置空
     * 2,紧急招聘详情界面,手机号置空
     * 3,找工作地图界面
     * 4,紧急招聘地图界面
     * 5,选择工种找零工界面
     * 6,兵团招聘地图界面
     * 7,兵团筛选界面
     * @param size 需要拿多少个筛选记录
     */

    fun getFindWorkWorkerFilterInfo(type: Int? = null,size:Int = 1) :Observable<RespRoot<WorkWorkerFilterInfo>> {
        // type defaults to null and is forwarded as null, and size defaults to 1, so a bare call
        // asks for a single filter record.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getFindWorkWorkerFilterInfo(type,size)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 查看招聘（发现页“常规招聘”里的“查看更多招聘”）跳转页面
     * @param userId 用户id
     */
    fun jobSpecialBrowseJumpPage( userId:Int):Observable<RespRoot<WorkerJobJumpPageData>>{
        val annotationApiService = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
        // LinkedHashMap keeps insertion order, so parameters reach the service in the order they
        // are put. Here the map holds only user_id.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["user_id"] = userId
        return annotationApiService
            .jobSpecialBrowseJumpPage(map)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Uses the same map-building pattern as jobSpecialBrowseJumpPage and adds pid after user_id.
     */
    fun workerSpecialBrowseJumpPage( userId:Int,pid:String):Observable<RespRoot<WorkerJobJumpPageData>>{
        val annotationApiService = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["user_id"] = userId
        // pid is parsed to Int before the request is built. A pid such as "1302" is sent as 1302,
        // while a non-numeric pid like "ft_1302" throws NumberFormatException here, synchronously,
        // instead of failing inside the Observable.
        map["pid"] = pid.toInt()
        return annotationApiService
            .workerSpecialBrowseJumpPage(map)
            .subscribeOn(Schedulers.io())
    }


    /**
     * 获取发布招聘后点击AB测试组的结果
     * @param map 请求参数
     */
    fun getNewRecruitClickABGroup(map:Map<String,Any>): Observable<RespRoot<NewRecruitClickABGroup>> {
        // The caller-built map is forwarded unchanged, and this method adds no keys of its own.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getNewRecruitClickABGroup(map)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 反馈推送
     * @param map 请求参数
     */
    fun feedbackMagPushJob(map:Map<String,Any>):Observable<RespRoot<Any>> {
        // The map is passed through untouched, and the response body is typed as Any, so callers
        // can only inspect the RespRoot wrapper.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .feedbackMagPushJob(map)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 切换工作状态
     */
    fun setWorkStatus(code:Int?): Observable<RespRoot<Any>> {
        // Unlike the rest of this object, this call goes through ApiOfWork and always sends the
        // fixed first argument "m". code may be null and is then forwarded as null.
        return ApiManager.getAnnotationApiService(ApiOfWork::class.java)
            .setWorkStatus("m", code)
            .subscribeOn(Schedulers.io())
    }
}
