/*
 * The empty default body lets subclasses override just what they need; RefreshLayout calls it only
 * on real state changes, passing itself.
 */
package com.jz.scaffold.refresh.layout.listener

import com.jz.scaffold.refresh.layout.constant.RefreshState
import com.jz.scaffold.refresh.layout.interf.IRefreshLayout

/** Listener of every state change of a refresh layout; override what is needed. */
open class SimpleMultiPurposeListener {
    open fun onStateChanged(refreshLayout: IRefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }
}
