/*
 * Gson-mapped verification response that exposes some of its fields through IUserVerifyInfo, so
 * callers read verification state without knowing the server key names.
 */
package com.torlanex.userimpl.bean.dto

import com.google.gson.annotations.SerializedName
import com.jz.common.compat.bean.IUserVerifyInfo

/**
 * Every field is nullable and defaults to null, so keys missing from the JSON stay null.
 */
data class UserVerifiedDto(
        @SerializedName("my_bank_auth_role") var myBankAuthRole: String? = null,

        @SerializedName("my_bank_auth_title") var myBankAuthTitle: String? = null,

        @SerializedName("my_bank_auth_switch") var myBankAuthSwitch: String? = null,

        @SerializedName("my_bank_download_url") var myBankDownloadUrl: String? = null,

        @SerializedName("my_bank_auth_desc") var myBankAuthDesc: String? = null,

        @SerializedName("my_bank_switch") var myBankSwitch: Int? = null,

        @SerializedName("verified") var verified: Int? = null,

        @SerializedName("verified_type") var verifiedType: Int? = null,

        @SerializedName("verify_time") var verifyTime: Long? = null
) : IUserVerifyInfo {
    override val userVerified: Int? get() = verified

    override val userVerifyTime: Long? get() = verifyTime

    override val userVerifyType: Int? get() = verifiedType

    override val netAuthSwitch: Int? get() = myBankSwitch

    /**
     * The agreement text comes from the my_bank_auth_role key. The String my_bank_auth_switch is
     * not exposed here; netAuthSwitch reads the Int my_bank_switch instead.
     */
    override val netAuthAgreement: String? get() = myBankAuthRole

    override val netAuthAppDownloadUrl: String? get() = myBankDownloadUrl
}
