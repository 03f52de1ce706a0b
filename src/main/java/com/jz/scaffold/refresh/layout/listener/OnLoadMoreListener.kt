/*
 * A single-method interface, so lambdas fit; called once per load until finishLoadMore.
 */
package com.jz.scaffold.refresh.layout.listener

/** Called when the list reached its end and more data is wanted. */
fun interface OnLoadMoreListener {
    fun onLoadMore()
}
