/*
 * Lists the given reasons in a plain AlertDialog. It hands the tapped reason, its work-type ids
 * and the job pid to whichever callbacks were passed, then dismisses.
 */
package com.torlanex.workimpl.ui.findwork.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.torlanex.workimpl.bean.worklist.UninterestedReasonBean
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.bean.worklist.WorkerEntity

/**
 * 不感兴趣：列出原因，选中一条后回调（原因、该原因带的工种 id、招工 pid），由页面提交。
 * 找工作列表传 workListEntity + uninterestedReasonCallback，找工人列表传 workerEntity + onSubmit。
 */
object DialogUninterestedWork {

    @JvmStatic
    fun showDialog(
        activity: Activity?,
        reasons: List<UninterestedReasonBean>,
        workListEntity: WorkListEntity? = null,
        workerEntity: WorkerEntity? = null,
        uninterestedReasonCallback: ((UninterestedReasonBean, List<Int>, Long) -> Unit)? = null,
        onSubmit: ((UninterestedReasonBean, List<Int>, Long) -> Unit)? = null,
    ) {
        if (activity == null || activity.isFinishing || reasons.isEmpty()) return
        // Only a work-list entry supplies a pid; the worker-list path, or a missing work_info,
        // passes 0.
        val pid = workListEntity?.work_info?.pid ?: 0L
        AlertDialog.Builder(activity)
            .setTitle("选择不感兴趣的原因")
            .setItems(reasons.map { it.name.orEmpty() }.toTypedArray()) { dialog, which ->
                val reason = reasons[which]
                // A workTypeId of 0 means the reason carries no work type and gives an empty list;
                // a workTypeId of 12 gives [12].
                val workTypeIds = if (reason.workTypeId != 0) listOf(reason.workTypeId) else emptyList()
                uninterestedReasonCallback?.invoke(reason, workTypeIds, pid)
                // Both callbacks run if both were passed, each with the same arguments.
                onSubmit?.invoke(reason, workTypeIds, pid)
                dialog.dismiss()
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
