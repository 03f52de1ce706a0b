/*
 * Config entry with a name, a status and an active version, defaulting to empty and zero.
 */
package com.torlanex.workimpl.bean.workdetail

data class WorkDetailIntegralConfig(
    val name: String="",
    val status: Int=0, // 状态
    val active_version: String="" // 生效版本
)
