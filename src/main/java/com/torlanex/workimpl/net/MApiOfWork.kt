/*
 * Declares, as one Retrofit service interface, the HTTP calls behind job posting, job and worker
 * lists, worker cards, favorites, browsing history, pinned postings and subscriptions. Each method
 * only describes a request. Retrofit turns its arguments into query parameters, form fields, path
 * segments or a converted body. Nothing is sent until the returned Observable is subscribed or a
 * returned Call is executed. Every response is wrapped in RespRoot, with the payload type chosen
 * per method, and no state is kept here, so call order is left to the callers.
 */
package com.torlanex.workimpl.net

import com.google.gson.JsonElement
import com.torlanex.workimpl.bean.MyRecruitRestBean
import com.torlanex.workimpl.bean.ThreeLevelWorkTypeBean
import com.torlanex.workimpl.bean.address.WorkExpectAddress
import com.torlanex.workimpl.bean.dto.req.JobFavoriteReq
import com.torlanex.workimpl.bean.dto.resp.CallEmployerResp
import com.torlanex.workimpl.bean.dto.resp.CallWorkerResp
import com.torlanex.workimpl.bean.dto.resp.CompanyExclusiveDto
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.dto.resp.WorkTypeTendencyResp
import com.torlanex.workimpl.bean.dto.resp.WorkTypeV2Resp
import com.torlanex.workimpl.bean.dto.resp.WorkerBrowsingHistoryResp
import com.torlanex.workimpl.bean.dto.resp.WorkerBusinessCardResp
import com.torlanex.workimpl.bean.dto.resp.WorkerFavoriteResp
import com.torlanex.workimpl.bean.dto.resp.WorkerFlashResp
import com.torlanex.workimpl.bean.enterprisespecial.EnterpriseFreeContactConfig
import com.torlanex.workimpl.bean.enterprisespecial.EnterpriseSpecialConfig
import com.torlanex.workimpl.bean.findworkcard.ProficiencyList
import com.torlanex.workimpl.bean.findworkcard.PublishDataStatus
import com.torlanex.workimpl.bean.findworkcard.SalaryUnitList
import com.torlanex.workimpl.bean.massbomb.MassBombUserConfigBean
import com.torlanex.workimpl.bean.massbomb.PaymentCheckOrderBean
import com.torlanex.workimpl.bean.publishrecruit.EnterpriseRecruitAFreeBean
import com.torlanex.workimpl.bean.publishrecruit.EnterpriseRecruitGuideTextBean
import com.torlanex.workimpl.bean.publishrecruit.MyPublishJobCountResult
import com.torlanex.workimpl.bean.publishrecruit.PublishDescribeBean
import com.torlanex.workimpl.bean.publishrecruit.PublishProperty
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitRemindInfo
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.RecruitmentFakeData
import com.torlanex.workimpl.bean.publishrecruit.StatusBean
import com.torlanex.workimpl.bean.searchwork.SearchKeyWordsBean
import com.torlanex.workimpl.bean.searchwork.SearchWordsEntity
import com.torlanex.workimpl.bean.sticky.StickyCalculatePriceBean
import com.torlanex.workimpl.bean.sticky.StickyJobsResult
import com.torlanex.workimpl.bean.sticky.StickyResult
import com.torlanex.workimpl.bean.sticky.StickyWorkConfig
import com.torlanex.workimpl.bean.sticky.StickyWorkerResult
import com.torlanex.workimpl.bean.subscribe.MySubscribeJobBean
import com.torlanex.workimpl.bean.subscribe.SubScribeCheckJobKeyBean
import com.torlanex.workimpl.bean.subscribe.SubscribeRecommendWorkBean
import com.torlanex.workimpl.bean.subscribe.SubscribeWorkTypeBean
import com.torlanex.workimpl.bean.workdetail.WorkDetailInquireRepo
import com.torlanex.workimpl.bean.workdetail.WorkDetailIntegralConfig
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.workerlist.FindWorkerNewestCount
import com.torlanex.workimpl.bean.workerlist.LookAndContactWorkerBean
import com.torlanex.workimpl.bean.workerlist.SignUpDailyWorkerBean
import com.torlanex.workimpl.bean.workerlist.TopUsersWorkerListEntityResult
import com.torlanex.workimpl.bean.workerlist.WorkRefreshedBean
import com.torlanex.workimpl.bean.workerlist.WorkerDetailBean
import com.torlanex.workimpl.bean.workerlist.WorkerListEntityResult
import com.torlanex.workimpl.bean.worklist.ContactTimesBean
import com.torlanex.workimpl.bean.worklist.FindWorkDimTipsStatus
import com.torlanex.workimpl.bean.worklist.FindWorkNewRecruitTipsBean
import com.torlanex.workimpl.bean.worklist.MyServiceConfigResult
import com.torlanex.workimpl.bean.worklist.NewMessageWorkListEntity
import com.torlanex.workimpl.bean.worklist.NewRecruitClickABGroup
import com.torlanex.workimpl.bean.worklist.PorcelainAreaConfigBean
import com.torlanex.workimpl.bean.worklist.RetreadDataResult
import com.torlanex.workimpl.bean.worklist.SubScribeRecommendBean
import com.torlanex.workimpl.bean.worklist.UninterestedDialogReasonListResult
import com.torlanex.workimpl.bean.worklist.WorkListEntityResult
import com.torlanex.workimpl.bean.worklist.WorkerForMeRepo
import com.torlanex.workimpl.bean.worklist.WorkerJobJumpPageData
import com.torlanex.workimpl.bean.workrelated.WorkFilterInfo
import com.torlanex.workimpl.bean.workrelated.WorkWorkerFilterInfo
import com.torlanex.workimpl.bean.workrelated.WorkWorkerFilterInfoLogs
import com.torlanex.workimpl.ui.labelfilter.LabelFilterResponse
import com.torlanex.workimpl.ui.pending.PendingApplicationsBean
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.bean.MiniProgramBean
import com.jz.common.bean.MyJobStatusBean
import com.jz.common.bean.MyRecruitBean
import com.jz.common.keel.model.dto.ListPack
import com.jz.common.net.interceptor.ApiGrayscaleTestInterceptor
import com.jz.common.net.interceptor.ApiTrackInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor
import com.jz.common.utils.dialogqueue.CheckFactorNewGiftBean
import com.jz.scaffold.keel.bean.RespListPack
import com.jz.scaffold.keel.bean.RespRoot

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The two class annotations carry the base address and five interceptor classes to the code that
 * builds this service, and every relative path below is resolved against that base. Paths that
 * start with "/", such as the uninterest submission and self-list confirm calls, resolve from the
 * host root instead. That gives the same address only while the base has no path of its own, as it
 * does here.
 */
@BaseUrlDec("https://mapi.app.example/")
@InterceptorDec(SystemParamsFillToHeaderInterceptor::class,
    SystemParamsFillToFormInterceptor::class,
    RespSystemErrorInterceptor::class,
    ApiTrackInterceptor::class,
    ApiGrayscaleTestInterceptor::class)
/**
 * Several endpoints are reached by more than one method: service/jobs/publish,
 * service/jobs/search, service/jobs/mix (two overloads), service/worker/info/refresh,
 * service/jobs/subscribe/detail, service/jobs/subscribe/push and
 * service/jobs/company/special/list; they differ in arguments or in how the reply is typed. Kotlin
 * callers may omit defaulted trailing arguments, but the defaults are still sent. For example,
 * getRecruitmentDetail("7") posts show_properties=false and get_work_type_properties=false, while
 * its null defaults are left out of the form. Two methods return Call instead of Observable for
 * callers that execute synchronously.
 */
interface MApiOfWork {
    /**
     * 详情页—获取高质量人才列表
     */
    @FormUrlEncoded
    @POST("service/worker/company/special/top/users")
    fun getHighQualityWorkerData(@Field("pid") pid: Int,
                                 @Field("pg") pg: Int,
                                 @Field("pagesize") size: Int): Observable<RespRoot<TopUsersWorkerListEntityResult>>

    /**
     * 详情页—获取建筑行业优秀人才列表
     */
    @GET("service/worker/list/recommend/construction-excellent-worker")
    fun getConstructionExcellentWorkerData(
        @Query("pg") pg: Int,
        @Query("pagesize") size: Int,
        @Query("work_type") workType: String,
        @Query("city_code") cityCode: String
    ): Observable<RespRoot<TopUsersWorkerListEntityResult>>

    /**
     * 详情页—获取招工适合的
     */
    @FormUrlEncoded
    @POST("service/worker/detail/top/users")
    fun getFitWorkerList(@Field("pid") pid: Long): Observable<RespRoot<WorkerListEntityResult>>

    /**
     * 详情页—获取招工可能适合的
     */
    @FormUrlEncoded
    @POST("service/worker/accurate/top/users")
    fun getPossibleWorkerList(@Field("pid") pid: String,
                              @Field("pg") pg: Int,
                              @Field("pagesize") size: Int): Observable<RespRoot<WorkerListEntityResult>>

    /**
     * 详情页获取招工详情
     */
    @FormUrlEncoded
    @POST("service/jobs/detail")
    fun getRecruitmentDetail(
        @Field("pid") pid: String?,
        @Field("pro_city_code") pro_city_code: String? = null,
        @Field("pro_address") pro_address: String? = null,
        @Field("work_type") work_type: String? = null,
        @Field("show_properties") show_properties: Boolean? = false,
        @Field("get_work_type_properties") get_work_type_properties: Boolean? = false,
        @Field("ai_call_free") ai_call_free: Boolean? = null,
        @Field("page_type") page_type: Int? = null,
        @Field("object_id") object_id: String? = null,
        @Field("coordinate") coordinate: Boolean? = null,
        @Field("sensitive") sensitive: Boolean? = null,
        @Field("is_edit") is_edit: Boolean? = null
    ): Observable<RespRoot<WorkDetailRepo>>

    /**
     * 查询工种发布描述信息
     */
    @POST("service/jobs/publish/describe")
    fun getPublishDescribe(@Body describe: PublishDescribeBean): Observable<RespRoot<PublishDescribeBean>>


    /**
     * 发布招工
     */
    @FormUrlEncoded
    @POST("service/jobs/publish")
    fun publishRecruitment(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): Observable<RespRoot<PublishRecruitmentResult>>


    /**
     * 我发布的招工数量
     */
    @GET("service/jobs/self-list/count")
    fun getMyPublishJobCount(): Observable<RespRoot<MyPublishJobCountResult>>

    //删除已发布的招工
    @DELETE("service/jobs/my-job/{project_id}")
    fun deletePublishedJob(@Path("project_id") pid: Long): Observable<RespRoot<Any>>

    /**
     * 根据id查询报名流程详情
     * show_all_fields:是否获取全部字段，1:获取全部字段，0：只获取基础字段
     */
    @GET("service/worker/sign-up/flow")
    fun getApplicationsForId(
        @Query("id") id: Long?,
        @Query("show_all_fields") showFlag: Int = 1
    ): Observable<RespRoot<PendingApplicationsBean.Item>>

    //求职-工种倾向性查询
    @GET("service/util/trendwords")
    fun queryWorkTypeTendency(@Query("pageSize") pageSize: Int,
                              @Query("pg") page: Int,
                              @Query("ppids") ppid: String,
                              @Query("keyword") keyword: String)
            : Observable<RespRoot<WorkTypeTendencyResp>>

    //求职-查询工种
    @GET("service/util/worktypes/raw")
    fun getWorkTypeStruct(): Call<RespRoot<WorkTypeV2Resp>>

    //发布前校验接口
    @GET("service/jobs/publish/check")
    fun getEnterpriseRecruitFreeNum(
        @Query("enter_id") id: Int,
        @Query("wk1") workTypeLevel1Id: Long
    ): Observable<RespRoot<EnterpriseRecruitAFreeBean>>

    /**
     * Marked deprecated, so Kotlin callers get a compiler warning. Called without an argument it
     * sends task_id=1, the same default getIntegralTaskConfig uses. Its payload is typed as Any,
     * so callers can rely on the RespRoot wrapper but must inspect any returned data dynamically.
     */
    @Deprecated("废弃，迁移到common层")
    @GET("service/activity/jifen/finish-task")
    fun scan8GetIntegral(@Query("task_id") taskId: Int = 1): Observable<RespRoot<Any>>

    /**
     * 查询积分任务配置
     * @param taskId 积分任务id
     */
    @GET("service/activity/jifen/task-config")
    fun getIntegralTaskConfig(
        @Query("task_id") taskId: Int = 1
    ): Observable<RespRoot<WorkDetailIntegralConfig>>

    /**
     * 招工热门和普通工种列表
     */
    @GET("service/util/worktypes")
    fun getHotAndNormalWorkTypeList(): Observable<RespRoot<RespListPack<WorkTypeDto>>>

    //发布招工-完善招工属性
    @POST("service/jobs/publish/property")
    fun perfectWorkLabel(@Body publishProperty: PublishProperty): Observable<RespRoot<StatusBean>>

    /**
     * 查询搜索关键词
     */
    @GET("service/util/app/search-tips")
    fun getSearchKeyWords(): Observable<RespRoot<List<SearchKeyWordsBean>>>

    /**
     * 查询工种搜索词
     */
    @GET("service/jobs/guess/search")
    fun getGuessWords(): Observable<RespRoot<SearchWordsEntity>>

    /**
     * 查询熟练度列表
     */
    @GET("service/system/get-class-list")
    fun getProficiencyList(
        @Query("class_id") classId: Int,
        @Query("name") type: String?
    ): Observable<RespRoot<ProficiencyList>>

    /*
         * 点击未读消息红条后的响应
         */
    @GET("service/jobs/recommend/natural/list")
    fun refreshNewWorkMessage(): Observable<RespRoot<NewMessageWorkListEntity>>

    /*
     * 查询推荐的招工
     */
    @GET("service/jobs/analysis/rec")
    fun getRecommendFindWork(
        @Query("city_code") city_code: String?,
        @Query("work_type") work_type: String?,
        @Query("rule_group") rule_group: Int? = null,
        @Query("sort_group") sort_group: Int? = null
    ): Observable<RespRoot<WorkListEntityResult>>

    /**
     * 招工-好工作推荐
     */
    @GET("service/jobs/recommend/natural")
    fun getRecommendNatural(): Observable<RespRoot<NewMessageWorkListEntity>>

    /**
     * Takes no parameters, so the request consists of the path plus whatever the attached
     * interceptors contribute. The WorkRefreshedBean it yields depends on nothing the caller
     * passes in, and repeated calls build identical requests.
     */
    @GET("service/user/project/refreshed")
    fun getWorkRefreshed(): Observable<RespRoot<WorkRefreshedBean>>

    /**
     * 关注人才
     */
    @FormUrlEncoded
    @POST("service/worker/favorite")
    fun workerFavorite(
        @Field("object_id") pid: String,
        @Field("action") action: String
    ): Observable<RespRoot<JsonElement>>

    /**
     * All three parameters are non-null, so every field is always in the form body. The Int passed
     * as useBeanOfVip is sent under is_use_vip_num as decimal text, so 1 becomes "1". employerCall
     * below posts the same flag to the jobs-side call path without a uid, and its reply is parsed
     * as a different response type.
     */
    @FormUrlEncoded
    @POST("service/worker/call")
    fun workerCall(
        @Field("pid") pid: String,
        @Field("uid") uid: String,
        @Field("is_use_vip_num") useBeanOfVip: Int
    ): Observable<RespRoot<CallWorkerResp>>

    /**
     * Counterpart of workerCall for a posting. pid and is_use_vip_num are both required and always
     * sent, and the reply is parsed as CallEmployerResp rather than CallWorkerResp, so the two
     * results are not interchangeable.
     */
    @FormUrlEncoded
    @POST("service/jobs/call")
    fun employerCall(
        @Field("pid") pid: String,
        @Field("is_use_vip_num") useBeanOfVip: Int
    ): Observable<RespRoot<CallEmployerResp>>

    /**
     * All nine fields are non-null and always posted, and the longitude argument goes out under
     * the field name long. Numbers are written in their toString form: an Int code 101 is sent as
     * "101" and a Double latitude 30.25 as "30.25". A Double below 0.001 in magnitude is written
     * in exponent form, so 0.0001 becomes "1.0E-4".
     */
    @FormUrlEncoded
    @POST("service/user/location")
    fun upDataUserLocation(
        @Field("province_code") province_code: Int,
        @Field("province_name") province_name: String,
        @Field("city_code") city_code: Int,
        @Field("city_name") city_name: String,
        @Field("city_short_name") city_short_name: String,
        @Field("area_code") area_code: Int,
        @Field("area_name") area_name: String,
        @Field("lat") lat: Double,
        @Field("long") longitude: Double,
    ): Observable<RespRoot<Any>>

    //发布招工（二次完善）
    @FormUrlEncoded
    @POST("service/jobs/publish")
    fun releaseRecruitment(@Field("pro_description") description: String,): Observable<RespRoot<JsonElement>>

    /**
     * GET with no parameters whose payload is typed as Any. A caller can check the RespRoot
     * status, but it has to inspect any returned data dynamically.
     */
    @GET("service/jobs/publish/msg-pull")
    fun pullNotificationForPublishRecruit(): Observable<RespRoot<Any>>

    /**
     * 瓷片区配置
     */
    @GET("service/jobs/porcelain/module")
    fun getPorcelainAreaConfig(
        @Query("entrance") mType: String? = null,
        @Query("module") mModule: String? = null,
    ): Observable<RespRoot<PorcelainAreaConfigBean>>

    /**
     * The three show_ flags default to 1 and pagesize defaults to 20. A Kotlin call like
     * getWorkRetreadList("1", null) therefore sends city_code=1, pagesize=20 and all three flags
     * as 1. It leaves work_type out because Retrofit drops null query values.
     */
    @GET("service/jobs/retread/list")
    fun getWorkRetreadList(
        @Query("city_code") cityCode: String?,
        @Query("work_type") workType: String?,
        @Query("pagesize") pagesize: Int = 20,
        @Query("show_work_types") showWorkTypes: Int = 1,
        @Query("show_detail_address") showDetailAddress: Int = 1,
        @Query("show_properties") showProperties: Int = 1,
    ): Observable<RespRoot<RetreadDataResult>>

    /**
     * Returns reasons for job cards, and getWorkerUnInterReason returns the same result type for
     * worker cards. The matching submissions are submitUninterestedReason for jobs and
     * submitWorkerUnReason for workers. Each takes a free-form map body, so the keys a reason
     * needs are decided by the caller, not by this interface.
     */
    @GET("service/jobs/uninterest-reasons")
    fun getUninterestedDialogReasonList(): Observable<RespRoot<UninterestedDialogReasonListResult>>


    /**
     * 求职卡片不感兴趣原因列表
     */
    @GET("service/worker/uninterest-reasons")
    fun getWorkerUnInterReason(): Observable<RespRoot<UninterestedDialogReasonListResult>>

    //招工常规列表
    @GET("service/jobs/mix")
    fun getFindJobListFromMix(
        @Query("city_code") city_code: String,
        @Query("work_type") work_type: String,
        @Query("sess_data") sess_data: String? = null,
        @Query("pg") pg: Int?,
        @Query("pagesize") pagesize: Int? = 20,
        @Query("rule_id") ruleId: Int = 3,
        @Query("from") from: Int? = null
    ): Observable<RespRoot<WorkListEntityResult>>

    //tag_options: 数组json，例如[{'option_id':'xxxx','property_id':'xxxx'},{}]，option_id/property_id字段值获取/service/util/filter-tags接口
    //from: 点击入口，后台用
    //is_insert_head: 1：代表插入头部
    //longitude: 经度
    //latitude: 纬度
    @GET("service/jobs/mix")
    fun getFindJobListFromMix(
        @Query("city_code") city_code: String,
        @Query("work_type") work_type: String,
        @Query("tag_options") tag_options: String?,
        @Query("pg") pg: Int?,
        @Query("pagesize") pagesize: Int?,
        @Query("sess_data") sess_data: String? = null,
        @Query("from") from: Int? = null,
        @Query("is_insert_head") is_insert_head: Int = 0,
        @Query("search_text") search_text: String? = null,
        @Query("except_top") except_top: Int? = null,
        @Query("longitude") longitude: String? = null,
        @Query("latitude") latitude: String? = null,
    ): Observable<RespRoot<WorkListEntityResult>>

    //附近招工
    @GET("service/jobs/nearby/jobs")
    fun getFindJobListFromNearby(
        @Query("work_type") work_type: String?,
        @Query("location_city") location_city: String?,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
        @Query("tag_options") tag_options: String?,
        @Query("pg") pg: Int?,
        @Query("pagesize") pagesize: Int?
    ): Observable<RespRoot<WorkListEntityResult>>

    //悬浮窗新招信息接口
    //is_insert_head: 1：代表插入头部
    //longitude: 经度
    //latitude: 纬度
    @GET("service/jobs/newest")
    fun getFindJobListFromNewest(
        @Query("city_code") city_code: String, //城市编号
        @Query("work_type") work_type: String, //工种编号
        @Query("tag_options") tag_options: String?,
        @Query("pg") pg: Int?,
        @Query("pagesize") pagesize: Int?,
        @Query("sess_data") sess_data: String? = null,
        @Query("is_insert_head") is_insert_head: Int = 0,
        @Query("time_lt") time_lt: Long? = null,
        @Query("time_gt") time_gt: Long? = null,
        @Query("longitude") longitude: String? = null,
        @Query("latitude") latitude: String? = null,
    ): Observable<RespRoot<WorkListEntityResult>>

    //查询最新招聘数量
    @GET("service/jobs/newest/count")
    fun getFindWorkNewRecruitCountFromNewest(
        @Query("city_code") city_code: String? = null,
        @Query("work_type") work_type: String? = null,
        @Query("tag_options") tag_options: String?,
        @Query("sess_data") sess_data: String? = null,
        @Query("time_lt") time_lt: Long? = null,
        @Query("time_gt") time_gt: Long? = null,
        @Query("reset_count") reset_count: Int? = null,
    ): Observable<RespRoot<FindWorkNewRecruitTipsBean>>

    // 查询最新招聘数量
    @GET("service/jobs/mix/count")
    fun getFindWorkNewRecruitCountFromMix(
        @Query("city_code") city_code: String? = null,
        @Query("work_type") work_type: String? = null,
        @Query("sess_data") sess_data: String? = null,
        @Query("search_text") search_text: String? = null,
        @Query("reset_count") reset_count: Int? = null,
        @Query("continuous_exposure_cnt") continuous_exposure_cnt: Int? = null,
    ): Observable<RespRoot<FindWorkNewRecruitTipsBean>>

    //查询可选三级工种提示状态
    @GET("service/user/self/tips/could-select-l3-worktype/status")
    fun getSelectWorkTypeDimTipsStatus(): Observable<RespRoot<FindWorkDimTipsStatus>>

    //保存可选三级工种提示状态
    @POST("service/user/self/tips/could-select-l3-worktype/status")
    fun saveSelectWorkTypeDimTipsStatus(): Observable<RespRoot<FindWorkDimTipsStatus>>

    //我的-我的服务入口配置
    @GET("service/user/self/my-services")
    fun getJobKingKongConfig(@Query("unfiltered") unfiltered: Int = 0): Observable<RespRoot<MyServiceConfigResult>>

    //我的-专属客服加好友
    @GET("service/util/find-job/mini-program")
    fun getMiniProgram(): Observable<RespRoot<MiniProgramBean>>


    /**
     * Parameterless GET with its payload typed as Any. This declaration gives callers only the
     * generic wrapper shape, so any fields in the payload must be read dynamically.
     */
    @GET("service/user/project/type")
    fun getUserProjectType(): Observable<RespRoot<Any>>

    //用户开城随机分组
    @POST("service/jobs/recommend/new-worker/jobs/abtest")
    fun getNewRecruitClickABGroup(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<RespRoot<NewRecruitClickABGroup>>

    //首页插入的算法推荐招工
    @GET("service/jobs/recommend/algorithm/home-insert")
    fun getAIRecommendJobForInsert(
        @Query("cities") cities: String? = null,
        @Query("worktypes") worktypes: String? = null,
        @Query("clicked_pid") clicked_pid: Long? = null,
        @Query("clicked_time") clicked_time: Long? = null,
    ): Observable<RespRoot<WorkListEntityResult>>

    /**
     * 查询筛选器标签
     */
    @GET("service/util/filter-tags")
    fun getFilterLabels(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Observable<RespRoot<LabelFilterResponse>>

    //招工常规列表
    @FormUrlEncoded
    @POST("service/jobs/search")
    fun getFindJobList(
        @Field("city_code") city_code: String?,//城市
        @Field("work_type") work_type: String?,//工种
        @Field("sort") sort: Int?,//1 距离，2 时间，3 工腕价格，4 综合
        @Field("sess_data") sess_data: String?,
        @Field("pg") pg: Int?,//分页，默认0
        @Field("pagesize") pagesize: Int?,//分页条数
        @Field("search_text") search_text: String?,
        @Field("except_ids") except_ids: String?,//除外PID不返回
        @Field("show_work_types") show_work_types: Int?,//展示工种，1 展示，默认1
        @Field("show_match_words") show_match_words: Int?,// 展示匹配关键字，1 展示，默认0
        @Field("time_gt") time_gt: String?,// 查询在该时间点后的招工数据
        @Field("hide_top") hide_top: Int?,// 是否不返回置顶招工，1 展示，默认0
        @Field("show_detail_address") show_detail_address: Int?,// 展示详细地址，1 展示，默认1
        @Field("show_properties") show_properties: Int?,// 展示招工属性，1 展示，默认1
        @Field("from") from: Int? = null,
        @Field("tag_options") tag_options: String? = null // 处理通用化的标签筛选项
    ): Observable<RespRoot<WorkListEntityResult>>

    /**
     * Posts to the same search path as getFindJobList but filters by company_id instead of city
     * and work type. All six parameters are non-null, so every field is always sent. No page
     * number is sent, and the reply is parsed as the same WorkListEntityResult used by the other
     * job lists.
     */
    @FormUrlEncoded
    @POST("service/jobs/search")
    fun getCompanyRecruitList(
        @Field("company_id") company_id: Long, //必填，企业的ID
        @Field("sort") sort: Int,//1 距离，2 时间，3 工腕价格，4 综合
        @Field("show_work_types") show_work_types: Int,//展示工种，1 展示，默认1
        @Field("show_detail_address") show_detail_address: Int,// 展示详细地址，1 展示，默认1
        @Field("show_properties") show_properties: Int,// 展示招工属性，1 展示，默认1
        @Field("pagesize") pagesize: Int,//分页条数
    ): Observable<RespRoot<WorkListEntityResult>>

    //查询筛选记录
    @GET("service/user/filter/log")
    fun getFindWorkWorkerFilterInfo(
        @Query("type") type: Int? = null,
        @Query("size") size: Int = 1
    ): Observable<RespRoot<WorkWorkerFilterInfo>>

    //保存筛选记录
    @POST("service/user/filter/log")
    fun saveFindWorkWorkerFilterInfo(@Body filterInfo: WorkWorkerFilterInfoLogs): Observable<RespRoot<List<WorkFilterInfo>>>

    //保存搜索筛选记录
    @POST("service/user/search/filter/log")
    fun saveFindWorkFilterInfo(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<RespRoot<Any>>

    //招工详情页-推荐下一条
    @POST("service/jobs/rec/next/detail")
    fun getRecommendWorkDetail(@Body map: HashMap<String, Any?>): Observable<RespRoot<WorkDetailRepo>>

    /**
     * 查询最近审核的招工
     */
    @GET("service/jobs/latest-reviewed")
    fun getLatestReviewed(
        @Query("uid") uid: String,
    ): Observable<RespRoot<WorkDetailRepo>>

    //帮我问活
    @GET("service/jobs/detail/fast-chat")
    fun getWorkDetailFastChatList(
        @Query("pid") pid: Long? = null,
        @Query("is_precinct") pubType: Int? = null,
    ): Observable<RespRoot<RespListPack<WorkDetailInquireRepo>>>

    @POST("service/jobs/detail/fast-chat/click")
    fun postWorkDetailFastChat(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<RespRoot<Any>>

    // 提交招工不感兴趣原因
    @POST("/service/jobs/uninterest")
    fun submitUninterestedReason(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<RespRoot<Any>>

    /** 提交人才不感兴趣原因 **/
    @POST("service/worker/uninterest")
    fun submitWorkerUnReason(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<RespRoot<Any>>

    //发布招工提醒信息
    @GET("service/jobs/publish/reminder-infos")
    fun getPublishRecruitRemind(
        @Query("work_type") workType: String,
        @Query("pro_description") proDescription: String = ""
    ): Observable<RespRoot<PublishRecruitRemindInfo>>

    //招工信息搜索
    @POST("service/jobs/v2/search")
    fun searchWork(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<RespRoot<WorkListEntityResult>>

    //招工确认
    @GET("/service/jobs/v2/self-list/confirm")
    fun getMySelfListConfirm(): Observable<RespRoot<MyJobStatusBean>>

    //我的招工
    @GET("service/jobs/self-accurate-list")
    fun getMyAccuracyPublishRecruit(
        @Query("pg") pg: Int,
        @Query("pagesize") pagesize: Int,
        @Query("status") status: Int = 0,
        @Query("is_msg_boom") isMsgBoom: Int = 0,
    ): Observable<RespRoot<MyRecruitBean>>

    //招工列表求职意向
    @GET("service/worker/about/me")
    fun getMyInfoAndLastJobInfo(): Observable<RespRoot<WorkerForMeRepo>>

    /**
     * 找工人列表
     */
    @FormUrlEncoded
    @POST("service/worker/list")
    fun getFindWorkerList(
        @Field("city_code") city_code: String?,//城市
        @Field("work_type") work_type: String?,//工种
        @Field("sort") sort: Int,//3价格排序，2时间排序，1距离排序
        @Field("work_user_type") work_user_type: Int?,//1 个人求职，2 团队求职
        @Field("pid") pid: Int? = null,
        @Field("pg") pg: Int?,//分页，默认0
        @Field("pagesize") pagesize: Int?,//分页条数
        @Field("search_text") search_text: String?,
        @Field("except_top") except_top: Int? = null, //是否不用返回置顶的招工，1 展示，默认0
        @Field("session_id") sessionId: String? = null
    ): Observable<RespRoot<WorkerListEntityResult>>


    /**
     * 找工人列表新增数量
     */
    @GET("service/worker/list/count")
    fun getWorkerNewestCount(
        @Query("city_code") city_code: String?,
        @Query("work_type") work_type: String?,
        @Query("time_gt") time_gt: Long?
    ): Observable<RespRoot<FindWorkerNewestCount>>

    /**
     * 人才详情
     */
    @FormUrlEncoded
    @POST("service/worker/detail")
    fun getWorkerDetail(
        @Field("user_id") userId: String,
        @Field("show_all_fields") showAllFields: Boolean,
        @Field("source_job_work_type") sourceJobWorkType: String? = null,
        @Field("source_job_pid") sourceJobPid: String? = null
    ): Observable<RespRoot<WorkerDetailBean>>

    /**
     * 聊天页面，推荐人才
     */
    @GET("service/worker/list/recommend/chat-recommend-worker")
    fun getChatRecommendWorkerData(
        @Query("city_code") cityCode: String? = null,
        @Query("work_type") workType: String? = null,
        @Query("pid") pid: Int? = null,
        @Query("pg") pg: Int,
        @Query("pageSize") size: Int
    ): Observable<RespRoot<WorkerListEntityResult>>

    /**
     * 聊天页面，推荐招工
     */
    @GET("/service/jobs/recommend/service_flow/algorithm_mix_chat_recommend_job/jobs")
    fun getChatRecommendWorkData(
        @Query("city_code") cityCode: String? = null,
        @Query("work_type") workType: String? = null,
        @Query("chat_uid") chatUid: Int? = null,
        @Query("pg") pg: Int,
        @Query("pageSize") size: Int
    ): Observable<RespRoot<WorkListEntityResult>>

    /**
     * 更新求职名片信息
     */
    @FormUrlEncoded
    @PUT("service/worker/info/worker")
    fun updateWorkerInfo(
        @Field("work_type") work_type: String?,//工种分类(多个以逗号分隔)	string	是
        @Field("expect_addr") expect_addr: String?,//期望城市(多个以逗号分隔)	string	是
        @Field("type") type: Int? = 1,//用户类型 1 个人，2团队	number	否 默认1
        @Field("role") role: Int? = null,//求职类型 0 全职 1 兼职 2 零工
        @Field("work_level") work_level: Int? = null,//年份
        @Field("scale") scale: Int? = null,//规模（数字，自己写）	number	否
        @Field("commando_person") commando_person: Int? = null,//领工头(人数)	number	否
        @Field("expect_salary_amount") expect_salary_amount: Int? = null,//期望薪资金额最小值	number	否
        @Field("expect_salary_unit_id") expect_salary_unit_id: String? = null,//期望工资单位id
        @Field("edit_role") edit_role: Int? = null,//已废弃 角色类型：1，技术工种信息；2，技术工种及年份信息
        @Field("source") source: Int? = null,//来源，可选
    ): Observable<RespRoot<PublishDataStatus>>

    /**
     * 查询求职者联系次数
     */
    @GET("service/user/self/contact-times")
    fun getContactTimes(): Observable<RespRoot<ContactTimesBean>>

    /**
     * 查询企业招工免费联系次数
     */
    @POST("service/activity/enterprise/equity/find-job")
    fun getEnterpriseRecruitFreeContactNum(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<RespRoot<EnterpriseFreeContactConfig>>

    /**
     * The only argument, work_type, is a non-null String, so it is always part of the query. The
     * reply is parsed as EnterpriseRecruitGuideTextBean.
     */
    @GET("service/jobs/company/special/guide/field")
    fun getEnterpriseRecruitGuideText(@Query("work_type") workType: String): Observable<RespRoot<EnterpriseRecruitGuideTextBean>>

    /**
     * Returns a plain list of WorkTypeDto inside RespRoot, while getHotAndNormalWorkTypeList wraps
     * the same item type in RespListPack. Code written for one of these results cannot take the
     * other unchanged.
     */
    @GET("service/jobs/publish/history")
    fun getHistoryPublish(): Observable<RespRoot<List<WorkTypeDto>>>

    /**
     * 招聘结果展示
     */
    @GET("service/util/recruitment-result/list")
    fun getRecruitmentFakeData(
        @Query("count_type") count_type: Int,
        @Query("city_code") city_code: String? = null,
        @Query("pagesize") pagesize: Int = 20,
    ): Observable<RespRoot<RecruitmentFakeData>>

    /**
     * 查询求职者期望薪资单位
     */
    @GET("service/worker/salary/units")
    fun getSalaryUnits(): Observable<RespRoot<SalaryUnitList>>

    /**
     * Reads with GET from the same path that postWorkerExpectAddressList writes to. Both use
     * WorkExpectAddress.AddressResult, so a caller can load the object, change it and post the
     * same type back.
     */
    @GET("service/jobs/expect-addrs")
    fun getWorkerExpectAddressList(): Observable<RespRoot<WorkExpectAddress.AddressResult>>

    /**
     * Sends the AddressResult as the request body through the registered converter. The reply
     * payload is typed as Any, so a caller can judge the outcome only from the RespRoot wrapper.
     */
    @POST("service/jobs/expect-addrs")
    fun postWorkerExpectAddressList(@Body params: WorkExpectAddress.AddressResult): Observable<RespRoot<Any>>

    //发布求职名片自我介绍
    @FormUrlEncoded
    @POST("service/worker/info/user-introduce")
    fun publishWorkCardIntroduce(@Field("text") text: String): Observable<RespRoot<Any>>

    /**
     * kind is a non-null Int and is always sent. This call, getFactorNewGiftInfo and
     * receiveGiftBag all sit under service/jobs/new_gift. The first two parse their payload as the
     * same CheckFactorNewGiftBean, while receiveGiftBag types its payload as Any.
     */
    @GET("service/jobs/new_gift/check")
    fun getCheckFactorNewGift(@Query("kind") kind: Int): Observable<RespRoot<CheckFactorNewGiftBean>>

    /**
     * 领取新人礼包
     */
    @GET("service/jobs/new_gift/receive")
    fun receiveGiftBag(): Observable<RespRoot<Any>>

    /**
     * 查询企业专属信息
     */
    @GET("service/jobs/company/special/list")
    fun queryCompanyExclusiveInfo(): Observable<RespRoot<List<CompanyExclusiveDto>>>

    /**
     * Parameterless GET whose payload is typed as Any. It is the only call here under
     * service/user/self/info, so callers must read its fields dynamically.
     */
    @GET("service/user/self/info")
    fun queryUserInfoExtra(): Observable<RespRoot<Any>>

    //敏感词检测
    @POST("service/util/v2/sensitive-word/check")
    fun sensitiveWordCheck(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<RespRoot<Any>>

    //查询企业专属信息（同步调用）
    @GET("service/jobs/company/special/list")
    fun getCompanyExclusive(): Call<RespRoot<List<CompanyExclusiveDto>>>

    //企业会员弹窗反馈
    @POST("service/jobs/enterprise/feedback/vip-job-num-notify")
    fun enterpriseVipDialogFeedback(): Observable<RespRoot<Any>>

    /**
     * 获取招聘权益说明弹窗配置
     */
    @POST("service/jobs/company/special/jobs/config")
    fun getEnterpriseSpecialConfigInfo(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<RespRoot<EnterpriseSpecialConfig>>

    /**
     * Posts a map body and parses the reply as WorkListEntityResult.
     * getEnterpriseSpecialWorkerInfo is its worker-side counterpart returning
     * WorkerListEntityResult. The jump-page calls after it default their nullable map to an empty
     * mutable map, so omitting the argument in Kotlin sends an empty map. Callers must pass a map
     * rather than null, because Retrofit refuses a null body when it builds the request.
     */
    @POST("service/jobs/company/special/jobs")
    fun getEnterpriseSpecialWorkInfo(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<RespRoot<WorkListEntityResult>>

    /**
     *专属人才列表
     */
    @POST("service/worker/company/special/list")
    fun getEnterpriseSpecialWorkerInfo(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<RespRoot<WorkerListEntityResult>>

    //企业专属招工浏览跳转页
    @POST("service/jobs/company/special/browse/jump/page")
    fun jobSpecialBrowseJumpPage(@Body map: Map<String, @JvmSuppressWildcards Any?>? = mutableMapOf()): Observable<RespRoot<WorkerJobJumpPageData>>

    //企业专属人才浏览跳转页
    @POST("service/worker/company/special/browse/jump/page")
    fun workerSpecialBrowseJumpPage(@Body map: Map<String, @JvmSuppressWildcards Any?>? = mutableMapOf()): Observable<RespRoot<WorkerJobJumpPageData>>

    /**
     * 新人礼包信息
     */
    @GET("service/jobs/new_gift/info")
    fun getFactorNewGiftInfo(): Observable<RespRoot<CheckFactorNewGiftBean>>

    /**
     * 支付订单校验
     */
    @POST("service/payment/check-order")
    fun paymentCheckOrder(@Body map: Map<String, String?>): Observable<RespRoot<PaymentCheckOrderBean>>

    @HTTP(method = "DELETE", path = "service/worker/view/record", hasBody = true)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun workerBrowsingHistoryDelete(@Query("object_id") id: String): Observable<RespRoot<JsonElement>>

    /**
     * Plain POST with no body parameter, so Retrofit sends an empty request body. Worker browsing
     * history is cleared with POST here, whereas jobBrowsingHistoryClear uses DELETE on the jobs
     * side.
     */
    @POST("service/worker/view/records/clear")
    fun workerBrowsingHistoryClear(): Observable<RespRoot<JsonElement>>

    // 关注列表
    @GET("service/worker/favorites")
    fun workerFavoriteList(
        @Query("pg") page: Int = 1,
        @Query("pagesize") pageSize: Int = 20
    ): Observable<RespRoot<ListPack<WorkerFavoriteResp>>>

    // 关注列表-清空
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("service/worker/favorite/clear")
    fun workerFavoriteClear(): Observable<RespRoot<JsonElement>>

    // 浏览记录列表
    @GET("service/worker/view/records")
    fun workerBrowsingHistoryList(
        @Query("pg") page: Int,
        @Query("pagesize") pageSize: Int
    ): Observable<RespRoot<WorkerBrowsingHistoryResp>>

    // 招工浏览记录-删除
    @DELETE("service/jobs/view/record/{project_id}")
    fun jobBrowsingHistoryDelete(@Path("project_id") id: Long): Observable<RespRoot<JsonElement>>

    /**
     * DELETE with no body on the collection path for job view records. Single records go through
     * jobBrowsingHistoryDelete, whose Long id becomes a path segment, so 42 gives
     * service/jobs/view/record/42.
     */
    @DELETE("service/jobs/view/records")
    fun jobBrowsingHistoryClear(): Observable<RespRoot<JsonElement>>

    /**
     * The pid string is substituted into the path, so "123" gives service/jobs/collect/123, and
     * JobFavoriteReq is converted into the request body. The reply is kept as a raw JsonElement,
     * so callers parse any fields themselves.
     */
    @POST("service/jobs/collect/{project_id}")
    fun jobFavorite(
        @Path("project_id") pid: String,
        @Body body: JobFavoriteReq
    ): Observable<RespRoot<JsonElement>>

    /**
     * Clears job favorites with DELETE, whereas workerFavoriteClear clears worker favorites with a
     * POST that carries a fixed form Content-Type. Both return a raw JsonElement.
     */
    @DELETE("service/jobs/collects")
    fun jobFavoriteClear(): Observable<RespRoot<JsonElement>>

    //刷新招工
    @PUT("service/jobs/refresh/{project_id}")
    fun refreshJobs(
        @Path("project_id") pid: String,
        @Query("is_annual") isAnnual: Int = 0
    ): Observable<RespRoot<WorkerFlashResp>>

    /**
     * Puts the pid into the path and parses the reply as MyRecruitRestBean. openVipEnterpriseWork
     * calls the v2 republish path with the same kind of id and types its payload as Any.
     * refreshJobs uses PUT on the refresh path, with is_annual defaulting to 0.
     */
    @PUT("service/jobs/republish/{project_id}")
    fun jobRepublish(@Path("project_id") pid: String): Observable<RespRoot<MyRecruitRestBean>>

    //企业会员重新发布招工
    @PUT("service/jobs/v2/republish/{project_id}")
    fun openVipEnterpriseWork(@Path("project_id") pid: String): Observable<RespRoot<Any>>

    //停止招工
    @POST("service/jobs/stop")
    fun stopEnterpriseWork(@Body map: Map<String, @JvmSuppressWildcards Any?>? = mutableMapOf()): Observable<RespRoot<Any>>

    //刷新求职名片-全量获取
    @FormUrlEncoded
    @POST("service/worker/info/refresh")
    fun workerFlashFull(@Field("show_all_fields") fullFields: Boolean): Observable<RespRoot<WorkerBusinessCardResp>>

    //刷新求职名片-非全量获取
    @FormUrlEncoded
    @POST("service/worker/info/refresh")
    fun workerFlashSimple(@Field("show_all_fields") fullFields: Boolean): Observable<RespRoot<JsonElement>>

    /**
     * 私信推送招工反馈
     */
    @POST("service/msgfeed/job-push/feedback")
    fun feedbackMagPushJob(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<Any>>

    //群发炸弹-用户配置
    @GET("service/jobs/mass-bomb/user-config")
    fun getMassBombUserConfig(): Observable<RespRoot<MassBombUserConfigBean>>

    //群发炸弹-分组-创建
    @POST("service/jobs/mass-bomb/{pid}")
    fun createGroupMassBomb(@Path("pid") pid: String, @Body map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<Any>>

    //根据工种标签查询三级工种
    @GET("service/util/worktype_tags/{id}/worktypes")
    fun getWorkTypeId(@Path("id") id: String): Observable<RespRoot<ThreeLevelWorkTypeBean>>

    /**
     * 今日查看/联系人才数
     */
    @GET("service/worker/today/view_contact/nums")
    fun getLookAndContactWorkerNum(): Observable<RespRoot<LookAndContactWorkerBean>>

    //查询每日待办
    @GET("service/user/daily-todo")
    fun getTodaySignUpDailyNum(): Observable<RespRoot<SignUpDailyWorkerBean>>

    //置顶配置信息
    @GET("service/jobs/stick/config_info")
    fun setStickyConfig(): Observable<RespRoot<StickyWorkConfig>>

    //查询可置顶的招工
    @POST("service/jobs/user/job_on")
    fun getStickyJobs(@Body map: Map<String, @JvmSuppressWildcards Any?> = mutableMapOf()): Observable<RespRoot<StickyJobsResult>>

    //招工置顶、取消置顶
    @POST("service/jobs/sticks")
    fun setStickyStatusAction(@Body map: Map<String, @JvmSuppressWildcards Any?>? = mutableMapOf()): Observable<RespRoot<StickyResult>>

    //招工上下线
    @POST("service/jobs/v2/sticks")
    fun setStickyStatusOnLine(@Body map: Map<String, @JvmSuppressWildcards Any?>? = mutableMapOf()): Observable<RespRoot<StickyResult>>

    //查询置顶价格
    @POST("service/jobs/stick/beans")
    fun getStickyTallyPrice(@Body map: Map<String, @JvmSuppressWildcards Any?>? = mutableMapOf()): Observable<RespRoot<StickyCalculatePriceBean>>

    //人才置顶
    @POST("service/worker/stick")
    fun workerSticks(@Body params: HashMap<String, Any?>): Observable<RespRoot<StickyWorkerResult>>

    //我的订阅详情
    @GET("service/jobs/subscribe/detail")
    fun getSubscribeDetail(): Observable<RespRoot<SubscribeWorkTypeBean>>

    //获取招工页我的订阅
    @GET("service/jobs/subscribe/detail")
    fun getMySubscribeJob(): Observable<RespRoot<MySubscribeJobBean>>

    //获取订阅招工的推送列表
    @GET("service/jobs/subscribe/job_list")
    fun getSubscribeJobList(
        @Query("pg") pg: String,
        @Query("expect_addr") expect_addr: String,
        @Query("job_key") job_key: String,
        @Query("pagesize") pagesize: Int
    ): Observable<RespRoot<WorkListEntityResult>>

    //获取订阅推荐项目
    @GET("service/jobs/subscribe/recommend")
    fun getSubscribeRecommend(): Observable<RespRoot<SubScribeRecommendBean>>

    //更新订阅
    @POST("service/jobs/subscribe/update")
    fun workSubscribeUpdate(@Body body: RequestBody): Observable<RespRoot<Any>>

    //置顶提醒弹窗反馈
    @POST("service/jobs/stick/alert/feedback")
    @FormUrlEncoded
    fun workPushAlertFeedback(@Field("type") type: Int): Observable<RespRoot<Any>>

    //校验订阅关键词
    @GET("service/jobs/subscribe/job_key")
    fun subscribeCheckJobKey(@Query("job_key") job_key: String): Observable<RespRoot<SubScribeCheckJobKeyBean>>

    //创建订阅,获取订阅推荐工种
    @GET("service/jobs/subscribe/job_key_recommend")
    fun subscribeJobKeyRecommend(@Query("job_key") job_key: String): Observable<RespRoot<SubscribeRecommendWorkBean>>

    //订阅时打开消息通知
    @POST("service/jobs/subscribe/push")
    fun subscribeOpenPush(@Body body: RequestBody): Observable<RespRoot<Any>>

    //设置订阅消息通知开关
    @POST("service/jobs/subscribe/push")
    fun setSubscribeJobStatus(@Body body: RequestBody): Observable<RespRoot<Any>>

    //招工操作置顶
    @POST("service/jobs/operation/pub/to-top")
    fun publishOperationTop(@Body body: RequestBody): Observable<RespRoot<StatusBean>>

    //招工续期
    @POST("service/jobs/renewal")
    fun postJobRenewal(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<JsonElement>>
}
