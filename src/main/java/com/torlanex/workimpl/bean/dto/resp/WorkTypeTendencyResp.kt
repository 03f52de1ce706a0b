package com.torlanex.workimpl.bean.dto.resp

/** 工种倾向性查询结果（按关键词联想的工种），分页 */
data class WorkTypeTendencyResp(
    var tendencys: List<WorkTypeTendencyWorkDto>? = null,
    var totalPage: Int? = null
)
