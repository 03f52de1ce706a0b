package com.torlanex.workimpl.bean.dto.resp

/** 刷新找活名片结果；freshType 1 表示已刷新，需重新加载名片信息 */
data class WorkerBusinessCardResp(
    var freshType: Int? = null,
    var need_buy: Int? = null,
    var msg: String? = null
)
