/*
 * A label group with an id, a name, an is_multi flag where 1 means multi-choice, and its labels.
 */
package com.torlanex.workimpl.ui.labelfilter

import java.io.Serializable

data class WorkLabelsBean(
    val id: Int,
    val name: String,
    val is_multi: Int,
    var list: List<LabelBean> = ArrayList()
) : Serializable
