/*
 * Holds the relative request paths that MApiOfCommon places in its @GET, @POST and @PUT
 * annotations. They are const val because annotation arguments must be compile-time constants, so
 * changing one changes the endpoint of every method that names it. Paths without a leading slash
 * resolve under the base URL's path. WORKER_SIGN_UP_HANDLE starts with "/" and so resolves from
 * the host root, and its {id} segment must be filled by a @Path("id") parameter.
 * CHAT_USER_GUIDE_PUBLISH and GET_SHIELD_FILTER_CONFIG_UPDATE each serve two methods that differ
 * only in HTTP verb.
 */
package com.jz.common.keel.net

/**
 * 请求地址
 */
object PathOfCommon {
    /** 小程序二维码 */
    const val MINI_APP_QRCODE = "service/util/wx/qrcode"

    /** 获取系统配置 */
    const val GET_SYSTEM_CONFIG_BY_FIELD = "service/system/config"

    /** 提交联系评价 */
    const val SUBMIT_CONTACTED_EVALUATE = "service/jobs/evaluate"

    /** 获取联系评价词 */
    const val CONTACTED_EVALUATION_WORDS = "service/jobs/evaluate/words"

    /** 获取系统配置【raw】 */
    const val GET_RAW_SYSTEM_CONFIG_BY_KEY = "service/system/config/raw"

    /** 获取系统控件自定义图标配置 */
    const val SYSTEM_FUNC = "service/system/client-icon"

    /** 获取用户风险标签*/
    const val GET_USER_RISK_TAGS = "service/user/risk-tags"

    /** 获取全量城市列表*/
    const val ALL_CITY_DATA = "service/util/all-city"

    /**
     * 修改用户头像*/
    const val MODIFY_HEAD_PICTURE = "service/user/self/user-head-pic"

    /**
     * 上传图片*/
    const val UPLOAD_PICTURE = "jlupload/upload"

    /**
     * 上传文件*/
    const val UPLOAD_FILE = "file/upload"

    /**
     * 上传文件到服务器*/
    const val UPLOAD_FILE_TO_CDN = "service/util/file/upload-to-server"

    /**
     * 新上传文件*/
    const val UPLOAD_FILE_NEW = "service/util/file/upload"

    /**
     * 获取横幅信息*/
    const val GET_BANNER_INFO = "service/system/banner"
    /**
     * Relative like the other paths, so with a base whose path is the root the request goes to
     * /service/system/app-version on the base host. Adding a leading slash here would give the
     * same result only while the base path stays at the root.
     */
    const val GET_LATEST_VERSION = "service/system/app-version"

    /**
     * 获取短信验证码*/
    const val GET_CODE = "v2/signup/getvcode"

    /**
     * 更新用户姓名*/
    const val UPDATE_USER_NAME = "jlsignup/upuserinfo"

    /**
     * 获取工人信息*/
    const val GET_WORKER_INFO = "worker/get-worker-info"

    /**
     * 移出黑名单
     */
    const val REMOVE_BLACKLIST = "v2/dynamic/removeBlackList"

    /**
     * 更改用户选择身份
     */
    const val CHOOSE_USER_ROLE = "service/user/self/user-type-change-record"

    /**
     * 请求高德定位
     */
    const val GET_GAODE_LOCATION = "https://restapi.amap.com/v3/ip?key=YOUR_AMAP_KEY"

    /**
     * 获取分类列表
     */
    const val GET_CLASSIFY_LIST = "service/system/get-class-list"

    /**
     * 年度活动配置
     */
    const val ACTIVITY_ANNUAL_CONFIGS = "service/activity/annual/configs"

    /**
     * 检查是否显示弹窗
     */
    const val CHECK_SHOW_DIALOG_CONDITION = "service/util/app/check-alert"

    /**
     * 交换手机号
     */
    const val USER_EXCHANGE_PHONE = "service/user/exchange/phone"

    /**
     * 活动自定义配置
     */
    const val ACTIVITY_CUSTOM_CONFIGS = "service/activity/custom/configs"

    /**
     * 查询我发布的职位
     */
    const val GET_MY_PUBLISH_RECRUIT_V2 = "service/jobs/v2/self-list"

    /**
     * 查询我即将过期的职位
     */
    const val WORKER_SELF_JOB_EXPIRE_LIST = "service/jobs/v2/self-list/expire"

    /**
     * 发布职位运营配置
     */
    const val PUBLISH_RECRUITMENT_OPERATION_CONFIG = "service/jobs/operation/pub/conf"

    /**
     * 获取语音识别结果
     */
    const val VOICE_RECOGNITION_RESULTS = "service/util/llm/recognize/city-worktype"

    /**
     * 邀约用户
     */
    const val USER_IMMEDIATELY_CONTACT = "service/user/immediately/contact"
    /**
     * 埋点通知接口
     */
    const val EVENT_INNER_MESSAGE = "service/event/inner-msg"

    /**
     * 我的职位问候语
     */
    const val USER_GET_JOB_GREETING = "service/jobs/detail/greeting"

    /**
     * 报名用户问候语
     */
    const val USER_GET_WORKER_GREETING = "service/worker/detail/greeting"

    /**
     * 滚动提示+一键联系 店长点击状态上报
     */
    const val USER_MSG_DETAIL_CALL_BUTTON = "service/user/msg-detail/call-button"

    /**
     * 屏蔽筛选 开关配置集 更新
     */
    const val GET_SHIELD_FILTER_CONFIG_UPDATE = "service/util/shielding-and-filtering"

    /**
     * 用户权益信息
     */
    const val USER_RIGHTS_INFO = "service/user/rights-info"

    /**
     * 关闭对应的弹窗
     */
    const val SYSTEM_POPUP_FEEDBACK = "service/system/popup/feedback"

    /**
     * 弹窗状态查询
     */
    const val SYSTEM_POPUP_STATUS = "service/system/popup/status"

    /**
     * 敏感配置
     */
    const val SAFETY_CONFIGURE = "sensitive/config"

    /**
     * OAID文件信息
     */
    const val OAID_FILE_INFO = "service/util/app/sdk-info"

    /**
     * 上报推送ID
     */
    const val MOB_PUSH_REGISTER_ID = "service/user/mob-push-register-id/report"

    /**
     * 充值套餐
     */
    const val CHARGE_PACKAGE = "service/payment/charge-package"

    /**
     * 获取补全资料提醒
     */
    const val NEEDS_INFO_COMPLETION_GUIDE = "service/msgfeed/user-improve-info-rule"

    /**
     * 用户是否开启过发布招聘
     */
    const val CHAT_USER_GUIDE_PUBLISH = "service/user/guide/publish"

    /**
     * 进行中的活动
     */
    const val GET_TOPUP_PROMOTION = "service/activity/in-progress"

    /**
     * 通话计划信息
     */
    const val CALL_PLAN_INFO = "service/user/self/activities/anycall/info"

    /**
     * 充值信息
     */
    const val REPURCHASE_DISCOUNT_INFO = "service/payment/charge-info"

    /**
     * 企业权益
     */
    const val ENTERPRISE_EQUITY = "service/activity/enterprise/equity"

    /**
     * 查询当前积分任务
     */
    const val GET_INTEGRAL_CONFIG = "service/activity/jifen/task-config"

    /**
     * 上报积分任务完成
     */
    const val REPORT_INTEGRAL_TASK_STATUS = "service/activity/jifen/finish-task"

    /**
     * 支付配置信息
     */
    const val PAYMENT_CONFIG_INFO = "service/payment/pay-info"

    /**
     * 支付方式列表
     */
    const val PAYMENT_TYPES = "service/payment/pay-type"

    /**
     * 虚拟币充值
     */
    const val PAYMENT_VIRTUAL_CURRENCY = "service/payment/unified-pay"

    /**
     * 获取验证码
     */
    const val GET_VERIFICATION_CODE = "service/auth/vcode"

    /**
     * 验证验证码
     */
    const val VERIFY_VERIFICATION_CODE = "service/auth/vcode/verify"

    /**
     * 用户待办消息
     */
    const val USER_SELF_TOTO_MESSAGE = "service/user/self/todo/message"

    /**
     * 处理报名
     */
    const val WORKER_SIGN_UP_HANDLE = "/service/worker/sign-up/{id}/handle"
}
