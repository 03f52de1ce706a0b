/*
 * Shows a list of WorkTypeWrap cells, each with a title, an active flag and a selected flag. At
 * most one id is active, held in mActiveId, and any number are selected, held in mSelectedId.
 * active() and resetSelected() change that state and notify only the rows whose flags change. Each
 * notification carries a payload, so the payload bind redraws just that flag, while a full bind
 * draws the title and both flags from current state.
 */
package com.torlanex.workimpl.widget.worktypeselector.flow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workimpl.databinding.WorkCellWorkTypeLevel1ForFlowBinding

class WorkTypeLevel1OfFlowSecondaryAdapter : ListAdapter<WorkTypeWrap, ViewBindingHolder<WorkCellWorkTypeLevel1ForFlowBinding>>(object : DiffUtil.ItemCallback<WorkTypeWrap>() {
   override fun areItemsTheSame(
      oldItem: WorkTypeWrap,
      newItem: WorkTypeWrap,
   ): Boolean = oldItem.self.id == newItem.self.id

   /**
    * Only the name is compared, because the active and selected flags come from adapter state and
    * are refreshed through payloads rather than through diffing.
    */
   override fun areContentsTheSame(
      oldItem: WorkTypeWrap,
      newItem: WorkTypeWrap,
   ): Boolean = oldItem.self.name == newItem.self.name
}) {
   companion object {
      private const val PAYLOAD_ACTIVE_CHANGED = "payload_active_changed"
      private const val PAYLOAD_SELECT_CHANGED = "payload_select_changed"
   }

   // The id of the one highlighted row, or null when no row is highlighted.
   private var mActiveId: Long? = null
   // The selected ids, replaced as a whole by resetSelected().
   private val mSelectedId = mutableSetOf<Long>()

   override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int,
   ): ViewBindingHolder<WorkCellWorkTypeLevel1ForFlowBinding> =
      ViewBindingHolder(WorkCellWorkTypeLevel1ForFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

   override fun onBindViewHolder(
      holder: ViewBindingHolder<WorkCellWorkTypeLevel1ForFlowBinding>,
      position: Int,
   ) {
      val item = getItem(position)
      holder.viewBinding.run {
         tvTitle.text = item.self.name
         renderCellActiveStatus(this, item.self.id)
         renderCellSelectedStatus(this, item)
      }
   }

   override fun onBindViewHolder(
      holder: ViewBindingHolder<WorkCellWorkTypeLevel1ForFlowBinding>,
      position: Int,
      payloads: MutableList<Any>,
   ) {
      // The super call runs the two-argument bind, so the whole cell is drawn first, and the
      // checks below then redraw the flags named in the payloads.
      super.onBindViewHolder(holder, position, payloads)
      val item = getItem(position)
      val viewBinding = holder.viewBinding
      if (payloads.contains(PAYLOAD_ACTIVE_CHANGED)) {
         renderCellActiveStatus(viewBinding, item?.self?.id)
      }
      if (payloads.contains(PAYLOAD_SELECT_CHANGED)) renderCellSelectedStatus(viewBinding, item)
   }

   /**
    * 高亮某个选项
    */
   fun active(id: Long?) {
      // The old row is notified before mActiveId is overwritten, because its index is looked up by
      // the old id. For example, going from 5 to 7 notifies the row with id 5 and then the row
      // with id 7. Passing null only clears the old row, and indexOfFirst returns -1 for an id
      // that isn't listed, which the range check skips.
      if (mActiveId != id) {
         run {
            val index = currentList.indexOfFirst { it.self.id == mActiveId }
            if (index in (0..<currentList.size))
               notifyItemChanged(index, PAYLOAD_ACTIVE_CHANGED)
         }
         mActiveId = id
         run {
            val index = currentList.indexOfFirst { it.self.id == mActiveId }
            if (index in (0..<currentList.size))
               notifyItemChanged(index, PAYLOAD_ACTIVE_CHANGED)
         }
      }
   }

   fun activeId() = mActiveId

   // Returns null instead of throwing for any position outside 0 until size.
   fun getItemSafe(position: Int) = if (position in (0..<currentList.size)) currentList[position] else null

   fun resetSelected(selected: Collection<Long>?) {
      // The copy is taken before clearing, so the old and new selections can be compared. A null
      // argument leaves the selection empty.
      val oldSnapshot = mSelectedId.toSet()
      mSelectedId.clear()
      if (selected != null) mSelectedId.addAll(selected.filterNotNull())

      if (mSelectedId != oldSnapshot)
         currentList.forEachIndexed { index, workTypeWrap ->
            val oldHasChecked = workTypeWrap.anyIn(oldSnapshot)
            val newHasChecked = workTypeWrap.anyIn(mSelectedId)
            // Only rows whose anyIn result flips are notified. For example, going from {3} to
            // {3,4} leaves out any row that was already true for {3}.
            val differ = oldHasChecked xor newHasChecked
            if (differ)
               notifyItemChanged(index, PAYLOAD_SELECT_CHANGED)
         }
   }

   private fun renderCellActiveStatus(
      viewBinding: WorkCellWorkTypeLevel1ForFlowBinding,
      itemId: Long?,
   ) {
      // Both branches set every view they touch, because recycled holders can still show another
      // row's state.
      if (itemId == mActiveId) {
         viewBinding.root.isSelected = true
         viewBinding.vActiveFlag.visibility = View.VISIBLE
      } else {
         viewBinding.root.isSelected = false
         viewBinding.vActiveFlag.visibility = View.INVISIBLE
      }
   }

   private fun renderCellSelectedStatus(
      viewBinding: WorkCellWorkTypeLevel1ForFlowBinding,
      item: WorkTypeWrap?,
   ) {
      if (item != null && item.anyIn(mSelectedId))
         viewBinding.vSelectedFlag.visibility = View.VISIBLE
      else
         viewBinding.vSelectedFlag.visibility = View.INVISIBLE
   }
}
