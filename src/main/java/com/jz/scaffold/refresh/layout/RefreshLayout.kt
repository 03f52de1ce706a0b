/*
 * Adds load-more on top of SwipeRefreshLayout's pull gesture. The parent's own refresh callback is
 * installed once in init and forwards to the stored listener. The first RecyclerView added inside
 * gets a scroll listener that calls startLoadMore at the bottom. mLoading and mNoMoreData block
 * further loads until finishLoadMore or setNoMoreData(false). Every state change goes through
 * setState to the multi-purpose listener.
 */
package com.jz.scaffold.refresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jz.scaffold.refresh.layout.constant.RefreshState
import com.jz.scaffold.refresh.layout.interf.IRefreshLayout
import com.jz.scaffold.refresh.layout.listener.OnLoadMoreListener
import com.jz.scaffold.refresh.layout.listener.SimpleMultiPurposeListener

/**
 * Pull-down refresh with load-more: when the list inside scrolls to its end, the load-more
 * listener is called once until [finishLoadMore]. After [setNoMoreData] true no more loads start.
 */
open class RefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs), IRefreshLayout {

    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    private var mMultiPurposeListener: SimpleMultiPurposeListener? = null
    private var mRefreshListener: OnRefreshListener? = null
    private var mEnableLoadMore = true
    private var mEnableRefresh = true
    private var mNoMoreData = false
    private var mLoading = false
    private var mState = RefreshState.None
    private var mReboundDuration = 300
    private var mEnableOverScrollDrag = false
    private var mAttachedList: RecyclerView? = null
    private var mEnableLoadMoreWhenContentNotFull = true

    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy > 0 means the list moved toward its end, and canScrollVertically(1) false means
            // the end is reached. Every such scroll event retries, and the guards in startLoadMore
            // stop repeats.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) startLoadMore(false)
        }
    }

    init {
        // This is the only listener the parent ever holds; the public setter below stores the
        // caller's listener instead of replacing this one.
        super.setOnRefreshListener {
            setState(RefreshState.Refreshing)
            mRefreshListener?.onRefresh()
        }
    }

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        mRefreshListener = listener
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        mOnLoadMoreListener = listener
    }

    fun setOnMultiPurposeListener(listener: SimpleMultiPurposeListener?) {
        mMultiPurposeListener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Only the first RecyclerView found is hooked; lists added later are ignored.
        if (mAttachedList == null) findList(child)?.let {
            mAttachedList = it
            it.addOnScrollListener(mScrollListener)
        }
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        // Searches depth-first in child order, so the first list in layout order wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun setState(state: RefreshState) {
        val old = mState
        mState = state
        // Listeners hear only real changes; setState(None) while already None reports nothing.
        if (old != state) mMultiPurposeListener?.onStateChanged(this, old, state)
    }

    private fun startLoadMore(force: Boolean) {
        // force skips every guard, including a running refresh or load.
        if (!force && (mLoading || !mEnableLoadMore || mNoMoreData || isRefreshing)) return
        // canScrollVertically(-1) false means the list is at its top. With no list attached the
        // result is null, which is not false, so the load goes ahead.
        if (!force && !mEnableLoadMoreWhenContentNotFull && mAttachedList?.canScrollVertically(-1) == false) return
        mLoading = true
        setState(RefreshState.Loading)
        mOnLoadMoreListener?.onLoadMore()
    }

    override fun autoRefresh() {
        if (!mEnableRefresh) return
        // Setting isRefreshing from code shows the spinner, but SwipeRefreshLayout does not call
        // its listener then, so the listener is called directly here.
        isRefreshing = true
        setState(RefreshState.Refreshing)
        mRefreshListener?.onRefresh()
    }

    /** Starts a load-more without any visible sign, if loading more is possible now. */
    fun autoLoadMoreNosense() = startLoadMore(false)

    /** Starts a load-more even while one runs or no more data was reported. */
    fun forceAutoLoadMoreNosense() = startLoadMore(true)

    override fun finishRefresh() {
        isRefreshing = false
        // Passes through RefreshFinish to None so the listener sees both transitions.
        setState(RefreshState.RefreshFinish)
        setState(RefreshState.None)
    }

    /** Ends the refresh; [noMoreData] also marks the end of the data. */
    fun finishRefresh(delayed: Int, success: Boolean, noMoreData: Boolean) {
        // delayed is in milliseconds; the end-of-data mark is applied after the refresh has ended.
        postDelayed({
            finishRefresh()
            setNoMoreData(noMoreData)
        }, delayed.toLong())
    }

    override fun finishLoadMore() {
        // Clearing mLoading lets the next scroll to the bottom load again.
        mLoading = false
        setState(RefreshState.LoadFinish)
        setState(RefreshState.None)
    }

    fun finishLoadMore(delayed: Int, success: Boolean, noMoreData: Boolean) {
        postDelayed({
            finishLoadMore()
            setNoMoreData(noMoreData)
        }, delayed.toLong())
    }

    override fun finishLoadMoreWithNoMoreData() {
        finishLoadMore()
        // The load is ended first and the mark set afterwards, so later scrolls to the bottom
        // start nothing.
        setNoMoreData(true)
    }

    override fun setNoMoreData(noMoreData: Boolean) {
        mNoMoreData = noMoreData
    }

    /** false: no load-more while the list does not fill the layout (it cannot scroll up). */
    fun setEnableLoadMoreWhenContentNotFull(enabled: Boolean) {
        mEnableLoadMoreWhenContentNotFull = enabled
    }

    override fun setEnableLoadMore(enabled: Boolean) {
        mEnableLoadMore = enabled
    }

    override fun setEnableRefresh(enabled: Boolean) {
        mEnableRefresh = enabled
        // isEnabled false also blocks the pull gesture itself.
        isEnabled = enabled
    }

    /** Pure scroll mode: neither refresh nor load-more, only scrolling. */
    fun setEnablePureScrollMode(enabled: Boolean) {
        // false changes nothing; each feature is turned back on through its own setter.
        if (enabled) {
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
    }

    fun setEnableOverScrollDrag(enabled: Boolean) {
        mEnableOverScrollDrag = enabled
    }

    fun setReboundDuration(duration: Int) {
        mReboundDuration = duration
    }
}
