/*
 * Binds a mixed list of WorkTypeItemVo and CompanyExclusiveVo entries, each drawn with its own
 * layout. Items of type 1 are group titles, types 0 and 2 share the level-2 cell, company entries
 * are posters, and anything else gets an exception cell. mSelected holds the selected ids.
 * resetSelected() compares the old and new sets and notifies with payloads, so type 0 cells redraw
 * their own state and type 1 titles redraw their group state. Helper methods map a work-type id to
 * a position and find the group title above a position.
 */
package com.torlanex.workimpl.widget.worktypeselector.flow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.torlanex.workimpl.widget.worktypeselector.vo.CompanyExclusiveVo
import com.torlanex.workimpl.widget.worktypeselector.vo.WorkTypeItemVo
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.common.utils.ImageLoaderHelper
import com.jz.scaffold.getDp
import com.jz.scaffold.strokeText
import com.jz.scaffold.databinding.ScaffoldCellOfExceptionBinding
import com.jz.workimpl.databinding.WorkCellWorkTypeLevel2ForFlowOldBinding
import com.jz.workimpl.databinding.WorkCellWorkTypePosterForFlowBinding
import com.jz.workimpl.databinding.WorkCellWorkTypeTitleForFlowBinding

class WorkTypeLevel2OfFlowSecondaryAdapter : ListAdapter<Any, ViewBindingHolder<ViewBinding>>(object : DiffUtil.ItemCallback<Any>() {
   override fun areItemsTheSame(
      oldItem: Any,
      newItem: Any,
   ): Boolean {
      // A WorkTypeItemVo is matched by type and id together, so a title and a cell that share an
      // id count as different items.
      return if (oldItem is WorkTypeItemVo && newItem is WorkTypeItemVo)
         oldItem.type == newItem.type && oldItem.payload.self.id == newItem.payload.self.id
      else if (oldItem is CompanyExclusiveVo && newItem is CompanyExclusiveVo)
         oldItem.companyExclusiveDto.id == newItem.companyExclusiveDto.id
      else
         oldItem == newItem
   }

   /**
    * Matching items are never rebound by the diff, so selection shows only through the payloads
    * sent by resetSelected().
    */
   override fun areContentsTheSame(
      oldItem: Any,
      newItem: Any,
   ): Boolean = true
}) {
   companion object {
      const val VIEW_TYPE_LEVEL_1 = 1
      const val VIEW_TYPE_LEVEL_2 = 2
      const val VIEW_TYPE_Link = 3
      const val VIEW_TYPE_POSTER = 4

      const val VIEW_TYPE_UNKNOWN = -1

      const val PAYLOAD_SELECT_CHANGED = "payload_select_changed"
      const val PAYLOAD_GROUP_SELECT_CHANGED = "payload_group_select_changed"
   }

   private val mSelected = mutableSetOf<Long>()

   override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int,
   ): ViewBindingHolder<ViewBinding> = when (viewType) {
      VIEW_TYPE_LEVEL_1 -> {
         val binding = WorkCellWorkTypeTitleForFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
         // The title stroke is set once here, when the holder is created, and is not changed at
         // bind time.
         binding.tvTitle.strokeText(0.8f)
         ViewBindingHolder(binding)
      }
      VIEW_TYPE_LEVEL_2, VIEW_TYPE_Link -> {
         val binding = WorkCellWorkTypeLevel2ForFlowOldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
         ViewBindingHolder(binding)
      }
      VIEW_TYPE_POSTER -> {
         val binding = WorkCellWorkTypePosterForFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
         ViewBindingHolder(binding)
      }
      else -> ViewBindingHolder(ScaffoldCellOfExceptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
   }

   override fun onBindViewHolder(
      holder: ViewBindingHolder<ViewBinding>,
      position: Int,
   ) {
      val item = getItem(position)
      val viewBinding = holder.viewBinding
      // Each item kind is bound only when the holder's binding class matches it. Any other
      // pairing, such as the exception cell, binds nothing.
      if (item is WorkTypeItemVo && viewBinding is WorkCellWorkTypeTitleForFlowBinding)
         onBindWorkTypeTitle(viewBinding, item.payload)
      else if (item is WorkTypeItemVo && viewBinding is WorkCellWorkTypeLevel2ForFlowOldBinding)
         onBindWorkTypeLevel2(viewBinding, item)
      else if (item is CompanyExclusiveVo && viewBinding is WorkCellWorkTypePosterForFlowBinding)
         onBindingPoster(viewBinding, item)
   }

   override fun onBindViewHolder(
      holder: ViewBindingHolder<ViewBinding>,
      position: Int,
      payloads: MutableList<Any>,
   ) {
      // The super call runs the full two-argument bind first, and the payload checks then redraw
      // the selection state again.
      super.onBindViewHolder(holder, position, payloads)
      val item = getItem(position)
      val viewBinding = holder.viewBinding
      if (payloads.contains(PAYLOAD_SELECT_CHANGED) && item is WorkTypeItemVo && viewBinding is WorkCellWorkTypeLevel2ForFlowOldBinding)
         renderCellSelectStatus(viewBinding, item.payload.self.id)

      if (payloads.contains(PAYLOAD_GROUP_SELECT_CHANGED) && item is WorkTypeItemVo && viewBinding is WorkCellWorkTypeTitleForFlowBinding)
         renderCellTitleSelectStatus(viewBinding, item.payload)
   }

   override fun getItemViewType(position: Int): Int {
      val item = getItem(position)
      if (item is WorkTypeItemVo) {
         // Type 0 maps to the level-2 cell, 1 to the title and 2 to the link cell, and any other
         // type falls through to the exception layout.
         return when (item.type) {
            0 -> VIEW_TYPE_LEVEL_2
            1 -> VIEW_TYPE_LEVEL_1
            2 -> VIEW_TYPE_Link
            else -> VIEW_TYPE_UNKNOWN
         }
      }
      if (item is CompanyExclusiveVo)
         return VIEW_TYPE_POSTER

      return VIEW_TYPE_UNKNOWN
   }

   fun resetSelected(selected: Collection<Long?>?) {
      val oldSnapshot = mSelected.toSet()
      mSelected.clear()
      selected?.forEach { if (it != null) mSelected.add(it) }

      if (mSelected != oldSnapshot)
         // Type 0 rows are checked with selfIn and type 1 titles with childIn, and only rows whose
         // result flips are notified. Type 2 rows are never notified.
         currentList.forEachIndexed { index, workTypeWrap ->
            if (workTypeWrap is WorkTypeItemVo) {
               if (workTypeWrap.type == 0) {
                  val oldHasChecked = workTypeWrap.payload.selfIn(oldSnapshot)
                  val newHasChecked = workTypeWrap.payload.selfIn(mSelected)
                  val differ = oldHasChecked xor newHasChecked
                  if (differ)
                     notifyItemChanged(index, PAYLOAD_SELECT_CHANGED)
               }
               if (workTypeWrap.type == 1) {
                  val oldHasChecked = workTypeWrap.payload.childIn(oldSnapshot)
                  val newHasChecked = workTypeWrap.payload.childIn(mSelected)
                  if (oldHasChecked xor newHasChecked)
                     notifyItemChanged(index, PAYLOAD_GROUP_SELECT_CHANGED)
               }
            }
         }
   }

   fun getItemSafe(position: Int) = if (position in (0..<currentList.size)) currentList[position] else null

   // Returns the first row of any type whose id matches, or -1 when nothing matches or the id is
   // null.
   fun getPositionByWorkTypeId(id: Long?): Int {
      currentList.forEachIndexed { index, any ->
         if (any is WorkTypeItemVo && id != null && any.payload.self.id == id) {
            return index
         }
      }
      return -1
   }

   fun findGroupByTargetPosition(position: Int): WorkTypeWrap? {
      if (position in (0..<currentList.size)) {
         // Walks backwards from the given position, including it, to the nearest type 1 title. For
         // example, with a title at 0 and cells at 1 and 2, position 2 returns the title at 0. It
         // returns null for an out-of-range position or when no title lies above.
         for (index in position downTo 0) {
            val item = currentList[index]
            if (item is WorkTypeItemVo && item.type == 1) return item.payload
         }
      }
      return null
   }

   private fun onBindWorkTypeLevel2(
      binding: WorkCellWorkTypeLevel2ForFlowOldBinding,
      vo: WorkTypeItemVo,
   ) {
      binding.tvTitle.text = vo.payload.self.name
      // Only type 0 cells show selection, so link cells are always drawn unselected.
      if (vo.type == 0)
         renderCellSelectStatus(binding, vo.payload.self.id)
      else
         binding.root.isSelected = false
   }

   private fun onBindingPoster(
      binding: WorkCellWorkTypePosterForFlowBinding,
      item: CompanyExclusiveVo,
   ) {
      // A big poster uses a 0.89 ratio and a 14dp radius, and a small one uses 1.65 and 8dp.
      binding.eflPoster.whRatio = if (item.useBigPoster) 0.89f else 1.65f
      binding.eflPoster.radius = if (item.useBigPoster) getDp(14) else getDp(8)

      // Only the first work type is used. The preferred size falls back to the other size, and the
      // poster is null when there are no work types.
      val poster = item.companyExclusiveDto.workTypes?.firstOrNull()?.let {
         if (item.useBigPoster) it.posterBig ?: it.posterSmall
         else it.posterSmall ?: it.posterBig
      }
      ImageLoaderHelper.loadPoster(poster, binding.ivPoster)
   }

   private fun onBindWorkTypeTitle(
      binding: WorkCellWorkTypeTitleForFlowBinding,
      workTypeWrap: WorkTypeWrap,
   ) {
      binding.tvTitle.text = workTypeWrap.self.name
      renderCellTitleSelectStatus(binding, workTypeWrap)
   }

   private fun renderCellTitleSelectStatus(
      binding: WorkCellWorkTypeTitleForFlowBinding,
      workTypeWrap: WorkTypeWrap,
   ) {
      // A title is shown as selected when anyIn matches the current selection.
      binding.root.isSelected = workTypeWrap.anyIn(mSelected)
   }

   private fun renderCellSelectStatus(
      binding: WorkCellWorkTypeLevel2ForFlowOldBinding,
      id: Long,
   ) {
      // The stroke is reset to 0 in the else branch, because recycled holders may still carry the
      // selected stroke.
      if (mSelected.contains(id)) {
         binding.root.isSelected = true
         binding.tvTitle.strokeText(0.8f)
      } else {
         binding.root.isSelected = false
         binding.tvTitle.strokeText(0f)
      }
   }
}
