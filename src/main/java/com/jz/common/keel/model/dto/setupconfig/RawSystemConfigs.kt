/*
 * Gathers many named system configuration entries into one serializable value, with each entry
 * held as a nullable RawSystemConfigData under its own property. The class has no logic of its
 * own. Whatever builds it supplies every entry at once through the primary constructor, and
 * readers pick the entry they need by property name and must check it for null first. Because it
 * is a data class, equals, hashCode, toString, copy and destructuring all follow the constructor's
 * property list in declaration order. Java serialization also writes each non-null entry, so every
 * RawSystemConfigData instance it reaches must itself be serializable at run time, or writing
 * fails with NotSerializableException.
 */
package com.jz.common.keel.model.dto.setupconfig

import java.io.Serializable

/**
 * No property has a default value, so every constructor call must pass all entries, and adding,
 * removing or reordering properties breaks positional constructor calls and componentN
 * destructuring elsewhere. No serialVersionUID is declared, so Java derives one from the class
 * shape; any such change also stops older serialized instances from being read back. Six
 * properties are declared var rather than val and can be reassigned after construction.
 * Reassigning one changes what equals, hashCode and toString report for that instance, while a
 * copy made earlier keeps the old entry.
 */
data class RawSystemConfigs(
    val ab_test_worker_611: RawSystemConfigData?,
    val first_work_record_integral: RawSystemConfigData?,
    val work_record_alert_gap: RawSystemConfigData?,
    val welfare_invite_givebeans_switch: RawSystemConfigData?,
    val ws_bank_open_award_count: RawSystemConfigData?,
    val ws_bank_open_award_desc: RawSystemConfigData?,
    val ws_bank_open_award_unit: RawSystemConfigData?,
    val ws_bank_trans_award_desc: RawSystemConfigData?,
    val ws_bank_trans_award_unit: RawSystemConfigData?,
    val ws_bank_trans_award_count: RawSystemConfigData?,
    val display_subscribe_after_jobs: RawSystemConfigData?,
    val group_chat_button: RawSystemConfigData?,
    val text_salary_wangshangbank_open_tip: RawSystemConfigData?,
    val xs_choose_verified: RawSystemConfigData?,
    val xs_choose_bankcard: RawSystemConfigData?,
    val change_jobs_count_of_day: RawSystemConfigData?,
    val job_flow_apitype: RawSystemConfigData?,
    val job_notice_interval_time: RawSystemConfigData?,
    val app_theme: RawSystemConfigData?,
    val sls_level: RawSystemConfigData?,
    val publish_card_group_a: RawSystemConfigData?,
    val jgj_domain_whitelist: RawSystemConfigData?,
    val safe_phone_number_segments: RawSystemConfigData?,
    val packages_and_clipboard_switch: RawSystemConfigData?,
    var notify_the_authority: RawSystemConfigData?,
    var group_person_max_num: RawSystemConfigData?,
    var slogan_display_time: RawSystemConfigData?,
    var findjob_callphone_box_switch: RawSystemConfigData?,
    var client_click_limit_interval: RawSystemConfigData?,
    var job_detail_verify_switch: RawSystemConfigData?,
    val nearby_informaiton_flow_switch: RawSystemConfigData?,
    val home_diamond_district_show_threshold: RawSystemConfigData?,
    val stick_worker_free_call_times: RawSystemConfigData?,
    val privacy_pop_style_switch: RawSystemConfigData?,
    val find_work_show_uninterested_close_button: RawSystemConfigData?,
    val find_work_recommend_tip_interval_time: RawSystemConfigData?,
    val publish_recruit_remove_advertise: RawSystemConfigData?,
    val large_recharge_package: RawSystemConfigData?,// 用户付费弹窗，付费档位
    val job_detail_tips_bottom: RawSystemConfigData?,
    val guide_position_n: RawSystemConfigData?,// 导航栏顺序配置
    val h5CacheConfig: RawSystemConfigData?,
    val jgj_banner_display_stay_time_for_rank: RawSystemConfigData?,
    val daily_flow_switch: RawSystemConfigData?,
    val get_gps_permission_not_show_reason_dialog: RawSystemConfigData?,
    val findJob_resume_timer_seconds: RawSystemConfigData?,
    val clear_advertising_timer_seconds: RawSystemConfigData?,
    val behalf_pay_type_switch_popup: RawSystemConfigData?,
    val switch_role_type_group_b_n: RawSystemConfigData?,
    val recruitment_details_open_economical: RawSystemConfigData?,
    val realname_auth_send_bean: RawSystemConfigData?, // 实名认证赠送咚咚豆
    val jgj_force_auth_n_1: RawSystemConfigData?,
    val jgj_force_auth_n_2: RawSystemConfigData?,
    val jgj_join_local_group_n: RawSystemConfigData?, // 进群行为表达
    val my_bank_auth_switch: RawSystemConfigData?, // 可执行进入我的银行认证页
    val jgj_attention_wechat_streamer_jump_link: RawSystemConfigData?, // 关注我的-工人关注公众号单独链接
    val app_crash_air_bag: RawSystemConfigData?, // app崩溃事件是否需要降级处理
    val jgj_browse_recruit_get_resume_expose: RawSystemConfigData?, // 是否免费曝光（招聘者对人才的免费操作控制）
    val jgj_browse_worker_get_recruit_expose: RawSystemConfigData?, // 是否免费曝光（人才对招聘者的免费操作控制）
    val jgj_work_home_synthesis_ab: RawSystemConfigData?, // 工人综合算法配置
    val find_worker_show_uninterested_close_button: RawSystemConfigData?,
    val jgj_connection_worker_alert_n: RawSystemConfigData?, // 招聘列表人才推荐入口
    val jgj_browse_recruit_more_alert_n: RawSystemConfigData?, // 求职板块广告插入次数控制
    val jgj_browse_recruit_less_alert_n: RawSystemConfigData?, // 招聘板块广告插入次数控制
    val jgj_browse_worker_guide_alert_n_switch: RawSystemConfigData?,
    val jgj_worker_home_look_worker_n: RawSystemConfigData?, // 我要招人：招聘无人浏览时，最多展示人数
    val jgj_worker_home_communicate_worker_n: RawSystemConfigData?, // 我要招人：可沟通工人列表最多展示人数
    val jgj_work_detail_look_recruit_get_award: RawSystemConfigData?, // 招聘详情查看手机号是否可奖励咚咚豆
    val jgj_find_work_new_recruit_tips_stay_time: RawSystemConfigData?, // 我要找活首页通知点击浮标停留时间
    val call_warm_reminder_switch: RawSystemConfigData?, // 通话结束后温馨提示开关
    val jgj_recruit_equity_tips_no_work_type: RawSystemConfigData?, // 招聘权益提示条，“无工种”类型内容
    val jgj_recruit_equity_tips_architecture_work_type_1: RawSystemConfigData?, // 招聘权益提示条，“建筑工种，非铁建工种”类型内容
    val jgj_recruit_equity_tips_architecture_work_type_2: RawSystemConfigData?, // 招聘权益提示条，“公交无工种”类型内容
    val jgj_recruit_equity_tips_enterprise_work_type: RawSystemConfigData?, // 招聘权益提示条，“企业无工种”类型内容
    val jgj_find_work_change_work_status_dialog_config: RawSystemConfigData?, // 求职中，解聘弹框点击确定变更工作状态弹框关闭配置
    val easy_contact_intercept_switch: RawSystemConfigData?,
    val switch_new_user_ad: RawSystemConfigData? //新用户广告开关
) : Serializable
