/*
 * The In checks search an id set through this node, its children and their children, three levels
 * in all.
 */
package com.torlanex.workimpl.bean.bean

/**
 * 展示用的工种树节点：self 为本节点，children 为下一级节点。
 */
data class WorkTypeWrap(
    val self: WorkTypeBean,
    val children: MutableList<WorkTypeWrap> = mutableListOf()
) {
    /**
     * A null area matches nothing.
     */
    fun selfIn(area: Collection<Long>?): Boolean = area != null && self.id in area

    fun childIn(area: Collection<Long>?) = children.any { it.selfIn(area) }

    fun grandchildIn(area: Collection<Long>?) = children.any { it.childIn(area) }

    /** 自身、子级或孙级是否在 area 中 */
    fun anyIn(area: Collection<Long>?) = selfIn(area) || childIn(area) || grandchildIn(area)
}
