package com.torlanex.workimpl.bean.worklist

/**
 * list is mutable and defaults to null rather than empty.
 */
data class UninterestedDialogReasonListResult(
    val list: MutableList<UninterestedReasonBean>? = null
)
