/*
 * Gathers the job-feed network calls behind one Kotlin object that holds no state. Each method
 * takes the caller's filters and paging values and reshapes a few of them. It then gets an
 * endpoint interface from ApiManager and returns that endpoint's Observable. Every method except
 * getStreamerConfig calls through MApiOfWork, and that one uses NApiOfWork. Each returned
 * Observable has subscribeOn(Schedulers.io()) applied but no observeOn, so callers must switch
 * threads themselves before touching views. Paging values such as sess_data and pg are held by
 * callers and passed in on each call, so the methods can be called in any order.
 */
package com.torlanex.workimpl.repo

import com.torlanex.workimpl.bean.dto.resp.WorkerFlashResp
import com.torlanex.workimpl.bean.worklist.ContactTimesBean
import com.torlanex.workimpl.bean.worklist.FindWorkDimTipsStatus
import com.torlanex.workimpl.bean.worklist.FindWorkNewRecruitTipsBean
import com.torlanex.workimpl.bean.worklist.MyServiceConfigResult
import com.torlanex.workimpl.bean.worklist.PorcelainAreaConfigBean
import com.torlanex.workimpl.bean.worklist.RetreadDataResult
import com.torlanex.workimpl.bean.worklist.StreamerConfigBean
import com.torlanex.workimpl.bean.worklist.SubScribeRecommendBean
import com.torlanex.workimpl.bean.worklist.UninterestedDialogReasonListResult
import com.torlanex.workimpl.bean.worklist.WorkListEntityResult
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.net.NApiOfWork
import com.torlanex.workimpl.ui.subscribe.utils.JsonBodyBuilder
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.bean.RespRoot

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET

/**
 * The object declares no properties, so it serves only as a namespace for the request methods
 * below.
 */
object WorkListRepository {
    // 用户首页工作列表
    fun getFindJobList(
        city_code: String? = null, // 城市编码
        work_type: String? = null, // 工种编码
        sort: Int? = null, // 排序，0⽉薪，1发布时间，2为抽佣
        sess_data: String?, // 记录下来的分页信息
        pg: Int?, // 第几页
        pagesize: Int? = 20, // 页大小
        search_text: String? = null, // 搜索关键词
        except_ids: String? = null,
        show_work_types: Int? = 1,
        show_match_words: Int? = 1,
        time_gt: String? = null,
        hide_top: Int? = null,
        show_detail_address: Int? = 1, //是否显示详细地址
        show_properties: Int? = 1, //是否显示标签
        from: Int? = null,
        tag_options: String? = null,
    ): Observable<RespRoot<WorkListEntityResult>> {

        // Arguments are passed positionally in the same order as this method's parameters, so
        // adding or reordering a parameter here must also match the MApiOfWork signature. Defaults
        // such as pagesize 20 and the flags set to 1 apply only when the caller omits the
        // argument; an explicit null is forwarded as null.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getFindJobList(
                city_code, work_type, sort, sess_data, pg, pagesize, search_text, except_ids,
                show_work_types, show_match_words,time_gt,hide_top,
                show_detail_address, show_properties, from, tag_options
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Mixed-feed request. Unlike getFindJobList, a missing city or work-type code is not sent as
     * null but is replaced below.
     */
    fun getFindJobListFromMix(
        city_code: String?, // 城市编码
        work_type: String?, // 工种编码
        tag_options: String?, // 标签
        pg: Int?, // 第几页
        pagesize: Int? = 20, // 页大小
        sess_data: String? = null, // 记录下来的分页信息
        search_text: String? = null, // 搜索关键词
        from: Int? = null,
        is_insert_head: Int = 0, //是否插入头部 1
        except_top: Int? = null, // 是否排除置顶 1，2
        longitude: String? = null, // 经度
        latitude: String? = null, // 纬度
    ): Observable<RespRoot<WorkListEntityResult>> {

        // A null or empty city_code or work_type becomes "0". For "" the takeIf check fails and
        // yields null, so the elvis supplies "0"; a value like "12" passes through unchanged. The
        // forwarded order (tag_options, pg, pagesize, sess_data, from, is_insert_head,
        // search_text) differs from this method's own parameter order. The positional longitude
        // and latitude after the named except_top compile only while except_top sits in its own
        // position in the called signature.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getFindJobListFromMix(
                city_code.takeIf { !it.isNullOrEmpty() } ?: "0",
                work_type.takeIf { !it.isNullOrEmpty() } ?: "0",
                tag_options, pg, pagesize, sess_data, from, is_insert_head, search_text, except_top = except_top,
                longitude,latitude
            )
            .subscribeOn(Schedulers.io())
    }

    // 获取最新筛选的工作列表
    fun getFindJobListFromNewest(
        cityCode: String?, // 城市编码
        workType: String?, // 工种编码
        tagOptions: String?, // 标签
        pg: Int?, // 第几页
        pageSize: Int? = 20, // 页大小
        sessData: String? = null, // 记录下来的分页信息
        isInsertHead: Int = 0, //是否插入头部 1
        timeLt: Long? = null, // 更早时间 1554861685
        timeGt: Long? = null, //更晚时间 1554861685
        longitude: String? = null, // 经度
        latitude: String? = null, // 纬度
    ): Observable<RespRoot<WorkListEntityResult>> {

        // Applies the same "0" fallback for codes as the mix feed. timeLt and timeGt are passed
        // through as given, and either may be null.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getFindJobListFromNewest(
                cityCode.takeIf { !it.isNullOrEmpty() } ?: "0",
                workType.takeIf { !it.isNullOrEmpty() } ?: "0",
                tagOptions, pg, pageSize, sessData,isInsertHead,timeLt,timeGt, longitude,latitude
            )
            .subscribeOn(Schedulers.io())
    }

    // 周边工作列表
    fun getFindJobListFromNearby(
        workType: String?, // 工种编码
        locationCity: String?, // 城市编码
        longitude: Double?, // 经度
        latitude: Double?, // 纬度
        tagOptions: String?, // 标签
        pg: Int?, // 第几页
        pageSize: Int? = 20 // 页大小
    ): Observable<RespRoot<WorkListEntityResult>> {

        // There is no "0" fallback here, so a null workType or locationCity is sent as null.
        // Coordinates are Doubles, while the mix and newest feeds take them as Strings.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getFindJobListFromNearby(
                workType, locationCity, longitude,latitude, tagOptions, pg, pageSize,
            ).subscribeOn(Schedulers.io())
    }

    /**
     * Counts new postings for the mix feed using the same filter values. resetCount and
     * continuousExposureCnt are forwarded as given and stay null when omitted.
     */
    fun getFindWorkNewRecruitCountFromMix(
        cityCode: String? = null, // 城市编码
        workType: String? = null, // 工种编码
        sessData: String? = null, // 记录下来的分页信息
        searchText: String? = null, // 搜索关键词
        resetCount: Int? = null, //重置计数 1
        continuousExposureCnt: Int? = null, //新请求累计曝光数
    ): Observable<RespRoot<FindWorkNewRecruitTipsBean>> {

        // Codes follow the null-or-empty to "0" rule, so for the same input this count request
        // sends the same code values as getFindJobListFromMix.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getFindWorkNewRecruitCountFromMix(
                cityCode.takeIf { !it.isNullOrEmpty() } ?: "0",
                workType.takeIf { !it.isNullOrEmpty() } ?: "0",
                sessData, searchText, resetCount, continuousExposureCnt
            )
            .subscribeOn(Schedulers.io())
    }

    // 获取最新找活最新岗位数（TOP新岗位提示）
    fun getFindWorkNewRecruitCountFromNewest(
        cityCode: String?, // 城市编码
        workType: String?, // 工种编码
        tagOptions: String?, // 标签
        sessData: String? = null, // 记录下来的分页信息
        timeLt: Long? = null, // 更早时间 1554861685
        timeGt: Long? = null, //更晚时间 1554861685
        resetCount: Int? = null, //重置计数 1
    ): Observable<RespRoot<FindWorkNewRecruitTipsBean>> {

        // Mirrors getFindJobListFromNewest in how it handles codes and time bounds, but takes no
        // page, page-size or location arguments.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getFindWorkNewRecruitCountFromNewest(
                cityCode.takeIf { !it.isNullOrEmpty() } ?: "0",
                workType.takeIf { !it.isNullOrEmpty() } ?: "0",
                tagOptions, sessData, timeLt, timeGt, resetCount
            )
            .subscribeOn(Schedulers.io())
    }


    //企业相关岗位列表
    fun getCompanyJobList(company_id: Long): Observable<RespRoot<WorkListEntityResult>> {
        // Only the company id varies. The other five arguments are fixed literals, so every call
        // sends the same values for them.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java).getCompanyRecruitList(company_id, 8, 1, 1, 1,20)
            .subscribeOn(Schedulers.io())
    }

    // 订阅推荐列表
    fun getSubscribeRecommend(): Observable<RespRoot<SubScribeRecommendBean>> {
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java).getSubscribeRecommend().subscribeOn(Schedulers.io())
    }

    // 开关订阅功能 传参json数据
    fun workSubscribeUpdate(
        job_key: String?,
        expect_addr: String?,
        push_time: String?,
        status: Int,
        is_replace_all: Boolean? = true,
        user_card_priority: Boolean? = null
    ): Observable<RespRoot<Any>> {
        // Keys are added in a fixed order with snake_case names. status is the only non-nullable
        // value, and is_replace_all defaults to true when omitted. How null values are written
        // depends on JsonBodyBuilder.
        val requestBody = JsonBodyBuilder.create()
            .add("job_key", job_key)
            .add("expect_addr", expect_addr)
            .add("push_time", push_time)
            .add("status", status)
            .add("is_replace_all", is_replace_all)
            .add("user_card_priority", user_card_priority)
            .build()
        // The built body is the only argument. The payload type is Any, so callers can rely only
        // on the RespRoot wrapper fields.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java).workSubscribeUpdate(requestBody).subscribeOn(Schedulers.io())
    }

    //获取首页主播王子内容
    fun getStreamerConfig(): Observable<RespRoot<StreamerConfigBean>> {
        // This is the one call routed through NApiOfWork rather than MApiOfWork.
        return ApiManager.getAnnotationApiService(NApiOfWork::class.java).getStreamerConfig().subscribeOn(Schedulers.io())
    }
    //找活-推荐weike列表
    fun getRecommendFindWork(cityCode: String?, workType: String?, ruleGroup: Int? = null, sortGroup: Int? = null): Observable<RespRoot<WorkListEntityResult>> {
        // cityCode and workType are passed as given, with no "0" fallback. ruleGroup and sortGroup
        // stay null unless supplied.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java).getRecommendFindWork(cityCode,workType,ruleGroup,sortGroup).subscribeOn(Schedulers.io())
    }
    //找活-转发区数据
    fun getWorkRetreadList(cityCode: String?, workType: String?,  pageSize:Int = 20, showWorkTypes:Int = 1, showDetailAddress:Int = 1, showProperties:Int = 1): Observable<RespRoot<RetreadDataResult>> {
        // The four Int parameters are non-nullable with defaults of 20 or 1, so the request always
        // carries a value for each.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java).getWorkRetreadList(cityCode,workType,pageSize,showWorkTypes, showDetailAddress, showProperties).subscribeOn(Schedulers.io())
    }
    //获取瓷片区域配置
    fun getPorcelainAreaConfig(entrance:String? = null, module:String? = null): Observable<RespRoot<PorcelainAreaConfigBean>> {
        // Both values default to null and are forwarded unchanged.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java).getPorcelainAreaConfig(entrance, module).subscribeOn(Schedulers.io())
    }

    //获取找活瓷片的配置
    fun getJobKingKongConfig(unfiltered:Int = 0): Observable<RespRoot<MyServiceConfigResult>> {
        // unfiltered is non-nullable and defaults to 0, so the request always carries a value.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java).getJobKingKongConfig(unfiltered).subscribeOn(Schedulers.io())
    }

    //标记用户点击过维度提示
    fun saveSelectWorkTypeDimTipsStatus(): Observable<RespRoot<FindWorkDimTipsStatus>> {
        // Takes no arguments and returns the same FindWorkDimTipsStatus type as the read method
        // below.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java).saveSelectWorkTypeDimTipsStatus().subscribeOn(Schedulers.io())
    }

    //获取用户点击过维度提示
    fun getSelectWorkTypeDimTipsStatus(): Observable<RespRoot<FindWorkDimTipsStatus>> {
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java).getSelectWorkTypeDimTipsStatus().subscribeOn(Schedulers.io())
    }

    // 找活Feed流中插入的AI岗位推荐
    // cities: AI 接口需要完整的城市名称（省会 + 省会下游城市）重复的过滤掉， 使用逗号拼接
    // work_types: 传入逗号分割的工种id
    @FormUrlEncoded
    @GET("service/jobs/recommend/algorithm/home-insert")
    fun getAIRecommendJobForInsert(
        cities: String? = null, // 城市id
        workTypes: String? = null, // 工种id
        clickedPid: Long? = null, //点击过的工作的pid
        clickedTime: Long? = null, // 进入到App中的时间戳
    ): Observable<RespRoot<WorkListEntityResult>> {
        // Forwards the four values unchanged and in order; any that are omitted stay null.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getAIRecommendJobForInsert(cities, workTypes, clickedPid, clickedTime)
            .subscribeOn(Schedulers.io())
    }


    /**
     * type defaults to 1, and the three filter values default to null.
     */
    fun saveFindWorkFilterInfo(
        type: Int = 1,
        cityCode: String? = null,
        workType: String? = null,
        tagOptions: String? = null
    ): Observable<RespRoot<Any>> {
        // The map uses snake_case keys. mapOf keeps entries whose value is null, so omitted
        // filters appear as keys mapped to null rather than being dropped.
        val paramsMap = mapOf(
            "type" to type,
            "city_code" to cityCode,
            "work_type" to workType,
            "tag_options" to tagOptions
        )
        // The map is the single argument passed to saveFindWorkFilterInfo.
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java).saveFindWorkFilterInfo(paramsMap).subscribeOn(Schedulers.io())
    }

    // 获取工人微信/电话直聊次数
    fun getContactTimes(): Observable<RespRoot<ContactTimesBean>> = ApiManager.getAnnotationApiService(MApiOfWork::class.java).getContactTimes().subscribeOn(Schedulers.io())

    /**
     * Takes no arguments; it only fetches the reason list for the dialog.
     */
    fun getUninterestedDialogReasonList(): Observable<RespRoot<UninterestedDialogReasonListResult>> = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
        .getUninterestedDialogReasonList().subscribeOn(Schedulers.io())

    fun submitUninterestedReason(pid: Long, reasonIds: List<Int>,uninterestedWorkTypes: List<Int>? = null): Observable<RespRoot<Any>> {
        // The lists are stored as list objects under their keys, and their wire format depends on
        // how MApiOfWork declares this call. When omitted, uninterested_work_types is present as a
        // null entry.
        val paramsMap = mapOf("pid" to pid, "reason_ids" to reasonIds, "uninterested_work_types" to uninterestedWorkTypes)
        return ApiManager.getAnnotationApiService(MApiOfWork::class.java).submitUninterestedReason(paramsMap).subscribeOn(Schedulers.io())
    }
    /**
     * pid is a String here, unlike the Long pid in submitUninterestedReason. isAnnual defaults to
     * 0.
     */
    fun refreshJobs(pid: String, isAnnual: Int = 0): Observable<RespRoot<WorkerFlashResp>> = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
        .refreshJobs(pid, isAnnual).subscribeOn(Schedulers.io())


    /**
     * Unlike the feed methods, pg defaults to 1 and size to 20, and neither can be null. cityCode
     * and workTypes have no "0" fallback, and chatUid is an Int that stays null unless given.
     */
    fun getChatRecommendWorkData(
        cityCode: String? = null,
        workTypes: String? = null,
        chatUid: Int? = null,
        pg: Int = 1,
        size: Int = 20
    ): Observable<RespRoot<WorkListEntityResult>> = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
        .getChatRecommendWorkData(cityCode, workTypes, chatUid, pg, size)
        .subscribeOn(Schedulers.io())

}
