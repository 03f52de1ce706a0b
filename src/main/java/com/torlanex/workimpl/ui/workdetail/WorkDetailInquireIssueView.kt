/*
 * Shows a two-column grid of suggested question chips and hides itself whenever there is nothing
 * to show. setData swaps in a fresh adapter holding the given items and sets visibility to match.
 * Tapping a chip first logs a click event built from the chip's name and id. It then asks the
 * listener registered through setItemClickListener whether to consume the tap. A true result
 * removes that chip, and once the last chip is gone the whole view hides.
 */
package com.torlanex.workimpl.ui.workdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.workimpl.bean.workdetail.WorkDetailInquireRepo
import com.jz.album.utils.GridSpacingItemDecoration
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.getPublicInfoMap
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.scaffold.adapter.CommonViewBindingAdapter
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.getDp
import com.jz.workimpl.databinding.WorkLayoutDetailInquireIssueBinding
import com.jz.workimpl.databinding.WorkLayoutDetailInquireIssueItemBinding

class WorkDetailInquireIssueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int? = 0
) : FrameLayout(context, attrs, defStyleAttr ?: 0) {
    /**
     * Inflated lazily but first touched in init, and attached directly to this layout because
     * inflate receives this with attachToRoot true.
     */
    private val mViewBinding by lazy {
        WorkLayoutDetailInquireIssueBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Returning true removes the tapped item; while this is null, taps never remove anything.
     */
    private var clickItemListener: ((WorkDetailInquireRepo, Int, View) -> Boolean)? = null

    init {
        this.visibility = View.GONE

        mViewBinding.rvInquireIssue.layoutManager = GridLayoutManager(context, 2)
        mViewBinding.rvInquireIssue.addItemDecoration(GridSpacingItemDecoration(2, 8.getDp(), false))
        // Sample questions for the layout editor preview only.
        if (isInEditMode) {
            setData(
                mutableListOf(
                    WorkDetailInquireRepo(name = "具体做啥工作？"),
                    WorkDetailInquireRepo(name = "没经验可以吗？"),
                    WorkDetailInquireRepo(name = "有技能要求吗？"),
                    WorkDetailInquireRepo(name = "具体做啥工作？")
                )
            )
            visibility = View.VISIBLE
        }

        // The adapter is looked up at tap time because setData replaces it, and a position without
        // an item does nothing.
        mViewBinding.rvInquireIssue.attachOnItemClickListener { _, position, view ->
            (mViewBinding.rvInquireIssue.adapter as? ItemAdapter)?.getItemSafe(position)?.let { item ->
                AppMarKEventUtil.initialize().clickButton(getMarkMap(position))

                // The click event is logged before this call, whether or not the listener consumes
                // the tap.
                val result = clickItemListener?.invoke(item, position, view) ?: false
                if (result) {
                    (mViewBinding.rvInquireIssue.adapter as? ItemAdapter)?.remove(position)
                    // Example: with one chip left, a consumed tap removes it, itemCount becomes 0
                    // and the view is set to GONE.
                    val isEmpty =
                        mViewBinding.rvInquireIssue.adapter?.itemCount == 0
                    visibility = if (isEmpty) View.GONE else VISIBLE
                }
            }
            false
        }
    }

    fun setItemClickListener(listener: ((WorkDetailInquireRepo, Int, View) -> Boolean)? = null) {
        this.clickItemListener = listener
    }

    /**
     * Every call installs a new adapter, so previous items are dropped; null or empty input also
     * hides the view.
     */
    fun setData(newData: List<WorkDetailInquireRepo>? = null) {
        visibility = if (newData.isNullOrEmpty()) View.GONE else View.VISIBLE
        mViewBinding.rvInquireIssue.adapter =
            ItemAdapter().also {
                it.addNewDataList(newData)
            }
    }

    /**
     * Builds the click payload from the item's display name, or an empty string when there is no
     * item, plus item_id, which falls back to 0.
     */
    private fun getMarkMap(position: Int): MeerkatMap {
        val tab =
            (mViewBinding.rvInquireIssue.adapter as? ItemAdapter)?.getItem(position)?.showItemName()
                ?: ""
        val map = tab.getPublicInfoMap()
        val id = (mViewBinding.rvInquireIssue.adapter as? ItemAdapter)?.getItem(position)?.id ?: 0L
        map.put("item_id", id)
        return map
    }

    /**
     * Binds each question's display name into the item's single title view.
     */
    private class ItemAdapter :
        CommonViewBindingAdapter<WorkDetailInquireRepo, WorkLayoutDetailInquireIssueItemBinding>() {
        override fun handleViewData(
            holder: ViewBindingHolder<WorkLayoutDetailInquireIssueItemBinding>,
            itemData: WorkDetailInquireRepo
        ) {
            holder.viewBinding.tvItemTitle.text = itemData.showItemName()
        }

        override fun onCreateViewBindingHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindingHolder<WorkLayoutDetailInquireIssueItemBinding> {
            return ViewBindingHolder(
                WorkLayoutDetailInquireIssueItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }
}
