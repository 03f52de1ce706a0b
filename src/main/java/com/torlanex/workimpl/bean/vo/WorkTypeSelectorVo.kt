/*
 * Holds a work type, its child entries and a display type for a selector, and checks whether the
 * node, a child or a grandchild has an ID in a given set.
 */
package com.torlanex.workimpl.bean.vo

import com.torlanex.workimpl.bean.bean.WorkTypeBean

data class WorkTypeSelectorVo(
    val self: WorkTypeBean, val children: List<WorkTypeSelectorVo>, @Type val type: Int,
    val displayAnchor: Long?,
    var index: List<String>? = null,
) {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Type

    companion object {
        const val TYPE_SELECT_PARENT = 1
        const val TYPE_TITLE = 2
        const val TYPE_NORMAL = 3
        const val TYPE_LINK = 4
    }

    /**
     * A null set counts as no match.
     */
    fun selfIn(area: Collection<Long>?): Boolean { return self.id in (area ?: return false) }

    fun childIn(area: Collection<Long>?) = when (self.level) {
        3 -> false
        else -> children.any { it.selfIn(area) }
    }

    /**
     * Levels 2 and 3 skip the search, while other levels ask each child's childIn.
     */
    fun grandchildIn(area: Collection<Long>?) = when (self.level) {
        3, 2 -> false
        else -> children.any { it.childIn(area) }
    }

    fun anyIn(area: Collection<Long>?) =
        selfIn(area) || childIn(area) || grandchildIn(area)
}
