/*
 * Builds MeerkatMap payloads for tracking events and sends them through Meerkat.onEvent. Every map
 * starts from baseMap, which holds the user id and the current tracking page. The public-map
 * helpers then place caller values onto fixed keys by position. report stores positional values as
 * p0, p1, … and writes named values on top of them. The String extensions reuse the same paths,
 * with the receiver as the first value or as the page.
 */
package com.jz.common.meerkat.event

import com.jz.common.mamanger.UserManager
import com.jz.meerkat.Meerkat
import com.jz.meerkat.model.bean.MeerkatMap

/**
 * A new map is built for each event, so user and page reflect the moment the event is built. A
 * later "page" entry overwrites the one set here.
 */
private fun baseMap(): MeerkatMap = MeerkatMap().apply {
    this["user_id"] = AppMarKEventUtil.stringToInteger(UserManager.getUserId())
    this["page"] = MarkCompatUtil.getMarKatPage()
}

/**
 * 点击按钮事件的公共字段：(按钮名, 按钮属性, 位置) 或 (页面, 按钮名, 按钮属性, 位置)
 */
fun getPublicClickMap(vararg params: Any?): MeerkatMap {
    val map = baseMap()
    // Four or more values mean the page comes first. For example, ("home", "share", "blue", "top")
    // gives page=home, btn_positioning=share, button_property=blue and location=top. With three
    // values, the page stays the one from baseMap.
    val keys = if (params.size >= 4) listOf("page", "btn_positioning", "button_property", "location")
    else listOf("btn_positioning", "button_property", "location")
    // Values beyond the key list fall back to "p" plus their index, so a fifth value lands under
    // p4.
    params.forEachIndexed { i, v -> map[keys.getOrElse(i) { "p$it" }] = v }
    return map
}

/**
 * 展示事件的公共字段：(标题) 或 (页面, 标题, 位置)
 */
fun getPublicInfoMap(vararg params: Any?): MeerkatMap = infoMap(params)

private fun infoMap(params: Array<out Any?>): MeerkatMap {
    val map = baseMap()
    // With fewer than three values, only the first maps to title, so ("t", "x") gives title=t and
    // p1=x.
    val keys = if (params.size >= 3) listOf("page", "title", "location") else listOf("title")
    params.forEachIndexed { i, v -> map[keys.getOrElse(i) { "p$it" }] = v }
    return map
}

/**
 * All event senders share this path. Positional values go to p0, p1, …, and named values are
 * written afterwards with nulls skipped, so a null named value never clears page or user_id from
 * baseMap. markEventClickButton sends page, or pageId when page is null, under "page".
 */
private fun report(event: String, params: Array<out Any?>, named: Map<String, Any?>) {
    val map = baseMap()
    params.forEachIndexed { i, v -> map["p$i"] = v }
    named.forEach { (k, v) -> if (v != null) map[k] = v }
    Meerkat.onEvent(event, map)
}

/** 点击按钮事件 */
fun markEventClickButton(
    vararg params: Any?,
    block: Any? = null, button: Any? = null, buttonType: Any? = null, chooseContent: Any? = null,
    clickItemId: Any? = null, clickedBy: Any? = null, elementArea: Any? = null, elementContent: Any? = null,
    elementName: Any? = null, elementType: Any? = null, eventSource: Any? = null, event_source_ref_pid: Any? = null,
    exposeForm: Any? = null, flowPid: Any? = null, forwardPage: Any? = null, iid: Any? = null, isClick: Any? = null,
    isRecruit: Any? = null, itemData: Any? = null, jobId: Any? = null, module: Any? = null, name: Any? = null,
    operation_type: Any? = null, page: Any? = null, pageId: Any? = null, platform: Any? = null,
    positionId: Any? = null, situationTagId: Any? = null, sort: Any? = null, targetArea: Any? = null,
    title: Any? = null, widget: Any? = null, widgetType: Any? = null, workType: Any? = null,
    worktypeProduct: Any? = null
) = report(
    "click_button", params, mapOf(
        "block" to block, "button" to button, "button_type" to buttonType, "choose_content" to chooseContent,
        "click_item_id" to clickItemId, "clicked_by" to clickedBy, "element_area" to elementArea,
        "element_content" to elementContent, "element_name" to elementName, "element_type" to elementType,
        "event_source" to eventSource, "event_source_ref_pid" to event_source_ref_pid, "expose_form" to exposeForm,
        "flow_pid" to flowPid, "forward_page" to forwardPage, "iid" to iid, "is_click" to isClick,
        "is_recruit" to isRecruit, "item_data" to itemData, "job_id" to jobId, "module" to module, "name" to name,
        "operation_type" to operation_type, "page" to (page ?: pageId), "platform" to platform,
        "position_id" to positionId, "situation_tag_id" to situationTagId, "sort" to sort,
        "target_area" to targetArea, "title" to title, "widget" to widget, "widget_type" to widgetType,
        "work_type" to workType, "worktype_product" to worktypeProduct
    )
)

/** 搜索职位事件 */
fun markEventSearchRecruitInfo(
    vararg params: Any?,
    cityList: Any? = null, from: Any? = null, page: Any? = null, pg: Any? = null, plan: Any? = null,
    positionTypeIds: Any? = null, query: Any? = null, scene: Any? = null, showMoreRecord: Any? = null,
    workTypeIds: Any? = null
) = report(
    "search_recruit_info", params, mapOf(
        "city_list" to cityList, "from" to from, "page" to page, "pg" to pg, "plan" to plan,
        "position_type_ids" to positionTypeIds, "query" to query, "scene" to scene,
        "show_more_record" to showMoreRecord, "work_type_ids" to workTypeIds
    )
)

/** 访问页面事件 */
fun markEventVisitPage(page: String, forwardPage: String? = null) =
    report("visit_page", emptyArray(), mapOf("page" to page, "forward_page" to forwardPage))

/** 以字符串为标题的展示事件公共字段 */
fun String.getPublicInfoMap(vararg params: Any?): MeerkatMap = infoMap(arrayOf(this, *params))

/** 以字符串为页面的点击按钮事件 */
fun String.markEventClickButton(vararg params: Any?) = report("click_button", params, mapOf("page" to this))
