/*
 * Every level of status_info → jumbo_package → show is nullable, so a reader must null-check all
 * three before treating the popup as wanted.
 */
package com.torlanex.userimpl.bean

import com.google.gson.annotations.SerializedName

/**
 * 系统弹窗状态(service/system/popup/status?windows=jumbo_package)
 */
data class SystemPopupStatusBean(
    @SerializedName("status_info")
    var statusInfos: StatusInfos? = null,
) {
    data class StatusInfos(
        @SerializedName("jumbo_package")
        var jumboPackage: JumboPackage? = null,
    )

    /** 大额充值套餐弹窗：show 为 true 时需要展示 */
    data class JumboPackage(
        @SerializedName("show")
        var show: Boolean? = null,
    )
}
