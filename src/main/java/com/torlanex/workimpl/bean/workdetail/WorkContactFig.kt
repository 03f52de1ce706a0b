/*
 * Data class wrapping a single non-null contact_us string.
 */
package com.torlanex.workimpl.bean.workdetail

data class WorkContactFig(
    val contact_us: String
)
