/*
 * Holds one worker's profile as Gson reads it from JSON, with each property bound to its
 * snake_case key through @SerializedName. The nested city, introduction, work type and work
 * experience objects come from the same payload, and the lists stay null when their keys are
 * absent. Implementing Serializable lets a whole instance travel in an Intent or Bundle. That only
 * succeeds when every non-null nested object's class is Serializable too.
 */
package com.torlanex.workimpl.bean.workerlist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can use it, leaving a key missing from the JSON at its default rather than at a raw JVM
 * zero or null. Numeric codes such as roleType, gender or verified therefore read 0 when not sent.
 * The two salary amounts default to the text "0" and are kept as strings. Two separate groups of
 * fields carry expected salary: salary with salaryId and salaryUnit, and expectSalaryAmount with
 * its unit id and unit.
 */
data class WorkerDetailBean(
    /**
     * 用户id
     */
    @SerializedName("uid")
    val uid: Long = 0,
    /**
     * 真实姓名
     */
    @SerializedName("real_name")
    val realName: String? = null,
    /**
     * 展示姓名
     */
    @SerializedName("show_name")
    val showName: String? = null,
    /**
     * 分享展示姓名
     */
    @SerializedName("show_name_4_share")
    val showName4Share: String? = null,
    /**
     * 头像
     */
    @SerializedName("head_pic")
    val headPic: String? = null,
    /**
     * 手机号
     */
    @SerializedName("telephone")
    val telephone: String? = null,
    /**
     * 身份类型
     */
    @SerializedName("role_type")
    val roleType: Int = 0,
    /**
     * 找工作状态
     */
    @SerializedName("work_status")
    val workStatus: Int = 0,
    /**
     * 国籍
     */
    @SerializedName("nationality")
    val nationality: String? = null,
    /**
     * 性别
     */
    @SerializedName("gender")
    val gender: Int = 0,
    /**
     * 出生日期
     */
    @SerializedName("birth")
    val birth: String? = null,
    /**
     * 年龄
     */
    @SerializedName("age")
    val age: Int = 0,
    /**
     * 学历zh
     */
    @SerializedName("degree_zh")
    val degree: String? = null,
    /**
     * 是否可带队
     */
    @SerializedName("commando_person")
    val commandoPerson: Int = 0,
    /**
     * 带队规模
     */
    @SerializedName("scale")
    val scale: Int = 0,
    /**
     * 工作年限
     */
    @SerializedName("work_year")
    val workYear: Int = 0,
    /**
     * 认证等级
     */
    @SerializedName("verified")
    val verified: Int = 0,
    /**
     * 个人签名
     */
    @SerializedName("signature")
    val signature: String? = null,
    /**
     * 活跃状态
     */
    @SerializedName("active_status_str")
    val activeStatusStr: String? = null,
    /**
     * 用户注册来源
     */
    @SerializedName("source")
    val source: Int = 0,
    @SerializedName("use_bean_fresh")
    val useBeanFresh: Int = 0,
    /**
     * 当前位置
     */
    @SerializedName("location_addr")
    val locationAddr: String? = null,
    /**
     * 是否已添加个人微信
     */
    @SerializedName("is_contact")
    val isContact: Int = 0,
    /**
     * 客户微信变更状态
     */
    @SerializedName("wx_change_status")
    val wxChangeStatus: Int = 0,
    /**
     * 客户微信变更 消息id 未接收通知
     */
    @SerializedName("wx_change_msg_id")
    val wxChangeMsgId: Long = 0,
    /**
     * 期望薪资
     */
    @SerializedName("salary")
    val salary: String = "0",
    /**
     * 期望薪资id
     */
    @SerializedName("salary_id")
    val salaryId: Long = 0,
    /**
     * 期望薪资单位
     */
    @SerializedName("salary_unit")
    val salaryUnit:String?=null,
    //期望薪资金额
    @SerializedName("expect_salary_amount")
    val expectSalaryAmount: String = "0",
    @SerializedName("expect_salary_unit_id")
    val expectSalaryUnitId: Long = 0,
    @SerializedName("expect_salary_unit")
    val expectSalaryUnit: String? = null,
    @SerializedName("hometown")
    val hometown: WorkerCityInfo? = null,
    @SerializedName("current_addr")
    val currentAddr: WorkerCityInfo? = null,
    @SerializedName("introduce_info")
    val introduceInfo: WorkerIntroduceInfo? = null,
    @SerializedName("expect_cities")
    val expectCities: List<WorkerCityInfo>? = null,
    @SerializedName("work_types")
    val workTypes: List<WorkerWorkTypeInfo>? = null,
    @SerializedName("work_exps")
    val workExps: List<WorkerWorkExpInfo>? = null,
) : Serializable
