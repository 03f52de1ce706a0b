/*
 * Holds the relative request paths for job, worker, subscription, favorite, browsing-history and
 * enterprise-zone features as compile-time string constants, with no methods and no mutable state.
 * Kotlin inlines const val values into every caller at compile time, so an edited path only takes
 * effect in code that is recompiled against this object. Several paths carry brace placeholders
 * such as {id} or {project_id}, which must be replaced before the path can name a real resource. A
 * few different names share the same string, so renaming or editing one of them leaves its twin
 * untouched.
 */
package com.torlanex.workimpl.net

/**
 * A Kotlin object is a single shared instance; callers read entries as PathOfWork.NAME, and there
 * is nothing to construct or initialise in any order.
 */
object PathOfWork {

  /** 工种结构 */
  const val GET_WORK_TYPE_STRUCT = "service/util/worktypes/raw"

  /** 工种标签下的工种 */
  const val GET_WORK_TYPE_ID = "service/util/worktype_tags/{id}/worktypes"

  /** 工种列表 */
  const val WORK_TYPE_LIST = "service/util/worktypes"

  /**
   *  获取工种趋势词
   */
  const val QUERY_WORK_TYPE_TENDENCY = "service/util/trendwords"

  /**
   *  查询发布的项目数
   */
  const val GET_MY_PUBLISH_JOB_COUNT = "service/jobs/self-list/count"

  /**
   *  找工人列表数量
   */
  const val GET_WORKER_NEWEST_COUNT = "service/worker/list/count"

  /**
   *  置顶配置
   */
  const val WORK_SERVICE_STICK_CONFIG = "service/jobs/stick/config_info"

  /**
   *  用户在招的项目列表
   */
  const val WORK_SERVICE_STICK_JOB_LIST = "service/jobs/user/job_on"

  /**
   *  置顶所需豆子
   */
  const val WORK_SERVICE_STICK_TALLY_BEANS = "service/jobs/stick/beans"

  /**
   *  置顶提醒
   */
  const val WORK_STICK_JOBS_PUSH = "service/jobs/stick/alert"

  /**
   *  置顶提醒反馈
   */
  const val WORK_STICK_JOBS_PUSH_ALERT_FEEDBACK = "service/jobs/stick/alert/feedback"

  /**
   *  新人礼包信息
   */
  const val WORK_SERVICE_NEW_GIFT_INFO = "service/jobs/new_gift/info"

  /**
   *  新人礼包领取
   */
  const val WORK_SERVICE_NEW_GIFT_RECEIVE = "service/jobs/new_gift/receive"

  /**
   *  新人礼包校验
   */
  const val WORK_SERVICE_NEW_GIFT_CHECK= "service/jobs/new_gift/check"


  /**
   *  发布后置顶
   */
  const val PUBLISH_OPERATION_TOP = "service/jobs/operation/pub/to-top"

  /**
   *  发布招聘
   */
  const val PUBLISH_RECRUITMENT = "service/jobs/publish"

  /**
   *  发布招聘校验
   */
  const val ENTERPRISE_RECRUIT_FREE_NUM = "service/jobs/publish/check"

  /**
   *  企业专区引导字段
   */
  const val ENTERPRISE_RECRUIT_GUIDE_TEXT = "service/jobs/company/special/guide/field"

  /**
   *  更新找活信息
   */
  const val PUBLISH_FIND_WORK = "worker/update-worker-info"

  /**
   *  发布描述
   */
  const val GET_PUBLISH_DESCRIBE = "service/jobs/publish/describe"

  /**
   *  历史发布信息
   */
  const val HISTORY_PUBLISH_INFO = "service/jobs/publish/history"

  /**
   *  招聘浏览记录列表
   */
  const val JOB_BROWSING_HISTORY_LIST = "service/jobs/view/records"

  /**
   *  招聘联系电话
   */
  const val JOB_PHONE_LIST = "service/jobs/v2/privacy/call"

  /**
   *  找活联系电话
   */
  const val WORKER_PHONE_LIST = "service/worker/v2/privacy/call"

  /**
   *  删除招聘浏览记录
   */
  const val JOB_BROWSING_HISTORY_DELETE = "service/jobs/view/record/{project_id}"

  /**
   *  我的找活信息和最近的招聘
   */
  const val GET_WORKER_MY_INFO_AND_LAST_JOB = "service/worker/about/me"

  /**
   * The nearby and newest job feeds are sibling paths under service/jobs; the newest feed's count
   * lives at GET_FIND_WORK_NEW_RECRUIT_COUNT_NEWEST.
   */
  const val GET_FIND_WORK_SERVICE_JOBS_NEARBY = "service/jobs/nearby/jobs"
  const val GET_FIND_WORK_SERVICE_JOBS_NEWEST = "service/jobs/newest"

  /**
   * The mix feed follows the same pattern as the newest feed: the list path plus a /count suffix
   * gives GET_FIND_WORK_NEW_RECRUIT_COUNT_MIX.
   */
  const val GET_FIND_WORK_SERVICE_JOBS_MIX = "service/jobs/mix"
  const val GET_FIND_WORK_NEW_RECRUIT_COUNT_MIX = "service/jobs/mix/count"
  const val GET_FIND_WORK_NEW_RECRUIT_COUNT_NEWEST = "service/jobs/newest/count"

  // 搜索
  const val WORK_SEARCH = "service/jobs/v2/search"
  /**
   * Search tips sit under service/util, while the search itself (WORK_SEARCH) is under
   * service/jobs/v2, so the two prefixes must be kept apart.
   */
  const val WORK_SEARCH_KEY_WORDS = "service/util/app/search-tips"
  /**
   * This path has no service/ prefix and sits under foreman/, like GET_STICK_BEANS and
   * GET_STREAMER_CONFIG further down.
   */
  const val WORK_SEARCH_HOT_WORDS = "foreman/get-recruit-search-list"
  const val WORK_SEARCH_GUESS_WORDS = "service/jobs/guess/search"

  const val WORK_FIND_WORKER_LIST = "service/worker/list"

  const val POST_JOB_RENEWAL = "service/jobs/renewal"
  const val GET_RECRUITMENT_FAKE_DATA = "service/util/recruitment-result/list"

  const val GET_LATEST_REVIEWED = "service/jobs/latest-reviewed"

  /**
   * Uses a novel/ prefix outside the service/ tree that most paths in this object share.
   */
  const val NOVEL_READ_STATE = "novel/one-novel-card"

  const val PAYMENT_CHECK_ORDER = "service/payment/check-order"

  const val GET_RECOMMEND_FIND_WORK = "service/jobs/analysis/rec"
  const val GET_RECRUITMENT_DETAIL = "service/jobs/detail"

  /** 招聘重新发布 v2 */
  const val OPEN_VIP_ENTERPRISE_WORK = "service/jobs/v2/republish/{project_id}"

  const val WORK_CHECK_JOB_KEY = "service/jobs/subscribe/job_key"

  const val WORK_JOB_KEY_RECOMMEND = "service/jobs/subscribe/job_key_recommend"

  const val WORK_SUBSCRIBE_UPDATE = "service/jobs/subscribe/update"

  /**
   * Holds the same string as GET_MY_SUBSCRIBE_DETAIL, so both names reach one endpoint; changing
   * only one splits them.
   */
  const val WORK_SUBSCRIBE_DETAIL = "service/jobs/subscribe/detail"

  /**
   * Identical to WORK_SUBSCRIBE_OPEN_PUSH; keep the two in step if either is edited.
   */
  const val SUBSCRIBE_SET_OPEN_CLOSE = "service/jobs/subscribe/push"

  const val GET_SUBSCRIBE_RECOMMEND = "service/jobs/subscribe/recommend" // 普通订阅的推荐接口

  const val GET_RECOMMEND_NATURAL_DATA = "service/jobs/recommend/natural"

  const val SUBMIT_UNINTERESTED_REASON = "/service/jobs/uninterest"

  /**
   * The job-side reason list and the submit path above are paired; the worker-side pair is
   * SUBMIT_WORKER_UNINTEREST_REASON and GET_WORKER_UNINTEREST_REASONS.
   */
  const val GET_UNINTERESTED_DIALOG_REASON_LIST = "service/jobs/uninterest-reasons"

  const val WORKER_PROFICIENCY_LIST = "service/system/get-class-list"

  const val WORKER_SALARY_UNITS = "service/worker/salary/units"

  /**
   * Differs from FIND_WORK_FIND_WORKER_FILTER_INFO only by the extra search/ segment, so the two
   * are easy to swap by mistake.
   */
  const val SAVE_FIND_WORK_FILTER_INFO = "service/user/search/filter/log"

  const val FIND_WORK_FIND_WORKER_FILTER_INFO = "service/user/filter/log"

  //获取招聘栏目金刚位
  const val GET_JOB_KONG_CONFIG = "service/user/self/my-services"

  /**
   *  自然推荐列表
   */
  const val GET_RECOMMEND_NATURAL_LIST_DATA = "service/jobs/recommend/natural/list"

  /**
   *  发布消息拉取
   */
  const val GET_PUBLISH_MSG_PULL = "service/jobs/publish/msg-pull"

  /**
   *  发布招聘提醒信息
   */
  const val GET_PUBLISH_RECRUIT_REMIND = "service/jobs/publish/reminder-infos"

  /**
   *  推荐的下一条详情
   */
  const val GET_RECOMMEND_DETAIL = "service/jobs/rec/next/detail"

  /**
   *  找活信息刷新
   */
  const val WORKER_FLASH = "service/worker/info/refresh"

  /**
   *  招聘暂停。
   */
  const val STOP_ENTERPRISE_WORK = "service/jobs/stop"

  /**
   *  企业权益免费联系次数
   */
  const val GET_ENTERPRISE_FREE_CONTACT_NUM = "service/activity/enterprise/equity/find-job"

  /**
   *  发布找活信息
   */
  const val PUBLISH_SERVICE_WORKER_INFO = "service/worker/info/worker"

  /**
   *  创建模拟建群
   */
  const val CREATE_GROUP_MASS_BOMB = "service/jobs/mass-bomb/"

  /**
   *  获取模拟建群用户配置
   */
  const val GET_MASS_BOMB_USER_CONFIG = "service/jobs/mass-bomb/user-config"

  /**
   *  我的：每日待办
   */
  const val GET_TODAY_USER_SIGN_UP_DAILY_NUM = "service/user/daily-todo"


  /**
   *  用户项目类型
   */
  const val USER_PROJECT_TYPE = "service/user/project/type"

  /**
   *  用户定位信息
   */
  const val USER_LOCATION_INFO = "service/user/location"

  /**
   *  设置工作状态
   */
  const val SET_WORK_STATUS = "jlwork/workstatus"

  /**
   *  期望工作地址列表
   */
  const val GET_WORK_EXPECT_ADDRESS_LIST = "service/jobs/expect-addrs"

  /**
   *  报名流程信息
   */
  const val GET_WORKER_APPLICATION_FLOW = "service/worker/sign-up/flow"

  /**
   *  今日查看联系工人数
   */
  const val GET_TODAY_LOOK_CONTACT_WORKER_NUM = "service/worker/today/view_contact/nums"

  /**
   *  更新项目完整标签
   */
  const val WORKER_SERVICE_UPDATE_FULL_TAG = "project/update-full-tag"

  /**
   *  获取当前登录用户信息
   */
  const val QUERY_USER_INFO_EXTRA = "service/user/self/info"

  /**
   *  获取打电话次数
   */
  const val GET_USER_CONTACT_TIMES = "service/user/self/contact-times"

  /**
   *  完善项目属性
   */
  const val PERFECT_WORK_LABEL = "service/jobs/publish/property"

  /**
   *  敏感词校验
   */
  const val SENSITIVE_WORD_CHECK = "service/util/v2/sensitive-word/check"

  /**
   *  可选三级工种提示状态
   */
  const val SELECT_WORK_TYPE_DIM_TIPS_STATUS = "service/user/self/tips/could-select-l3-worktype/status"

  /**
   * This path sits outside the service/ prefix, under jlforemanwork/.
   */
  const val WORKER_SERVICE_JLFOREMANWORK_SLICEPROJECT = "jlforemanwork/sliceproject"

  /**
   * The detail and accurate avatar lists below are separate endpoints under service/worker that
   * differ only in their middle segment.
   */
  const val WORKER_SERVICE_DETAIL_TOP_USERS = "service/worker/detail/top/users" // 详情的头像

  const val WORKER_SERVICE_ACCURATE_TOP_USERS = "service/worker/accurate/top/users" // 准确的头像

  /**
   * Both a v1 and a v2 sticks path are kept; callers pick a version by choosing the constant name.
   */
  const val WORKER_SERVICE_JOBS_STICKS = "service/jobs/sticks" // 置顶招聘

  const val WORKER_SERVICE_JOBS_V2_STICKS = "service/jobs/v2/sticks" // 置顶招聘

  const val WORKER_SERVICE_JOBS_MINI_PROGRAM = "service/util/find-job/mini-program"

  // 订阅推送开关
  const val WORK_SUBSCRIBE_OPEN_PUSH = "service/jobs/subscribe/push"

  const val FEEDBACK_MSG_PUSH_JOB = "service/msgfeed/job-push/feedback" // 项目消息推送反馈

  const val GET_FIND_JOB_LIST = "service/jobs/search" // 按类型搜索 招聘， 找活

  const val EMPLOYER_CALL = "service/jobs/call" // 拨打雇主电话

  const val WORKER_CALL = "service/worker/call" // 拨打工人电话

  const val WORKER_STICK = "service/worker/stick"

  // Mine - 收藏
  const val WORKER_FAVORITE = "service/worker/favorite" // 收藏
  /**
   * Worker favorites live under service/worker, while the job-side list is service/jobs/favorites
   * and single job favoriting uses JOB_FAVORITE with a {project_id} segment.
   */
  const val WORKER_FAVORITE_LIST = "service/worker/favorites" // 收藏列表
  const val WORKER_FAVORITE_CLEAR = "service/worker/favorite/clear" // 清空收藏
  const val MY_COLLECT_JOB = "service/jobs/favorites" // 我收藏的项目列表

  // Mine - 浏览历史
  const val WORKER_BROWSING_HISTORY_LIST = "service/worker/view/records" // 浏览历史列表
  /**
   * The worker history delete path has no id placeholder, unlike JOB_BROWSING_HISTORY_DELETE, so
   * this path string names no single record.
   */
  const val WORKER_BROWSING_HISTORY_CLEAR = "service/worker/view/records/clear" // 浏览历史清空
  const val WORKER_BROWSING_HISTORY_DELETE = "service/worker/view/record" // 浏览历史删除

  // 筛选标签
  const val WORK_GET_FILTER_TAGS = "service/util/filter-tags"

  const val GET_FIND_WORK_AI_RECOMMEND_INSERT = "service/jobs/recommend/algorithm/home-insert" // 首页算法推荐插入

  const val COMPANY_EXCLUSIVE = "service/jobs/company/special/list" // 企业专区招聘列表

  const val GET_ENTERPRISE_SPECIAL_WORKER_INFO = "service/worker/company/special/list" // 企业专区工人列表

  const val GET_HIGH_QUALITY_WORKER_DATA = "service/worker/company/special/top/users" // 企业专区优质工人

  const val GET_CONSTRUCTION_EXCELLENT_WORKER_DATA = "service/worker/list/recommend/construction-excellent-worker" // 施工优秀工人推荐

  const val GET_CHAT_RECOMMEND_WORKER_DATA = "service/worker/list/recommend/chat-recommend-worker" // 获取聊天推荐的人

  const val GET_ENTERPRISE_SPECIAL_CONFIG_INFO = "service/jobs/company/special/jobs/config" // 企业专区招聘配置

  // #提交工人不感兴趣原因#
  const val SUBMIT_WORKER_UNINTEREST_REASON = "service/worker/uninterest"

  // #工人不感兴趣原因列表#
  const val GET_WORKER_UNINTEREST_REASONS = "service/worker/uninterest-reasons"

  // #工人详情#
  const val GET_WORKER_DETAIL = "service/worker/detail"

  // #项目刷新状态#
  const val GET_WORK_REFRESHED = "service/user/project/refreshed"

  // #详情快聊列表#
  const val GET_WORK_DETAIL_FAST_CHAT_LIST = "service/jobs/detail/fast-chat"

  // #快聊点击#
  const val POST_WORK_DETAIL_FAST_CHAT_CLICK = "service/jobs/detail/fast-chat/click"

  const val PUBLISH_WORK_CARD_INTRODUCE ="service/worker/info/user-introduce"

  /**
   * Same string as WORKER_SPECIAL_BROWSE_JUMP_PAGE; the job-side counterpart is
   * JOB_SPECIAL_BROWSE_JUMP_PAGE under service/jobs.
   */
  const val SPECIAL_BROWSE_JUMP_PAGE ="service/worker/company/special/browse/jump/page"

  const val WORKER_SPECIAL_BROWSE_JUMP_PAGE ="service/worker/company/special/browse/jump/page"

  const val JOB_SPECIAL_BROWSE_JUMP_PAGE ="service/jobs/company/special/browse/jump/page"

  const val ENTERPRISE_VIP_DIALOG_FEEDBACK = "service/jobs/enterprise/feedback/vip-job-num-notify"

  // 新人招聘点击实验分组
  const val GET_NEW_RECRUIT_CLICK_AB_GROUP = "service/jobs/recommend/new-worker/jobs/abtest"

  // 区域招聘
  const val GET_PORCELAIN_AREA_CONFIG = "service/jobs/porcelain/module"

  // 联系雇主弹框
  const val CONTACT_DIALOG_JOB = "service/jobs/v2/privacy/call_bean"

  // 联系人头弹框
  const val CONTACT_DIALOG_WORKER = "service/worker/v2/privacy/call_bean"

  /**
   * The subscription list and detail below sit beside WORK_SUBSCRIBE_DETAIL, which holds the
   * identical detail string.
   */
  const val GET_MY_SUBSCRIBE_LIST = "service/jobs/subscribe/job_list" // 获取我的订阅列表

  const val GET_MY_SUBSCRIBE_DETAIL = "service/jobs/subscribe/detail" // 获取我的订阅配置

  // 获取精准推荐记录
  const val GET_PRECISE_RECRUIT_RECORD = "service/jobs/self-accurate-list"

  // 招聘重新发布
  const val JOB_REPUBLISH = "service/jobs/republish/{project_id}"

  /**
   * The {project_id} segment must be replaced with a concrete id; for example, project 42 gives
   * service/jobs/collect/42.
   */
  const val JOB_FAVORITE = "service/jobs/collect/{project_id}"

  /**
   * Clearing job favorites uses the plural collects with no id, so the path itself names no single
   * project.
   */
  const val JOB_FAVORITE_CLEAR = "service/jobs/collects"

  /**
   * The refresh path is a template like JOB_FAVORITE and cannot be requested until {project_id} is
   * filled in.
   */
  const val JOB_FLASH = "service/jobs/refresh/{project_id}"

  const val INTEGRAL_TASK_CONFIG = "service/activity/jifen/task-config"

  const val GET_STICK_BEANS = "foreman/get-stick-beans"

  const val GET_JOBS_V2_SELF_LIST_CONFIRM = "/service/jobs/v2/self-list/confirm"

  const val GET_RETREAD_FIND_WORK = "service/jobs/retread/list"

  /**
   * Holds exactly the same string as JOB_BROWSING_HISTORY_LIST, so listing and clearing share one
   * path and can differ only in how the request is made.
   */
  const val JOB_BROWSING_HISTORY_CLEAR = "service/jobs/view/records"

  const val WORKER_JOBS_V2_PRIVACY_REAL_PHONE = "service/jobs/v2/privacy/real_phone"

  /**
   * Deleting a published job also needs its {project_id} substituted, for example
   * service/jobs/my-job/42.
   */
  const val JOB_PUBLISHED_DELETE = "service/jobs/my-job/{project_id}"

  const val GET_CHAT_RECOMMEND_WORK_DATA = "/service/jobs/recommend/service_flow/algorithm_mix_chat_recommend_job/jobs"

  const val GET_ENTERPRISE_SPECIAL_WORK_INFO = "service/jobs/company/special/jobs"

  @Deprecated("废弃，迁移到common层")
  const val WORK_DETAIL_SCAN_GET_INTEGRAL = "service/activity/jifen/finish-task"

  /**
   * This path is under foreman/ rather than service/, grouping it with the hot-words and
   * stick-beans paths.
   */
  const val GET_STREAMER_CONFIG = "foreman/get-done-user-num"

}
