/*
 * Shows a flat list of WorkTypeSelectorVo rows in a RecyclerView. Rows of type 2 become title
 * cells. Rows of type 1 and 3 become level-2 cells, each holding a nested two-column grid of their
 * children through WorkTypeSelectorLevel3Adapter. Rows of type 4 become link cells with that grid
 * hidden. Two sets of state are shared across all rows: the selected ids and the expanded (group
 * id, item id) keys. Callers replace these sets through submitSelected and submitExpands, which
 * compare them with the previous sets and send payload notifications so that only changed rows
 * rebind, while full binds read the sets as they stand at bind time.
 */
package com.torlanex.workimpl.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity
import com.jz.basic.recyclerview.decoration.SimpleSpaceDecoration
import com.jz.basic.recyclerview.listener.RecyclerViewListenTools
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.ThemeUtils
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.databinding.ScaffoldCellOfExceptionBinding
import com.jz.scaffold.dp
import com.jz.scaffold.strokeText
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkCellWorkTypeLevel2ForFlowBinding
import com.jz.workimpl.databinding.WorkCellWorkTypeTitleForFlowBinding

/**
 * selectableFlag is read as bit flags, and a null flag counts as having no bits set. The click
 * listener, when given, is attached to every nested grid as its holder is created.
 */
class WorkTypeSelectorLevel2Adapter(
    @WorkTypeSelectorActivity.SelectableFlag
    private val selectableFlag: Int?,
    private val level3ItemClickListener: RecyclerViewListenTools.ItemClickListener?
) : ListAdapter<WorkTypeSelectorVo, ViewBindingHolder<ViewBinding>>(object : DiffUtil.ItemCallback<WorkTypeSelectorVo>() {
    override fun areItemsTheSame(oldItem: WorkTypeSelectorVo, newItem: WorkTypeSelectorVo): Boolean {
        // Two rows are the same row only when both self.id and type match, so the same id under
        // another type is treated as a remove plus an insert.
        return oldItem.self.id == newItem.self.id && oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: WorkTypeSelectorVo, newItem: WorkTypeSelectorVo): Boolean {
        // Selection and expansion are not part of content equality, so changing them never
        // triggers a diff rebind; they reach rows only through the payload notifications below.
        // Children are compared with their own equals.
        return oldItem.self.name == newItem.self.name
                && oldItem.type == newItem.type
                && oldItem.children == newItem.children
    }

}) {

    companion object {
        /**
         * Only the expand payload is public; the other payload names are used internally by
         * submitSelected. The view type numbers are internal and are mapped from item.type by
         * getItemViewType.
         */
        const val PAYLOAD_EXPAND_CHANGED = "payload_expand_changed"
        private const val PAYLOAD_GROUP_SELECT_CHANGED = "payload_group_select_changed"
        private const val PAYLOAD_ITEM_SELECT_CHANGED = "payload_item_select_changed"
        private const val PAYLOAD_CHILDREN_SELECT_CHANGED = "payload_children_select_changed"
        private const val VIEW_TYPE_UNKNOWN = -1
        private const val VIEW_TYPE_TITLE = 1
        private const val VIEW_TYPE_ITEM = 2
        private const val VIEW_TYPE_LINK = 3
    }

    // This set is replaced in place by submitSelected and read during both full and payload binds.
    private val mSelectedIds: MutableSet<Long> = hashSetOf()

    //展开状态:<组id?，二级分类id>
    private val mExpands: MutableSet<Pair<Long?, Long?>> = hashSetOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ViewBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                ViewBindingHolder(
                    WorkCellWorkTypeTitleForFlowBinding.inflate(layoutInflater, parent, false)
                )
            }

            VIEW_TYPE_ITEM, VIEW_TYPE_LINK -> {
                ViewBindingHolder<ViewBinding>(
                    WorkCellWorkTypeLevel2ForFlowBinding.inflate(layoutInflater, parent, false).apply {
                        // Each nested grid gets its layout manager, decoration and adapter once,
                        // at creation, and keeps them across recycles. With the item animator set
                        // to null, selection changes redraw the grid cells without animation.
                        rvLevel3.layoutManager = GridLayoutManager(rvLevel3.context, 2, GridLayoutManager.VERTICAL, false)
                        rvLevel3.itemAnimator = null
                        rvLevel3.addItemDecoration(SimpleSpaceDecoration(12.dp))
                        rvLevel3.adapter = WorkTypeSelectorLevel3Adapter()
                        level3ItemClickListener?.let { attachOnItemClickListener(rvLevel3, listener = it) }
                    }
                )
            }

            else -> {
                // Fallback for VIEW_TYPE_UNKNOWN, i.e. any item type other than 1, 2, 3 or 4.
                ViewBindingHolder(
                    ScaffoldCellOfExceptionBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ViewBinding>, position: Int) {
        // The binding type checks guard each branch, so a holder whose binding does not match the
        // row's view type is left untouched.
        val item = getItem(position)
        val viewBinding = holder.viewBinding
        when (getItemViewType(position)) {
            VIEW_TYPE_TITLE -> {
                if (viewBinding is WorkCellWorkTypeTitleForFlowBinding) {
                    onBindTitleView(viewBinding, item)
                }
            }

            VIEW_TYPE_ITEM -> {
                if (viewBinding is WorkCellWorkTypeLevel2ForFlowBinding) {
                    // Item rows need the group anchor found above them to look up their expand
                    // key.
                    onBindItemView(viewBinding, item, findAnchorByPosition(position))
                }
            }

            VIEW_TYPE_LINK -> {
                if (viewBinding is WorkCellWorkTypeLevel2ForFlowBinding) {
                    onBindLinkView(viewBinding, item)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ViewBinding>, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind; super routes it to the two-argument
        // onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            val itemViewType = getItemViewType(position)
            val viewBinding = holder.viewBinding
            // Several payloads can arrive merged in one list, so each one is checked independently
            // rather than in an else-if chain, and the group anchor is looked up once for all of
            // them.
            val groupId = findAnchorByPosition(position)
            if (payloads.contains(PAYLOAD_GROUP_SELECT_CHANGED)) {
                //一级分类选中状态变更
                if (itemViewType == VIEW_TYPE_TITLE) {
                    if (viewBinding is WorkCellWorkTypeTitleForFlowBinding) {
                    }
                }
            }
            if (payloads.contains(PAYLOAD_ITEM_SELECT_CHANGED)) {
                //二级分类自身选中状态变更，用于设置高亮状态
                if (itemViewType == VIEW_TYPE_ITEM) {
                    if (viewBinding is WorkCellWorkTypeLevel2ForFlowBinding) {
                        renderLevel2HighlightStatus(viewBinding, item, groupId)
                    }
                }
            }
            if (payloads.contains(PAYLOAD_CHILDREN_SELECT_CHANGED)) {
                //三级分类选中状态变更
                if (itemViewType == VIEW_TYPE_ITEM) {
                    if (viewBinding is WorkCellWorkTypeLevel2ForFlowBinding) {
                        renderItemChildrenSelectChanged(viewBinding, mSelectedIds)
                    }
                }
            }
            //展开状态
            if (payloads.contains(PAYLOAD_EXPAND_CHANGED)) {
                //三级分类展示状态变更
                if (itemViewType == VIEW_TYPE_ITEM) {
                    if (viewBinding is WorkCellWorkTypeLevel2ForFlowBinding) {
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Types 1 and 3 share the level-2 cell layout. Any other value, for example 5, maps to
        // VIEW_TYPE_UNKNOWN and gets the exception cell.
        return when (getItem(position).type) {
            1, 3 -> VIEW_TYPE_ITEM
            2 -> VIEW_TYPE_TITLE
            4 -> VIEW_TYPE_LINK
            else -> VIEW_TYPE_UNKNOWN
        }
    }

    private fun onBindTitleView(viewBinding: WorkCellWorkTypeTitleForFlowBinding, item: WorkTypeSelectorVo) {
        viewBinding.tvTitle.text = item.self.name
    }

    // Binding replaces the nested list with item.children and shows the grid only when bit 8 is
    // set in the flag. For example, flag 12 gives 12 and 8 = 8, so the grid is visible; flag 4
    // gives 0, so it is hidden.
    private fun onBindItemView(viewBinding: WorkCellWorkTypeLevel2ForFlowBinding, item: WorkTypeSelectorVo, groupId: Long?) {
        viewBinding.tvTitle.text = item.self.name
        viewBinding.tvTitle.strokeText(1.0f)
        val level3Adapter = viewBinding.rvLevel3.adapter as? WorkTypeSelectorLevel3Adapter
        level3Adapter?.submitList(item.children)
        viewBinding.rvLevel3.isVisible = selectableFlag != null && (selectableFlag and 8) == 8
        // Highlight first, then push the current selected set into the nested adapter so its cells
        // show selection for the new children.
        renderLevel2HighlightStatus(viewBinding, item, groupId)
        renderItemChildrenSelectChanged(viewBinding, mSelectedIds)
    }

    private fun onBindLinkView(viewBinding: WorkCellWorkTypeLevel2ForFlowBinding, item: WorkTypeSelectorVo) {
        viewBinding.tvTitle.text = item.self.name
        // Link rows share the holder type with item rows, so a recycled holder may still have a
        // visible grid; hiding it here is needed.
        viewBinding.rvLevel3.isVisible = false
    }

    private fun renderTitleSelectStatus(viewBinding: WorkCellWorkTypeTitleForFlowBinding, item: WorkTypeSelectorVo) {
        viewBinding.root.isSelected = item.anyIn(mSelectedIds)
    }

    private fun renderItemChildrenSelectChanged(viewBinding: WorkCellWorkTypeLevel2ForFlowBinding, selectedIds: Collection<Long>) {
        val level3Adapter = viewBinding.rvLevel3.adapter as? WorkTypeSelectorLevel3Adapter
        level3Adapter?.submitSelected(selectedIds)
    }

    // Only type 3 rows change colour with selection. For example, a type 3 row with id 7 and
    // selected ids {7} gets the primary colour, while a type 1 row always gets the dark colour.
    private fun renderLevel2HighlightStatus(viewBinding: WorkCellWorkTypeLevel2ForFlowBinding, item: WorkTypeSelectorVo, groupId: Long?) {
        val context = viewBinding.root.context
        if (item.type == 3) {
            val color = if (mSelectedIds.contains(item.self.id)) {
                ContextCompat.getColor(context, R.color.scaffold_primary)
            } else {
                ContextCompat.getColor(context, R.color.scaffold_fg_dark_2)
            }
            viewBinding.tvTitle.setTextColor(color)
        } else {
            viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.scaffold_fg_dark_2))
        }
    }

    private fun renderItemSelectStatus(viewBinding: WorkCellWorkTypeLevel2ForFlowBinding, item: WorkTypeSelectorVo, groupId: Long?) {
        val enableGroup = selectableFlag != null && (selectableFlag and 4) == 4
        val enableLast = selectableFlag != null && (selectableFlag and 8) == 8
        val expand = mExpands.contains(groupId to item.self.id)
        val context = viewBinding.root.context
        if (enableGroup) {
            val link = item.children.filter {
                it.type == 3 && it.self.level == 3
            }
            if (enableLast && item.children.isNotEmpty()) {
                if (link.size == 1 && item.self.name == link[0].self.name) {
                    if (item.children[0].selfIn(mSelectedIds)) {
                        viewBinding.tvTitle.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
                        viewBinding.root.setBackgroundResource(R.drawable.work_bg_tab_selected)
                    } else {
                        viewBinding.tvTitle.setTextColor(ThemeUtils.getThemeColor(context, R.attr.scaffold_theme_dark_3_color))
                        viewBinding.root.setBackgroundResource(R.drawable.work_bg_tab_unselected)
                    }
                } else {
                    viewBinding.root.setBackgroundResource(R.drawable.work_bg_tab_unselected)
                    if (item.childIn(mSelectedIds)) {
                        viewBinding.tvTitle.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
                    } else if (expand) {
                        viewBinding.tvTitle.setTextColor(ThemeUtils.getThemeColor(context, R.attr.scaffold_theme_dark_2_color))
                    } else {
                        viewBinding.tvTitle.setTextColor(ThemeUtils.getThemeColor(context, R.attr.scaffold_theme_dark_3_color))
                    }
                }
            } else {
                if (item.selfIn(mSelectedIds)) {
                    viewBinding.tvTitle.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
                    viewBinding.root.setBackgroundResource(R.drawable.work_bg_tab_selected)
                } else {
                    viewBinding.tvTitle.setTextColor(ThemeUtils.getThemeColor(context, R.attr.scaffold_theme_dark_3_color))
                    viewBinding.root.setBackgroundResource(R.drawable.work_bg_tab_unselected)
                }
            }
        } else {
            viewBinding.root.setBackgroundResource(R.drawable.work_bg_tab_unselected)
            if (enableLast) {
                //自身展开状态
                if (item.children.size == 1 && TextUtils.equals(item.self.name, item.children[0].self.name)) {
                    // 二级分类只有和自己一样的三级分类
                    if (item.children[0].selfIn(mSelectedIds)) {
                        viewBinding.tvTitle.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
                        viewBinding.root.setBackgroundResource(R.drawable.work_bg_tab_selected)
                    } else {
                        viewBinding.tvTitle.setTextColor(ThemeUtils.getThemeColor(context, R.attr.scaffold_theme_dark_3_color))
                        viewBinding.root.setBackgroundResource(R.drawable.work_bg_tab_unselected)
                    }
                } else {
                    if (item.childIn(mSelectedIds)) {
                        viewBinding.tvTitle.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
                    } else if (expand) {
                        viewBinding.tvTitle.setTextColor(ThemeUtils.getThemeColor(context, R.attr.scaffold_theme_dark_2_color))
                    } else {
                        viewBinding.tvTitle.setTextColor(ThemeUtils.getThemeColor(context, R.attr.scaffold_theme_dark_3_color))
                    }
                }
            } else {
                viewBinding.tvTitle.setTextColor(ThemeUtils.getThemeColor(context, R.attr.scaffold_theme_dark_3_color))
            }
        }
    }

    private fun renderItemExpandStatus(viewBinding: WorkCellWorkTypeLevel2ForFlowBinding, item: WorkTypeSelectorVo, groupId: Long?) {
        val isOnlySelf = item.children.size == 1 && TextUtils.equals(item.self.name, item.children[0].self.name)//二级分类只有和自己一样的三级分类
        val expand = mExpands.contains(groupId to item.self.id)
        viewBinding.rvLevel3.isVisible = expand && !isOnlySelf
    }

    fun getItemSafe(position: Int): WorkTypeSelectorVo? {
        // Returns null instead of throwing for a position outside the current list, such as a
        // stale adapter position.
        return if (position in 0..<currentList.size) {
            getItem(position)
        } else {
            null
        }
    }

    // Walks backward from the row itself to index 0 and returns the first non-null displayAnchor.
    // For example, with rows [title anchor 10, item, item], position 2 gives 10. It gives null
    // when the position is out of range or no row above has an anchor.
    fun findAnchorByPosition(position: Int): Long? {
        if (position in 0..<currentList.size) {
            for (index in position downTo 0) {
                val anchor = currentList[index]
                if (anchor.displayAnchor != null) {
                    return anchor.displayAnchor
                }
            }
        }
        return null
    }

    // Returns the first index whose displayAnchor equals id, so passing null matches the first row
    // without an anchor. Returns -1 when nothing matches.
    fun findPositionByAnchor(id: Long?): Int {
        currentList.forEachIndexed { index, anchor ->
            if (anchor.displayAnchor == id) {
                return index
            }
        }
        return -1
    }

    fun submitSelected(selectedIds: Collection<Long>) {
        // The snapshot is taken before clearing, because mSelectedIds is mutated in place. When
        // the new set equals the old one, no notifications are sent.
        val oldSelectedIds = mSelectedIds.toSet()
        mSelectedIds.clear()
        mSelectedIds.addAll(selectedIds)
        if (mSelectedIds == oldSelectedIds) {
            return
        }
        currentList.forEachIndexed { index, it ->
            when (getItemViewType(index)) {
                VIEW_TYPE_TITLE -> {
                    //比较  旧选中和新选中 切换跳变状态后都存在，则不变
                    if (!(it.anyIn(oldSelectedIds) xor it.anyIn(mSelectedIds))) {
                        return@forEachIndexed
                    }
                    notifyItemChanged(index, PAYLOAD_GROUP_SELECT_CHANGED)
                }
                VIEW_TYPE_ITEM -> {
                    //三级分类选中状态变更,二级分类背景变化
                    notifyItemChanged(index, PAYLOAD_CHILDREN_SELECT_CHANGED)

                    //二级分类自身选中状态变更
                    val newCurrentIsSelected = it.selfIn(mSelectedIds)
                    val oldCurrentIsSelected = it.selfIn(oldSelectedIds)
                    if (newCurrentIsSelected xor oldCurrentIsSelected) {
                        //状态变更
                        notifyItemChanged(index, PAYLOAD_ITEM_SELECT_CHANGED)
                    }
                }
            }
        }
    }

    // Passing null clears every expansion.
    fun submitExpands(expands: Collection<Pair<Long?, Long?>>?) {
        val oldExpands = mExpands.toSet()
        mExpands.clear()
        if (expands != null) {
            mExpands.addAll(expands)
        }
        // parentLinkId holds the id of the most recent type 2 row, and type 3 rows before any
        // title use null. Only type 3 rows are checked, and a row is notified when its key moved
        // into or out of the set.
        var parentLinkId: Long? = null
        currentList.forEachIndexed { index, model ->
            when (model.type) {
                2 -> {
                    parentLinkId = model.self.id
                }

                3 -> {
                    //变更状态
                    val id = parentLinkId to model.self.id
                    if ((id in oldExpands) xor (id in mExpands)) {
                        notifyItemChanged(index, PAYLOAD_EXPAND_CHANGED)
                    }
                }

                else -> {

                }
            }
        }
    }

    // Only type 3 rows with children can toggle. Returns true when the row is now expanded, since
    // add returns true for a new key, and false when it was collapsed. Returns null for rows that
    // cannot toggle or for an out-of-range position.
    fun flipExpand(position: Int): Boolean? {
        if (position in 0..<currentList.size) {
            val item = currentList[position]
            if (item.type != 3 || item.children.isEmpty()) {
                //只有 链接分类 才能展开
                return null
            }
            val groupId = findAnchorByPosition(position)
            val id = item.self.id
            val needExpand = if (mExpands.remove(groupId to id)) {
                false
            } else {
                mExpands.add(groupId to id)
            }
            notifyItemChanged(position, PAYLOAD_EXPAND_CHANGED)
            return needExpand
        }
        return null
    }

    // Scans for the first type 3 row whose nearest preceding type 2 row has id groupId and whose
    // own id is targetId. A null groupId matches type 3 rows that appear before any title. The key
    // is built from the title's self.id, not from displayAnchor, and the method returns the
    // toggled position or -1.
    fun flipExpand(groupId: Long?, targetId: Long?): Int {
        var t1: WorkTypeSelectorVo? = null //二级分类的标题
        var t3: WorkTypeSelectorVo? = null //三级分类
        var t3Position: Int? = null //三级分类的位置
        for (index in currentList.indices) {
            val item = currentList[index]
            if (item.type == 2) {
                //二级分类的标题
                t1 = item
            } else if (item.type == 3) {
                //三级分类
                if (t1?.self?.id == groupId && item.self.id == targetId) {
                    t3 = item
                    t3Position = index
                    break
                }
            }
        }
        if (t3Position != null && t3?.children?.isNotEmpty() == true) {
            //只有 链接分类 才能展开
            val id = t1?.self?.id to t3.self.id
            if (!mExpands.remove(id)) {
                if (t3Position in 0..<currentList.size) {
                    mExpands.add(id)
                }
            }
            if (t3Position in 0..<currentList.size) {
                notifyItemChanged(t3Position, PAYLOAD_EXPAND_CHANGED)
            }
            return t3Position
        }
        return -1
    }

    // The key is built from the row's anchor and its own id, matching how flipExpand(position)
    // stores it. Returns false for an out-of-range position.
    fun isExpand(position: Int): Boolean {
        if (position in 0..<currentList.size) {
            return mExpands.contains(findAnchorByPosition(position) to getItemSafe(position)?.self?.id)
        }
        return false
    }

    // A direct key lookup, matching keys stored by flipExpand(groupId, targetId) or by
    // submitExpands.
    fun isExpand(groupId: Long?, targetId: Long?): Boolean {
        return mExpands.contains(groupId to targetId)
    }

}
