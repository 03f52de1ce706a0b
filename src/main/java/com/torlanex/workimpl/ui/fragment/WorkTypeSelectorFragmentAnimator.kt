/*
 * Stops RecyclerView from reusing a view holder for an update whose payloads include the
 * expand-changed marker, so that change gets a fresh holder.
 */
package com.torlanex.workimpl.ui.fragment

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class WorkTypeSelectorFragmentAnimator : DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ): Boolean {
        // Every other update, even one with no payloads, reuses the holder.
        return !payloads.contains("payload_expand_changed")
    }
}
