package com.torlanex.workimpl.bean.worklist

import com.torlanex.workimpl.bean.workdetail.FindWorkStickInfo
import com.torlanex.workimpl.bean.workdetail.WorkProperty
import com.torlanex.workimpl.bean.workdetail.WorkUserInfo
import java.io.Serializable

/**
 * Every property has a default, so a no-argument constructor exists. is_verified uses 0/1, while
 * is_auth and is_company_auth use 0/1/2. worker_type defaults to 1 (worker), and lists default to
 * null rather than empty.
 */
data class WorkerEntity(
    var user_info: WorkUserInfo? = null,
    var is_verified: Int = 0,//0未认证/1已认证
    var is_auth: Int = 0,//是否工人认证 0：未认证 1待审核 2已认证
    var is_company_auth: Int = 0,//是否企业认证 0:未认证 1待审核 2已认证
    var role_type: Int = 0,//身份属性（标签）：1企业大V 2工头 3名校生
    var work_info: MutableList<WorkProperty>? = null,//工作信息
    var stick_info: FindWorkStickInfo? = null,//找工作置顶数据
    var view_time: Long = 0L,//浏览時間
    var last_contact_time: Long = 0L,//最后沟通
    var is_contact: Int = 0,
    var isBrowse: Boolean = false,
    var features: MutableList<String>? = null,
    var person_tag: MutableList<String>? = null,//个人标签
    var img_info: MutableList<String>? = null,
    var location_info: WorkerLocationInfo? = null,
    var canClickLocation: Boolean = false,//控制位置显示
    var layoutType: Int = 0,//周边人使用
    var worker_type: Int = 1,//工人类型，1工人，2工头,
    var active_now: Int = 0,//是否活跃 1是，0否
    var has_worked_show: String? = "",//年数展示
    var personal_advantage_tag: MutableList<String>? = null
) : Serializable
