/*
 * Holds a user's profile as Gson reads it from JSON, using the serialized key names, and presents
 * part of it through IUserInfo. String getters turn a null into an empty string, while Int getters
 * pass the stored value through unchanged, null included.
 */
package com.torlanex.userimpl.bean.dto

import com.google.gson.annotations.SerializedName
import com.jz.common.compat.bean.IUserInfo

/**
 * Every constructor parameter has a default, so Kotlin also creates a no-argument constructor, and
 * the defaults give each field its starting value; isVip starts at 0 rather than null.
 */
data class UserProfileExtraDto(
    @SerializedName("uid")
    var uid: String? = null,//用户id



    @SerializedName("real_name")
    var realName: String? = null,//姓名
    @SerializedName("show_name")
    var showName: String? = null,//显示名
    @SerializedName("telephone")
    var telephone: String? = null,//手机号
    @SerializedName("head_pic")
    var headPic: String? = null,//头像
    @SerializedName("gender")
    var gender: Int? = null,//性别 0女 1男
    @SerializedName("profile_setting")
    var profileSetting: Int? = null,//个人设置 0 未完善默认 1 完善
    @SerializedName("work_status_text")
    var workStatusText: String? = null,//找工作状态描述
    @SerializedName("work_status")
    var workStatus: Int? = null,//找工作状态 1看看其它机会 2考虑换工作 3直接响应 4暂时不用
    @SerializedName("can_get_guide_group")
    var canGetGuideGroup: Int? = null,//是否能领取引导群 0 不能 1能
    @SerializedName("hometown")
    var hometown: HometownDto? = null,//籍贯


    @SerializedName("fresh_card_time")
    var freshCardTime: Long? = null,//刷新卡片的剩余时间
    @SerializedName("resume_perfectness")
    var resumePerfectness: Int? = null,//简历完整度
    @SerializedName("integral")
    var integral: Int? = null,//积分
    @SerializedName("pick_integral")
    var pickIntegral: Int? = null,//可使用的积分
    @SerializedName("is_vip")
    var isVip: Int? = 0,//是否收费vip 0不是会员
    @SerializedName("company")
    var company: CompanyDto? = null,//用户单位


    @SerializedName("is_first_login_660_eg")
    var isFirstLogin660Eg: Int = 0,  //是否第一次登录6.6.0 标识
    @SerializedName("is_first_login_660_lt")
    var isFirstLogin660Lt: Int = 0,  // 是否第一次登录6.6.0 标识
    @SerializedName("has_online_job")
    var hasOnlineJob: Int = 0,  // 是否投递了线上简历
    @SerializedName("has_business_card")
    var hasBusinessCard: Int = 0,  // 是否有名片
    @SerializedName("has_work_record")
    var hasWorkRecord: Int = 0,  // 是否有工作经历
    @SerializedName("user_role_type")
    var userRoleType: Int = 0,  // 用户权限等级
    @SerializedName("create_time")
    var createTime: Long = 0, //注册时间
    @SerializedName("approach_time")
    var approachTime: Long = 0,  // 上次点击快速触达时间
    @SerializedName("easy_contact")
    var easyContact: Int = 0,  // 快捷触达功能开关 0：关 1：开
    @SerializedName("easy_contact_period")
    var easyContactPeriod: String? = null, // 快捷触达期限

) : IUserInfo {
    // orEmpty gives IUserInfo callers a non-null String; a null telephone comes back as "".
    override val userTelephone: String get() = telephone.orEmpty()

    override val userHeadPic: String get() = headPic.orEmpty()

    // Unlike the String getters, this passes null through, so callers must tell null (no value)
    // apart from 0 (not completed).
    override val userProfileSetting: Int? get() = profileSetting

    override val userRealName: String get() = realName.orEmpty()

    override val workStatusDesc: String get() = workStatusText.orEmpty()

    // Returns the raw 1–4 code; the readable text comes separately through workStatusDesc.
    override val workStatusValue: Int? get() = workStatus

    // Returns the 0/1 guide-group flag under the interface's name, with null kept as is.
    override val recommendGroupAvailable: Int? get() = canGetGuideGroup
}
