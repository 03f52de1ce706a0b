package com.torlanex.workimpl.bean

/** 联系工人扣费结果（service/worker/v2/privacy/call_bean） */
data class CallPhoneChargingBean(
    var status:Int? = null,
    var msg:String? = null,
    var beans_total:Int? = null
)
