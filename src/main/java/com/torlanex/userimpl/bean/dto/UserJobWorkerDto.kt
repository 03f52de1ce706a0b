/*
 * The view count sits inside a nullable worker object, and either level may be missing after
 * parsing.
 */
package com.torlanex.userimpl.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * 我的招工被工人查看的情况
 */
data class UserJobWorkerDto(
    @SerializedName("worker")
    var worker: Worker? = null,
) {
    data class Worker(
        @SerializedName("view_total_count")
        var viewTotalCount: Int? = null,
    )
}
