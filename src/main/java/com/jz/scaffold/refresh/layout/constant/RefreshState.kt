/*
 * Refresh goes Refreshing, RefreshFinish, None; load-more goes Loading, LoadFinish, None.
 */
package com.jz.scaffold.refresh.layout.constant

/** States a [com.jz.scaffold.refresh.layout.RefreshLayout] passes through. */
enum class RefreshState {
    None,
    Refreshing,
    RefreshFinish,
    Loading,
    LoadFinish
}
