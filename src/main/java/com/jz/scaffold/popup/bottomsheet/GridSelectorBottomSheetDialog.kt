/*
 * Single-choice grid on a bottom sheet. A three-column RecyclerView is added to the sheet's
 * top-bar root, and an inline adapter renders mDataset, highlighting items found in mSelected. The
 * Builder writes the dataset and the listener straight into the dialog. show(selected) preloads
 * the selection, and a tap replaces the selection with the tapped item before reporting it.
 */
package com.jz.scaffold.popup.bottomsheet

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Supplier
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.basic.popup.OnClickListenerForPopup
import com.jz.basic.popup.OnSelectListenerForPopup
import com.jz.scaffold.R

/**
 * Bottom sheet offering its items in a grid of three columns; each item shows its toString().
 * A tap selects one item and reports it to the selector listener.
 */
open class GridSelectorBottomSheetDialog<T>(context: Context) : SnakeSheetDialog(context) {
    /**
     * Filled only by the Builder; the adapter reads it for both the item count and binding.
     */
    private val mDataset = mutableListOf<T>()
    /**
     * May hold several items after show(selected), but a tap always leaves exactly one.
     */
    private val mSelected = mutableListOf<T>()
    private var mOnSelectListener: OnSelectListenerForPopup<T>? = null
    private val density = context.resources.displayMetrics.density

    /**
     * Declared before init, so the RecyclerView built there gets a non-null adapter.
     */
    private val mAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val tv = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                // Fixed 40dp rows with 6dp margins on every side, for example 80px tall with 12px
                // margins at density 2.
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (40 * density).toInt())
                    .apply { setMargins((6 * density).toInt(), (6 * density).toInt(), (6 * density).toInt(), (6 * density).toInt()) }
            }
            return object : RecyclerView.ViewHolder(tv) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = mDataset[position]
            val tv = holder.itemView as TextView
            // Compared by equals, so all equal items in the dataset are highlighted.
            val selected = item in mSelected
            tv.text = item.toString()
            tv.setTextColor(ContextCompat.getColor(tv.context, if (selected) R.color.scaffold_primary else R.color.scaffold_color_333333))
            tv.setBackgroundResource(
                if (selected) R.drawable.scaffold_bg_fill_f0fccff_border1dp_01add6_r4dp else R.drawable.scaffold_bg_fill_f7f8f9_r4dp
            )
            // Captures this row's item and is set again on every bind, so a recycled row reports
            // its current item.
            tv.setOnClickListener {
                mSelected.clear()
                mSelected.add(item)
                // Rebinds every row so the previous selection loses its highlight.
                notifyDataSetChanged()
                // Passes a copy, so later taps don't change the list the listener already
                // received.
                mOnSelectListener?.onSelect(this@GridSelectorBottomSheetDialog, ArrayList(mSelected))
            }
        }

        override fun getItemCount(): Int = mDataset.size
    }

    init {
        val rv = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapter
            val pad = (10 * density).toInt()
            // The bottom padding is three times the others, for example 20px on the sides and 60px
            // at the bottom at density 2.
            setPadding(pad, pad, pad, pad * 3)
        }
        // The superclass init has already set this root as the content view, so the grid appears
        // below the top bar.
        mTopTitleBarBinding.root.addView(rv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Shows the sheet with [selected] marked as chosen. */
    fun show(selected: List<T?>?) {
        // Null entries are dropped, and a null list leaves nothing selected.
        mSelected.clear()
        selected?.forEach { if (it != null) mSelected.add(it) }
        // Rebinds so the preloaded selection shows when the sheet opens.
        mAdapter.notifyDataSetChanged()
        show()
    }

    class Builder<T>(supplier: Supplier<GridSelectorBottomSheetDialog<T>>) :
        SnakeSheetDialog.Builder<GridSelectorBottomSheetDialog<T>>(supplier) {

        fun setDataset(dataset: List<T>?): Builder<T> = apply {
            // Replaces the items; null leaves the grid empty.
            mDialog.mDataset.clear()
            dataset?.let { mDialog.mDataset.addAll(it) }
        }

        fun setOnSelectorListener(listener: OnSelectListenerForPopup<T>?): Builder<T> =
            apply { mDialog.mOnSelectListener = listener }

        /**
         * These overrides only narrow the return type, so chained calls stay on this Builder.
         */
        override fun setTopTitleText(text: CharSequence?): Builder<T> = apply { super.setTopTitleText(text) }

        override fun setTopStartBtText(text: CharSequence?): Builder<T> = apply { super.setTopStartBtText(text) }

        override fun setTopEndBtText(text: CharSequence?): Builder<T> = apply { super.setTopEndBtText(text) }

        override fun setOnDialogViewClickListener(listener: OnClickListenerForPopup?): Builder<T> =
            apply { super.setOnDialogViewClickListener(listener) }

        override fun setCancelable(cancelable: Boolean): Builder<T> = apply { super.setCancelable(cancelable) }

        override fun setCancelableOnTouchOutside(cancel: Boolean): Builder<T> =
            apply { super.setCancelableOnTouchOutside(cancel) }
    }
}
