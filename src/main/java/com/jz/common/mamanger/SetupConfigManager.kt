/*
 * Builds comma-separated lists of configuration key names and stores the configuration beans
 * returned for them, then serves the values back to callers through typed getters with fallback
 * defaults. Saved values take one of two routes. Most are written through DataStoreProxy under
 * string keys, and these often differ from the requested names, so a getter must use the key its
 * save step writes. The rest are held in private fields of this singleton, which keep their
 * declared defaults until saveSetupConfig(RawSystemConfig) runs in the current process. A few
 * values go straight to LogProducerUtil, FastClickConfig and WebViewLocalResourceUtil, and several
 * records are stored per user by appending UserManager.getUserId() to the key.
 */
package com.jz.common.mamanger

import android.text.TextUtils
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.tools.StringUtils
import com.jz.basic.tools.fastclick.FastClickConfig
import com.jz.common.keel.model.dto.integral.IntegralConfig
import com.jz.common.keel.model.dto.setupconfig.JobListDialogConfig
import com.jz.common.keel.model.dto.setupconfig.PublishRecruitmentConfig
import com.jz.common.keel.model.dto.setupconfig.PublishTimeManagement
import com.jz.common.keel.model.dto.setupconfig.RawSystemConfig
import com.jz.common.keel.model.dto.setupconfig.SetupConfigBean
import com.jz.common.utils.LogProducerUtil
import com.jz.common.webview.utils.WebViewLocalResourceUtil

/**
 * 系统配置
 */
object SetupConfigManager {

    /**
     * Joins the names with a comma between each pair and no trailing separator: ("a", "b", "c")
     * gives "a,b,c", one name gives that name unchanged, and no names gives an empty string. Names
     * are neither trimmed nor de-duplicated, so a name passed twice appears twice.
     */
    private fun getKeys(vararg keyArray: String): String {
        return StringBuilder().apply {
            if (keyArray.isNotEmpty()) {
                for (index in keyArray.indices) {
                    append(keyArray[index])
                    if (index != keyArray.size - 1) {
                        append(",")
                    }
                }
            }
        }.toString()
    }

    /**
     * Returns every name below joined into one comma-separated string, in argument order. Listing
     * a name here does not store anything by itself. A value reaches the store or a field only
     * when saveSetupConfig(RawSystemConfig) reads a matching property of config.configs.
     */
    fun getRawSystemConfigAllKeys(): String {
        return getKeys(
            "ab_test_worker_611",  //工人ab设置
            "first_work_record_integral",
            "work_record_alert_gap",    //记工引导弹窗显示间隔
            "welfare_invite_givebeans_switch",   //邀请赠送豆子开关
            "ws_bank_open_award_unit",
            "ws_bank_open_award_count",
            "ws_bank_open_award_desc",
            "ws_bank_trans_award_unit",
            "ws_bank_trans_award_count",
            "ws_bank_trans_award_desc",
            "display_subscribe_after_jobs",
            "group_chat_button",
            "text_salary_wangshangbank_open_tip",
            "xs_choose_verified",
            "xs_choose_bankcard",
            "change_jobs_count_of_day",
            "job_flow_apitype",
            "job_notice_interval_time",
            "app_theme",
            "sls_level",
            "publish_card_group_a",
            "jgj_domain_whitelist",
            "group_person_max_num",
            "slogan_display_time",
            "findjob_callphone_box_switch",
            "slogan_display_time",
            "notify_the_authority",//是否需要通知管理员权限开关
            "client_click_limit_interval",//按钮点击限制间隔
            "job_detail_verify_switch",//工作详情沟通过验证弹窗开关
            "nearby_informaiton_flow_switch",//附近资讯流样式开关
            "home_diamond_district_show_threshold",//招聘资讯全国版和本地版显示阈值
            "stick_worker_free_call_times",//工人免佣任务拨打次数
            "privacy_pop_style_switch",//隐私协议弹窗样式开关
            "find_work_show_uninterested_close_button",//找活-列表-不感兴趣关闭按钮展示开关
            "find_work_recommend_tip_interval_time",//刷新提示弹窗展示配置时间间隔（个数）
            "publish_recruit_remove_advertise",//招聘资讯去广告、能不能去广告的控制开关
            "h5CacheConfig",//h5静态资源缓存
            "jumbo_package",//Jumbo包配置参数
            "jgj_banner_display_stay_time_for_rank",//排名Streamer的停留时间
            "daily_flow_switch",//日结换一换开关
            "get_gps_permission_not_show_reason_dialog",//获取用户定位权限被禁用时，自定义弹窗开关
            "findJob_resume_timer_seconds",//找活中的定时关闭弹窗秒数
            "clear_advertising_timer_seconds",//广告定时关闭秒数
            "behalf_pay_type_switch_popup",//代发薪类型切换弹窗
            "switch_role_type_group_b_n",//切换角色身份类型
            "recruitment_details_open_economical",//招聘详情打开经济人弹窗
            "jgj_force_auth_n_1",//普通用户在n个经纪人认证openIds内触发强制实名认证
            "jgj_force_auth_n_2",//经纪人认证组的openId列表触发强制实名认证
            "realname_auth_send_bean",//实名认证奖励
            "jgj_join_local_group_n",//招聘列表随机插入加群广告条目的间隔
            "my_bank_auth_switch",//完善银行卡开关
            "jgj_attention_wechat_streamer_jump_link",//关注微信流跳转链接
            "app_crash_air_bag",//app自定义crash安全气囊
            "jgj_browse_recruit_get_resume_expose",//浏览招聘获取工人简历1V1曝光
            "jgj_browse_worker_get_recruit_expose",//个人主页获取招聘信息1V1曝光
            "jgj_work_home_synthesis_ab",//首页综合排序ab开关
            "find_worker_show_uninterested_close_button",//找工人列表--不感兴趣按钮
            "jgj_connection_worker_alert_n",//资料完善弹窗--联系工人弹窗
            "jgj_browse_recruit_more_alert_n",//资料完善弹窗--浏览招聘高意向弹窗
            "jgj_browse_recruit_less_alert_n",//资料完善弹窗--浏览招聘低意向弹窗
            "jgj_browse_worker_guide_alert_n_switch",//资料完善弹窗--工人引导工人弹窗
            "jgj_worker_home_look_worker_n",//资料完善弹窗--浏览工人
            "jgj_worker_home_communicate_worker_n",//资料完善弹窗--沟通工人
            "jgj_find_work_new_recruit_tips_stay_time",//找活新招聘提示停留时间
            "call_warm_reminder_switch",//拨号前暖心提示开关
            "jgj_find_work_change_work_status_dialog_config",//切换求职状态弹窗配置
            "easy_contact_intercept_switch",//联系聊聊拦截开关
            "switch_new_user_ad",//新用户广告开关 天数


        )
    }

    /**
     * Builds the same kind of comma-joined string from a fixed list of four field names.
     */
    fun getSystemConfigAllField(): String =
        getKeys("wechat_customer_config", "login_page", "new_mind_customer", "common_word")

    /**
     * Each nullable section is written only when present, so a missing gap_setting or custom_tel
     * leaves the previously stored value in place. The last four values are written on every call.
     */
    @JvmStatic
    fun saveSetupConfig(config: SetupConfigBean) {
        config.gap_setting?.let {
            DataStoreProxy.instance().putValue("common_setup_config_gap_setting", it)
        }

        config.custom_tel?.let {
            DataStoreProxy.instance().putValue("work_config_custom_tel", it)
        }

        // 登录页广告图，登录页按 LOGIN_IMAGE_* 读取
        config.login_page?.let {
            // A null image inside a present login_page is stored as an empty string, which
            // overwrites any earlier image rather than keeping it.
            DataStoreProxy.instance().putValue("LOGIN_IMAGE_DIRECT", it.direct_img ?: "")
            DataStoreProxy.instance().putValue("LOGIN_IMAGE_PHONE", it.phone_img ?: "")
            DataStoreProxy.instance().putValue("LOGIN_IMAGE_OTHER", it.other_img ?: "")
        }

        DataStoreProxy.instance().putValue("user_inner_inspection", config.inner_inspection)
        DataStoreProxy.instance().putValue("common_change_job_bean", config.change_job_bean)

        //是否显示联系记录按钮
        DataStoreProxy.instance()
            .putValue("common_find_work_is_show_contact_button", config.isIs_show_contact_records_btn)

        //刷新岗位消耗的豆子数量
        DataStoreProxy.instance().putValue("find_work_refresh_job_bean", config.refresh_job_bean)
    }

    /**
     * Returns the object stored by saveSetupConfig(SetupConfigBean), or a fresh
     * JobListDialogConfig when none has been stored under this key.
     */
    @JvmStatic
    val gapSetting: JobListDialogConfig
        get() = DataStoreProxy.instance().getValue(
            "common_setup_config_gap_setting",
            JobListDialogConfig()
        )

    /**
     * Reads the sys_value of ab_test_worker_611 as stored by saveSetupConfig(RawSystemConfig).
     * Before that it returns an empty string.
     */
    @JvmStatic
    val aBTestForWorker: String
        get() = DataStoreProxy.instance().getValue("common_setup_ab_test_worker", "") as String

    /**
     * Filled only by saveSetupConfig(IntegralConfig), which writes "0" whenever the integral
     * config is off. An empty string therefore means no IntegralConfig has been saved yet.
     */
    @JvmStatic
    val donateIntegral: String
        get() = DataStoreProxy.instance().getValue("donate_integral_config", "") as String

    @JvmStatic
    val guideDialogShowPeriod: String
        get() = DataStoreProxy.instance().getValue("work_record_alert_gap_config", "") as String

    /**
     * The literal is returned only when saveSetupConfig(SetupConfigBean) has never stored a
     * custom_tel.
     */
    @JvmStatic
    fun getCustomTelConfig(): String =
        DataStoreProxy.instance().getValue("work_config_custom_tel", "4000000000") as String

    /**
     * Stored under a key that differs from the requested name welfare_invite_givebeans_switch.
     */
    @JvmStatic
    val giveBeanByInviteSwitch: String
        get() = DataStoreProxy.instance().getValue("key_give_bean_by_invite_switch", "") as String

    /**
     * These online bank award values are kept as raw strings from sys_value, with an empty string
     * both for a null sys_value and for never saved, so callers do their own parsing.
     */
    @JvmStatic
    val wsBankOpenAwardCount: String
        get() = DataStoreProxy.instance().getValue("ws_bank_open_award_count", "") as String

    @JvmStatic
    val wsBankOpenAwardUnit: String
        get() = DataStoreProxy.instance().getValue("ws_bank_open_award_unit", "") as String

    @JvmStatic
    val wsBankTransAwardCount: String
        get() = DataStoreProxy.instance().getValue("ws_bank_trans_award_count", "") as String

    @JvmStatic
    val wsBankTransAwardUnit: String
        get() = DataStoreProxy.instance().getValue("ws_bank_trans_award_unit", "") as String

    @JvmStatic
    val wsBankTransAwardDesc: String
        get() = DataStoreProxy.instance().getValue("ws_bank_trans_award_desc", "") as String

    @JvmStatic
    val displaySubscribeAfterJobs: String
        get() = DataStoreProxy.instance().getValue("display_subscribe_after_jobs", "") as String

    /**
     * Stored as the raw sys_value string. An empty or missing value gives 0, and text that does
     * not parse (for example "abc") or a non-String stored value is caught, printed and also gives
     * 0. A stored "5" gives 5.
     */
    val changeJobsCountOfDay: Int
        get() {
            var flag = 0
            try {
                val change_job_count =
                    DataStoreProxy.instance().getValue("common_change_jobs_count_of_day", "") as String
                if (change_job_count.isNotEmpty()) {
                    flag = change_job_count.toInt()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return flag
        }

    /**
     * Same parsing as changeJobsCountOfDay, but the fallback is 1, which matches the "1" that
     * saveSetupConfig(RawSystemConfig) stores when sys_value is null.
     */
    @JvmStatic
    val jobFlowApiType: Int
        get() {
            var flag = 1
            try {
                val type = DataStoreProxy.instance().getValue("common_job_flow_api_type", "") as String
                if (type.isNotEmpty()) {
                    flag = type.toInt()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return flag
        }

    /**
     * The default string "60" parses to 60 when nothing is stored. A stored empty or non-numeric
     * string makes toInt throw, which is caught and also yields 60.
     */
    val jobNoticeIntervalTime: Int
        get() {
            return try {
                (DataStoreProxy.instance()
                    .getValue("common_job_notice_interval_time", "60") as String).toInt()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                60
            }
        }

    /**
     * Falls back to 0 both when nothing is stored and when the stored string does not parse.
     */
    val appThemeSwitch: Int
        get() {
            return try {
                (DataStoreProxy.instance()
                    .getValue("common_control_app_theme_switch", "0") as String).toInt()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                0
            }
        }

    /**
     * Reads the Int written unconditionally by saveSetupConfig(SetupConfigBean), with 0 before any
     * save.
     */
    val changeJobBean: Int
        get() = DataStoreProxy.instance().getValue("common_change_job_bean", 0) as Int

    /**
     * Every block is guarded by config.configs?.name?.let. A null configs object or an absent
     * entry therefore skips that block and leaves the earlier stored value or field untouched.
     * Some blocks also check status == 1 before using sys_value.
     */
    @JvmStatic
    fun saveSetupConfig(config: RawSystemConfig) {
        config.configs?.ab_test_worker_611?.let {
            DataStoreProxy.instance().putValue("common_setup_ab_test_worker", it.sys_value ?: "")
        }

        config.configs?.welfare_invite_givebeans_switch?.let {
            DataStoreProxy.instance()
                .putValue("key_give_bean_by_invite_switch", it.sys_value ?: "")
        }

        config.configs?.ws_bank_trans_award_count?.let {
            DataStoreProxy.instance().putValue("ws_bank_trans_award_count", it.sys_value ?: "")
        }

        config.configs?.ws_bank_trans_award_unit?.let {
            DataStoreProxy.instance().putValue("ws_bank_trans_award_unit", it.sys_value ?: "")
        }

        config.configs?.ws_bank_trans_award_desc?.let {
            DataStoreProxy.instance().putValue("ws_bank_trans_award_desc", it.sys_value ?: "")
        }

        config.configs?.ws_bank_open_award_count?.let {
            DataStoreProxy.instance().putValue("ws_bank_open_award_count", it.sys_value ?: "")
        }

        config.configs?.ws_bank_open_award_unit?.let {
            DataStoreProxy.instance().putValue("ws_bank_open_award_unit", it.sys_value ?: "")
        }

        config.configs?.ws_bank_open_award_desc?.let {
            DataStoreProxy.instance().putValue("ws_bank_open_award_desc", it.sys_value ?: "")
        }

        config.configs?.my_bank_auth_switch?.let {
            // A status of exactly 0 forces the switch off. Any other status, including null, uses
            // the parsed sys_value, so status 1 with "2" gives 2, while text that does not parse
            // gives 0.
            myBankAuthSwitch = if (it.status == 0) {
                0
            } else {
                it.sys_value?.toIntOrNull() ?: 0
            }
        }
        config.configs?.work_record_alert_gap?.let {
            DataStoreProxy.instance().putValue("work_record_alert_gap_config", it.sys_value ?: "")
        }

        config.configs?.display_subscribe_after_jobs?.let {
//        显示关注公众号弹框的岗位数量
            DataStoreProxy.instance()
                .putValue("display_subscribe_after_jobs", it.sys_value ?: "")
        }
        config.configs?.group_chat_button?.let {
            // The limit becomes 0 unless status is 1 and sys_value is present. For example, status
            // 1 with "3" stores 3. getKeYWechatGroupClickLimit reads this key, which carries no
            // user id, so the limit is shared across accounts.
            if (1 != it.status || it.sys_value == null) {
                DataStoreProxy.instance().putValue("key_wechat_group_click_limit", 0)
            } else {
                DataStoreProxy.instance()
                    .putValue("key_wechat_group_click_limit", it.sys_value.toIntOrNull() ?: 0)
            }
        }
        config.configs?.ws_bank_trans_award_count?.let {
            DataStoreProxy.instance().putValue("ws_bank_trans_award_count", it.sys_value ?: "")
        }

        config.configs?.text_salary_wangshangbank_open_tip?.let {
            DataStoreProxy.instance().putValue("text_salary_wangshangbank_open_tip", it.sys_value ?: "")
        }

        // Written only when enabled. When disabled, the last enabled value stays stored. sys_value
        // must be numeric here, because toInt throws NumberFormatException on other text and that
        // would abort the rest of this method.
        config.configs?.xs_choose_verified?.let {
            if (1 == it.status && it.sys_value != null) {
                DataStoreProxy.instance()
                    .putValue("xs_choose_verified", it.sys_value.toInt())
            }
        }

        config.configs?.xs_choose_bankcard?.let {
            if (1 == it.status && it.sys_value != null) {
                DataStoreProxy.instance()
                    .putValue("xs_choose_bankcard", it.sys_value.toInt())
            }
        }

        // Kept as a string. The changeJobsCountOfDay getter does the parsing and the fallback to
        // 0.
        config.configs?.change_jobs_count_of_day?.let {
            DataStoreProxy.instance()
                .putValue("common_change_jobs_count_of_day", it.sys_value ?: "")
        }

        // The string fallbacks here ("1", then "60" and "0" below) match the defaults of the
        // corresponding parsing getters, so a null sys_value and an absent entry read back the
        // same.
        config.configs?.job_flow_apitype?.let {
            DataStoreProxy.instance()
                .putValue("common_job_flow_api_type", it.sys_value ?: "1")
        }

        config.configs?.job_notice_interval_time?.let {
            DataStoreProxy.instance()
                .putValue("common_job_notice_interval_time", it.sys_value ?: "60")
        }

        config.configs?.app_theme?.let {
            DataStoreProxy.instance()
                .putValue("common_control_app_theme_switch", it.sys_value ?: "0")
        }
        // A value that does not parse falls back to LogProducerUtil's lowestLevel. The level is
        // both stored and applied to the logger at once, so it takes effect without waiting for a
        // store read.
        config.configs?.sls_level?.let {
            val level = it.sys_value?.toIntOrNull() ?: LogProducerUtil.getInstance().lowestLevel
            DataStoreProxy.instance().putValue("sls_level_value",level)
            LogProducerUtil.getInstance().configLevel = level
        }
        // Stored under publish_card_group rather than the requested name. Anything but status 1
        // stores an empty string, which clears an earlier value.
        config.configs?.publish_card_group_a?.let {
            val real = if (it.status == 1) {
                it.sys_value ?: ""
            } else {
                ""
            }
            DataStoreProxy.instance().putValue("publish_card_group", real)
        }


        config.configs?.jgj_domain_whitelist?.let {
            DataStoreProxy.instance().putValue("jgj_domain_whitelist", it.sys_value)
        }

        // For this and the following similar blocks, a null or empty sys_value leaves the earlier
        // stored value in place. Otherwise the result of toIntOrNull is passed to putValue, which
        // is null when the text is not numeric.
        config.configs?.group_person_max_num?.let {
            if (!it.sys_value.isNullOrEmpty()) {
                DataStoreProxy.instance().putValue("group_person_max_num", it.sys_value.toIntOrNull())
            }
        }

        config.configs?.slogan_display_time?.let {
            if (!it.sys_value.isNullOrEmpty()) {
                DataStoreProxy.instance().putValue("slogan_display_time", it.sys_value.toIntOrNull())
            }
        }

        // Read by getFindJobCallPhoneBoxSwitch, which treats an absent entry as on (1).
        config.configs?.findjob_callphone_box_switch?.let {
            if (!it.sys_value.isNullOrEmpty()) {
                DataStoreProxy.instance().putValue("common_find_job_call_phone_config", it.sys_value.toIntOrNull())
            }
        }
        
        config.configs?.nearby_informaiton_flow_switch?.let {
            if (!it.sys_value.isNullOrEmpty()) {
                DataStoreProxy.instance().putValue("common_find_work_nearby_switch", it.sys_value.toIntOrNull())
            }
        }

        config.configs?.home_diamond_district_show_threshold?.let {
            if (!it.sys_value.isNullOrEmpty()) {
                DataStoreProxy.instance().putValue("common_find_work_king_kong_n_config", it.sys_value.toIntOrNull())
            }
        }

        config.configs?.find_work_show_uninterested_close_button?.let {
            if (!it.sys_value.isNullOrEmpty()) {
                DataStoreProxy.instance().putValue("common_find_work_show_uninterested_close_button", it.sys_value.toIntOrNull())
            }
        }

        // Requires both a non-empty value and status 1. Any other combination writes 0, so turning
        // the entry off resets the stored count instead of keeping the old one.
        config.configs?.stick_worker_free_call_times?.let {
            if (it.sys_value.isNullOrEmpty().not() && it.status != null && it.status == 1) {
                DataStoreProxy.instance().putValue("stick_worker_free_call_times", it.sys_value.toIntOrNull())
            }else {
                DataStoreProxy.instance().putValue("stick_worker_free_call_times", 0)
            }
        }

        config.configs?.find_work_recommend_tip_interval_time?.let {
            if (!it.sys_value.isNullOrEmpty()) {
                DataStoreProxy.instance().putValue("common_find_work_show_recommend_tip_dialog_config", it.sys_value.toIntOrNull())
            }
        }

        config.configs?.publish_recruit_remove_advertise?.let {
            if (!it.sys_value.isNullOrEmpty()) {
                DataStoreProxy.instance().putValue("common_publish_recruit_remove_advertise_config", it.sys_value.toIntOrNull())
            }
        }

        // A null sys_value becomes 1, which matches the getter's default of on. Non-numeric text
        // makes toInt throw.
        config.configs?.job_detail_verify_switch?.let {
            DataStoreProxy.instance().putValue("job_detail_verify_switch", (it.sys_value ?: "1").toInt())
        }

        // The interval is handed straight to FastClickConfig and not stored here. A null sys_value
        // gives 0, and non-numeric text makes toLong throw.
        config.configs?.client_click_limit_interval?.let {
            FastClickConfig.setIntervals((it.sys_value ?: "0").toLong())
        }

        config.configs?.privacy_pop_style_switch?.let {
            DataStoreProxy.instance().putValue("privacy_pop_style_switch", (it.sys_value ?: "0").toInt())
        }

        // Passes sys_value, which may be null, to WebViewLocalResourceUtil unchanged.
        config.configs?.h5CacheConfig?.let{
            WebViewLocalResourceUtil.setRemoteCacheConfig(it.sys_value)
        }

        // Stored under jumbo_package, and only when sys_value is non-empty and status is 1.
        // Otherwise the earlier value is kept.
        config.configs?.large_recharge_package?.let {
            if (!it.sys_value.isNullOrEmpty()) {
                if (it.status != null && it.status == 1) {
                    DataStoreProxy.instance().putValue("jumbo_package", it.sys_value.toIntOrNull())
                }
            }
        }

        // Only the exact string "1" turns the field on. Any other value, including null, turns it
        // off, even though the field starts as true.
        config.configs?.daily_flow_switch?.let {
            this.dailyFlowSwitchStatus = it.sys_value == "1"
        }

        config.configs?.get_gps_permission_not_show_reason_dialog?.let {
            this.gpsPermissionNotShowReasonDialog = it.sys_value == "1"
        }

        // A value that does not parse, or a null one, falls back to 12, the same as the field's
        // initial value.
        config.configs?.findJob_resume_timer_seconds?.let {
            this.findJobResumeTimerSeconds = it.sys_value?.toIntOrNull() ?: 12
        }

        // A negative value is clamped to 0: "-5" parses to -5 and is then reset to 0. Text that
        // does not parse also gives 0.
        config.configs?.clear_advertising_timer_seconds?.let {
            this.clearAdvertisingTimerSeconds = it.sys_value?.toIntOrNull() ?: 0
            if (this.clearAdvertisingTimerSeconds < 0) {
                clearAdvertisingTimerSeconds = 0
            }
        }

        config.configs?.behalf_pay_type_switch_popup?.let {
            if (it.sys_value.isNullOrEmpty().not()) {
                DataStoreProxy.instance().putValue("key_behalf_pay_type_switch", it.sys_value.toIntOrNull())
            }
        }

        // Falls back to 5, the field's initial value, when sys_value is missing or not numeric.
        config.configs?.switch_role_type_group_b_n?.let {
            this.switchRoleTypeGroupBN = it.sys_value?.toIntOrNull() ?: 5
        }

        config.configs?.recruitment_details_open_economical?.let {
            this.recruitmentDetailsOpenEconomical = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.jgj_force_auth_n_1?.let {
            this.normJgjForceAuthN1 = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.jgj_force_auth_n_2?.let {
            this.zoneJgjForceAuthN2 = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.realname_auth_send_bean?.let {
            this.authenticationRewardBeanNum = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.jgj_join_local_group_n?.let {
            this.joinLocalGroupN = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.jgj_attention_wechat_streamer_jump_link?.let {
            this.attentionWechatStreamerJumpLink = it.sys_value ?: ""
        }

        config.configs?.app_crash_air_bag?.let {
            // The config string is kept only when status equals 1. A null or other status stores
            // an empty string.
            this.appCrashAriBagConfigInfo = if (it.status?.let { status -> status == 1 } == true) {
                it.sys_value ?: ""
            } else {
                ""
            }
        }

        config.configs?.jgj_browse_recruit_get_resume_expose?.let {
            this.browseRecruitConfigTime = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.jgj_browse_worker_get_recruit_expose?.let {
            this.browseWorkerConfigTime = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.jgj_work_home_synthesis_ab?.let {
            this.workSynthesisAB = it.sys_value ?: ""
        }

        // Expects "max,normal", and a null sys_value is treated as "10,3". Only exactly two comma
        // parts are applied, so "8,2" sets 8 and 2, while "8" or "8,2,1" leaves both stay times
        // unchanged.
        config.configs?.jgj_banner_display_stay_time_for_rank?.let {
            val timeString = it.sys_value ?: "10,3"
            if (timeString.contains(",")) {
                val split = timeString.split(",")
                if (split.size == 2) {
                    maxRankStreamerStayTime = StringUtils.stringToInt(split.first())
                    normalRankStreamerStayTime = StringUtils.stringToInt(split[1])
                }
            }
        }

        config.configs?.find_worker_show_uninterested_close_button?.let {
            findWorkerListItemCloseBtnSwitch = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.jgj_connection_worker_alert_n?.let {
            connectionWorkerAlertN = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.jgj_browse_recruit_more_alert_n?.let {
            browseRecruitMoreAlertN = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.jgj_browse_recruit_less_alert_n?.let {
            browseRecruitLessAlertN = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.jgj_browse_worker_guide_alert_n_switch?.let {
            browseWorkerGuideAlertNSwitch = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.jgj_worker_home_look_worker_n?.let {
            findWorkerLookWorkerN = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.jgj_worker_home_communicate_worker_n?.let {
            findWorkerCommunicateWorkerN = it.sys_value?.toIntOrNull() ?: 0
        }

        config.configs?.jgj_find_work_new_recruit_tips_stay_time?.let {
            findWorkNewRecruitStayTime = it.sys_value?.toIntOrNull() ?: 0
        }


        // Status 1 uses the parsed value, with 0 when it does not parse. Any other status forces
        // 0.
        config.configs?.call_warm_reminder_switch?.let {
            callWarmReminderSwitch = if (it.status == 1) {
                it.sys_value?.toIntOrNull() ?: 0
            } else {
                0
            }
        }

        // Needs exactly three comma parts, and each part falls back on its own. "3,x,2" gives 3, 1
        // and 2. A null value becomes an empty list, so all three counts stay unchanged.
        config.configs?.jgj_find_work_change_work_status_dialog_config?.let {
            val timeString = it.sys_value?.split(",") ?: emptyList()
            if (timeString.size == 3){
                lookWorkDetailCount = timeString[0].toIntOrNull() ?: 2
                clickRecruitCardCount = timeString[1].toIntOrNull() ?: 1
                clickDetailButtonCount = timeString[2].toIntOrNull() ?: 1
            }
        }

        // Gated on status 1 in the same way as call_warm_reminder_switch.
        config.configs?.easy_contact_intercept_switch?.let {
            userEasyContactSwitch = if (it.status == 1) {
                it.sys_value?.toIntOrNull() ?: 0
            } else {
                0
            }
        }


        // Falls back to 3, the field's initial value.
        config.configs?.switch_new_user_ad?.let {
            switchNewUserAdDay = it.sys_value?.toIntOrNull() ?: 3
        }
    }

    /**
     * Stores the whole object, which getPublishRecruitmentConfig reads back.
     */
    @JvmStatic
    fun saveSetupConfig(config: PublishRecruitmentConfig) {
        DataStoreProxy.instance().putValue("common_setup_config_publish_recruitment", config)
    }

    @JvmStatic
    fun saveSetupConfig(config: IntegralConfig) {
        // The integral value is stored only when status is 1 and jifen_value is non-empty and not
        // "0". Every other case stores "0", so donateIntegral can treat "0" as off.
        if (config.status == 1 && !TextUtils.isEmpty(config.jifen_value) && config.jifen_value != "0") {
            DataStoreProxy.instance().putValue("donate_integral_config",config.jifen_value)
        }else {
            DataStoreProxy.instance().putValue("donate_integral_config","0")
        }
    }



    /**
     * This field and the ones below are plain fields of the singleton, not store entries. They
     * hold their initial values until saveSetupConfig(RawSystemConfig) sets them in the same
     * process.
     */
    private var myBankAuthSwitch: Int = 0

    private var appCrashAriBagConfigInfo: String = ""

    private var browseRecruitConfigTime: Int = 0

    private var browseWorkerConfigTime: Int = 0

    @JvmStatic
    fun getMyBankAuthSwitch(): Int = myBankAuthSwitch

    fun getAppCrashAriBagConfigInfo(): String = appCrashAriBagConfigInfo

    fun getBrowseRecruitConfigTime(): Int = browseRecruitConfigTime

    fun getBrowseWorkerConfigTime(): Int = browseWorkerConfigTime

    private var workSynthesisAB: String = ""

    fun getWorkSynthesisAB(): String = workSynthesisAB

    /**
     * The initial values 10 and 3 match the "10,3" fallback used when the rank stay time is
     * parsed.
     */
    private var maxRankStreamerStayTime: Int = 10 //排名最高的Streamer的停留时间

    fun getMaxRankStreamerStayTime(): Int = maxRankStreamerStayTime

    private var normalRankStreamerStayTime: Int = 3 //其它排名的Streamer的停留时间

    fun getNormalRankStreamerStayTime(): Int = normalRankStreamerStayTime

    private var findWorkNewRecruitStayTime: Int = 10

    fun getFindWorkNewRecruitStayTime(): Int = findWorkNewRecruitStayTime

    @JvmStatic
    fun getPublishTimeManagement(): PublishTimeManagement {
        return DataStoreProxy.instance().getValue("common_setup_config_publish_time_management", PublishTimeManagement())
    }

    @JvmStatic
    fun getPublishRecruitmentConfig(): PublishRecruitmentConfig {
        return DataStoreProxy.instance().getValue("common_setup_config_publish_recruitment", PublishRecruitmentConfig())
    }

    /***
     * 保存对外拨打电话提示记录
     */
    @JvmStatic
    fun saveCallPhoneTipsRecord(record: Boolean) {
        // The key is suffixed with the current user id, so each account keeps its own record.
        // Reading it back under a different signed-in user gives the default false.
        DataStoreProxy.instance().putValue("work_call_phone_tips_record_" + UserManager.getUserId(), record)
    }

    /***
     * 获取对外通话提示记录
     */
    @JvmStatic
    fun getCallPhoneTipsRecord(): Boolean {
        return DataStoreProxy.instance().getValue(
            "work_call_phone_tips_record_" + UserManager.getUserId(),
            false
        )
    }

    /***
     * 保存点击立即加入群聊次数
     */
    @JvmStatic
    fun saveJoinWechatGroupClickCount(count: Int) {
        DataStoreProxy.instance().putValue("join_wechat_group_click_count_" + UserManager.getUserId(), count)
    }

    @JvmStatic
    fun getJoinWechatGroupClickCount(): Int {
        return DataStoreProxy.instance().getValue(
            "join_wechat_group_click_count_" + UserManager.getUserId(),
            0
        )
    }

    /***
     * 获取群聊点击上限
     */
    @JvmStatic
    fun getKeYWechatGroupClickLimit(): Int {
        // Returns 0 both before any config is saved and when group_chat_button is disabled.
        return DataStoreProxy.instance().getValue("key_wechat_group_click_limit", 0)
    }

    /***
     * 网商银行开通提示语
     */
    @JvmStatic
    fun getTextSalaryWSOpenTip(): String {
        return DataStoreProxy.instance().getValue("text_salary_wangshangbank_open_tip", "")
    }

    /***
     * 现金到账时优先选择实名
     */
    @JvmStatic
    fun getXsChooseVerified(): Int {
        // Because the save step writes only when the entry is enabled, this returns the last
        // enabled value, or 0 if there was none.
        return DataStoreProxy.instance().getValue("xs_choose_verified", 0)
    }

    /***
     * 现金到账时优先选择银行卡
     */
    @JvmStatic
    fun getXsChooseBankcard(): Int {
        return DataStoreProxy.instance().getValue("xs_choose_bankcard", 0)
    }


    /**
     * A public in-memory flag. Nothing in this object reads or sets it.
     */
    var hasJobRecruit=false

    @JvmStatic
    fun getUserInnerInspection(): Boolean {
        // True only when the stored value is exactly 1. It is written unconditionally from
        // SetupConfigBean.inner_inspection.
        val switch_on = DataStoreProxy.instance().getValue("user_inner_inspection", 0) as Int?
        return switch_on == 1
    }

    /**
     * The default argument marks the activity valid. The key is per user like the call-tips
     * record.
     */
    fun saveNewGiftActivityValid(valid: Boolean = true) {
        DataStoreProxy.instance().putValue("work_new_gift_activity_valid_" + UserManager.getUserId(), valid)
    }

    @JvmStatic
    fun getNewGiftActivityValid(): Boolean {
        // An absent entry reads as true, so the activity counts as valid until false is saved for
        // this user.
        return DataStoreProxy.instance().getValue(
            "work_new_gift_activity_valid_" + UserManager.getUserId(),
            true
        )
    }

    /**
     * 获取找活招聘信息中单击拨打电话提示弹框开关配置
     * 0-关闭；1-开启
     */
    @JvmStatic
    fun getFindJobCallPhoneBoxSwitch(): Boolean {
        // Defaults to 1, so the call prompt is on until config sets findjob_callphone_box_switch
        // to another value.
        val switch_on = DataStoreProxy.instance().getValue("common_find_job_call_phone_config", 1) as Int?
        return switch_on == 1
    }

    fun getJobDetailVerifySwitch(): Boolean {
        // Both the default here and the save step's null fallback are 1, so the switch is on
        // unless the server sends a non-1 value.
        val switch_on = DataStoreProxy.instance().getValue("job_detail_verify_switch", 1) as Int?
        return switch_on == 1
    }

    /**
     * 获取附近资讯流样式开关
     */
    fun getFindWorkNearbySwitch(): Boolean {
        // Defaults to 1 (on), and is written from nearby_informaiton_flow_switch.
        val switch_on = DataStoreProxy.instance().getValue("common_find_work_nearby_switch", 1) as Int?
        return switch_on == 1
    }

    /***
     * 找活 单项列表是否显示 联系记录按钮
     */
    fun getFindWorkIsShowContactConfig(): Boolean {
        // Written on every saveSetupConfig(SetupConfigBean) call, and false before the first one.
        val switch_on = DataStoreProxy.instance().getValue("common_find_work_is_show_contact_button", false) as Boolean
        return switch_on
    }

    /***
     * 招聘资讯全国版和本地版显示阈值
     */
    fun getFindWorkKingKongNConfig(): Int {
        // Written from home_diamond_district_show_threshold, with 0 until then.
        val config = DataStoreProxy.instance().getValue("common_find_work_king_kong_n_config", 0) as Int
        return config
    }

    /**
     * 找活列表不感兴趣关闭按钮是否显示
     */
    fun getFindWorkUninterestedCloseButtonShow(): Boolean {
        // Defaults to 0, so the button stays hidden until config sets it to 1.
        val switch_on = DataStoreProxy.instance().getValue("common_find_work_show_uninterested_close_button", 0) as Int?
        return switch_on == 1
    }

    /**
     * 工人免佣任务拨打次数
     */
    fun getStickWorkerFreeCallTimes(): Int {
        // Holds 0 whenever the stick_worker_free_call_times entry was disabled on the last save
        // that included it.
        val config = DataStoreProxy.instance().getValue("stick_worker_free_call_times", 0) as Int
        return config
    }

    /**
     * 隐私协议弹窗样式开关
     */
    fun getPrivacyPopStyleSwitch(): Int {
        val config = DataStoreProxy.instance().getValue("privacy_pop_style_switch", 0) as Int
        return config
    }

    /**
     * 推荐列表刷新提示弹窗展示配置时间间隔（个数）
     */
    fun getRecommendTipDialogConfigN(): Int {
        // Written from find_work_recommend_tip_interval_time, with 0 until then.
        val config = DataStoreProxy.instance().getValue("common_find_work_show_recommend_tip_dialog_config", 0) as Int
        return config
    }

    /**
     * 招聘资讯发布去广告、能不能去广告的控制开关
     */
    @JvmStatic
    fun getPublishRecruitRemoveAdvertiseConfig(): Boolean {
        // True only for a stored 1. It is written from publish_recruit_remove_advertise.
        val switch_on = DataStoreProxy.instance().getValue("common_publish_recruit_remove_advertise_config", 0) as Int?
        return switch_on == 1
    }


    /**
     * 日结换一换开关
     */
    private var dailyFlowSwitchStatus: Boolean = true

    /**
     * Returns true until a saved daily_flow_switch value other than "1" turns it off.
     */
    @JvmStatic
    fun getDailyFlowSwitchStatus(): Boolean {
        return this.dailyFlowSwitchStatus
    }


    /**
     * 定位权限被禁用时，是否不展示自定义说明弹窗
     */
    private var gpsPermissionNotShowReasonDialog: Boolean = false

    /**
     * Set only from get_gps_permission_not_show_reason_dialog, and true only for the exact string
     * "1".
     */
    fun getGetGpsPermissionNotShowReasonDialog(): Boolean {
        return this.gpsPermissionNotShowReasonDialog
    }

    /**
     * 日结activity找活定时关闭配置时间
     */
    private var findJobResumeTimerSeconds: Int = 12
    fun getFindJobResumeTimerSeconds(): Int {
        return this.findJobResumeTimerSeconds
    }

    /**
     * 广告定时关闭秒数
     */
    private var clearAdvertisingTimerSeconds: Int = 0
    @JvmStatic
    fun getClearAdvertisingTimerSeconds(): Int {
        return this.clearAdvertisingTimerSeconds
    }

    /**
     * 获取引导完善配置
     */
    fun getGuidePerfectConfig(): Int{
        // A global key with no user suffix, written only by saveGuidePerfectConfig and not by any
        // server config path.
        val config = DataStoreProxy.instance().getValue("worker_guide_perfect_config", 0) as Int
        return config
    }

    /**
     * 保存引导完善配置
     * @param position Int
     */
    fun saveGuidePerfectConfig(position:Int){
        DataStoreProxy.instance().putValue("worker_guide_perfect_config",position)
    }

    /**
     * 获取代发薪类型切换弹窗开关配置
     * 0-关闭；1-开启
     */
    fun getBehalfPayTypeSwitch(): Int {
        // Written from behalf_pay_type_switch_popup when it is non-empty, with 0 until then.
        val switch_on = DataStoreProxy.instance()
            .getValue("key_behalf_pay_type_switch", 0) as Int
        return switch_on
    }


    //切换角色身份类型
    private var switchRoleTypeGroupBN: Int = 5
    @JvmStatic
    fun getSwitchRoleTypeGroupBN(): Int {
        return this.switchRoleTypeGroupBN
    }


    //招聘详情打开经济人弹窗
    private var recruitmentDetailsOpenEconomical : Int = 0
    fun getRecruitmentDetailsOpenEconomical(): Int {
        return this.recruitmentDetailsOpenEconomical
    }

    //普通用户在n个经纪人认证openIds内触发强制实名认证
    private var normJgjForceAuthN1: Int = 0
    fun getNormJgjForceAuthN1(): Int {
        return this.normJgjForceAuthN1
    }


    //经纪人认证组的openId列表触发强制实名认证
    private var zoneJgjForceAuthN2: Int = 0
    fun getZoneJgjForceAuthN2(): Int {
        return this.zoneJgjForceAuthN2
    }


    //实名认证奖励豆子数量
    private var authenticationRewardBeanNum : Int = 0
    @JvmStatic
    fun getAuthenticationRewardBeanNum(): Int {
        return this.authenticationRewardBeanNum
    }


    //招聘列表随机插入加群广告条目的间隔
    private var joinLocalGroupN : Int = 0

    /**
     * Set from jgj_join_local_group_n, with 0 when the value is missing or not numeric.
     */
    fun getJoinLocalGroupN(): Int {
        return this.joinLocalGroupN
    }

    private var attentionWechatStreamerJumpLink : String = ""
    fun getAttentionWechatStreamerJumpLink():String {
        return this.attentionWechatStreamerJumpLink
    }


    private var findWorkerListItemCloseBtnSwitch: Int = 0

    fun getFindWorkerListItemCloseBtnSwitch(): Int {
        return this.findWorkerListItemCloseBtnSwitch
    }


    //资料完善弹窗--联系工人弹窗
    private var connectionWorkerAlertN : Int = 0

    fun getConnectionWorkerAlertN(): Int {
        return this.connectionWorkerAlertN
    }


    //资料完善弹窗--浏览招聘高意向弹窗
    private var browseRecruitMoreAlertN : Int = 0

    fun getBrowseRecruitMoreAlertN(): Int {
        return this.browseRecruitMoreAlertN
    }

    //资料完善弹窗--浏览招聘低意向弹窗
    private var browseRecruitLessAlertN : Int = 0

    fun getBrowseRecruitLessAlertN(): Int {
        return this.browseRecruitLessAlertN
    }

    //资料完善弹窗--工人引导工人弹窗
    private var browseWorkerGuideAlertNSwitch : Int = 0

    fun getBrowseWorkerGuideAlertNSwitch(): Int {
        return this.browseWorkerGuideAlertNSwitch
    }

    //资料完善弹窗--浏览工人
    private var findWorkerLookWorkerN : Int = 0

    fun getFindWorkerLookWorkerN(): Int {
        return this.findWorkerLookWorkerN
    }

    //资料完善弹窗--沟通工人
    private var findWorkerCommunicateWorkerN : Int = 0

    fun getFindWorkerCommunicateWorkerN(): Int {
        return this.findWorkerCommunicateWorkerN
    }

    /**
     * Set only when call_warm_reminder_switch arrives with status 1. Otherwise it is set to 0.
     */
    private var callWarmReminderSwitch: Int = 0

    // 获取拨号前一页暖心提示开关配置
    // @return 0 关闭 1打开
    fun getCallWarmReminderSwitch(): Int {
        return this.callWarmReminderSwitch
    }


    /**
     * This count and the next two are updated together, and only from a three-part
     * jgj_find_work_change_work_status_dialog_config value.
     */
    private var lookWorkDetailCount: Int = 2
    fun getLookWorkDetailCount(): Int {
        return this.lookWorkDetailCount
    }

    private var clickRecruitCardCount: Int = 1
    fun getClickRecruitCardCount(): Int {
        return this.clickRecruitCardCount
    }

    private var clickDetailButtonCount: Int = 1
    fun getClickDetailButtonCount(): Int {
        return this.clickDetailButtonCount
    }


    /**
     * Set from easy_contact_intercept_switch, and 0 unless its status is 1.
     */
    private var userEasyContactSwitch: Int = 0
    fun getUserEasyContactSwitch(): Int {
        return this.userEasyContactSwitch
    }




    /**
     * Initial value 3 matches the fallback used when switch_new_user_ad does not parse.
     */
    private var switchNewUserAdDay: Int = 3
    fun getSwitchNewUserAdDay(): Int {
        return this.switchNewUserAdDay
    }
}
