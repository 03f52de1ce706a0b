/*
 * Serializable company record with an ID, a name and a job count.
 */
package com.torlanex.workimpl.bean.workdetail

import java.io.Serializable

data class CompanyInfo(
    val id: Long, val name: String, val job_count: Int
) : Serializable
