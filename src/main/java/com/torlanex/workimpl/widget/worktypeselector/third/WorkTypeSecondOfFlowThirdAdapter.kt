/*
 * Shows a flat list of work-type group titles, second-level work types and company posters, with a
 * nested two-column grid of third-level types under each second-level cell. Each WorkTypeItemVo's
 * type picks the cell kind: 1 is a group title, 0 is an expandable second-level type, 2 is a link
 * cell. Shared state is the selected ids and the expanded (group id, second-level id) pairs.
 * resetSelected and submitExpand replace that state and send payload updates only to rows whose
 * look changes. The position helpers rely on each group title coming before its second-level rows.
 */
package com.torlanex.workimpl.widget.worktypeselector.third

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.torlanex.workimpl.widget.worktypeselector.vo.CompanyExclusiveVo
import com.torlanex.workimpl.widget.worktypeselector.vo.WorkTypeItemVo
import com.jz.basic.recyclerview.decoration.SimpleSpaceDecoration
import com.jz.basic.recyclerview.listener.RecyclerViewListenTools
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.common.utils.ImageLoaderHelper
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.databinding.ScaffoldCellOfExceptionBinding
import com.jz.scaffold.dp
import com.jz.scaffold.strokeText
import com.jz.workimpl.databinding.WorkCellWorkTypePosterForFlowBinding
import com.jz.workimpl.databinding.WorkCellWorkTypeSecondForThirdFlowBinding
import com.jz.workimpl.databinding.WorkCellWorkTypeTitleForFlowBinding

/**
 * Each nested third-level grid built in onCreateViewHolder reports taps through
 * level3ItemClickListener, so the caller decides what a tap selects.
 */
class WorkTypeSecondOfFlowThirdAdapter(
    private val level3ItemClickListener: RecyclerViewListenTools.ItemClickListener
) : ListAdapter<Any, ViewBindingHolder<ViewBinding>>(
    object : DiffUtil.ItemCallback<Any>() {
        /**
         * Work types match on both type and id, so a title and a second-level row that share an id
         * are not treated as the same item; posters match on their DTO id.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is WorkTypeItemVo && newItem is WorkTypeItemVo)
                oldItem.type == newItem.type && oldItem.payload.self.id == newItem.payload.self.id
            else if (oldItem is CompanyExclusiveVo && newItem is CompanyExclusiveVo)
                oldItem.companyExclusiveDto.id == newItem.companyExclusiveDto.id
            else oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            //因为使用paylaod了，实际不需要比较内容，这里返回true，让DiffUtil判断认为是相等的
            return true
        }
    }) {

    // Holds the selected work-type ids that every cell compares against; resetSelected never keeps
    // nulls in it.
    private val mSelected = HashSet<Long>()
    // Holds the expanded second-level cells as (group title id, second-level id) pairs, so the
    // same second-level id can be expanded under one group and collapsed under another.
    private val mExpandSet = HashSet<Pair<Long?, Long>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ViewBinding> {
        when (viewType) {
            VIEW_TYPE_LEVEL_1 -> {
                val binding = WorkCellWorkTypeTitleForFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.tvTitle.strokeText(0.8f)
                return ViewBindingHolder(binding)
            }
            VIEW_TYPE_LEVEL_2 -> {
                // Second-level cells each own a nested RecyclerView, its adapter and its click
                // listener, created once per holder and reused across binds.
                val binding = WorkCellWorkTypeSecondForThirdFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                //init
                binding.rvLevel3.layoutManager = GridLayoutManager(binding.rvLevel3.context, 2, GridLayoutManager.VERTICAL, false)
                // The nested grid is shown and hidden when a cell expands, and item animations are
                // turned off there.
                binding.rvLevel3.itemAnimator = null
                binding.rvLevel3.addItemDecoration(SimpleSpaceDecoration(8.dp))
                binding.rvLevel3.adapter = WorkTypeThirdOfFlowThirdAdapter()

                attachOnItemClickListener(binding.rvLevel3, listener = level3ItemClickListener)
                return ViewBindingHolder(binding)
            }
            VIEW_TYPE_Link -> {
                // Link cells reuse the second-level layout but get no nested adapter;
                // onBindWorkTypeLevel2 hides their grid.
                val binding = WorkCellWorkTypeSecondForThirdFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewBindingHolder(binding)
            }
            VIEW_TYPE_POSTER -> {
                val binding = WorkCellWorkTypePosterForFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewBindingHolder(binding)
            }
            else -> {
                // Any unknown view type still gets a valid holder, so an unexpected item shows as
                // an exception cell instead of crashing.
                val binding = ScaffoldCellOfExceptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewBindingHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ViewBinding>, position: Int) {
        val item = getItem(position)
        val viewBinding = holder.viewBinding
        when {
            item is WorkTypeItemVo && viewBinding is WorkCellWorkTypeTitleForFlowBinding -> onBindWorkTypeTitle(viewBinding, item.payload)
            item is WorkTypeItemVo && viewBinding is WorkCellWorkTypeSecondForThirdFlowBinding -> {
                // The row's group comes from the nearest title above it, which is needed to build
                // the expand key.
                onBindWorkTypeLevel2(viewBinding, findGroupByTargetPosition(position)?.self?.id, item)
            }
            item is CompanyExclusiveVo && viewBinding is WorkCellWorkTypePosterForFlowBinding -> onBindingPoster(viewBinding, item)
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ViewBinding>, position: Int, payloads: MutableList<Any>) {
        // The default super implementation runs the full bind, so the payload branches below
        // repeat a full bind's state updates for the same cell.
        super.onBindViewHolder(holder, position, payloads)
        val item = getItem(position)
        val viewBinding = holder.viewBinding
        // Only second-level rows (type 0) react to the select, expand and children payloads.
        if (item is WorkTypeItemVo && item.type == 0 && viewBinding is WorkCellWorkTypeSecondForThirdFlowBinding) {
            val groupId = findGroupByTargetPosition(position)?.self?.id
            val workTypeWrap = item.payload
            if (payloads.contains(PAYLOAD_SELECT_CHANGED)) {
                renderCellSelectStatus(viewBinding, groupId, workTypeWrap)
            }
            if (payloads.contains(PAYLOAD_EXPAND_CHANGED)) {
                renderCellExpandStatus(viewBinding, groupId, workTypeWrap)
            }
            if (payloads.contains(PAYLOAD_CHILDREN_SELECTED_CHANGED)) {
                renderChildrenSelectStatus(viewBinding)
            }
        }
        // Title rows only react to the group payload, which resetSelected sends when a group's
        // match against the selected ids flips.
        if (item is WorkTypeItemVo && item.type == 1 && viewBinding is WorkCellWorkTypeTitleForFlowBinding) {
            if (payloads.contains(PAYLOAD_GROUP_SELECT_CHANGED)) {
                val workTypeWrap = item.payload
                renderCellTitleSelectStatus(viewBinding, workTypeWrap)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is WorkTypeItemVo -> when (item.type) {
                1 -> VIEW_TYPE_LEVEL_1
                2 -> VIEW_TYPE_Link
                0 -> VIEW_TYPE_LEVEL_2
                else -> VIEW_TYPE_UNKNOWN
            }
            item is CompanyExclusiveVo -> VIEW_TYPE_POSTER
            else -> VIEW_TYPE_UNKNOWN
        }
    }

    // Replaces the selected ids and updates only what changed; null input clears the selection,
    // and passing the same set again sends no updates.
    fun resetSelected(selected: Collection<Long>?) {
        //数据同步并刷新UI
        val oldSelected = HashSet(mSelected)
        mSelected.clear()
        selected?.filterNotNullTo(mSelected)
        if (mSelected != oldSelected) {
            //已选内容发生变化，需要刷新全部条目内容
            notifyItemRangeChanged(0, currentList.size, PAYLOAD_CHILDREN_SELECTED_CHANGED)
            //遍历列表更新状态
            for (i in currentList.indices) {
                val item = currentList[i]
                if (item is WorkTypeItemVo && item.type == 0) {
                    // A row is notified only when its match flips; for example, going from {5} to
                    // {7} notifies a row whose wrap matches 5 but not 7, and leaves alone a row
                    // that matches both or neither.
                    if (item.payload.anyIn(oldSelected) xor item.payload.anyIn(mSelected)) {
                        notifyItemChanged(i, PAYLOAD_SELECT_CHANGED)
                    }
                }
                if (item is WorkTypeItemVo && item.type == 1) {
                    if (item.payload.anyIn(oldSelected) xor item.payload.anyIn(mSelected)) {
                        notifyItemChanged(i, PAYLOAD_GROUP_SELECT_CHANGED)
                    }
                }
            }
        }
    }

    // Replaces the expanded set and notifies only second-level rows whose expanded state flipped;
    // null input collapses everything.
    fun submitExpand(expand: Collection<Pair<Long?, Long>>?) {
        val tempOld = HashSet<Pair<Long?, Long>>(mExpandSet)
        mExpandSet.clear()
        if (expand != null) {
            mExpandSet.addAll(expand)
        }
        var groupId: Long? = null
        for (i in currentList.indices) {
            when (val item = currentList[i]) {
                is WorkTypeItemVo -> {
                    when (item.type) {
                        1 -> {
                            // The group id carried forward from the latest title becomes part of
                            // the key for each second-level row after it.
                            groupId = item.payload.self.id
                        }
                        0 -> {
                            // Rows above the first title are keyed with a null group id, so they
                            // match only pairs whose first value is null.
                            if ((tempOld.contains(groupId to item.payload.self.id)) xor (mExpandSet.contains(groupId to item.payload.self.id))) {
                                notifyItemChanged(i, PAYLOAD_EXPAND_CHANGED)
                            }
                        }
                    }
                }
            }
        }
    }

    // Returns null instead of throwing for positions outside the current list.
    fun getItemSafe(position: Int): Any? {
        return if (position in currentList.indices) currentList[position] else null
    }

    // Finds the first title row whose id matches, or -1; second-level rows with the same id are
    // ignored.
    fun getTitlePositionByWorkTypeId(id: Long?): Int {
        for (index in currentList.indices) {
            val item = currentList[index]
            if (item is WorkTypeItemVo && item.type == 1) {
                val workId = item.payload.self.id
                if (workId == id) {
                    return index
                }
            }
        }
        return -1
    }

    // Walks backward from the position itself, so a title position returns its own payload, and a
    // row with no title above it returns null.
    fun findGroupByTargetPosition(position: Int): WorkTypeWrap? {
        return if (position !in currentList.indices) null else {
            //一层级名称一定在二层级分类的前面，向前查找所属分组
            for (index in position downTo 0) {
                val item = currentList[index]
                if (item is WorkTypeItemVo && item.type == 1) {
                    return item.payload
                }
            }
            null
        }
    }

    // Resolves an expand key back to a row index by tracking the current group while walking
    // forward; for example, (10, 42) returns the first type-0 row with id 42 that appears after
    // title 10 and before the next title, else -1.
    fun getContentPositionByCoordinates(groupId: Long?, id: Long?): Int {
        var groupCursor: Long? = null
        for (index in currentList.indices) {
            when (val item = currentList[index]) {
                is WorkTypeItemVo -> {
                    when (item.type) {
                        1 -> {
                            groupCursor = item.payload.self.id
                        }
                        0 -> {
                            if (groupCursor == groupId) {
                                val workId = item.payload.self.id
                                if (workId == id) {
                                    return index
                                }
                            }
                        }
                    }
                }
            }
        }
        return -1
    }

    private fun onBindWorkTypeTitle(binding: WorkCellWorkTypeTitleForFlowBinding, workTypeWrap: WorkTypeWrap) {
        binding.tvTitle.text = workTypeWrap.self.name
        //绑定UI
        renderCellTitleSelectStatus(binding, workTypeWrap)
    }

    private fun onBindWorkTypeLevel2(binding: WorkCellWorkTypeSecondForThirdFlowBinding, groupId: Long?, vo: WorkTypeItemVo) {
        binding.tvTitle.text = vo.payload.self.name
        // Link rows (type 2) are drawn without a grid and never shown as selected.
        if (vo.type == 0) {
            (binding.rvLevel3.adapter as? WorkTypeThirdOfFlowThirdAdapter)?.submitList(getThirdList(vo))
            renderCellSelectStatus(binding, groupId, vo.payload)
            renderCellExpandStatus(binding, groupId, vo.payload)
            renderChildrenSelectStatus(binding)
        } else {
            binding.rvLevel3.isGone = true
            binding.tvTitle.isSelected = false
        }
    }

    private fun onBindingPoster(binding: WorkCellWorkTypePosterForFlowBinding, item: CompanyExclusiveVo) {
        // Big posters get a taller frame with larger corners: a 0.89 ratio and a 14 dp radius,
        // against 1.65 and 8 dp for small ones.
        binding.eflPoster.whRatio = if (item.useBigPoster) 0.89f else 1.65f
        binding.eflPoster.radius = if (item.useBigPoster) 14.dp else 8.dp
        //加载海报
        val workTypes = item.companyExclusiveDto.workTypes
        // Only the first work type's poster is used, falling back to the other size when the
        // preferred one is null; a null url is still passed to the loader.
        val url = workTypes?.firstOrNull()?.let {
            if (item.useBigPoster) {
                it.posterBig ?: it.posterSmall
            } else {
                it.posterSmall ?: it.posterBig
            }
        }
        ImageLoaderHelper.loadPoster(url, binding.ivPoster)
    }

    private fun renderCellTitleSelectStatus(binding: WorkCellWorkTypeTitleForFlowBinding, workTypeWrap: WorkTypeWrap) {
        // The whole title row shows as selected when anyIn finds a match between the group's wrap
        // and the selected ids.
        binding.root.isSelected = workTypeWrap.anyIn(mSelected)
    }

    private fun renderCellSelectStatus(binding: WorkCellWorkTypeSecondForThirdFlowBinding, groupId: Long?, target: WorkTypeWrap) {
        // A second-level title is highlighted when it is either selected or expanded.
        binding.tvTitle.isSelected = target.anyIn(mSelected) || mExpandSet.contains(groupId to target.self.id)
    }

    private fun renderCellExpandStatus(binding: WorkCellWorkTypeSecondForThirdFlowBinding, groupId: Long?, target: WorkTypeWrap) {
        binding.tvTitle.isSelected = target.anyIn(mSelected) || mExpandSet.contains(groupId to target.self.id)
        // The grid is visible only while this exact (group, id) pair is in the expanded set.
        binding.rvLevel3.isGone = !mExpandSet.contains(groupId to target.self.id)
    }

    private fun renderChildrenSelectStatus(bind: WorkCellWorkTypeSecondForThirdFlowBinding) {
        (bind.rvLevel3.adapter as? WorkTypeThirdOfFlowThirdAdapter)?.submitSelected(mSelected)
    }

    private fun getThirdList(vo: WorkTypeItemVo): List<WorkTypeItemVo> {
        return vo.payload.children.map { wrap ->
            val link = wrap.self.link
            val selfLink = wrap.self.link
            val id = vo.payload.self.id
            // A child is a normal third-level cell (type 0) when its link is 0 or equals the
            // parent's id; any other link makes it a link cell (type 2).
            if (link == 0L || selfLink == id) {
                WorkTypeItemVo(wrap, 0)
            } else {
                WorkTypeItemVo(wrap, 2)
            }
        }
    }

    companion object {
        //全选事件
        const val PAYLOAD_GROUP_SELECT_CHANGED = "payload_group_select_changed"
        /**
         * These payload strings are matched with contains in the payload bind, so each must stay
         * distinct.
         */
        const val PAYLOAD_SELECT_CHANGED = "payload_select_changed"
        const val PAYLOAD_EXPAND_CHANGED = "payload_expand_changed"
        const val PAYLOAD_CHILDREN_SELECTED_CHANGED = "payload_children_selected_changed"
        /**
         * View types are mapped from WorkTypeItemVo.type in getItemViewType, where 0 gives level
         * 2, 1 gives level 1 and 2 gives the link cell.
         */
        const val VIEW_TYPE_LEVEL_1 = 1
        const val VIEW_TYPE_LEVEL_2 = 2
        const val VIEW_TYPE_Link = 3
        const val VIEW_TYPE_POSTER = 4
        const val VIEW_TYPE_UNKNOWN = -1
    }
}
