/*
 * Shows a mixed list of search results made of WorkTypeSelectorVo, WorkTypeTendencyVo and
 * WorkTypeSearchExtraVo items. getItemViewType maps each item to one of four layouts, and
 * onCreateViewHolder inflates the chosen layout. onBindViewHolder binds a row only when the item
 * class and the binding class match. The search key lives in the adapter, not in the items.
 * submitSearchKey stores the key and sends a key-change payload to every row, so the payload bind
 * redraws only the titles. Work type rows and tendency rows share one layout, which shows a
 * highlighted title and a path built from the item's index list.
 */
package com.torlanex.workimpl.adapter

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.torlanex.workimpl.bean.vo.WorkTypeSearchExtraVo
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.torlanex.workimpl.bean.vo.WorkTypeTendencyVo
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.scaffold.color
import com.jz.scaffold.databinding.ScaffoldCellOfExceptionBinding
import com.jz.scaffold.tintAllTarget
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkCellWorkTypeSearchEnhancedBinding
import com.jz.workimpl.databinding.WorkCellWorkTypeSearchNoMoreBinding
import com.jz.workimpl.databinding.WorkCellWorkTypeSearchResultBinding

class WorkTypeSelectorSearchResultAdapter :
    ListAdapter<Any, ViewBindingHolder<ViewBinding>>(
        object : DiffUtil.ItemCallback<Any>() {

            /**
             * Work type items compare by self.id; every other pair, including items of two
             * different classes, falls back to equals.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is WorkTypeSelectorVo && newItem is WorkTypeSelectorVo) {
                    oldItem.self.id == newItem.self.id
                } else {
                    oldItem == newItem
                }
            }

            /**
             * Only the name is compared for work types; key highlighting is not content, so key
             * changes reach rows through submitSearchKey instead.
             */
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is WorkTypeSelectorVo && newItem is WorkTypeSelectorVo) {
                    oldItem.self.name == newItem.self.name
                } else {
                    oldItem == newItem
                }
            }
        }
    ) {

    companion object {
        private const val PAYLOAD_SEARCH_KEY_CHANGE = "payload_search_key_change"

        private const val VIEW_TYPE_UNKNOWN = 0
        private const val VIEW_TYPE_WORK_TYPE = 1
        private const val VIEW_TYPE_ENHANCED = 2
        private const val VIEW_TYPE_NO_MORE = 3
    }

    // Last key given to submitSearchKey; renderTitle reads it on both full and payload binds, and
    // a null or blank value means plain titles.
    private var mSearchKey: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ViewBinding> {
        // Any unrecognised view type gets the exception cell, so every position still receives a
        // holder.
        return when (viewType) {
            VIEW_TYPE_WORK_TYPE -> ViewBindingHolder(
                WorkCellWorkTypeSearchResultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_ENHANCED -> ViewBindingHolder(
                WorkCellWorkTypeSearchEnhancedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_NO_MORE -> ViewBindingHolder(
                WorkCellWorkTypeSearchNoMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> ViewBindingHolder(
                ScaffoldCellOfExceptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ViewBinding>, position: Int) {
        val item = getItem(position)
        val viewBinding = holder.viewBinding
        // Each branch needs both the item class and the binding class to agree; when they do not,
        // the holder keeps whatever it showed before.
        if (item is WorkTypeSelectorVo && viewBinding is WorkCellWorkTypeSearchResultBinding) {
            bindWorkTypeViewHolder(viewBinding, item)
        } else if (item is WorkTypeTendencyVo && viewBinding is WorkCellWorkTypeSearchResultBinding) {
            bindTendencyViewHolder(viewBinding, item)
        } else if (item is WorkTypeSearchExtraVo && viewBinding is WorkCellWorkTypeSearchEnhancedBinding) {
            bindRemoteSearchEnhancedViewHolder(viewBinding, item)
        } else if (item is WorkTypeSearchExtraVo && viewBinding is WorkCellWorkTypeSearchNoMoreBinding) {
            bindRemoteSearchNoMoreViewHolder(viewBinding, item)
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ViewBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            // Only result-layout rows have a title that depends on the key; enhanced, no-more and
            // exception rows return here unchanged.
            val viewBinding = holder.viewBinding as? WorkCellWorkTypeSearchResultBinding ?: return
            if (payloads.contains(PAYLOAD_SEARCH_KEY_CHANGE)) {
                if (item is WorkTypeSelectorVo) {
                    renderTitle(viewBinding.tvWorkTypeName, item.self.name)
                } else if (item is WorkTypeTendencyVo) {
                    renderTitle(viewBinding.tvWorkTypeName, item.readTendencyName())
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Work types and tendencies share the result layout; a WorkTypeSearchExtraVo picks its
        // layout by type: 1 is enhanced, 2 is no more, and anything else is unknown.
        return if (item is WorkTypeSelectorVo || item is WorkTypeTendencyVo) {
            VIEW_TYPE_WORK_TYPE
        } else if (item is WorkTypeSearchExtraVo) {
            when (item.type) {
                1 -> VIEW_TYPE_ENHANCED
                2 -> VIEW_TYPE_NO_MORE
                else -> VIEW_TYPE_UNKNOWN
            }
        } else {
            VIEW_TYPE_UNKNOWN
        }
    }

    private fun bindWorkTypeViewHolder(viewBinding: WorkCellWorkTypeSearchResultBinding, item: WorkTypeSelectorVo) {
        renderTitle(viewBinding.tvWorkTypeName, item.self.name)
        renderIndex(viewBinding.tvWorkTypeIndex, item.index)
    }

    private fun bindTendencyViewHolder(viewBinding: WorkCellWorkTypeSearchResultBinding, item: WorkTypeTendencyVo) {
        renderTitle(viewBinding.tvWorkTypeName, item.readTendencyName())
        renderIndex(viewBinding.tvWorkTypeIndex, item.readWorkTypeIndex())
    }

    private fun renderTitle(view: TextView, title: String?) {
        // With a non-blank key the title passes through tintAllTarget with the key and the
        // scaffold_primary colour; a null title stays null in both branches.
        view.text = if (mSearchKey.isNullOrBlank()) {
            title
        } else {
            title?.tintAllTarget(
                mSearchKey,
                ContextCompat.getColor(view.context, R.color.scaffold_primary)
            )
        }
    }

    private fun renderIndex(view: TextView, index: List<String?>?) {
        val spannable = SpannableStringBuilder()
        // Nulls are dropped and the order is reversed, then the final element is split off to
        // style it apart: input ["A", "B", "C"] becomes "C > B" followed by " > A", with "A"
        // coloured. Null or empty input leaves the text empty.
        val readyIndex = index.orEmpty().filterNotNull().asReversed().toMutableList()
        val lastIndex = readyIndex.removeLastOrNull()
        spannable.append(readyIndex.joinToString(" > "))
        // A blank final element is left out together with its separator, so only the joined
        // remainder is shown.
        if (!lastIndex.isNullOrBlank()) {
            spannable.append(" > ")
            spannable.append(
                lastIndex.color(
                    ContextCompat.getColor(
                        view.context,
                        R.color.scaffold_fg_dark_2
                    )
                )
            )
        }
        // Wraps the builder in an immutable SpannedString before it is handed to the view.
        view.text = SpannedString(spannable)
    }

    // Enhanced and no-more rows both show only the item's title; the item's type alone decides
    // which of the two layouts is used.
    private fun bindRemoteSearchEnhancedViewHolder(viewBinding: WorkCellWorkTypeSearchEnhancedBinding, item: WorkTypeSearchExtraVo) {
        viewBinding.title.text = item.title
    }

    private fun bindRemoteSearchNoMoreViewHolder(viewBinding: WorkCellWorkTypeSearchNoMoreBinding, item: WorkTypeSearchExtraVo) {
        viewBinding.title.text = item.title
    }

    // Returns null instead of throwing for positions outside the current list, such as -1 from a
    // holder no longer bound.
    fun getItemSafe(position: Int): Any? {
        return if (position in 0..<currentList.size) {
            getItem(position)
        } else {
            null
        }
    }

    fun submitSearchKey(key: String?) {
        // An unchanged key is ignored, so repeated submissions of the same text trigger no
        // rebinds.
        if (mSearchKey != key) {
            mSearchKey = key
            // Every row gets the payload; rows without a result layout drop it in the payload
            // bind, and result rows redraw only their titles.
            notifyItemRangeChanged(0, itemCount, PAYLOAD_SEARCH_KEY_CHANGE)
        }
    }
}
