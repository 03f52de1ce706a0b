/*
 * Process-wide single queue of home dialogs, ordered by parentType with at most one entry per
 * type. startShow hands the head entry to the listener only while the host is resumed, not hidden
 * and no dialog is marked showing. Showing does not remove an entry, so the host must call
 * setIsStartShowingDialog(true) while a dialog is up and dequeueDialog its type before
 * continueStartDialogQueue, or the same head is handed out again. The object must also be added as
 * a lifecycle observer of the host.
 */
package com.torlanex.jlongg.account.dialog.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jz.common.utils.dialogqueue.QueueData

/**
 * Dialog queue of the bookkeeping home. Entries are kept by type (smaller types first, one entry per
 * type); one dialog shows at a time, and the listener shows the head entry. The dialog's own dismiss
 * (or the host, when nothing was shown) resumes the queue.
 */
class RecordHomeDialogShowUtil private constructor() : LifecycleEventObserver {

    companion object {
        /**
         * A lazy, synchronised singleton, so every caller shares one queue and one set of flags
         * across hosts.
         */
        private val sInstance by lazy { RecordHomeDialogShowUtil() }

        @JvmStatic
        fun getInstance(): RecordHomeDialogShowUtil = sInstance
    }

    private val queue = mutableListOf<QueueData>()
    /**
     * Only one listener is kept; adding another replaces it.
     */
    private var onShowDialogListener: ((QueueData) -> Unit)? = null
    /**
     * Nothing here sets this to true; the host marks a dialog as showing through
     * setIsStartShowingDialog.
     */
    private var isStartShowingDialog = false
    private var isHidden = false
    private var isResumed = false

    fun addOnShowDialogListener(listener: (QueueData) -> Unit) {
        onShowDialogListener = listener
    }

    fun setIsStartShowingDialog(showing: Boolean) {
        isStartShowingDialog = showing
    }

    /** Queues data (unless its type is queued already) and shows the head when nothing is showing. */
    fun enqueueDialogAndShow(data: QueueData) {
        // A second entry of a queued type is dropped, keeping the first one, but startShow still
        // runs; sortBy is stable, so the queue stays ordered by type.
        if (queue.none { it.parentType == data.parentType }) {
            queue.add(data)
            queue.sortBy { it.parentType }
        }
        startShow()
    }

    /** Puts data first (replacing a queued entry of its type) and shows it now. */
    fun enqueueDialogImmediateShow(data: QueueData) {
        // Puts the entry first even if a smaller type is queued; the next enqueueDialogAndShow
        // re-sorts the queue and may move it back.
        queue.removeAll { it.parentType == data.parentType }
        queue.add(0, data)
        // Clearing the gate lets the entry show even if another dialog is marked showing.
        isStartShowingDialog = false
        startShow()
    }

    fun dequeueDialog(parentType: Int) {
        queue.removeAll { it.parentType == parentType }
    }

    /** The shown dialog is gone: show the next one. */
    fun continueStartDialogQueue() {
        isStartShowingDialog = false
        startShow()
    }

    fun clearQueue() {
        queue.clear()
        isStartShowingDialog = false
    }

    fun onHiddenChanged(hidden: Boolean) {
        isHidden = hidden
        if (!hidden) startShow()
    }

    /**
     * All three gates must pass; with an empty queue or no listener nothing happens.
     */
    private fun startShow() {
        if (isStartShowingDialog || isHidden || !isResumed) return
        val head = queue.firstOrNull() ?: return
        onShowDialogListener?.invoke(head)
    }

    /**
     * Only resume, pause and destroy matter; other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                isResumed = true
                startShow()
            }
            Lifecycle.Event.ON_PAUSE -> isResumed = false
            Lifecycle.Event.ON_DESTROY -> {
                // The singleton lives on, so a new host has to add the observer and the listener
                // again, and the cleared queue starts empty.
                source.lifecycle.removeObserver(this)
                clearQueue()
                onShowDialogListener = null
            }
            else -> {}
        }
    }
}
