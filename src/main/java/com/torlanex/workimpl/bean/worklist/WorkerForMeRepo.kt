package com.torlanex.workimpl.bean.worklist

import com.google.gson.annotations.SerializedName

/** 当前用户的找活名片信息 */
data class WorkerForMeRepo(
    @SerializedName("user_info") var userInfo:com.torlanex.workimpl.bean.workdetail.WorkUserInfo? = null
)
