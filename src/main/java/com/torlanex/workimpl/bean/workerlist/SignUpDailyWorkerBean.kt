/*
 * Holds a Gson-parsed sign-up summary: a signed-up worker count plus the list of signed-up
 * workers.
 */
package com.torlanex.workimpl.bean.workerlist

import com.google.gson.annotations.SerializedName

data class SignUpDailyWorkerBean(
    @SerializedName("sign_up_worker_num")
    var signUpWorkerNum: Int? = 0,
    @SerializedName("list")
    var list: List<SignUpWorkerBean>?
)
