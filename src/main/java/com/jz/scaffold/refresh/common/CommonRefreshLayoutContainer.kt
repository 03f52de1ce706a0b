/*
 * Nests a RecyclerView inside a RefreshLayout inside this frame, with an optional empty view
 * layered on top. autoRequestData starts a refresh, and the refresh or load-more listener fetches
 * a page. The caller passes that page to setData. setData updates the bound CommonRefreshAdapter,
 * ends the running refresh or load, and shows the empty view when no rows remain.
 */
package com.jz.scaffold.refresh.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.scaffold.refresh.layout.RefreshLayout

/**
 * A [RefreshLayout] around a list, with an optional empty view shown while the list has no rows.
 */
open class CommonRefreshLayoutContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mRecyclerView: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        overScrollMode = View.OVER_SCROLL_NEVER
    }
    private val mRefreshLayout: RefreshLayout = RefreshLayout(context)

    val recyclerView: RecyclerView
        /**
         * JvmName renames the property getter so it does not clash on the JVM with the explicit
         * getRecyclerView().
         */
        @JvmName("recyclerViewProperty") get() = mRecyclerView

    val refreshLayout: RefreshLayout
        @JvmName("refreshLayoutProperty") get() = mRefreshLayout

    fun getRecyclerView(): RecyclerView = mRecyclerView

    fun getRefreshLayout(): RefreshLayout = mRefreshLayout
    private var mEmptyView: View? = null
    private var mAdapter: RecyclerView.Adapter<*>? = null

    init {
        // Adding the list to refreshLayout triggers its onViewAdded, which hooks the load-more
        // scroll listener.
        refreshLayout.addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun bindAdapter(adapter: RecyclerView.Adapter<*>?) {
        mAdapter = adapter
        recyclerView.adapter = adapter
    }

    fun addOnRefreshListener(listener: () -> Unit) {
        // RefreshLayout keeps a single listener, so each call replaces the previous one.
        refreshLayout.setOnRefreshListener { listener() }
    }

    fun addOnLoadMoreListener(listener: () -> Unit) {
        refreshLayout.setOnLoadMoreListener { listener() }
    }

    fun setEmptyView(@LayoutRes layoutRes: Int) {
        mEmptyView?.let { removeView(it) }
        // Inflated against this frame to get its layout params, then added last so it draws over
        // the list; it stays hidden until showEmptyView.
        mEmptyView = LayoutInflater.from(context).inflate(layoutRes, this, false).also {
            it.visibility = View.GONE
            addView(it)
        }
    }

    /** Starts a refresh: the refresh listener requests the first page. */
    fun autoRequestData() {
        refreshLayout.autoRefresh()
    }

    fun showEmptyView() {
        mEmptyView?.visibility = View.VISIBLE
    }

    fun hideEmptyView() {
        mEmptyView?.visibility = View.GONE
    }

    /**
     * Puts [list] into the bound [CommonRefreshAdapter]: [isRefresh] replaces the rows, otherwise
     * they are appended. Ends the running refresh or load-more; an empty page ends loading more.
     */
    fun <T> setData(list: List<T>?, isRefresh: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val adapter = mAdapter as? CommonRefreshAdapter<T, *>
        if (isRefresh) {
            adapter?.setNewDataList(list)
            refreshLayout.finishRefresh()
            // A refresh clears the end-of-data mark so that loading more works again after the new
            // first page.
            refreshLayout.setNoMoreData(false)
        } else {
            adapter?.addDataList(list)
        }
        // An empty page ends loading more even on refresh: a refresh with no rows clears the mark
        // and then sets it again.
        if (list.isNullOrEmpty()) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
        // This is decided by total rows, not by the page: an empty load-more page after 20 rows
        // keeps the empty view hidden.
        if ((adapter?.itemCount ?: 0) == 0) showEmptyView() else hideEmptyView()
    }

    fun setRefreshData(list: List<Any?>?) = setData(list, true)
}
