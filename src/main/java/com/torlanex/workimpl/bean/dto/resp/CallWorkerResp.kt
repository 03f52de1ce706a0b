package com.torlanex.workimpl.bean.dto.resp

/** 招工拨打工人电话结果（service/worker/call） */
data class CallWorkerResp(
    var tel:String? = null,
    var status:Int? = null
)
