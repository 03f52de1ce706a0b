/*
 * Tracks the page number and whether a request is in flight or more pages exist. Paging relies on
 * the list's own scroll listener. Reaching the last row while idle requests pageNum + 1, and a
 * SwipeRefreshLayout refresh restarts at page 1. Every request must end with loadDataFinish or
 * loadDataNetError; until then loading stays true and no further page is requested.
 */
package com.torlanex.jongg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlanex.jlongg.listener.PullRefreshCallBack;

import java.util.List;

/**
 * Paging ListView. Scrolling to the last row asks the callback for the next page (showing the
 * pull-up footer meanwhile); pulling the SwipeRefreshLayout asks for page 1. The caller reports each
 * result with loadDataFinish (an empty or null page ends paging) or loadDataNetError.
 */
public class PageListView extends ListView {

    /**
     * The page most recently requested; it is rolled back when that request fails.
     */
    private int pageNum = 1;
    private boolean loading;
    /**
     * Set to false by an empty or null page and set back to true only by initPageNum.
     */
    private boolean hasMore = true;
    private View pullUpView;
    private SwipeRefreshLayout pullDownView;
    private PullRefreshCallBack callBack;
    private AbsListView.OnScrollListener scrollStateListener;

    public PageListView(Context context) {
        this(context, null);
    }

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This listener drives paging. Calling setOnScrollListener afterwards would replace it, so
        // other code should use setOnScrollStateListener.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollStateListener != null) {
                    scrollStateListener.onScrollStateChanged(view, scrollState);
                }
                // Requests only when scrolling stops with the last row (footer included) visible
                // and the list is not empty.
                if (scrollState == SCROLL_STATE_IDLE && getCount() > 0
                        && getLastVisiblePosition() >= getCount() - 1) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollStateListener != null) {
                    scrollStateListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Back to page 1 with paging enabled again.
     */
    public void initPageNum() {
        pageNum = 1;
        hasMore = true;
        loading = false;
    }

    public void setPullUpToRefreshView(View view) {
        this.pullUpView = view;
    }

    public void setPullDownToRefreshView(SwipeRefreshLayout refreshLayout) {
        this.pullDownView = refreshLayout;
        if (refreshLayout != null) {
            // A refresh resets to page 1 and marks loading, so a scroll to the end can't also
            // request page 2 while page 1 loads.
            refreshLayout.setOnRefreshListener(() -> {
                initPageNum();
                loading = true;
                if (callBack != null) {
                    callBack.callBackPullDownToRefresh(pageNum);
                }
            });
        }
    }

    public void setPullRefreshCallBack(PullRefreshCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the scroll callbacks too (the list keeps its own scroll listener for paging).
     */
    public void setOnScrollStateListener(AbsListView.OnScrollListener listener) {
        this.scrollStateListener = listener;
    }

    private void loadNextPage() {
        // Blocks duplicate requests while one is running, after an empty page, or when no callback
        // is set.
        if (loading || !hasMore || callBack == null) {
            return;
        }
        loading = true;
        // Incremented before the request, so a callback that reads getPageNum sees the page being
        // fetched: after page 1 it requests 2.
        pageNum++;
        // Adds the footer only if the list has none yet, so it never appears twice.
        if (pullUpView != null && getFooterViewsCount() == 0) {
            // Passing false makes the footer not selectable.
            addFooterView(pullUpView, null, false);
        }
        callBack.callBackPullUpToRefresh(pageNum);
    }

    public void loadDataFinish(List<?> list) {
        stopLoading();
        // Only an empty or null list ends paging; a short non-empty page still allows another
        // request.
        hasMore = list != null && !list.isEmpty();
    }

    /**
     * A failed page is requested again on the next scroll to the end.
     */
    public void loadDataNetError() {
        stopLoading();
        // Example: page 3 fails, pageNum returns to 2, and the next scroll to the end requests 3
        // again. Page 1 never goes lower.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    private void stopLoading() {
        loading = false;
        if (pullDownView != null) {
            pullDownView.setRefreshing(false);
        }
        // Removes the footer whenever any footer is present; this assumes pullUpView is the only
        // one.
        if (pullUpView != null && getFooterViewsCount() > 0) {
            removeFooterView(pullUpView);
        }
    }
}
