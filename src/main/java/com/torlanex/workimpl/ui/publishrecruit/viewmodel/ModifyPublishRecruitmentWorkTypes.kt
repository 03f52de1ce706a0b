/*
 * Both functions look up level-3 work types in the local WorkTypeRepository on the calling thread.
 * They then switch to Dispatchers.Main to set a LiveData on ModifyPublishRecruitmentInfoViewModel.
 * A null activity ends either function without touching the LiveData.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel

import android.app.Activity
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.torlanex.workimpl.repo.WorkTypeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 修改招工：按 id 从本地工种库取这些三级工种（库中没有的保留原样），交给 level3ListLD。需在工作线程调用。
 */
internal suspend fun List<WorkTypeDto>.loadLevel3WorkType(
    activity: Activity?,
    viewModel: ModifyPublishRecruitmentInfoViewModel
) {
    val context = activity ?: return
    val repo = WorkTypeRepository()
    // Keeps the list's length and order: each item is replaced by the repository copy, or kept as
    // it is when the lookup returns null.
    val list = map { repo.queryWorkType(context, 3, it.id) ?: it }
    withContext(Dispatchers.Main) {
        viewModel.level3ListLD.value = list
    }
}

/**
 * 修改招工：工种属性里的 tag_ids 即已选三级工种，从本地工种库取出（库中没有的用招工信息里的工种名），
 * 交给 selectLevel3ListLD。需在工作线程调用。
 */
internal suspend fun List<WorkTypeProperties>.loadLevel3WorkTypeFromProperties(
    workTypeList: List<PublishRecruitmentResult.WorkType>?,
    activity: Activity?,
    viewModel: ModifyPublishRecruitmentInfoViewModel
) {
    val context = activity ?: return
    val repo = WorkTypeRepository()
    // Ids from all properties are merged and deduplicated in first-seen order, so tag_ids [5,7]
    // and [7,9] give 5, 7, 9. An id found neither in the repository nor in workTypeList is dropped
    // by mapNotNull.
    val list = flatMap { it.tag_ids ?: emptyList() }.distinct().mapNotNull { id ->
        repo.queryWorkType(context, 3, id) ?: workTypeList?.firstOrNull { it.id == id }?.let {
            WorkTypeDto(id = it.id.toLong(), name = it.name, level = it.level)
        }
    }
    withContext(Dispatchers.Main) {
        viewModel.selectLevel3ListLD.value = list
    }
}
