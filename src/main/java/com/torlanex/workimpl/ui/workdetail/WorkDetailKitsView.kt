/*
 * Renders up to four job tool cards in a RecyclerView grid whose layout manager must already be a
 * GridLayoutManager when init runs, since it is cast there. The view owns listData, which the span
 * lookup, the item count and the binding all read. addData replaces its contents and refreshes the
 * grid. A lone card, or the third of exactly three, spans two columns and loads the feature icon.
 * Every other card takes one column and loads the short icon. showKits logs one show event per
 * item in the list.
 */
package com.torlanex.workimpl.ui.workdetail

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jz.basic.imageloader.ImageLoaderOption
import com.jz.basic.imageloader.ImageLoaderProxy
import com.jz.common.bean.JobTrickBean
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.HandleLoadImageUtils
import com.jz.workimpl.R

class WorkDetailKitsView : RecyclerView {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    /**
     * The adapter is given this same list instance, so clearing or filling it and then notifying
     * is how new data reaches the screen.
     */
    private val listData = ArrayList<JobTrickBean>()
    private val workKitsAdapter: WorkDetailKitsAdapter
    private var onKitsItemClickListener: ((kitsT: JobTrickBean) -> Unit)? = null

    init {
        workKitsAdapter = WorkDetailKitsAdapter(listData)
        adapter = workKitsAdapter
        (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (listData.size == 1 || (listData.size == 3 && position == 2))
                    2
                else
                    1
            }

        }
    }


    fun setOnItemClickListener(listener: ((kitsT: JobTrickBean) -> Unit)) {
        this.onKitsItemClickListener = listener
    }

    /**
     * Replaces rather than appends; empty arguments leave the list empty.
     */
    fun addData(vararg type: JobTrickBean) {
        if (listData.isNotEmpty()) {
            listData.clear()
        }
        listData.addAll(type.asList())
        workKitsAdapter.notifyDataSetChanged()
    }

    fun addData(type: List<JobTrickBean>?) {
        if (listData.isNotEmpty()) {
            listData.clear()
        }
        // A null list clears the existing items and returns without a notify call.
        if (type == null) return
        listData.addAll(type)
        workKitsAdapter.notifyDataSetChanged()
    }

    fun showKits() {
        listData.forEach { kits ->
            AppMarKEventUtil.initialize().kitsWorkDetail("show_button", kits.name, kits.identify, kits.id)
        }
    }

    /**
     * Rebinds the existing rows in place instead of signalling a full data-set change, and does
     * nothing while the list is empty.
     */
    fun notifyDataSetChanged() {
        if (listData.isNotEmpty()) {
            workKitsAdapter.notifyItemRangeChanged(0, listData.size)
        }
    }

    inner class WorkDetailKitsAdapter(data: List<JobTrickBean>) :
        BaseQuickAdapter<JobTrickBean, BaseViewHolder>(R.layout.work_item_detail_kits_list, data) {
        override fun convert(helper: BaseViewHolder, item: JobTrickBean) {
            val rootLayout = helper.getView<ConstraintLayout>(R.id.cl_root_kits)
            val cs = ConstraintSet()
            cs.clone(rootLayout)
            val imageOption = ImageLoaderOption()
            imageOption.setResFail(R.drawable.work_detail_card_8dp_bg)
            // This must match the span lookup so that a double-width card gets the wide ratio and
            // the feature icon.
            if (listData.size == 1 || (listData.size == 3 && helper.adapterPosition == 2)) {
                cs.setDimensionRatio(R.id.iv_kits, "h,334:68")
                ImageLoaderProxy.instance().loadInto(
                    HandleLoadImageUtils.getLoadUrl(item.icons?.feature),
                    helper.getView(R.id.iv_kits), imageOption
                )
            } else {
                cs.setDimensionRatio(R.id.iv_kits, "h,163:68")
                ImageLoaderProxy.instance().loadInto(
                    HandleLoadImageUtils.getLoadUrl(item.icons?.short),
                    helper.getView(R.id.iv_kits), imageOption
                )
            }
            // The cloned set is reapplied on every bind because recycled rows may still carry the
            // other ratio.
            cs.applyTo(rootLayout)



            // The listener is read when the click happens, so setOnItemClickListener may be called
            // after the rows are bound.
            helper.itemView.setOnClickListener {
                onKitsItemClickListener?.invoke(item)
            }
        }

        /**
         * Caps the grid at four cards, so with 6 items only positions 0 to 3 are bound.
         */
        override fun getItemCount(): Int {
            return if (listData.isNotEmpty()) {
                if (listData.size > 4) 4 else listData.size
            } else {
                0
            }
        }
    }
}
