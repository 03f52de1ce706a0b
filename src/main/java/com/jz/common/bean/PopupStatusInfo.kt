/*
 * Holds three nullable popup configurations that Gson fills from the JSON keys named in the
 * annotations.
 */
package com.jz.common.bean

import com.google.gson.annotations.SerializedName

data class PopupStatusInfo(
    @SerializedName("findworker_auth")
    val findWorkerAuth: PopupConfig?,
    @SerializedName("findworker_enterprise_auth")
    val findWorkerEnterpriseAuth: PopupConfig?,
    @SerializedName("findworker_enterprise_vip")
    val findWorkerEnterpriseVip: PopupConfig?,
)
