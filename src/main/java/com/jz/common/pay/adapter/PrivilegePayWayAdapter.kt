/*
 * Shows a list of payment methods with a single selectable row, where the choice is stored in the
 * adapter and not in the items. DiffUtil treats two rows as the same item when the beans are fully
 * equal, and as having the same contents when icon and title match. Calling select changes the
 * stored choice and notifies only the old and new rows with a payload. The payload bind path then
 * redraws just the selection icon, not the whole row.
 */
package com.jz.common.pay.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.google.common.base.Objects
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.common.databinding.CommonCellPrivilegePayWayBinding
import com.jz.common.pay.bean.PayWayBean

class PrivilegePayWayAdapter(
    private val selectIcon: Any,
    private val unSelectIcon: Any
) : ListAdapter<PayWayBean, ViewBindingHolder<CommonCellPrivilegePayWayBinding>>(
    object : DiffUtil.ItemCallback<PayWayBean>() {
        override fun areItemsTheSame(
            oldItem: PayWayBean,
            newItem: PayWayBean
        ): Boolean {
            return Objects.equal(oldItem, newItem)
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: PayWayBean,
            newItem: PayWayBean
        ): Boolean {
            return (Objects.equal(oldItem.icon, newItem.icon) && Objects.equal(
                oldItem.title,
                newItem.title
            ))
        }
    }) {

    // Holds the chosen bean, matched by equals against list items; null means nothing is selected,
    // and it may hold a bean that is not in the current list.
    private var mSelected: PayWayBean? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<CommonCellPrivilegePayWayBinding> {
        return ViewBindingHolder.create(parent, CommonCellPrivilegePayWayBinding::inflate)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<CommonCellPrivilegePayWayBinding>,
        position: Int
    ) {
        val item = getItem(position)
        val mViewBinding = holder.viewBinding
        Glide.with(mViewBinding.ivIcon)
            .load(item.icon)
            .into(mViewBinding.ivIcon)
        mViewBinding.tvTitle.text = item.title

        renderingSelectionStatus(item, mViewBinding)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<CommonCellPrivilegePayWayBinding>,
        position: Int,
        payloads: List<Any?>
    ) {
        // An empty payload list means a full rebind, which the superclass sends to the
        // two-argument overload; a non-empty list without the selection key leaves the row
        // untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            val mViewBinding = holder.viewBinding
            if (payloads.contains(PAYLOAD_SELECTION_STATUS)) {
                renderingSelectionStatus(item, mViewBinding)
            }

        }
    }

    private fun renderingSelectionStatus(
        item: PayWayBean,
        viewbinding: CommonCellPrivilegePayWayBinding
    ) {
        if (Objects.equal(item, mSelected)) {
            //选中
            Glide.with(viewbinding.ivPayWaySelection)
                .load(selectIcon)
                .into(viewbinding.ivPayWaySelection)
        } else {
            Glide.with(viewbinding.ivPayWaySelection)
                .load(unSelectIcon)
                .into(viewbinding.ivPayWaySelection)
        }
    }

    fun select(selected: PayWayBean?) {
        // Choosing the bean that is already selected returns before any notification.
        if (Objects.equal(mSelected, selected)) {
            return
        }
        // The old index must be read before the field changes. indexOf returns -1 for null or for
        // a bean not in the list, and the range checks below skip that value. For example, moving
        // the selection from row 0 to row 2 notifies exactly rows 0 and 2.
        val previouslySelectedPosition = currentList.indexOf(mSelected)
        mSelected = selected
        val currentSelectedPosition = currentList.indexOf(mSelected)
        if (previouslySelectedPosition >= 0 && previouslySelectedPosition < currentList.size) {
            notifyItemChanged(previouslySelectedPosition, PAYLOAD_SELECTION_STATUS)
        }
        if (currentSelectedPosition >= 0 && currentSelectedPosition < currentList.size) {
            notifyItemChanged(currentSelectedPosition, PAYLOAD_SELECTION_STATUS)
        }

    }


    companion object {
        const val PAYLOAD_SELECTION_STATUS = "payload_selection_status"
    }

}
