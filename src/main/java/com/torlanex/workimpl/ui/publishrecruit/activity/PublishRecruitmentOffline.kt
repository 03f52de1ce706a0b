package com.torlanex.workimpl.ui.publishrecruit.activity

import android.app.Activity
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.torlanex.workimpl.bean.workdetail.WorkTypeProperty
import com.torlanex.workimpl.repo.WorkTypeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 再次编辑的招工：其工种已不在本地工种库（已下线）时提示重新选择工种。需在工作线程调用。
 */
suspend fun judgeWorkTypeOfflineBlock(workTypeProperty: WorkTypeProperty?, activity: Activity) {
    val workTypeId = workTypeProperty?.work_type_id ?: return
    if (WorkTypeService(activity).queryWorkTypeById(workTypeId) == null) {
        withContext(Dispatchers.Main) {
            JgjCommonToast.instance().showShortToast(activity, "该工种已下线，请重新选择工种", -2)
        }
    }
}
