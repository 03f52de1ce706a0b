package com.torlanex.workimpl.bean.worklist

import com.google.gson.annotations.SerializedName

/**
 * jobKong is null when job_kong is absent, not an empty list.
 */
data class MyServiceConfigResult(
    @SerializedName("job_kong")
    val jobKong: List<KingKongConfigBean>?
)
