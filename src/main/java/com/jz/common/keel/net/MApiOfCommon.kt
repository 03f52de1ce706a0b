/*
 * Declares the common HTTP endpoints as a Retrofit service. Each method pairs an HTTP verb with a
 * path, either taken from PathOfCommon or written inline, and with its parameters. Each returns an
 * RxJava Observable of RespRoot wrapping the expected payload, so no request is sent until a
 * caller subscribes. The base URL and the interceptor classes are attached to the interface as
 * annotations. Paths without a leading slash are appended to the base URL's path, while paths
 * starting with "/" replace it; with the root-path base declared here both give the same request.
 * Some methods, such as uploadFilesToNAS and uploadFileToOSS, share a path and differ only in how
 * the response body is parsed.
 */
package com.jz.common.keel.net

import androidx.collection.ArrayMap
import com.google.gson.JsonElement
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.bean.ActivityCustomConfigsBean
import com.jz.common.bean.BindWxBean
import com.jz.common.bean.CallPlanInfoRespBean
import com.jz.common.bean.CompanyInfoBean
import com.jz.common.bean.EnterpriseEquityBean
import com.jz.common.bean.ExchangeWechatStatus
import com.jz.common.bean.MiniProgramBean
import com.jz.common.bean.MyJobExpireBean
import com.jz.common.bean.MyRecruitBean
import com.jz.common.bean.PopupStatusBean
import com.jz.common.bean.RechargeVirtualCurrencyRespBean
import com.jz.common.bean.StatusBean
import com.jz.common.bean.UserRightsInfoBean
import com.jz.common.bean.UserRiskTagsBean
import com.jz.common.bean.UserSelfTodoBean
import com.jz.common.bean.VoiceRecognizerResultBean
import com.jz.common.bean.dto.CompletionGuideReq
import com.jz.common.bean.dto.InfoCompleteGuideResp
import com.jz.common.bean.shieldfilter.ShieldFilterStatusBean
import com.jz.common.contact.bean.ContactedEvaluationResultBean
import com.jz.common.contact.bean.EvaluationConfigBean
import com.jz.common.keel.model.dto.MiniAppQrcodeBean
import com.jz.common.keel.model.dto.PaymentConfigInfoBean
import com.jz.common.keel.model.dto.UploadFilesNewResultBean
import com.jz.common.keel.model.dto.setupconfig.SetupConfigBean
import com.jz.common.net.interceptor.ApiGrayscaleTestInterceptor
import com.jz.common.net.interceptor.ApiTrackInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor
import com.jz.common.utils.oaid.OAIDFileInfoBean
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.jz.common.dialog.buydialog.WorkPackageListBean
import com.jz.common.bean.repurchase.RepurchaseDiscountInfoBean
import retrofit2.http.QueryMap

/**
 * 公共数据接口
 */
@BaseUrlDec("https://api.example/")
@InterceptorDec(
    SystemParamsFillToHeaderInterceptor::class,
    SystemParamsFillToFormInterceptor::class,
    RespSystemErrorInterceptor::class,
    ApiTrackInterceptor::class,
    ApiGrayscaleTestInterceptor::class
)
@JvmSuppressWildcards
interface MApiOfCommon {

    /**
     * 获取系统配置
     */
    @GET(PathOfCommon.GET_SYSTEM_CONFIG_BY_FIELD)
    fun getSystemConfig(
        @Query("field") field: String,
        @Query("operation_source") operationSource: String? = null,
        @Query("ver_h5") h5Version: String? = null
    ): Observable<RespRoot<SetupConfigBean>>

    /**
     * 提交联系评价
     */
    @POST(PathOfCommon.SUBMIT_CONTACTED_EVALUATE)
    fun submitContactedEvaluate(@Body bodyMap: Map<String, Any>): Observable<RespRoot<ContactedEvaluationResultBean>>

    /**
     * 获取联系评价词
     */
    @GET(PathOfCommon.CONTACTED_EVALUATION_WORDS)
    fun getEvaluationWords(@Query("with_stars") withStars: Boolean = true): Observable<RespRoot<EvaluationConfigBean>>

    /**
     * 小程序二维码
     */
    @POST(PathOfCommon.MINI_APP_QRCODE)
    fun getMiniAppQrcode(@Body bodyMap: Map<String, Any>): Observable<RespRoot<MiniAppQrcodeBean>>


    /**
     * 上传文件接口[通用]
     */
    @POST(PathOfCommon.UPLOAD_FILE_NEW)
    fun uploadFilesToNAS(@Body body: RequestBody): Observable<RespRoot<UploadFilesNewResultBean>>

    /**
     * 上传文件到服务器
     */
    @POST(PathOfCommon.UPLOAD_FILE_TO_CDN)
    fun uploadFiles(@Body body: RequestBody): Observable<RespRoot<JsonElement>>

    /**
     * 上传文件接口[通用]
     */
    @POST(PathOfCommon.UPLOAD_FILE_NEW)
    fun uploadFileToOSS(@Body body: RequestBody): Observable<RespRoot<String>>
    /**
     * 获取验证码
     */
    @POST(PathOfCommon.GET_VERIFICATION_CODE)
    fun getVerificationCode(@Body bodyMap: Map<String, Any>): Observable<RespRoot<Any>>


    /**
     * 验证验证码
     */
    @POST(PathOfCommon.VERIFY_VERIFICATION_CODE)
    fun verifyVerificationCode(@Body bodyMap: Map<String, Any>): Observable<RespRoot<Any>>

    /**
     * 用户风险标签
     */
    @GET(PathOfCommon.GET_USER_RISK_TAGS)
    fun getUserRiskTags(): Observable<RespRoot<UserRiskTagsBean>>

    /**
     * 更改用户手机号状态
     */
    @PUT(PathOfCommon.USER_EXCHANGE_PHONE)
    fun updateChangePhoneState(
        @Query("group_id") groupId: String,
        @Query("status") status: Int
    ): Observable<RespRoot<Any>>

    /**
     * 获取活动自定义配置
     */
    @GET(PathOfCommon.ACTIVITY_CUSTOM_CONFIGS)
    fun getActivityCustomConfigs(
        @Query("type") type: String
    ): Observable<RespRoot<ActivityCustomConfigsBean>>

    /**
     * 查询我发布的职位
     */
    @GET(PathOfCommon.GET_MY_PUBLISH_RECRUIT_V2)
    fun getMyRecruit(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<MyRecruitBean>>

    /**
     * 批量轰炸职位列表
     */
    @GET("service/jobs/mass-bomb/list")
    fun getMassBombList(): Observable<RespRoot<MyRecruitBean>>

    /**
     * 获取用户即将到期的职位
     */
    @GET(PathOfCommon.WORKER_SELF_JOB_EXPIRE_LIST)
    fun getSelfJobListExpire(): Observable<RespRoot<MyJobExpireBean>>

    /**
     * 获取语音识别返回文本
     */
    @POST(PathOfCommon.VOICE_RECOGNITION_RESULTS)
    fun getVoiceRecognitionResults(@Body bodyMap: Map<String, String>): Observable<RespRoot<VoiceRecognizerResultBean>>

    /*
    * 邀约用户+获取联系方式接口
    * */
    @GET(PathOfCommon.USER_IMMEDIATELY_CONTACT)
    fun notifyUserImmediatelyContact(@Query("group_id") type: String): Observable<RespRoot<Any>>

    /*
 *我的职位问候语
 * */
    @GET(PathOfCommon.USER_GET_JOB_GREETING)
    fun getJobGreeting(): Observable<RespRoot<Any>>

    /*
 *报名用户问候语
 * */
    @GET(PathOfCommon.USER_GET_WORKER_GREETING)
    fun getWorkerGreeting(@Query("uid") type: String): Observable<RespRoot<Any>>

    /*
 * 滚动提示+一键联系 店长点击状态上报
 * */
    @GET(PathOfCommon.USER_MSG_DETAIL_CALL_BUTTON)
    fun userMsgDetailCallButton(
        @Query("group_id") type: String,
        @Query("role") role: Int
    ): Observable<RespRoot<Any>>

    /**
     * 获取用户权益信息
     */
    @GET(PathOfCommon.USER_RIGHTS_INFO)
    fun getUserRightsInfo(): Observable<RespRoot<UserRightsInfoBean>>

    /**
     * 关闭对应的弹窗
     */
    @POST(PathOfCommon.SYSTEM_POPUP_FEEDBACK)
    fun feedBackPopupStatus(@Body bodyMap: Map<String, String>): Observable<RespRoot<Any>>

    /**
     * 弹窗状态查询
     */
    @GET(PathOfCommon.SYSTEM_POPUP_STATUS)
    fun getSystemPopupStatus(@Query("windows") keys: String): Observable<RespRoot<PopupStatusBean>>

    /**
     * 检查是否显示弹窗（type：要检查的弹窗类型，逗号分隔）
     */
    @GET(PathOfCommon.CHECK_SHOW_DIALOG_CONDITION)
    fun checkShowDialogCondition(@Query("type") type: String): Observable<RespRoot<com.jz.common.keel.model.dto.checkdialog.DialogCheckResult>>

    /**
     * 获取OAID文件信息
     */
    @POST("service/util/app/sdk-info")
    fun getOAIDFileInfo(@Body bodyMap: ArrayMap<String, String>): Observable<RespRoot<OAIDFileInfoBean>>

    /**
     * 查询是否为运营人员
     */
    @POST("service/util/is-operation-staff")
    fun getGuaranteeDays(@Body map: Map<String, Any>): Observable<RespRoot<Any>>

    /**
     * 上报推送ID
     */
    @POST(PathOfCommon.MOB_PUSH_REGISTER_ID)
    fun mobPushRegisterId(@Body bodyMap: Map<String, String>): Observable<RespRoot<Any>>

    /**
     * 获取补全资料提醒接口
     */
    @POST(PathOfCommon.NEEDS_INFO_COMPLETION_GUIDE)
    fun needsInfoCompletionGuide(@Body req: CompletionGuideReq): Observable<RespRoot<InfoCompleteGuideResp>>

    /**
     * 用户是否开启过发布招聘
     */
    @GET(PathOfCommon.CHAT_USER_GUIDE_PUBLISH)
    fun getUserGuidePublish(): Observable<RespRoot<StatusBean>>

    /**
     * 更改用户开启状态
     */
    @PUT(PathOfCommon.CHAT_USER_GUIDE_PUBLISH)
    fun setUserGuidePublish(): Observable<RespRoot<Any>>

    /**
     * 微信绑定状态查询
     */
    @GET("service/user/wechat/bind/info")
    fun getWxBindStatus(): Observable<RespRoot<BindWxBean>>

    /**
     * 获取找工作小程序信息
     */
    @GET("service/util/find-job/mini-program")
    fun getMiniProgram(): Observable<RespRoot<MiniProgramBean?>>

    /**
     * 获取年度活动配置
     */
    @GET("service/activity/annual/configs")
    fun getActivityAnnualConfigs(@Query("annual_equity_type") type: Int): Observable<RespRoot<ActivityCustomConfigsBean>>

    /**
     * 查询交换微信状态
     */
    @GET("/service/worker/info/exchangeWechatstatus")
    fun exchangeWechatStatus(@Query("uid") uid: Int): Observable<RespRoot<ExchangeWechatStatus>>

    /**
     * 更新微信号
     */
    @FormUrlEncoded
    @PUT("service/worker/info/worker")
    fun updateWorkerInfo(@Field("wechat") wechat: String): Observable<RespRoot<Any>>

    /**
     * 获取通话计划信息
     */
    @GET("service/user/self/activities/anycall/info")
    fun getCallPlanInfo(): Observable<RespRoot<CallPlanInfoRespBean>>

    /**
     * 获取企业权益
     */
    @GET("service/activity/enterprise/equity")
    fun getEnterpriseEquity(): Observable<RespRoot<EnterpriseEquityBean>>

    /**
     * 获取用户待办消息
     */
    @GET("service/user/self/todo/message")
    fun getUserSelfTodoMessage(@Query("identity") identity: String): Observable<RespRoot<UserSelfTodoBean>>

    /**
     * [新]获取充值需要支付的参数
     */
    @GET(PathOfCommon.PAYMENT_CONFIG_INFO)
    fun getPaymentConfigInfo(@Query("fields") fields: String): Observable<RespRoot<PaymentConfigInfoBean>>

    /**
     * 开工豆充值套餐
     */
    @GET(PathOfCommon.CHARGE_PACKAGE)
    fun getWorkPackageList(@QueryMap params: Map<String, String>): Observable<RespRoot<List<WorkPackageListBean>>>

    /**
     * 复购优惠信息
     */
    @GET(PathOfCommon.REPURCHASE_DISCOUNT_INFO)
    fun getRepurchaseDiscountInfo(@Query("consume_num") consumeNum: Int): Observable<RespRoot<RepurchaseDiscountInfoBean>>

    /**
     * [新]获取充值方式列表
     */
    @GET(PathOfCommon.PAYMENT_TYPES)
    fun getPaymentTypes(): Observable<RespRoot<List<Int>>>

    /**
     * [新]充值虚拟币
     */
    @FormUrlEncoded
    @POST(PathOfCommon.PAYMENT_VIRTUAL_CURRENCY)
    fun rechargeVirtualCurrency(@FieldMap params: Map<String, String>): Observable<RespRoot<RechargeVirtualCurrencyRespBean>>

    /**
     * 获取屏蔽筛选开关状态
     */
    @GET(PathOfCommon.GET_SHIELD_FILTER_CONFIG_UPDATE)
    fun getShieldSwitch(): Observable<RespRoot<ShieldFilterStatusBean>>

    /**
     * 更新屏蔽筛选开关状态
     */
    @FormUrlEncoded
    @POST(PathOfCommon.GET_SHIELD_FILTER_CONFIG_UPDATE)
    fun setShieldSwitch(
        @Field("pub_recommend") pub_recommend: Int? = null,
        @Field("is_show") is_show: Int? = null,
        @Field("content_recommendation") content_recommendation: Int? = null,
        @Field("information_recommendation") information_recommendation: Int? = null,
    ): Observable<RespRoot<Any>>

    /**
     * 获取公司信息
     */
    @GET("service/user/company/info")
    fun getCompanyInfo(): Observable<RespRoot<CompanyInfoBean>>

    /**
     * 处理报名
     */
    @POST(PathOfCommon.WORKER_SIGN_UP_HANDLE)
    fun workerSignUpHandle(
        @Path("id") id: String,
        @Body bodyMap: Map<String, Any>
    ): Observable<RespRoot<Any>>
}
