/*
 * Page callbacks a paged list makes with a page number: the next page, or page 1 again.
 */
package com.torlanex.jlongg.listener;

/**
 * Paging requests of a PageListView: load the next page, or reload from page 1.
 */
public interface PullRefreshCallBack {
    void callBackPullUpToRefresh(int pageNum);

    void callBackPullDownToRefresh(int pageNum);
}
