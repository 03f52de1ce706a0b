/*
 * Immutable record of project, times, number_people and consumeNum; all fields required.
 */
package com.jz.common.bean

data class PayBatchAccountBean(
    val project: String,
    val times: String,
    val number_people: Int,
    val consumeNum: Int
)
