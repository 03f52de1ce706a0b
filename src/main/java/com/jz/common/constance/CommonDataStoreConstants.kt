/*
 * Gathers compile-time String constants into one object so every caller spells each key the same
 * way. Because they are const val, Kotlin inlines each value into the code that reads it. A
 * changed value therefore reaches callers only after they are recompiled, and it no longer equals
 * anything matched under the old string. Every value here is distinct, and keeping them distinct
 * stops two settings from colliding on one entry.
 */
package com.jz.common.constance

object CommonDataStoreConstants {
    /**
     * Values share no single prefix: some start with common_, some with key_ and others with
     * neither, so a key can be found only by its exact string.
     */
    const val KEY_AUTH_ORDER_ID = "key_auth_order_id"
    const val SLS_LEVEL_VALUE = "sls_level_value"
    //是否显示找工作附近模块
    const val FIND_WORK_NEARBY_SWITCH = "common_find_work_nearby_switch"
    /**
     * Count and limit live under two separate strings whose prefixes differ, join_ and key_, so
     * neither can be built from the other.
     */
    const val JOIN_WECHAT_GROUP_CLICK_COUNT = "join_wechat_group_click_count"
    const val KEY_WECHAT_GROUP_CLICK_LIMIT = "key_wechat_group_click_limit"

    //工作筛选黑名单 UIDs json
    const val IS_SHIELD_FILTER = "is_shield_filter"
    //是否是A/B组测试 控制文案展示
    const val AB_TEST_WORKER = "common_setup_ab_test_worker"
    //金币数量
    const val SAVE_USER_BEAN = "common_save_user_bean"
    /**
     * These three carry the common_ prefix as part of the value itself, so the full string, prefix
     * included, is what gets compared.
     */
    const val WECHAT_BIND_OFFICIAL = "common_wechat_bind_official"
    const val VERIFIED_GUIDANCE_SWITCH = "common_verified_guidance_switch"
    const val CHANGE_JOBS_COUNT_OF_DAY = "common_change_jobs_count_of_day"
    //是否打开控制全局主题开关 on: 打开 off: 关闭
    const val CONTROL_APP_THEME_SWITCH = "common_control_app_theme_switch"
    //招工页配置展示信息 json
    const val PUBLISH_RECRUITMENT_CONFIG = "common_setup_config_publish_recruitment"
    //招工页去广告配置展示信息 json
    const val PUBLISH_RECRUIT_REMOVE_ADVERTISE_CONFIG = "common_publish_recruit_remove_advertise_config"
    // 详情——轮询到聊天页面配置展示信息 json
    const val WORK_DETAIL_TIP_TO_CHAT = "work_detail_tip_to_chat"
    const val GAP_SETTING = "common_setup_config_gap_setting"
    /**
     * This is a different string from GAP_SETTING above, so the two gap configurations are read
     * and written independently.
     */
    const val WORK_RECORD_ALERT_GAP_CONFIG = "work_record_alert_gap_config"
    const val WORK_CONFIG_CUSTOM_TEL = "work_config_custom_tel"
    //招工页底部 金刚配置信息 json
    const val FIND_WORK_KING_KONG_N_CONFIG = "common_find_work_king_kong_n_config"

    const val FIND_JOB_CALL_PHONE_CONFIG = "common_find_job_call_phone_config"

    //招工页悬浮 是否显示立即沟通按钮
    const val FIND_WORK_IS_SHOW_CONTACT_BUTTON = "common_find_work_is_show_contact_button"

    //投简历-点击返回推荐弹窗
    const val FIND_WORK_SHOW_RECOMMEND_TIP_DIALOG_CONFIG = "common_find_work_show_recommend_tip_dialog_config"
    //投简历-点击不感兴趣展示立即关闭按钮
    const val FIND_WORK_SHOW_UNINTERESTED_CLOSE_BUTTON = "common_find_work_show_uninterested_close_button"
    /**
     * These six form two triples, open and trans, each split into desc, count and unit. Every
     * value starts with ws_bank_ and differs only in its middle and last segments.
     */
    const val KEY_WS_BANK_OPEN_AWARD_DESC = "ws_bank_open_award_desc"
    const val KEY_WS_BANK_OPEN_AWARD_COUNT = "ws_bank_open_award_count"
    const val KEY_WS_BANK_OPEN_AWARD_UNIT = "ws_bank_open_award_unit"
    const val KEY_WS_BANK_TRANS_AWARD_DESC = "ws_bank_trans_award_desc"
    const val KEY_WS_BANK_TRANS_AWARD_COUNT = "ws_bank_trans_award_count"
    const val KEY_WS_BANK_TRANS_AWARD_UNIT = "ws_bank_trans_award_unit"
    const val WORK_NEW_GIFT_ACTIVITY_VALID = "work_new_gift_activity_valid"
    //工资设置相关
    const val XS_CHOOSE_BANKCARD = "xs_choose_bankcard"
    const val XS_CHOOSE_VERIFIED = "xs_choose_verified"
    const val XS_WAGE_CONFIG = "xs_wage_config"
    //投递黄金简历——打电话提示记录
    const val WORK_CALL_PHONE_TIPS_RECORD = "work_call_phone_tips_record"
    //发布招工保存的tab
    const val PUBLISH_CARD_GROUP = "publish_card_group"
    /**
     * Unlike the lowercase values around it, this value is in capitals and equals the constant's
     * own name, as WORK_TRICK_DATA and JOB_TRICK_DATA do further down. String comparison is
     * case-sensitive, so lowering the value would point at a different entry.
     */
    const val GUIDE_TO_DO_CARD_VIEW_SHOW_POSITION = "GUIDE_TO_DO_CARD_VIEW_SHOW_POSITION"
    // 筛选时在该地区找不到人
    const val FIND_WORKER_EMPTY_PAGE_FITTER_CITY:String = "find_worker_empty_page_fitter_city"
    // 筛选时在该人群范围内找不到人
    const val FIND_WORKER_EMPTY_PAGE_FITTER_USER_TYPE:String = "find_worker_empty_page_fitter_user_type"
    // 筛选时在该工种找不到人
    const val FIND_WORKER_EMPTY_PAGE_FITTER_WORK_TYPE:String = "find_worker_empty_page_fitter_work_type"
    /**
     * As with the three keys above, the explicit String type changes nothing, because a const val
     * already infers String from its literal.
     */
    const val CHANGE_JOB_BEAN:String="common_change_job_bean"
    const val FIND_WORK_REFRESH_JOB_BEAN:String="find_work_refresh_job_bean"
    const val SAVE_USER_REGISTER_TIME:String="common_save_user_register_time"
    /**
     * The list id and show id start with dialog_for_advertise_, while the show time key below puts
     * common_ in front, so the three do not share a prefix.
     */
    const val DIALOG_FOR_ADVERTISE_LIST_ID:String="dialog_for_advertise_list_id"
    const val DIALOG_FOR_ADVERTISE_SHOW_ID:String="dialog_for_advertise_show_id"
    const val DIALOG_FOR_ADVERTISE_SHOW_TIME:String="common_dialog_for_advertise_show_time"
    //从上一个界面跳转过来的 from
    const val SAVE_SOURCE_FROM_SKIP_LINK:String="common_save_source_from_skip_link"
    //大额充值套餐
    const val LARGE_RECHARGE_PACKAGE:String="jumbo_package"
    const val JGJ_DOMAIN_WHITELIST:String = "jgj_domain_whitelist"
    // 前置筛选专属工种(普通求职者)
    const val WORK_ENTERPRISE_ZONE_WORKER_WORK_TYPE_FILTER:String = "work_enterprise_zone_worker_work_type_filter"
    //已保存的保存的专属工种 key
    const val WORK_ENTERPRISE_ZONE_JOB_WORK_TYPE_FILTER:String = "work_enterprise_zone_job_work_type_filter"

    //已保存的保存的专属城市key（普通求职者）
    const val WORK_ENTERPRISE_ZONE_WORKER_CITIES_FILTER:String = "work_enterprise_zone_worker_cities_filter"

    //已保存的保存的专属城市key（招工选人）
    const val WORK_ENTERPRISE_ZONE_JOB_CITIES_FILTER:String = "work_enterprise_zone_job_cities_filter"

    const val BUY_BEANS_DISCOUNTS_AB = "buy_beans_discounts_ab"
    const val KET_MESSAGE_SHORTCUT_WORD = "key_message_shortcut_word"
    const val STICK_WORKER_FREE_CALL_TIMES = "stick_worker_free_call_times"
    //普通求职者是否显示认证完善pop
    const val NORM_FIND_WORKER_USER_AUTH_DIALOG_NUM_OF_TIMES = "norm_find_worker_user_auth_dialog_num_of_times"
    //专区求职者是否显示实名认证完善pop
    const val ZONE_FIND_WORKER_USER_AUTH_DIALOG_NUM_OF_TIMES = "zone_find_worker_user_auth_dialog_num_of_times"
    //上次获取的真实手机号
    const val FIRST_GET_REAL_CALL_PHONE_NUM = "first_get_real_call_phone_num"
    //是否启用招工上传板块刷新开关
    const val JOB_RECRUIT_REFRESH_SWITCH:String = "job_recruit_refresh_switch"
    //投递后是否显示订阅的工种
    const val KEY_DISPLAY_SUBSCRIBE_AFTER_JOBS:String ="display_subscribe_after_jobs"
    const val JOB_FLOW_API_TYPE = "common_job_flow_api_type"
    const val COMMON_CLICK_COPY_GO_WE_CHAT_COUNT = "common_click_copy_go_we_chat_count"
    /**
     * Only GPS has a time key next to its info key; the net location keys below hold info and a
     * city code with no time entry of their own.
     */
    const val COMMON_GPS_LOCATION_TIME="common_gps_location_time"
    const val COMMON_GPS_LOCATION_INFO="common_gps_location_info"
    const val COMMON_NET_LOCATION_INFO="common_net_location_info"
    const val COMMON_NET_CITY_CODE="common_net_city_code"
    const val SAVE_USER_WECHAT_ATTENTION_STATUS="common_save_user_wechat_attention_status"
    const val SAVE_USER_CARD_STATUS="common_save_user_card_status"
    const val SAVE_USER_CARD_WORK_TYPE="common_save_user_card_work_type"
    /**
     * screen_ad_countdown is a prefix of the next value, screen_ad_countdown_time, so any lookup
     * that matched by prefix instead of equality would hit both.
     */
    const val SCREEN_AD_COUNTDOWN = "screen_ad_countdown"
    const val SCREEN_AD_COUNTDOWN_TIME = "screen_ad_countdown_time"

    const val USER_INNER_INSPECTION = "user_inner_inspection"
    const val JOB_NOTICE_INTERVAL_TIME = "common_job_notice_interval_time"

    //精准拓客-slogen的展示时间
    const val SLOGAN_DISPLAY_TIME = "slogan_display_time"

    //是否显示阅读小说跳转H5
    const val READ_NOVEL_TIME = "read_novel_time"

    //赠豆邀请开关
    const val KEY_GIVE_BEAN_BY_INVITE_SWITCH = "key_give_bean_by_invite_switch"

    //爆单群人数
    const val GROUP_PERSON_MAX_NUM = "group_person_max_num"
    const val TEXT_SALARY_WS_BANK_OPEN_TIP = "text_salary_wangshangbank_open_tip"

    /**
     * The dialog show-time keys from here on start their value with find_worker_ even when the
     * constant name starts with KEY_, so search by value rather than by name prefix.
     */
    const val KEY_MY_JOB_INFO_DIALOG_STATUS_SHOW_TIME = "find_worker_my_job_info_dialog_status_show_time"
    const val KEY_BEHALF_PAY_TYPE_SWITCH = "key_behalf_pay_type_switch"
    /**
     * The only and more variants differ only in that one segment of their value, so each keeps its
     * own record.
     */
    const val KEY_JOB_EXTEND_TIME_DIALOG_ONLY_SHOW_TIME = "find_worker_job_extend_time_dialog_only_show_time"
    const val KEY_JOB_EXTEND_TIME_DIALOG_MORE_SHOW_TIME = "find_worker_job_extend_time_dialog_more_show_time"
    const val KEY_BROWSE_WORKER_COUNT_DIALOG_SHOW_TIME = "find_worker_browse_worker_count_dialog_show_time"
    const val KEY_CONTACT_WORKER_COUNT_DIALOG_SHOW_TIME = "find_worker_contact_worker_count_dialog_show_time"
    // 前置查找->求职者->显示认证完善弹窗
    const val FIND_WORKER_USER_AUTH_DIALOG_SHOW_TIME = "find_worker_user_auth_dialog_show_time"

    // 前置筛选->求职者->企业认证完善弹窗
    const val FIND_WORKER_ENTERPRISE_AUTH_DIALOG_SHOW_TIME = "find_worker_enterprise_auth_dialog_show_time"
    //前置筛选->显示引导发布招工信息卡片
    const val KEY_GUIDE_PUBLISH_JOB_INFO_DIALOG_SHOW_TIME ="find_worker_guide_publish_job_info_dialog_show_time"
    //前置筛选->求职者->企业认证提交订单弹窗弹窗
    const val FIND_WORKER_ENTERPRISE_VIP_DIALOG_SHOW_TIME = "find_worker_enterprise_vip_dialog_show_time"
    //是否需要显示充值豆子时 实际金额和票面金额
    const val DONATE_INTEGRAL_CONFIG = "donate_integral_config"
    //是否开启前置筛选->招工找人
    const val WORK_TRICK_DATA = "WORK_TRICK_DATA"
    //是否开启找活卡指导模块
    const val WORKER_GUIDE_PERFECT_CONFIG = "worker_guide_perfect_config"
    //是否开启前置筛选->立即发布
    const val JOB_TRICK_DATA= "JOB_TRICK_DATA"
}
