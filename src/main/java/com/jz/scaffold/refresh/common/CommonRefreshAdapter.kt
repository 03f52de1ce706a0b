/*
 * Keeps the rows of a RecyclerView adapter and reports each change to the view: a replace redraws
 * everything, while an append reports only the inserted range.
 */
package com.jz.scaffold.refresh.common

import androidx.recyclerview.widget.RecyclerView

/** Adapter of a [CommonRefreshLayoutContainer]: holds the rows in [dataList]. */
abstract class CommonRefreshAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    val dataList: MutableList<T> = mutableListOf()

    /** Replaces the rows and refreshes the list. */
    open fun setNewDataList(list: Collection<T>?) {
        dataList.clear()
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    /** Appends rows. */
    open fun addDataList(list: Collection<T>?) {
        if (list.isNullOrEmpty()) return
        // The old size is the first new position: with 10 rows, appending 5 reports insertion at
        // 10 with count 5.
        val start = dataList.size
        dataList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = dataList.size
}
