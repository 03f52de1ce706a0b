package com.torlanex.workimpl.bean.workdetail

import com.google.gson.annotations.SerializedName
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.torlanex.workimpl.bean.workrelated.CityInfoOfWork
import com.torlanex.workimpl.bean.workrelated.ShareOfWork

/**
 * Property names double as JSON keys, so renaming one stops it from binding. The annotation on
 * deadline keeps that key the same. When Gson builds this class, which has no no-arg constructor,
 * fields missing from the JSON skip the Kotlin defaults: is_full_tag and is_online become 0, not
 * 1, and non-null Strings can hold null. The var fields are part of equals and hashCode, so
 * changing one while the object sits in a hash set or map breaks lookup.
 */
data class WorkDetailProject(
    val pid: Long,  ///id
    val uid: String,  ///用户id
    val pro_title: String,  ///标题
    val pro_description: String,  ///描述
    val pro_location: List<Double>?,  ///坐标
    val pro_address: String,  ///地址
    val is_collect: Int,   ///是否收藏
    var is_full_tag: Int = 1,   ///是否显示满员标签 1-显示
    val is_closed: Int,   ///是否已关闭  0-未关闭1-已关闭
    val is_expired: Int,   ///是否已过期 0-未过期 1-已过期（自有职位用这个）
    val is_call: Int,    ///1-可以打电话
    val is_invalid: Boolean,   ///true表示已失效-删除
    val province: String?,   ///省份
    val pub_type: String?,   ///Tx-天下工作
    val is_online: Int = 1,   ///是否上架 0-已下架
    val city: CityInfoOfWork?,    ///城市信息
    val share: ShareOfWork?,     ///分享信息
    var create_time: Long? = 0,    ///创建时间
    var create_time_nb: String?,  ///距离now
    val is_accurate_job: Int,   ///是否岗位 按type来展示
    val status: Int,   ///状态0-失效（全量接口用这个控制）
    val work_types: List<WorkType>?,    ///职位类型
    var stick_status: Int,   ///置顶状态 -1未申请  0-申请中 1-已置顶
    val address: String,  ///地址-和street一样
    val full_properties: List<WorkTypeProperty>?,      /// 职位枚举
    val work_type_properties: List<WorkTypeProperties>?,      /// 职位枚举（具体的职位枚举，用于招聘职位/全量搜索）
    val notice_flag: Int,   ///0:提醒1：补充信息
    val origin_create_time: Long,   ///原始时间
    val operation_pub: WorkOperationPub?,       /// 运营位-普工专区
    var is_contact: Int,   /// 职位是否联系过 1:联系过 0未联系
    val is_active: Int,   /// 是否出于激活状态 0-未激活 1-已激活 2-激活中
    val pro_city_code: String,   /// 城市ID
    val stick_info: FindWorkStickInfo?,   ///置顶信息
    val match_words: List<MatchWordBean>?,   ///搜索的关键字，高亮显示 1-type  2-any
    val contact_timestamp: Long,  ///服务器当前时间戳  (毫秒)
    val contact_res: Int,    ///联系结果
    val is_more: Boolean,   ///是否还有职位待领取
    val tags: List<WorkProperty>?,  ///标签【多选】
    val info_tag_list: List<Int>?,  ///职位小标签
    val phone_reach_rate: Int = 0,   ///电话接通率
    val free_contact_boss_num: Int = 0,
    val free_be_contact_num: Int = 0,
    val call_success: Boolean = false,   ///打电话能否接通
    val enterprise_id: Int = 0,    ///corp_pk
    val is_city_comple: Boolean?,    ///1：表示不是同一个城市 true：也可以帮忙联系
    val is_worktype_comple: Boolean?,   /// 1：表示不是同一种职位类型
    val title_id: Long? = 0,    ///新增字段，用于职位助手暂时代替pid使用
    var is_contact_report: Int?,   ///电话联系汇报电话 0：无 3：可汇报电话
    val high_salary: Int = 0,        ///0代表无高端标签，1有
    var free_call_tag: Int = 0,  ///可以免费联系的标签 0-不可以 1-可以 2-被拉黑
    val reason_content: String?,    ///不可以联系的原因
    val link_url: String?,     ///免费联系链接


    @field:SerializedName("deadline") var deadline: Long? = 0,    ///投递截止时间 时间戳
    val is_evaluate: Int? = 0   //是否能够评论	1评论完成 0未评论

)
