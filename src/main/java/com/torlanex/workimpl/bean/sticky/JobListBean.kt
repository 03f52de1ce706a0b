/*
 * Holds one job entry with its tags, stick infos, city and type fields as a Java-serializable data
 * class.
 */
package com.torlanex.workimpl.bean.sticky

import com.torlanex.workimpl.bean.workdetail.WorkProperty
import java.io.Serializable

/**
 * Every parameter has a default, so an empty call gives status 1, empty lists and strings, and
 * null pub_type.
 */
data class JobListBean(
    val pid: Int = 0,
    val title: String = "",
    val tags: List<WorkProperty> = arrayListOf(),
    val status: Int = 1,
    val stick_infos: List<StickInfoBean> = arrayListOf(),
    val city_code: String = "",
    val city_name: String = "",
    val work_type: Int = 0,
    val pub_type: Int? = null
) : Serializable {
}
