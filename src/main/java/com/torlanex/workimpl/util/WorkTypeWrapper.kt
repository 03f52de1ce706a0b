/*
 * Builds a display tree from a flat set of work types and their parent links, so a single type can
 * appear under several parents.
 */
package com.torlanex.workimpl.util

import com.torlanex.workimpl.bean.bean.WorkTypeBean
import com.torlanex.workimpl.bean.bean.WorkTypeWrap

object WorkTypeWrapper {

    /**
     * 把工种集合和 (id, pid) 关系组装成三级树。一个工种可挂在多个父级下（关系中有多条）。
     * 每一级按 sort 排序；一级为 level 1 的工种。
     */
    @JvmStatic
    fun wrapToDisplay(types: Set<WorkTypeBean>, relations: Set<Pair<Long, Long?>>): List<WorkTypeWrap> {
        val byId = types.associateBy { it.id }
        val childrenOf = HashMap<Long, MutableList<WorkTypeBean>>()
        // With no relations given, each type's own pid becomes its only parent link. Links whose
        // id is not in types are skipped.
        val edges = relations.ifEmpty { types.map { it.id to it.pid }.toSet() }
        edges.forEach { (id, pid) ->
            val child = byId[id] ?: return@forEach
            if (pid != null) childrenOf.getOrPut(pid) { mutableListOf() }.add(child)
        }
        fun build(bean: WorkTypeBean, depth: Int): WorkTypeWrap {
            // Nodes at depth 3 get no children, which caps the tree at three levels.
            val kids = if (depth >= 3) emptyList() else childrenOf[bean.id].orEmpty()
            return WorkTypeWrap(bean, kids.sortedBy { it.sort ?: 0 }.map { build(it, depth + 1) }.toMutableList())
        }
        return types.filter { it.level == 1 }.sortedBy { it.sort ?: 0 }.map { build(it, 1) }
    }
}
