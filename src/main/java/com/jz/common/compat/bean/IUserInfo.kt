/*
 * Read-only user profile contract: every String field is non-null, while the three Int fields may
 * be null and need a fallback.
 */
package com.jz.common.compat.bean

interface IUserInfo {
    val recommendGroupAvailable: Int?
    val userHeadPic: String
    val userRealName: String
    val userTelephone: String
    val workStatusDesc: String
    val workStatusValue: Int?
    val userProfileSetting: Int?
}
