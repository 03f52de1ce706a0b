/*
 * A serializable data class holding one person's work profile, as it relates to an employer. It
 * covers contact details, membership and bean balances, verification and company-certification
 * status, expected cities, salary and work types, and edit or pin permissions. Its companion
 * object converts work-type lists between the `WorkType` form stored in `work_types` and
 * `WorkTypeDto`, in both directions.
 */
package com.torlanex.workimpl.bean.workdetail

import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.worklist.WorkerIntroduce
import com.torlanex.workimpl.bean.workrelated.CityInfoOfWork
import com.jz.common.city.bean.CityDataBean
import java.io.Serializable

/**
 * Description : 工作概览，定义为当前人的信息，相对于雇主而言
 */
data class WorkUserInfo(
        val uid:String,                     // uid
        var is_keep:Int,                    // 是否收藏
        val is_evaluate:Int,                // 是否评价
        val is_report:Int,                  // 是否举报
        val call_phone_num:CallPhoneNum?,    // 电话等信息
        val membership:Membership?,          // 会员信息
        val temp_beans_left_num:Int,        // 剩余牛豆
        val temp_beans_num:Int,             // 总计牛豆
        val free_call_job_count:Int,        // 总计免费额度
        val free_call_job_times:Int? = 0,           // 今日剩余次数
        val role_type:Int? = 0,
        val role_info:RoleInfo?,

        val head_pic:String,
        val is_verified:Int,                // 是否完成基础信息设置
        val verified:Int,                   // 是否完成 被推荐设置
        val gender:Int,                     // 性别
        val linkman_name:String,            // 联系人
        val real_name:String,               // 真实姓名
        val appellation:String,
        val nickname:String? = null,          // 昵称
        val is_login_user:Int,              // 是否登录用户 1 登录用户 0 非登录用户
        val fmname:String,                  // 发布人
        val linkman_phone:String,           // 联系方式
        val call_phones:List<String>?,           // 联系电话

        val complete_telephone:String,      // 脱敏后号码
        val evaluate_tag:String,            // 评价标签   "积极性高,能吃苦"
        val company_info: CompanyInfo?,      // 企业信息
        val risk_tags:List<String>?,               // 风险标签

        val age:Int,                        // 年龄
        val nationality:String,             // 民族
        val work_year:Int,                  // 年限
        var expect_addr: CityDataBean?,      // 期望城市
        var expect_addr_arr:List<String>?,
        var current_city:CityInfoOfWork?,      // 当前城市
        var expect_salary_amount:Long = 0,      // 期望薪资
        var expect_salary_unit_id: Long = 0,    // 期望薪资单位ID
        var expect_salary_unit:String?,           // 期望薪资单位
        var introduce_info:WorkerIntroduce?,
        val work_status:String,             // 工作状态
        var active_status_str:String?,            // 活跃状态
        var expect_cities:List<CityDataBean>?,     // 岗位期望城市
        var work_types:List<WorkType>?,               // 期望岗位
        val base_field_ok:Int = 0,          // 基础字段是否完全
        val edit_role:Int? = 0,             // 是否可以编辑角色 1 可以 0 不可以
        val edit_introduction:Int? = 0,     // 是否可以编辑自我介绍 1 可以 0 不可以
        val stick_status:Int = 0,           // 是否被置顶 1 置顶 0 未置顶
        val has_no_passed_job:Boolean?,      // 是否有未通过的岗位 true 有 false 无
        val telephone:String?,
        val look_me_num:Int?,               // 谁看过我 数量
        val change_count_today:Int?,        // 今天刷新的剩余次数
        val company_user_status : Int = 0,              // 企业认证状态 0 未申请 1 待审核 2 审核通过 3 驳回
        val is_company_auth : Int = 0,                  // 是否企业认证
        val company_name:String? = "",    // 公司名称
        val company_id:Int? = 0,
        val company_vip:Boolean? = null,
        val show_name:String? = "先生",
        val new_active_status: ActiveStatus? = null,    // 活跃状态
        val project_experiences: List<ProjectExperiencesBean>? = null,
        val look_me_red: Int? = 0,            // 谁看过我 是否有红点 0 无 2 有
        var degree_zh:String? = ""
) : Serializable {

    // The two converters sit in the companion object, so they need no `WorkUserInfo` instance.
    // They are called as `WorkUserInfo.getWorkTypeDto(...)` and `WorkUserInfo.getWorkTypes(...)`.
    companion object{

        /**
         *  类型转换
         */
        fun getWorkTypeDto(workTypes:List<WorkType>?):List<WorkTypeDto>{

            // A new list is built on every call, so a null `workTypes` returns an empty list
            // rather than null, and callers can iterate it without a null check.
            val list = mutableListOf<WorkTypeDto>()

            // Input order is kept and each `WorkType` yields exactly one DTO, so duplicates in the
            // input stay duplicated in the output.
            workTypes?.forEach {
                val dto = WorkTypeDto()
                dto.name = it.name
                // `code` becomes the DTO `id`. `getWorkTypes` maps `id` back to `code`, so the two
                // methods must change together if either side renames these fields.
                dto.id = it.code
                dto.pid = it.pid
                dto.level = it.level
                // `precinct_type` is copied into `exclusive`, but `getWorkTypes` does not read
                // `exclusive`. A `WorkType` sent through both methods therefore keeps `name`,
                // `code`, `pid` and `level` but not `precinct_type`.
                dto.exclusive = it.precinct_type

                list.add(dto)
            }

            return list
        }

        /**
         *  类型转换
         */
        fun getWorkTypes(workTypeList:List<WorkTypeDto>?):List<WorkType>{

            // As in `getWorkTypeDto`, a null `workTypeList` gives an empty list, never null.
            val list = mutableListOf<WorkType>()

            workTypeList?.forEach {
                val workType = WorkType()
                // Null DTO fields fall back to defaults rather than staying null. For example, a
                // DTO with `id` null, `level` 2, `name` null and `pid` 5 becomes a `WorkType` with
                // `code` 0, `level` 2, `name` "" and `pid` 5.
                workType.code = it.id ?: 0
                workType.level = it.level ?: 0
                workType.name = it.name ?: ""
                workType.pid = it.pid ?: 0
                list.add(workType)
            }

            return list
        }
    }
}
