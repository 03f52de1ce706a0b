/*
 * Small serializable parts of the work detail: phone contact state, membership, role, activity
 * status, search highlight words and an operation slot.
 */
package com.torlanex.workimpl.bean.workdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** 当前用户与该招工的电话联系信息；is_contact 1 为已联系 */
data class CallPhoneNum(
    @SerializedName("is_contact") private val contact: Int = 0,
    var tel: String? = null
) : Serializable {
    /**
     * Reads the private contact field, which Gson fills from is_contact, and it stays 0 when the
     * key is missing.
     */
    fun is_contact(): Int = contact
}

/** 会员信息；is_membership 1 为会员 */
data class Membership(
    var is_membership: Int = 0,
    var expire_time: Long? = null
) : Serializable

/** 用户身份信息 */
data class RoleInfo(
    var role_type: Int? = null,
    var role_name: String? = null
) : Serializable

/** 用户活跃状态 */
data class ActiveStatus(
    var status: Int? = null,
    var text: String? = null
) : Serializable

/** 搜索命中的关键字（高亮用）：type 1 工种，2 任意词 */
data class MatchWordBean(
    var type: Int? = null,
    var word: String? = null
) : Serializable

/** 运营位（普工专区） */
data class WorkOperationPub(
    var title: String? = null,
    var icon: String? = null,
    var url: String? = null
) : Serializable
