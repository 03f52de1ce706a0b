/*
 * Gson-mapped record for one signed-up worker: id, head picture and telephone, each possibly null.
 */
package com.torlanex.workimpl.bean.workerlist

import com.google.gson.annotations.SerializedName

data class SignUpWorkerBean(
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("head_pic")
    val headPic: String?,
    @SerializedName("telephone")
    val telephone: String?
)
