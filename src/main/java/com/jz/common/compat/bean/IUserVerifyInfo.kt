/*
 * Read-only view of a user's real-name and net-auth fields, every one of them nullable.
 */
package com.jz.common.compat.bean

/**
 * 实名认证与网商认证信息
 */
interface IUserVerifyInfo {
    val userVerified: Int?
    val userVerifyTime: Long?
    val userVerifyType: Int?
    val netAuthSwitch: Int?
    val netAuthAgreement: String?
    val netAuthAppDownloadUrl: String?
}
