package com.torlanex.workimpl.bean

/** 工人隐私号列表（service/worker/v2/privacy/call） */
data class CallPhoneListBean(
    var list:List<String>? = null,
    var tel:String? = null,
    /** 真实号码(service/jobs/v2/privacy/real_phone) */
    @com.google.gson.annotations.SerializedName("tel_phone")
    var telPhone: List<String>? = null
)
