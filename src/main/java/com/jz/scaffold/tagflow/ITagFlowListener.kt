/*
 * Receives the item count, and then whether any items remain, after each add or removal in
 * TagFlowLayout.
 */
package com.jz.scaffold.tagflow

/** Changes of the items in a [TagFlowLayout]. */
interface ITagFlowListener {
    /** true when the layout has items and is shown, false when it became empty. */
    fun onViewVisible(isVisible: Boolean)

    fun onChildViewCountChange(childCount: Int)
}
