/*
 * Holds a serializable type record with mutable, defaulted fields; only precinct_type may be null.
 */
package com.torlanex.workimpl.bean.workdetail

import java.io.Serializable

data class WorkType(
        var code: Long = 0,
        var name: String = "",
        var level: Int = 0,
        var pid: Long = 0,
        var precinct_type: Int? = 0
) : Serializable
