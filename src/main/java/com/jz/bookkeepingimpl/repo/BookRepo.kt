/*
 * Declares the bookkeeping HTTP endpoints as a Retrofit interface and returns each call as an
 * RxJava Observable subscribed on the io scheduler. Most wrappers are @JvmStatic functions in the
 * companion that reach the service through the api getter. getHistoryRecordDate and getGroupMember
 * are instance methods that build the service themselves, so Java needs a BookRepo object for
 * those two. Nothing runs until a caller subscribes, and results arrive on an io thread, so code
 * that touches views must observeOn the main thread first.
 */
package com.jz.bookkeepingimpl.repo

import com.jz.basic.network.ApiManager
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.bookkeepingimpl.bean.GroupMemberBean
import com.jz.bookkeepingimpl.bean.HistoryRecordDateBean
import com.jz.bookkeepingimpl.bean.LifeBillBean
import com.jz.bookkeepingimpl.bean.MainRecordBean
import com.jz.bookkeepingimpl.bean.NoteBean
import com.jz.bookkeepingimpl.bean.ProStatisticsBean
import com.jz.bookkeepingimpl.bean.RecordInfoBean
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor
import com.jz.scaffold.keel.bean.RespRoot
import com.google.gson.JsonElement
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Bookkeeping (记工账) server calls: the month's records, the last bill, projects and their groups.
 * Answers come on the io thread.
 */
class BookRepo {

    /** 历史记录保存到的日期(毫秒)，无历史记录为 null */
    fun getHistoryRecordDate(role: Int): Observable<RespRoot<HistoryRecordDateBean>> =
        ApiManager.getAnnotationApiService(BookRepo.Companion.Api::class.java).getHistoryRecordDate(role).subscribeOn(Schedulers.io())

    /** 项目(班组)成员：proId 的成员，isTpl 1 带工资模板；其余条件为 null 时不传 */
    fun getGroupMember(role: Int, proId: Int, groupId: String?, classType: String?, startTime: String?, endTime: String?,
                       isTpl: Int, uid: String?, keyword: String?, page: Int?, pageSize: Int?): Observable<RespRoot<GroupMemberBean>> =
        ApiManager.getAnnotationApiService(BookRepo.Companion.Api::class.java)
            .getGroupMember(role, proId, groupId, classType, startTime, endTime, isTpl, uid, keyword, page, pageSize)
            .subscribeOn(Schedulers.io())

    companion object {

    // The base URL and interceptor classes are attached to the interface as annotations, and the
    // class object is what getAnnotationApiService receives. @JvmSuppressWildcards keeps Kotlin
    // from writing wildcard generics into the signatures that Retrofit inspects by reflection.
    @BaseUrlDec("https://napi.example/")
    @InterceptorDec(SystemParamsFillToHeaderInterceptor::class, SystemParamsFillToFormInterceptor::class, RespSystemErrorInterceptor::class)
    @JvmSuppressWildcards
    interface Api {
        /**
         * date is a yyyyMM month, and Retrofit leaves pro_id out of the query when it is null.
         */
        @GET("service/record/month")
        fun getMainAccountList(@Query("role") role: Int, @Query("date") yearMonth: String,
                               @Query("pro_id") proId: String?): Observable<RespRoot<MainRecordBean>>

        /**
         * date is yyyyMMdd here, unlike the yyyy-MM-dd that addRecord takes; pg and pagesize page
         * the rows.
         */
        @GET("service/record/day")
        fun getDayRecordList(@Query("date") date: String, @Query("role") role: Int, @Query("pg") page: Int,
                             @Query("pagesize") pageSize: Int): Observable<RespRoot<List<RecordInfoBean>>>

        /**
         * JsonElement answers stay unparsed, so the caller decides how to read the payload.
         */
        @GET("service/record/last-bill")
        fun getLastBillRecord(): Observable<RespRoot<JsonElement>>

        @GET("service/record/alert-switch")
        fun getSwitchInfo(): Observable<RespRoot<JsonElement>>

        @GET("service/record/user-status")
        fun getUserStatus(): Observable<RespRoot<JsonElement>>

        /**
         * Same endpoint as the instance method getHistoryRecordDate; role is always sent.
         */
        @GET("service/record/history-date")
        fun getHistoryRecordDate(@Query("role") role: Int): Observable<RespRoot<HistoryRecordDateBean>>

        /**
         * role, pro_id and is_tpl are primitives and always sent, while each nullable filter,
         * paging included, is left out when null.
         */
        @GET("service/record/group/members")
        fun getGroupMember(@Query("role") role: Int, @Query("pro_id") proId: Int, @Query("group_id") groupId: String?,
                           @Query("class_type") classType: String?, @Query("start_time") startTime: String?,
                           @Query("end_time") endTime: String?, @Query("is_tpl") isTpl: Int, @Query("uid") uid: String?,
                           @Query("keyword") keyword: String?, @Query("pg") page: Int?,
                           @Query("pagesize") pageSize: Int?): Observable<RespRoot<GroupMemberBean>>

        @GET("service/record/common-member/list")
        fun getCommonMembers(@Query("role") role: Int): Observable<RespRoot<JsonElement>>

        @FormUrlEncoded
        @POST("service/record/common-member/delete")
        fun deleteCommonMember(@Field("role") role: Int, @Field("uids") uids: String): Observable<RespRoot<Any>>

        @GET("service/record/pro/list")
        fun getProList(@Query("role") role: Int): Observable<RespRoot<JsonElement>>

        /**
         * A null pro_name is left out of the form, which suits type 1, where no name is entered.
         */
        @FormUrlEncoded
        @POST("service/record/group-project/create")
        fun createGroupProject(@Field("role") role: Int, @Field("type") type: Int,
                               @Field("pro_name") proName: String?): Observable<RespRoot<JsonElement>>

        /**
         * Both fields are non-null, so both are always sent.
         */
        @FormUrlEncoded
        @POST("service/record/pro/update")
        fun updatePro(@Field("pro_id") proId: String, @Field("pro_name") proName: String): Observable<RespRoot<JsonElement>>

        /**
         * Like the other delete calls here, it answers with an untyped RespRoot<Any>.
         */
        @FormUrlEncoded
        @POST("service/record/pro/delete")
        fun deletePro(@Field("pro_id") proId: String): Observable<RespRoot<Any>>

        /**
         * Sub-projects are addressed through parent_pro_id, and role is sent only when adding one.
         */
        @FormUrlEncoded
        @POST("service/record/sub-pro/add")
        fun addSubPro(@Field("parent_pro_id") parentProId: String, @Field("pro_name") proName: String,
                      @Field("role") role: Int): Observable<RespRoot<JsonElement>>

        /**
         * parent_pro_id and pro_id together name the sub-project.
         */
        @FormUrlEncoded
        @POST("service/record/sub-pro/update")
        fun updateSubPro(@Field("parent_pro_id") parentProId: String, @Field("pro_id") proId: String,
                         @Field("pro_name") proName: String): Observable<RespRoot<JsonElement>>

        @FormUrlEncoded
        @POST("service/record/sub-pro/delete")
        fun deleteSubPro(@Field("parent_pro_id") parentProId: String, @Field("pro_id") proId: String): Observable<RespRoot<Any>>

        /**
         * group_id and class_type are required, and headPic goes out under the field name
         * team_head_pic.
         */
        @FormUrlEncoded
        @POST("service/record/group/setting")
        fun putTallyGroupSetting(@Field("group_id") groupId: String, @Field("pro_id") proId: String?,
                                 @Field("class_type") classType: String, @Field("is_sticked") isSticked: Int?,
                                 @Field("group_name") groupName: String?, @Field("is_no_disturb") isNoDisturb: Int?,
                                 @Field("pro_name") proName: String?, @Field("notice") notice: String?,
                                 @Field("team_head_pic") headPic: String?): Observable<RespRoot<Any>>

        /**
         * proId and date are required, while workDay and amounts are optional, so the same form
         * carries both work and money records.
         */
        @FormUrlEncoded
        @POST("service/record/add")
        fun addRecord(@Field("role") role: Int, @Field("pro_id") proId: String, @Field("date") date: String,
                      @Field("accounts_type") accountsType: Int, @Field("work_day") workDay: String?,
                      @Field("amounts") amounts: String?, @Field("note") note: String?): Observable<RespRoot<JsonElement>>

        @GET("service/record/detail")
        fun getRecordDetail(@Query("bill_id") billId: String): Observable<RespRoot<RecordInfoBean>>

        /**
         * No date or project field exists here, and null values are left out of the form.
         */
        @FormUrlEncoded
        @POST("service/record/update")
        fun updateRecord(@Field("bill_id") billId: String, @Field("work_day") workDay: String?, @Field("amounts") amounts: String?,
                         @Field("note") note: String?): Observable<RespRoot<JsonElement>>

        /**
         * Deletes one bill; only its bill_id is sent.
         */
        @FormUrlEncoded
        @POST("service/record/delete")
        fun deleteRecord(@Field("bill_id") billId: String): Observable<RespRoot<Any>>

        /**
         * Rows are RecordInfoBean, as in getDayRecordList, but they cover a whole month and have
         * no paging.
         */
        @GET("service/record/flow")
        fun getMonthRecordList(@Query("role") role: Int, @Query("date") yearMonth: String): Observable<RespRoot<List<RecordInfoBean>>>

        /**
         * Answers with typed ProStatisticsBean rows rather than raw JSON.
         */
        @GET("service/record/pro-statistics")
        fun getProStatistics(@Query("role") role: Int, @Query("start_time") startTime: String?,
                             @Query("end_time") endTime: String?): Observable<RespRoot<List<ProStatisticsBean>>>

        /**
         * yearMonth is yyyyMM, while addLifeBill takes a yyyy-MM-dd day.
         */
        @GET("service/record/life/list")
        fun getLifeBills(@Query("date") yearMonth: String): Observable<RespRoot<LifeBillBean>>

        @FormUrlEncoded
        @POST("service/record/life/add")
        fun addLifeBill(@Field("type") type: Int, @Field("amounts") amounts: String, @Field("note") note: String?,
                        @Field("date") date: String?): Observable<RespRoot<JsonElement>>

        /**
         * Takes no parameters, and the whole list comes back at once with no paging.
         */
        @GET("service/record/note/list")
        fun getNotes(): Observable<RespRoot<List<NoteBean>>>

        /**
         * Answers with the created NoteBean.
         */
        @FormUrlEncoded
        @POST("service/record/note/add")
        fun addNote(@Field("content") content: String): Observable<RespRoot<NoteBean>>

        @FormUrlEncoded
        @POST("service/record/note/delete")
        fun deleteNote(@Field("id") id: Long): Observable<RespRoot<Any>>
    }

    // A getter, so every use calls getAnnotationApiService again; nothing is stored in this class.
    private val api: Api get() = ApiManager.getAnnotationApiService(Api::class.java)

    // subscribeOn only chooses where the subscription and the request run; without observeOn,
    // results are delivered on that io thread as well.
    private fun <T> Observable<T>.io(): Observable<T> = subscribeOn(Schedulers.io())

    /** 月度记工记账 yearMonth: yyyyMM */
    @JvmStatic
    fun getMainAccountList(role: Int, yearMonth: String, proId: String?) = api.getMainAccountList(role, yearMonth, proId).io()

    /** 单日流水 date: yyyyMMdd，分页 */
    @JvmStatic
    fun getDayRecordList(date: String, role: Int, page: Int, pageSize: Int) = api.getDayRecordList(date, role, page, pageSize).io()

    /** 最近一笔记录：角色、项目、记录类型 */
    @JvmStatic
    fun getLastBillRecord() = api.getLastBillRecord().io()

    /** 记工提醒开关 */
    @JvmStatic
    fun getSwitchInfo() = api.getSwitchInfo().io()

    /** 实名状态 */
    @JvmStatic
    fun getUserStatus() = api.getUserStatus().io()

    /** 记账人员(常用人员) */
    @JvmStatic
    fun getCommonMembers(role: Int) = api.getCommonMembers(role).io()

    /** 删除记账人员，uids 逗号分隔 */
    @JvmStatic
    fun deleteCommonMember(role: Int, uids: String) = api.deleteCommonMember(role, uids).io()

    /** 当前角色的项目 */
    @JvmStatic
    fun getProList(role: Int) = api.getProList(role).io()

    /** 创建项目(及班组)：type 1 默认项目，2 填写名称；回 pro_info、group_info 及项目本身的字段 */
    @JvmStatic
    fun createGroupProject(role: Int, type: Int, proName: String?) = api.createGroupProject(role, type, proName).io()

    // Renames a project; both values are always sent.
    @JvmStatic
    fun updatePro(proId: String, proName: String) = api.updatePro(proId, proName).io()

    // Deletes a project by its id; the answer's payload is untyped.
    @JvmStatic
    fun deletePro(proId: String) = api.deletePro(proId).io()

    /** 项目分项：添加、改名、删除 */
    @JvmStatic
    fun addSubPro(parentProId: String, proName: String, role: Int) = api.addSubPro(parentProId, proName, role).io()

    // Renames a sub-project, which is identified by both its parent id and its own id.
    @JvmStatic
    fun updateSubPro(parentProId: String, proId: String, proName: String) = api.updateSubPro(parentProId, proId, proName).io()

    // Removes a sub-project, again naming its parent.
    @JvmStatic
    fun deleteSubPro(parentProId: String, proId: String) = api.deleteSubPro(parentProId, proId).io()

    /** 群组(班组/项目组)设置：置顶、免打扰等，只提交非 null 的项 */
    @JvmStatic
    fun putTallyGroupSetting(groupId: String, proId: String?, classType: String, isSticked: Int?, groupName: String?,
                             isNoDisturb: Int?, proName: String?, notice: String?, headPic: String?) =
        api.putTallyGroupSetting(groupId, proId, classType, isSticked, groupName, isNoDisturb, proName, notice, headPic).io()

    /** 记一笔：accountsType 1 点工(workDay 工天，amounts 工钱)，3 借支、4 结算(amounts)；date yyyy-MM-dd */
    @JvmStatic
    fun addRecord(role: Int, proId: String, date: String, accountsType: Int, workDay: String?, amounts: String?, note: String?) =
        api.addRecord(role, proId, date, accountsType, workDay, amounts, note).io()

    /** 一笔记录(同单日流水的一行) */
    @JvmStatic
    fun getRecordDetail(billId: String) = api.getRecordDetail(billId).io()

    /** 修改一笔记录的工天、金额、备注(类型不变) */
    @JvmStatic
    fun updateRecord(billId: String, workDay: String?, amounts: String?, note: String?) = api.updateRecord(billId, workDay, amounts, note).io()

    // Deletes one bill by the same bill_id that getRecordDetail and updateRecord take.
    @JvmStatic
    fun deleteRecord(billId: String) = api.deleteRecord(billId).io()

    /** 月度流水 yearMonth: yyyyMM，按天倒序(新的在前) */
    @JvmStatic
    fun getMonthRecordList(role: Int, yearMonth: String) = api.getMonthRecordList(role, yearMonth).io()

    /** 各项目合计：startTime、endTime(yyyy-MM-dd)为 null 时不限 */
    @JvmStatic
    fun getProStatistics(role: Int, startTime: String?, endTime: String?) = api.getProStatistics(role, startTime, endTime).io()

    /** 个人账本：当月收入、支出及明细 yearMonth: yyyyMM */
    @JvmStatic
    fun getLifeBills(yearMonth: String) = api.getLifeBills(yearMonth).io()

    /** 个人账本记一笔：type 1 收入，2 支出；date yyyy-MM-dd，null 为今天 */
    @JvmStatic
    fun addLifeBill(type: Int, amounts: String, note: String?, date: String?) = api.addLifeBill(type, amounts, note, date).io()

    /** 记事本 */
    @JvmStatic
    fun getNotes() = api.getNotes().io()

    // Adds a note; content is always sent.
    @JvmStatic
    fun addNote(content: String) = api.addNote(content).io()

    // Deletes a note by its NoteBean id.
    @JvmStatic
    fun deleteNote(id: Long) = api.deleteNote(id).io()
    }
}
