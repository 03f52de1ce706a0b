/*
 * Serializable project experience entry in which every field has a default, so it can be built
 * with no arguments, with the text fields starting as empty strings except region.
 */
package com.torlanex.workimpl.bean.workdetail

import java.io.Serializable

data class ProjectExperiencesBean(
    val id: Int? = null,
    val pid: Int? = null,
    val pro_name: String? = "",
    val desc: String? = "",
    val pro_address: String? = "",
    val imgs: List<String>? = null,
    val create_time: Long? = null,
    val region: String? = null
) : Serializable
