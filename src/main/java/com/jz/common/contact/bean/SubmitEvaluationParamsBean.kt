package com.jz.common.contact.bean

/**
 * 提交评价参数；intentionStatus / evaluationWordId 为 -1 表示未选择
 */
data class SubmitEvaluationParamsBean(
    val pid: Long,
    val intentionStatus: Int = -1,
    val evaluationWordId: Int = -1,
    val evaluationContent: String = "",
)
