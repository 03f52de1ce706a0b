package com.jz.scaffold.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder

/**
 * List adapter whose rows are view bindings: subclasses create the binding of a row in
 * [onCreateViewBindingHolder] and fill it in [handleViewData]. Footer views follow the rows; an
 * empty view, when set, stands in for the rows while there are none.
 */
abstract class CommonViewBindingAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<ViewBindingHolder<VB>>() {

    /** Called with the item of a tapped row. */
    fun interface OnItemClickListener<T> {
        fun onItemClick(item: T)
    }

    val data: MutableList<T> = mutableListOf()
    private var mOnItemClickListener: OnItemClickListener<T>? = null
    private val mFooters = mutableListOf<View>()
    private var mEmptyView: View? = null

    /** The footer views in one vertical layout, in the order added; null before the first footer. */
    var footerLayout: LinearLayout? = null
        private set

    private var mHeader: View? = null

    /** 1 while a header view is set (see [setHeaderView]), else 0; rows follow the header. */
    val headerLayoutCount: Int get() = if (mHeader == null) 0 else 1

    protected abstract fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB>

    protected abstract fun handleViewData(holder: ViewBindingHolder<VB>, itemData: T)

    protected open fun getDefItemViewType(position: Int): Int = 0

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        mOnItemClickListener = listener
    }

    /** Replaces the items; the caller refreshes the list. */
    open fun setData(list: Collection<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
    }

    /** Replaces the items with the non-null ones of [list] and refreshes the list. */
    open fun addNewDataList(list: Collection<T?>?) {
        data.clear()
        list?.forEach { if (it != null) data.add(it) }
        notifyDataSetChanged()
    }

    /** Appends the non-null items of [list]. */
    open fun addData(list: Collection<T?>?) {
        val wasEmpty = showEmpty()
        val start = data.size
        val added = list?.filterNotNull().orEmpty()
        data.addAll(added)
        if (wasEmpty) notifyDataSetChanged() else notifyItemRangeInserted(start + headerLayoutCount, added.size)
    }

    fun addData(item: T) {
        val wasEmpty = showEmpty()
        data.add(item)
        if (wasEmpty) notifyDataSetChanged() else notifyItemInserted(data.size - 1 + headerLayoutCount)
    }

    /** Inserts [item] at [position] of the items. */
    fun addData(position: Int, item: T) {
        val wasEmpty = showEmpty()
        data.add(position, item)
        if (wasEmpty) notifyDataSetChanged() else notifyItemInserted(position + headerLayoutCount)
    }

    /** Inserts the items of [list] from [position] on. */
    fun addData(position: Int, list: Collection<T>) {
        val wasEmpty = showEmpty()
        data.addAll(position, list)
        if (wasEmpty) notifyDataSetChanged() else notifyItemRangeInserted(position + headerLayoutCount, list.size)
    }

    /** Number of items (header, empty view and footers not counted). */
    val defItemCount: Int get() = data.size

    /** Called when a row's holder is recycled. */
    protected open fun onItemViewRecycled(holder: RecyclerView.ViewHolder) {}

    override fun onViewRecycled(holder: ViewBindingHolder<VB>) {
        super.onViewRecycled(holder)
        onItemViewRecycled(holder)
    }

    fun remove(position: Int) {
        if (position !in data.indices) return
        data.removeAt(position)
        if (showEmpty()) notifyDataSetChanged() else notifyItemRemoved(position + headerLayoutCount)
    }

    fun removeAt(position: Int) = remove(position)

    /** Removes [item] when the list holds it. */
    fun remove(item: T) = remove(data.indexOf(item))

    fun getItem(position: Int): T = data[position]

    fun getItemSafe(position: Int): T? = data.getOrNull(position)

    fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    /** Index of [item] in the list, -1 when absent. */
    fun getItemPosition(item: T?): Int = if (item == null) -1 else data.indexOf(item)

    fun hasEmptyView(): Boolean = mEmptyView != null

    fun hasFooterLayout(): Boolean = mFooters.isNotEmpty()

    /** Shows [view] while the list has no rows. */
    fun setEmptyView(view: View) {
        mEmptyView = view
        notifyDataSetChanged()
    }

    /** Shows the layout [layoutRes] while the list has no rows. */
    fun setEmptyView(context: Context, @LayoutRes layoutRes: Int) {
        mEmptyView = LayoutInflater.from(context).inflate(layoutRes, null, false)
        notifyDataSetChanged()
    }

    fun removeEmptyView() {
        if (mEmptyView == null) return
        mEmptyView = null
        notifyDataSetChanged()
    }

    fun addFooterView(view: View) {
        mFooters.add(view)
        val layout = footerLayout ?: LinearLayout(view.context).apply {
            orientation = LinearLayout.VERTICAL
            footerLayout = this
        }
        (view.parent as? ViewGroup)?.removeView(view)
        layout.addView(view)
        notifyDataSetChanged()
    }

    /** Shows [view] as the first row, above the items. */
    fun setHeaderView(view: View) {
        mHeader = view
        notifyDataSetChanged()
    }

    fun removeFooterView(view: View) {
        if (!mFooters.remove(view)) return
        footerLayout?.removeView(view)
        notifyDataSetChanged()
    }

    fun removeAllFooterView() {
        if (mFooters.isEmpty()) return
        mFooters.clear()
        footerLayout?.removeAllViews()
        notifyDataSetChanged()
    }

    private fun showEmpty(): Boolean = data.isEmpty() && mEmptyView != null

    private fun rowCount(): Int = if (showEmpty()) 1 else data.size

    override fun getItemCount(): Int = headerLayoutCount + rowCount() + if (mFooters.isEmpty()) 0 else 1

    override fun getItemViewType(position: Int): Int = when {
        position < headerLayoutCount -> TYPE_HEADER
        position - headerLayoutCount >= rowCount() -> TYPE_FOOTER_BASE
        showEmpty() -> TYPE_EMPTY
        else -> getDefItemViewType(position - headerLayoutCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> {
        val special = when {
            viewType == TYPE_HEADER -> mHeader
            viewType == TYPE_EMPTY -> mEmptyView
            viewType == TYPE_FOOTER_BASE -> footerLayout
            else -> null
        } ?: return onCreateViewBindingHolder(parent, viewType)
        (special.parent as? ViewGroup)?.removeView(special)
        if (special.layoutParams == null) {
            special.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        @Suppress("UNCHECKED_CAST")
        return ViewBindingHolder(ViewBinding { special }) as ViewBindingHolder<VB>
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<VB>, position: Int) {
        val row = position - headerLayoutCount
        if (row < 0 || row >= rowCount() || showEmpty()) return
        val item = data[row]
        handleViewData(holder, item)
        mOnItemClickListener?.let { l -> holder.itemView.setOnClickListener { l.onItemClick(item) } }
    }

    private companion object {
        const val TYPE_EMPTY = -0x1000
        const val TYPE_FOOTER_BASE = -0x2000
        const val TYPE_HEADER = -0x3000
    }
}
