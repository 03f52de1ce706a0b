/*
 * Calls a list page makes on its container: start a refresh, end a refresh or load-more, and
 * toggle either feature or the end-of-data mark.
 */
package com.jz.scaffold.refresh.layout.interf

/** Pull-to-refresh container with load-more at the end of its list. */
interface IRefreshLayout {
    fun finishRefresh()

    fun finishLoadMore()

    fun finishLoadMoreWithNoMoreData()

    fun setNoMoreData(noMoreData: Boolean)

    fun setEnableLoadMore(enabled: Boolean)

    fun setEnableRefresh(enabled: Boolean)

    fun autoRefresh()
}
