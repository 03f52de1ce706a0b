package com.torlanex.workimpl.bean.dto.resp

/** 找活拨打招工电话结果（service/jobs/call） */
data class CallEmployerResp(
    var tel:String? = null,
    var status:Int? = null
)
