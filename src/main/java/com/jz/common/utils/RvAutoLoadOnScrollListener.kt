/*
 * RecyclerView scroll listener that asks the subclass to load more data when the user scrolls down
 * near the end of the list.
 */
package com.jz.common.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 列表向下滚动到倒数第 [PRELOAD_COUNT] 项以内时调用 autoLoadData(预加载下一页)
 * @param autoLoadEnabled false 时不触发 autoLoadData
 */
abstract class RvAutoLoadOnScrollListener(private val autoLoadEnabled: Boolean) : RecyclerView.OnScrollListener() {

    /** 加载下一页 */
    open fun autoLoadData() {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only downward scrolls (dy > 0) count; upward or purely horizontal moves never load.
        if (!autoLoadEnabled || dy <= 0) return
        val lm = recyclerView.layoutManager ?: return
        // Other layout managers give -1, which never triggers a load.
        val last = when (lm) {
            is LinearLayoutManager -> lm.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> lm.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            else -> -1
        }
        val count = lm.itemCount
        // With 20 items and PRELOAD_COUNT 3, loading starts once position 16 is visible. It fires
        // on every such scroll event, so autoLoadData can run many times before the next page
        // arrives.
        if (last >= 0 && count > 0 && last >= count - 1 - PRELOAD_COUNT) autoLoadData()
    }

    companion object {
        private const val PRELOAD_COUNT = 3
    }
}
