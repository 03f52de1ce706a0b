/*
 * Holds a visible slice of a work-type hierarchy, made of the selected ids in target, the
 * work-type items in area and parent-to-child id pairs in adj, and turns it into selection and
 * display lists. Lookups walk upward through each item's pid and level (1 to 3) within area. They
 * also fill exclusive fields in place on the shared area objects, so later calls see the values
 * written by earlier ones. Parcel writing and reading must keep the same field order: target, then
 * area, then adj.
 */
package com.torlanex.workimpl.bean.bean

import android.os.Parcel
import android.os.Parcelable
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto

/**
 *
 * @param target 目标点 (选中的工种的id)
 * @param area 可视区域内的工种
 * @param adj 可视区域内的工种关系
 */
data class WorkTypeSubgraph(
    val target: List<Long> = ArrayList(),
    val area: List<WorkTypeDto> = ArrayList(),
    val adj: Set<Pair<Long, Long>>
) : Parcelable {

    /**
     * 已选的工种
     */
    fun getSelectedList(): List<WorkTypeDto> {
        // Each target id is matched to its area item, ids with no match are dropped, and the
        // result keeps target order. apply changes the area instance itself, not a copy.
        return target.mapNotNull { selected ->
            area.find { selected == it.id }?.apply {
                // An exclusive item with no companyExclusive takes it from its level-1 ancestor,
                // if that ancestor is in area.
                if (this.exclusive == 1 && this.companyExclusive.isNullOrEmpty()) {
                    companyExclusive = queryLevel1WorkType(this)?.companyExclusive
                }
                // An exclusive level-3 item takes precinctCate from its level-2 parent. If that
                // value is null or empty, it falls back to the grandparent.
                if (level == 3 && this.exclusive == 1) {
                    val level2 = getSelectedWorkTypeById(pid)
                    precinctCate = level2?.precinctCate
                    if (precinctCate.isNullOrEmpty()) {
                        precinctCate = getSelectedWorkTypeById(level2?.pid)?.precinctCate
                    }
                }
            }
        }
    }

    private fun getSelectedWorkTypeById(id: Long?): WorkTypeDto? {
        if (id == null) return null
        return area.find { id == it.id }
    }

    /**
     * 已选的二级工种
     */
    fun getSelectedLevel2List(): List<WorkTypeDto> {
        // Each selected item's pid is looked up among the level-2 items. Items whose parent is not
        // a level-2 item in area are dropped here.
        val list = getSelectedList().mapNotNull { level3WorkType ->
            val companyExclusive = level3WorkType.let { queryLevel2WorkType(it) }
            if (companyExclusive?.exclusive == 1 && companyExclusive.companyExclusive.isNullOrEmpty()) {
                companyExclusive.companyExclusive = queryLevel1WorkType(companyExclusive)?.companyExclusive
            }
            if (companyExclusive?.exclusive == 1 && companyExclusive.precinctCate.isNullOrEmpty()) {
                companyExclusive.precinctCate = queryLevel1WorkType(companyExclusive)?.precinctCate
            }
            companyExclusive
        }
        // Parents come back as the same area instances, so two selected children of one parent
        // yield that parent once.
        return list.distinct()
    }

    /**
     * 查找该工种的一级工种, 可为空
     */
    private fun queryLevel1WorkType(workTypeDto: WorkTypeDto): WorkTypeDto? {
        // The lookup goes up at most two levels. An item at any level other than 2 or 3 returns
        // null.
        val level1List = area.filter { it.level == 1 }
        val level2List = area.filter { it.level == 2 }
        var level2: WorkTypeDto? = null
        if (workTypeDto.level == 2) {
            // A null pid is compared as 0L, so it matches only an item whose id is 0.
            level2 = level1List.find { it.id == (workTypeDto.pid ?: 0L) }
        }
        if (workTypeDto.level == 3) {
            // For level 3, the lookup finds the level-2 parent and then that parent's level-1
            // parent. Any missing link gives null.
            level2 = level2List.find { it.id == (workTypeDto.pid ?: 0L) }?.let { level1 ->
                level1List.find { it.id == (level1.pid ?: 0L) }
            }
        }
        return level2
    }

    /**
     * 三级工种查找二级工种
     */
    private fun queryLevel2WorkType(level3WorkType: WorkTypeDto): WorkTypeDto? {
        val level2List = area.filter { it.level == 2 }
        val level2 = level2List.find { it.id == (level3WorkType.pid ?: 0L) }
        return level2
    }

    /**
     * 返回解析后的展示列表
     * 含义：
     * 返回已选的一级工种，以及 area 中与已选二级工种或包含全部已选三级工种的父点相邻的点（不含 id 为 -11 的点）
     */
    fun getLevel1DisplayContainsAllTarget(): Set<WorkTypeDto> {
        // 2. 构建可见子图邻接表
        val adjList = adj.groupBy { it.first }.mapValues { value -> value.value.map { it.second }.toSet() }
        // 3. 项目部分为一级工种的点
        val selectedList = area.filter { this.target.contains(it.id) }.toSet()
        val level1Selected = selectedList.filter { it.level == 1 }.toSet()
        val level3Selected = selectedList.filter { it.level == 3 }.mapNotNull { it.id }.toSet()
        val level2Selected = selectedList.filter { it.level == 2 }.mapNotNull { it.id }.toSet()
        // Example: adj {(5,7),(5,8),(6,7)} with selected level-3 ids {7,8} gives parents {5}. If
        // no level-3 id is selected, all() is true, so every parent key in adj qualifies.
        val parents = adjList.filter { level3Selected.all { children -> children in it.value } }.keys
        // 3. 选中的二级工种，以及子点包含全部已选三级工种的父点
        val outLevel1List = level2Selected + parents

        // Takes the keys one step above, meaning any parent whose children include a selected
        // level-2 id or one of the parents found above.
        val outputLevel1List = adjList.filter { outLevel1List.any { children -> children in it.value } }.keys
        val displayResult = level1Selected + area.filter { outputLevel1List.contains(it.id) }.toMutableSet()
        // Items with id -11 are removed from the combined set.
        return displayResult.filter {
            it.id != -11L
        }.toSet()

    }

    /**
     * 返回解析后的展示列表
     * 返回已选的二级工种，以及 area 中子点包含全部已选三级工种的父点
     */
    fun getLevel2DisplayContainsAllTarget(): Set<WorkTypeDto> {
        // Maps each parent id to its set of child ids. Duplicate pairs collapse into one entry.
        val adjList = adj.groupBy { it.first }.mapValues { value -> value.value.map { it.second }.toSet() }
        // 3. 项目部分为二、三级工种的点
        val selectedList = area.filter { target.contains(it.id) }.toSet()
        val selectedLevel2List = selectedList.filter { it.level == 2 }.toSet()
        val selectedLevel3List = selectedList.filter { it.level == 3 }.mapNotNull { it.id }.toSet()
        val parents = adjList.filter { selectedLevel3List.all { children -> children in it.value } }.keys
        val outputLevel2List = parents
        val result = selectedLevel2List + area.filter { outputLevel2List.contains(it.id) }.toMutableSet()

        // Fills companyExclusive on the returned area instances, which changes them for every
        // other caller too.
        result.forEach {
            if (it.exclusive == 1 && it.companyExclusive.isNullOrEmpty()) {
                it.companyExclusive = queryLevel1WorkType(it)?.companyExclusive
            }
        }
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each collection is written as its count followed by its items. createFromParcel reads
        // them back in exactly this order.
        out.writeInt(target.size)
        target.forEach { out.writeLong(it) }

        out.writeInt(area.size)
        area.forEach { it.writeToParcel(out, flags) }

        out.writeInt(adj.size)
        // Each Pair is written through writeSerializable, which works because kotlin.Pair is
        // Serializable.
        adj.forEach { out.writeSerializable(it) }

    }

    companion object CREATOR : Parcelable.Creator<WorkTypeSubgraph> {
        override fun createFromParcel(parcel: Parcel): WorkTypeSubgraph {
            val targetSize = parcel.readInt()
            val targetList = ArrayList<Long>(targetSize)
            for (i in 0 until targetSize) {
                targetList.add(parcel.readLong())
            }
            val areaSize = parcel.readInt()

            val areaList = ArrayList<WorkTypeDto>(areaSize)
            for (i in 0 until areaSize) {
                areaList.add(WorkTypeDto.CREATOR.createFromParcel(parcel))
            }

            val adjSize = parcel.readInt()
            // LinkedHashSet keeps the pairs in the order they were written.
            val adjSet = LinkedHashSet<Pair<Long, Long>>(adjSize)
            for (i in 0 until adjSize) {
                @Suppress("UNCHECKED_CAST")
                adjSet.add(parcel.readSerializable() as Pair<Long, Long>)
            }
            return WorkTypeSubgraph(targetList, areaList, adjSet)
        }

        override fun newArray(size: Int): Array<WorkTypeSubgraph?> {
            return arrayOfNulls(size)
        }
    }

}
