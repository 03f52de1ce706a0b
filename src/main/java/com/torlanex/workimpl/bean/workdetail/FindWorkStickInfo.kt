/*
 * Serializable pin state with a status, an end date and an optional list of pinned cities.
 */
package com.torlanex.workimpl.bean.workdetail

import java.io.Serializable

data class FindWorkStickInfo(
    val stick_status: Int, // 是否置顶
    val stick_time: String,//置顶结束日期
    var stick_scope: List<StickCity>? = null
) : Serializable
