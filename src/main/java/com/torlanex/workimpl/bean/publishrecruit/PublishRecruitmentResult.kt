/*
 * Serializable, so it can pass between screens whole. Every nested class must be Serializable too,
 * or writing the outer object fails. work_type_properties and tags_str hold JSON text rather than
 * objects, so they must be parsed before use.
 */
package com.torlanex.workimpl.bean.publishrecruit

import com.torlanex.workimpl.bean.workrelated.CityInfoOfWork
import java.io.Serializable

/**
 * 发布/修改招工的结果（接口返回 work_info），也作为页面间传递的招工信息。
 * publishType、isFirstPublish、abTestType、from、title 为本地填入，用于跳转和埋点。
 */
data class PublishRecruitmentResult(
    var work_info: WorkInfo = WorkInfo(),
    /** 1 普通招工 2 岗位招工 */
    var publishType: Int? = null,
    var isFirstPublish: Boolean = false,
    var abTestType: Int = 0,
    var from: Int = 0,
    var title: String = ""
) : Serializable {

    /**
     * Non-null fields default to empty values, so WorkInfo() gives a blank record with id 0.
     */
    data class WorkInfo(
        var id: Int = 0,
        var pub_type: String? = null,
        var pro_title: String = "",
        var pro_description: String = "",
        var describe: String? = null,
        var linkman_name: String = "",
        var telphone: String? = null,
        var change_count_today: Int = 0,
        var is_accurate_job: Int = 0,
        var stick_status: Int = 0,
        /** 审核状态：1、3 为已通过 */
        var status: Int = 0,
        var approved: Boolean = false,
        var work_type: List<WorkType> = emptyList(),
        /** 工种属性（WorkTypeProperties 列表的 JSON） */
        var work_type_properties: String? = null,
        var address_info: CityInfoOfWork? = null,
        var address: String? = null,
        var pro_code: String? = null,
        var pro_name: String? = null,
        var city_code: String? = null,
        var city_name: String? = null,
        var area_code: String? = null,
        var area_name: String? = null,
        var longitude: Double? = null,
        var latitude: Double? = null,
        var work_assistant: List<WorkAssistant>? = null,
        var useType: Int = 0
    ) : Serializable

    /**
     * Ids are Int here while WorkTypeDto uses Long, so moving between the two needs a conversion.
     */
    data class WorkType(
        var id: Int = 0,
        var pid: Int = 0,
        var name: String? = null,
        var level: Int = 0,
        var sort: Int = 0,
        var parentSort: Int = 0,
        /** 该工种标签（WorkTypeTagDto 列表的 JSON） */
        var tags_str: String? = null
    ) : Serializable

    /**
     * Holds only a mobile number for each assistant entry.
     */
    data class WorkAssistant(var mobile: String? = null) : Serializable
}
