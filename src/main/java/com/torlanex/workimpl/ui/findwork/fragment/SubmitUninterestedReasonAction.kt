/*
 * A three-argument function object that passes an uninterested reason, the affected work ids and a
 * recruit id unchanged to the fragment's FindWorkChildViewModel.
 */
package com.torlanex.workimpl.ui.findwork.fragment

import com.torlanex.workimpl.bean.worklist.UninterestedReasonBean
import com.torlanex.workimpl.ui.findwork.viewmodel.FindWorkChildViewModel

/**
 * 提交不感兴趣原因
 */
private class SubmitUninterestedReasonAction(private val fragment: FindWorkChildFragment) :
    (UninterestedReasonBean, List<Int>, Long) -> Unit {
    /**
     * The cast requires mViewModel to be a FindWorkChildViewModel; any other type throws
     * ClassCastException before anything is submitted.
     */
    override fun invoke(
        reasonInfo: UninterestedReasonBean,
        workIdList: List<Int>,
        recruitId: Long
    ) {
        (fragment.mViewModel as FindWorkChildViewModel).submitUninterestedReason(
            reasonInfo,
            workIdList,
            recruitId
        )
    }
}
