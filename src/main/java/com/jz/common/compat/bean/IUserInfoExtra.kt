/*
 * Extra user data, where the invite flag comes from a method returning a nullable Int rather than
 * a Boolean.
 */
package com.jz.common.compat.bean

interface IUserInfoExtra {
    val userRoleTypeGroup: String
    //是否显示邀请用户
    fun getIsShowInviteUser(): Int?
}
