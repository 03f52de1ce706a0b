/*
 * Declares the user module's HTTP endpoints as a Retrofit interface. Each method pairs an HTTP
 * verb with a PathOfUser constant and returns a cold RxJava Observable of RespRoot, so every
 * subscription sends a new request. MineRepository gets an implementation from
 * ApiManager.getAnnotationApiService, and it adds a scheduler on some calls only. Request data
 * travels as query parameters or as a body map encoded by the Retrofit converter. setShieldSwitch
 * is the exception: it takes a prebuilt OkHttp RequestBody, so the caller picks the encoding, and
 * it shares its path with getShieldSwitch, the two differing only by verb. Kotlin's Map is
 * covariant in its value type, so the Map parameters carry @JvmSuppressWildcards to keep a
 * wildcard out of the Java signature Retrofit reads. HashMap parameters are invariant, and
 * Map<String, String> uses a final value type, so those need no annotation.
 */
package com.torlanex.userimpl.net

import com.torlanex.userimpl.bean.CancellationReasonList
import com.torlanex.userimpl.bean.ContactReasonDataBean
import com.torlanex.userimpl.bean.EconomicalPackagesBean
import com.torlanex.userimpl.bean.QuestionListBean
import com.torlanex.userimpl.bean.QuestionResult
import com.torlanex.userimpl.bean.ResidueAssetsBean
import com.torlanex.userimpl.bean.ShieldFilterStatusBean
import com.torlanex.userimpl.bean.SystemPopupStatusBean
import com.torlanex.userimpl.bean.UpdateUserInfoResultBean
import com.torlanex.userimpl.bean.UserWechatBean
import com.torlanex.userimpl.bean.dto.BlockFuncGroupDto
import com.torlanex.userimpl.bean.dto.UserInfoExtraDto
import com.torlanex.userimpl.ui.login.v2.LoginResultBean
import com.torlanex.userimpl.ui.recruitbrowse.MyPublishRecruitBean
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.ApiGrayscaleTestInterceptor
import com.jz.common.net.interceptor.ApiTrackInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The interceptor classes are declared once at interface level rather than per method, so all five
 * apply to every endpoint below. Adding or removing an entry changes the handling of all these
 * calls at once.
 */
@InterceptorDec(value = [
    SystemParamsFillToFormInterceptor::class,
    SystemParamsFillToHeaderInterceptor::class,
    RespSystemErrorInterceptor::class,
    ApiTrackInterceptor::class,
    ApiGrayscaleTestInterceptor::class])
/**
 * The relative PathOfUser strings used below are appended to this base address. None of them
 * begins with a slash.
 */
@BaseUrlDec(value = ["https://api.example/"])
interface MApiOfUser  {

    /**
     * 设置工作状态
     */

    @PUT(PathOfUser.SET_WORKER_STATUS)
    fun setWorkerStatus(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<Any>>

    /**
     * 换绑变更手机号接口
     */
    @POST(PathOfUser.API_UPDATE_TELEPHONE)
    fun updateTelephone(@Body map: HashMap<String, Any>): Observable<RespRoot<Any>>

    /**
     * 换绑变更手机号获取验证码
     */
    @POST(PathOfUser.API_UPDATE_TELEPHONE_NOTE_CODE)
    fun getNoteCodeWhenUpdateTelephone(@Body map: HashMap<String, Any>): Observable<RespRoot<Any>>

    /**
     * The replyObj value is sent as the reply_obj query parameter. MineRepository fills it with
     * UserManager.getUserRole(1).
     */
    @GET(PathOfUser.USER_TEL_CONTENT_REASON)
    fun getUserTelContentReason(@Query("reply_obj") replyObj: Int): Observable<RespRoot<List<ContactReasonDataBean>>>

    /**
     * 注册 获取验证码
     */
    @POST(PathOfUser.API_LOGIN_NOTE_CODE)
    fun getNoteCode(@Body map: HashMap<String, Any>): Observable<RespRoot<Any>>

    /**
     * 查询用户信息
     */
    @GET(PathOfUser.QUERY_USER_INFO_EXTRA)
    fun queryUserInfoExtra(): Observable<RespRoot<UserInfoExtraDto>>

    /**
     * 查询业务全屏封面信息
     */
    @GET(PathOfUser.QUERY_MINE_BLOCK_FUNC)
    fun queryMineBlockFunc(): Observable<RespRoot<BlockFuncGroupDto>>

    /**
     * 手机号、微信 快捷登录
     */
    @POST(PathOfUser.AUTH_LOGIN)
    fun login(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<LoginResultBean>>

    /**
     * 返回系统公示状态
     */
    @GET(PathOfUser.SYSTEM_POPUP_STATUS)
    fun getSystemPopupStatus(@Query("windows") windows: String): Observable<RespRoot<SystemPopupStatusBean>>

    /**
     * 获取个人中心待处理资产
     */
    @GET(PathOfUser.GET_RESIDUAL_ASSETS)
    fun getResidualAssets(): Observable<RespRoot<ResidueAssetsBean>>


    /**
     * 获取用户招聘浏览记录
     */
    @GET(PathOfUser.GET_MY_PUBLISH_RECRUIT)
    fun getRecruitBrowseRecord(
        @Query("pg") pg: Int,
        @Query("pagesize") pagesize: Int,
        @Query("opt") opt: Boolean
    ): Observable<RespRoot<MyPublishRecruitBean>>


    /**
     *  更新用户个人信息
     */
    @POST(PathOfUser.UPDATE_USER_INFO)
    fun updateUserInfo(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<RespRoot<UpdateUserInfoResultBean>>

    /**
     * 获取随手快聊优惠套餐
     */
    @GET(PathOfUser.ACTIVITY_ECONOMICAL_PACKAGES)
    fun getActivityEconomicalPackages(): Observable<RespRoot<EconomicalPackagesBean>>

    /**
     * 获取AI快聊免费聊活动套餐
     */
    @GET(PathOfUser.ACTIVITY_CHAT_FREE_PACKAGES)
    fun getActivityChatFreePackages(): Observable<RespRoot<EconomicalPackagesBean>>

    /**
     * 获取屏蔽过滤设置
     */
    @GET(PathOfUser.GET_SHIELD_FILTER_CONFIG_UPDATE)
    fun getShieldSwitch(): Observable<RespRoot<ShieldFilterStatusBean>>

    /**
     * 更新屏蔽过滤设置
     */
    @POST(PathOfUser.GET_SHIELD_FILTER_CONFIG_UPDATE)
    fun setShieldSwitch(@Body body: RequestBody): Observable<RespRoot<Any>>

    /**
     * 获取绑定微信二维码
     */
    @POST(PathOfUser.GET_WX_QR_CODE)
    fun getWechatQrCode(): Observable<RespRoot<UserWechatBean>>

    /**
     * 绑定微信
     */
    @PUT(PathOfUser.BIND_WECHAT)
    fun bindWechat(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<Any>>

    /**
     * 注销账号
     */
    @POST(PathOfUser.ACCOUNT_CANCELLATION)
    fun accountCancellation(@Body paramsMap: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<Any>>

    /**
     * 注销账号原因列表
     */
    @GET(PathOfUser.ACCOUNT_CANCEL_REASON_LIST)
    fun getAccountCancelReasonList(): Observable<RespRoot<List<CancellationReasonList>>>

    /**
     * 账户退出登录
     */
    @POST(PathOfUser.ACCOUNT_LOGOUT)
    fun accountLogout(): Observable<RespRoot<Any>>

    /**
     * 找回账号，获取用户问题
     */
    @POST(PathOfUser.FIND_ACCOUNT_QUESTION)
    fun findAccountQuestion(@Body map: HashMap<String, String>): Observable<RespRoot<QuestionListBean>>

    /**
     * 换一问
     */
    @POST(PathOfUser.REFRESH_FIND_ACCOUNT_QUESTION)
    fun refreshFindAccountQuestion(@Body map: HashMap<String, String>): Observable<RespRoot<QuestionListBean>>

    /**
     * 找回账号获取问题答案验证
     */
    @POST(PathOfUser.FIND_ACCOUNT_VALIDATION)
    fun findAccountVerification(@Body map: HashMap<String, Any>): Observable<RespRoot<QuestionResult>>

    /**
     * 更换手机
     */
    @POST(PathOfUser.FIND_ACCOUNT_CHANGE_PHONE)
    fun changePhone(@Body map: Map<String, String>): Observable<RespRoot<Any>>
}
