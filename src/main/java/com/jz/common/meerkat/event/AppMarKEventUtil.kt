/*
 * Turns calls such as clickButton(...) into analytics events sent through Meerkat, all passing
 * through record. Each public method fixes one event name and hands its arguments to record.
 * record builds a MeerkatMap with user_id, the arguments and a page value, then picks realtime or
 * normal sending from the event name's suffix. Overloads marked @JvmSynthetic add named Kotlin
 * arguments that Java cannot see, so Java callers only get the plain vararg form. The class has
 * one lazily created instance reached through initialize().
 */
package com.jz.common.meerkat.event

import com.jz.common.mamanger.UserManager
import com.jz.meerkat.Meerkat
import com.jz.meerkat.model.bean.MeerkatMap

/**
 * 业务埋点。每个方法对应一个事件(方法名的下划线形式)，事件带 user_id、page(未指定时取当前埋点页面)，
 * 位置参数依次记为 p0、p1…(唯一的 Map 参数则合并其键值)，命名参数按名记录；经 Meerkat 上报。
 */
class AppMarKEventUtil private constructor() {

    /**
     * Builds the map in a fixed order, so later steps override earlier ones. user_id comes first,
     * then positional or map arguments (a map may replace user_id), then non-null named arguments,
     * and page only if nothing has set it yet.
     */
    private fun record(event: String, params: Array<out Any?>, named: Map<String, Any?> = emptyMap()) {
        val map = MeerkatMap()
        // A logged-out user or a non-numeric id is sent as 0.
        map["user_id"] = stringToInteger(UserManager.getUserId())
        val single = params.singleOrNull()
        // A lone Map argument is spread into its entries, skipping null keys but putting values as
        // given. For example, clickTab(mapOf("tab" to "home")) records tab=home instead of p0.
        if (single is Map<*, *>) {
            single.forEach { (k, v) -> if (k != null) map[k.toString()] = v }
        } else {
            // Otherwise each argument is stored by position, nulls included. clickMenu("a", 3)
            // records p0="a" and p1=3, a single non-map argument becomes p0, and no arguments
            // leaves only user_id and page.
            params.forEachIndexed { i, v -> map["p$i"] = v }
        }
        // Null named arguments are left out, so an unused default never overwrites a same-named
        // key from a map argument.
        named.forEach { (k, v) -> if (v != null) map[k] = v }
        // page falls back to MarkCompatUtil's current page only when no map entry or named
        // argument supplied it. Positional arguments never do, because they use p-keys.
        if (!map.containsKey("page")) map["page"] = MarkCompatUtil.getMarKatPage()
        // Both suffix spellings count. So click_button_real_time, click_button_realtime and
        // visit_page_realtime go through onEventRealtime, while click_button does not.
        if (event.endsWith("realtime") || event.endsWith("real_time")) Meerkat.onEventRealtime(event, map) else Meerkat.onEvent(event, map)
    }

    /** 事件 choose_name_auth_type */
    fun chooseNameAuthType(vararg params: Any?) = record("choose_name_auth_type", params)

    /** 事件 choose_role */
    fun chooseRole(vararg params: Any?) = record("choose_role", params)

    /** 事件 choose_share_type */
    fun choose_share_type(vararg params: Any?) = record("choose_share_type", params)

    /** 事件 click_app_pop_chat_msg */
    fun clickAppPopChatMsg(vararg params: Any?) = record("click_app_pop_chat_msg", params)

    /** 事件 click_app_pop_msg */
    fun clickAppPopMsg(vararg params: Any?) = record("click_app_pop_msg", params)

    /** 事件 click_banner */
    fun clickBanner(vararg params: Any?) = record("click_banner", params)

    /** 事件 click_business_card */
    fun clickBusinessCard(vararg params: Any?) = record("click_business_card", params)

    /** 事件 click_button */
    fun clickButton(vararg params: Any?) = record("click_button", params)

    /**
     * Kotlin-only overload. Location, btnPositioning and buttonProperty become keys with exactly
     * these spellings, including the capital L, and only when non-null. They must be named because
     * they follow the vararg. A call with no named argument resolves to the plain overload, since
     * Kotlin prefers the candidate that uses no defaults.
     */
    @JvmSynthetic
    fun clickButton(vararg params: Any?, Location: Any? = null, btnPositioning: Any? = null, buttonProperty: Any? = null) = record("click_button", params, mapOf("Location" to Location, "btnPositioning" to btnPositioning, "buttonProperty" to buttonProperty))

    /** 事件 click_button_real_time */
    fun clickButtonRealTime(vararg params: Any?) = record("click_button_real_time", params)

    /** 事件 click_button_realtime */
    fun clickButtonRealtime(vararg params: Any?) = record("click_button_realtime", params)

    /** 事件 click_chat_msg */
    fun clickChatMsg(vararg params: Any?) = record("click_chat_msg", params)

    /** 事件 click_info */
    fun clickInfo(vararg params: Any?) = record("click_info", params)

    /** 事件 click_login */
    fun clickLogin(vararg params: Any?) = record("click_login", params)

    /** 事件 click_menu */
    fun clickMenu(vararg params: Any?) = record("click_menu", params)

    /** 事件 click_payment_bean */
    fun clickPaymentBean(vararg params: Any?) = record("click_payment_bean", params)

    /** 事件 click_recruitment_info */
    fun clickRecruitmentInfo(vararg params: Any?) = record("click_recruitment_info", params)

    /**
     * The named keys keep their mixed spellings verbatim: flowPid and pageName are camel case
     * beside item_order and list_order.
     */
    @JvmSynthetic
    fun clickRecruitmentInfo(vararg params: Any?, flowPid: Any? = null, item_order: Any? = null, list_order: Any? = null, pageName: Any? = null, uuid: Any? = null) = record("click_recruitment_info", params, mapOf("flowPid" to flowPid, "item_order" to item_order, "list_order" to list_order, "pageName" to pageName, "uuid" to uuid))

    /** 事件 click_recruitment_info_instant */
    fun clickRecruitmentInfoInstant(vararg params: Any?) = record("click_recruitment_info_instant", params)

    /**
     * Nine optional named fields, and record drops any that are null. Passing only sessionId =
     * "s1" adds just that key beside user_id and page.
     */
    @JvmSynthetic
    fun clickRecruitmentInfoInstant(vararg params: Any?, isAuth: Any? = null, jgjSource: Any? = null, plan: Any? = null, sessData: Any? = null, sessionId: Any? = null, sort: Any? = null, strategy: Any? = null, workCategoryId: Any? = null, workTypeId: Any? = null) = record("click_recruitment_info_instant", params, mapOf("isAuth" to isAuth, "jgjSource" to jgjSource, "plan" to plan, "sessData" to sessData, "sessionId" to sessionId, "sort" to sort, "strategy" to strategy, "workCategoryId" to workCategoryId, "workTypeId" to workTypeId))

    /** 事件 click_share */
    fun clickShare(vararg params: Any?) = record("click_share", params)

    /** 事件 click_tab */
    fun clickTab(vararg params: Any?) = record("click_tab", params)

    /** 事件 click_upgrade_app */
    fun clickUpgradeApp(vararg params: Any?) = record("click_upgrade_app", params)

    /** 事件 collect_recruit_info */
    fun collectRecruitInfo(vararg params: Any?) = record("collect_recruit_info", params)

    /** 事件 display_banner */
    fun displayBanner(vararg params: Any?) = record("display_banner", params)

    /** 事件 display_business_card */
    fun displayBusinessCard(vararg params: Any?) = record("display_business_card", params)

    /** 事件 display_recruitment_info */
    fun displayRecruitmentInfo(vararg params: Any?) = record("display_recruitment_info", params)

    /**
     * Mirrors the click_recruitment_info overload but records pageURL where that one records
     * pageName.
     */
    @JvmSynthetic
    fun displayRecruitmentInfo(vararg params: Any?, flowPid: Any? = null, item_order: Any? = null, list_order: Any? = null, pageURL: Any? = null, uuid: Any? = null) = record("display_recruitment_info", params, mapOf("flowPid" to flowPid, "item_order" to item_order, "list_order" to list_order, "pageURL" to pageURL, "uuid" to uuid))

    /** 事件 display_recruitment_info_instant */
    fun displayRecruitmentInfoInstant(vararg params: Any?) = record("display_recruitment_info_instant", params)

    /**
     * Same named fields as the click_recruitment_info_instant overload, sent under
     * display_recruitment_info_instant.
     */
    @JvmSynthetic
    fun displayRecruitmentInfoInstant(vararg params: Any?, isAuth: Any? = null, jgjSource: Any? = null, plan: Any? = null, sessData: Any? = null, sessionId: Any? = null, sort: Any? = null, strategy: Any? = null, workCategoryId: Any? = null, workTypeId: Any? = null) = record("display_recruitment_info_instant", params, mapOf("isAuth" to isAuth, "jgjSource" to jgjSource, "plan" to plan, "sessData" to sessData, "sessionId" to sessionId, "sort" to sort, "strategy" to strategy, "workCategoryId" to workCategoryId, "workTypeId" to workTypeId))

    /** 事件 evaluate_recruitment_info */
    fun evaluateRecruitmentInfo(vararg params: Any?) = record("evaluate_recruitment_info", params)

    /** 事件 evaluate_work_detail */
    fun evaluateWorkDetail(vararg params: Any?) = record("evaluate_work_detail", params)

    /** 事件 goto_publish_business_card */
    fun gotoPublishBusinessCard(vararg params: Any?) = record("goto_publish_business_card", params)

    /** 事件 kits_work_detail */
    fun kitsWorkDetail(vararg params: Any?) = record("kits_work_detail", params)

    /** 事件 on_choose_role */
    fun onChooseRole(vararg params: Any?) = record("on_choose_role", params)

    /** 立即上报指定事件 */
    fun onEventRealtime(event: String, map: MeerkatMap?) {
        // Unlike record, this changes a caller-supplied map in place and adds no page. A null map
        // becomes a new one holding only user_id.
        val data = map ?: MeerkatMap()
        // A user_id already in the map is kept rather than replaced.
        if (!data.containsKey("user_id")) data["user_id"] = stringToInteger(UserManager.getUserId())
        // Always sent realtime, whatever the event name's suffix.
        Meerkat.onEventRealtime(event, data)
    }

    /** 事件 on_pay_popup_result */
    fun onPayPopupResult(vararg params: Any?) = record("on_pay_popup_result", params)

    /** 事件 on_work_type_filter_company_exclusive_click */
    fun onWorkTypeFilterCompanyExclusiveClick(vararg params: Any?) = record("on_work_type_filter_company_exclusive_click", params)

    /** 事件 on_work_type_search_result_click */
    fun onWorkTypeSearchResultClick(vararg params: Any?) = record("on_work_type_search_result_click", params)

    /** 事件 publish_business_card */
    fun publishBusinessCard(vararg params: Any?) = record("publish_business_card", params)

    /** 事件 publish_recruitment_info */
    fun publishRecruitmentInfo(vararg params: Any?) = record("publish_recruitment_info", params)

    /**
     * Named fields are recorded under businessesBackups and businessesPosition exactly as spelled.
     */
    @JvmSynthetic
    fun publishRecruitmentInfo(vararg params: Any?, businessesBackups: Any? = null, businessesPosition: Any? = null) = record("publish_recruitment_info", params, mapOf("businessesBackups" to businessesBackups, "businessesPosition" to businessesPosition))

    /** 事件 publish_recruitment_info_result */
    fun publishRecruitmentInfoResult(vararg params: Any?) = record("publish_recruitment_info_result", params)

    /**
     * action, from, path, pid, result and title are named keys. When a lone map argument is also
     * passed, a non-null named value overrides the map's entry with the same key.
     */
    @JvmSynthetic
    fun publishRecruitmentInfoResult(vararg params: Any?, action: Any? = null, from: Any? = null, path: Any? = null, pid: Any? = null, result: Any? = null, title: Any? = null) = record("publish_recruitment_info_result", params, mapOf("action" to action, "from" to from, "path" to path, "pid" to pid, "result" to result, "title" to title))

    /** 事件 report_click_pay_for_speed_dial_privilege */
    fun reportClickPayForSpeedDialPrivilege(vararg params: Any?) = record("report_click_pay_for_speed_dial_privilege", params)

    /** 事件 report_group_bomb_payment_result */
    fun reportGroupBombPaymentResult(vararg params: Any?) = record("report_group_bomb_payment_result", params)

    /** 事件 report_pkg_payment_result */
    fun reportPkgPaymentResult(vararg params: Any?) = record("report_pkg_payment_result", params)

    /** 事件 resolve_share_action */
    fun resolveShareAction(vararg params: Any?) = record("resolve_share_action", params)

    /** 事件 search_region */
    fun searchRegion(vararg params: Any?) = record("search_region", params)

    /** 事件 search_work_card_by_cities */
    fun searchWorkCardByCities(vararg params: Any?) = record("search_work_card_by_cities", params)

    /** 事件 show_chat_msg */
    fun showChatMsg(vararg params: Any?) = record("show_chat_msg", params)

    /** 事件 show_evaluate_info_modal */
    fun showEvaluateInfoModal(vararg params: Any?) = record("show_evaluate_info_modal", params)

    /** 事件 show_get_phone_number_model */
    fun showGetPhoneNumberModel(vararg params: Any?) = record("show_get_phone_number_model", params)

    /** 事件 show_info */
    fun showInfo(vararg params: Any?) = record("show_info", params)

    /** 事件 show_info_for_card_view */
    fun showInfoForCardView(vararg params: Any?) = record("show_info_for_card_view", params)

    /** 事件 show_modal */
    fun showModal(vararg params: Any?) = record("show_modal", params)

    /**
     * pageActivityId and source become keys of show_modal only when given.
     */
    @JvmSynthetic
    fun showModal(vararg params: Any?, pageActivityId: Any? = null, source: Any? = null) = record("show_modal", params, mapOf("pageActivityId" to pageActivityId, "source" to source))

    /** 事件 show_pay_popup */
    fun showPayPopup(vararg params: Any?) = record("show_pay_popup", params)

    /** 事件 show_share_modal */
    fun showShareModal(vararg params: Any?) = record("show_share_modal", params)

    /** 事件 switch_tab */
    fun switchTab(vararg params: Any?) = record("switch_tab", params)

    /** 事件 visit_page */
    fun visitPage(vararg params: Any?) = record("visit_page", params)

    /** 事件 visit_page_realtime */
    fun visitPageRealtime(vararg params: Any?) = record("visit_page_realtime", params)

    /** 事件 visit_page_record */
    fun visitPageRecord(vararg params: Any?) = record("visit_page_record", params)

    /** 事件 visit_page_sticky */
    fun visitPageSticky(vararg params: Any?) = record("visit_page_sticky", params)

    /**
     * Holds the lazy instance and the id conversion. stringToInteger trims, then parses a Long, so
     * " 42 " gives 42, while null, "" or "12a" give 0.
     */
    companion object {
        private val INSTANCE by lazy { AppMarKEventUtil() }

        // initialize only returns the shared instance. The default by lazy is synchronized, so
        // every call gets the same object.
        @JvmStatic
        fun initialize(): AppMarKEventUtil = INSTANCE

        /** 数字串转整数，不是数字时为 0 */
        @JvmStatic
        fun stringToInteger(value: String?): Long = value?.trim()?.toLongOrNull() ?: 0L
    }
}
