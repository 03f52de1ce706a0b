/*
 * Holds a serializable property record whose fields all have defaults, so it can be built with no
 * arguments.
 */
package com.torlanex.workimpl.bean.workdetail

import java.io.Serializable

/**
 * Only name, type and unit can change after construction.
 */
data class WorkProperty(
        val property_id: Long = 0,
        val property_ids: List<Int> = ArrayList(),
        val type_id: Long = 0,
        val note: String = "",
        var name: String = "",
        var type: Int = 0,
        var unit: String = "",
        val level: Int = 0,
        val id: Int = 0,
        val code: Int = 0
) : Serializable
