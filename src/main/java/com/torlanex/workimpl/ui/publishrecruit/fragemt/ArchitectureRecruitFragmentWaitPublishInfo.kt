/*
 * Extension on ArchitectureRecruitFragment that refills the form from a saved but unpublished
 * recruitment. It first looks up work types through workTypeService, then switches to Main to set
 * the work types, address and description and to refresh the publish button.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.workdetail.WorkTypeProperty
import com.torlanex.workimpl.bean.workrelated.CityInfoOfWork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ArchitectureRecruitFragment.loadWaitPublishInfo(
    property: WorkTypeProperty?,
    workInfo: PublishRecruitmentResult.WorkInfo
) {
    // A null property or a null tag_ids list ends the load, so the address and description are not
    // filled either.
    property ?: return

    val tagIds = property.tag_ids ?: return

    // A missing service or a null result becomes an empty list, and an empty list skips
    // setWorkType.
    val workTypeDtos =
        workTypeService?.queryWorkTypeByIds(tagIds)?.map {
            WorkTypeDto.create(it)
        } ?: emptyList()

    val onlyWorkTypeDto = workTypeService?.aboutWorkType(
        property.work_type_id
    )?.self?.let {
        WorkTypeDto.create(it)
    }
    withContext(Dispatchers.Main) {
        onlyWorkTypeDto?.let {
            // Work types are set only when the property's own work type and at least one tag type
            // both resolved.
            if (workTypeDtos.isNotEmpty()) {
                setWorkType(
                    listOf(it),
                    workTypeDtos,
                    null,
                    false,
                    listOf(property)
                )
            }
        }

        // 地址
        val cityInfo = CityInfoOfWork.createRxBusAddressBean(workInfo.address_info)
        mViewBinding.prAddress.showProjectAddress(cityInfo, false)

        // 输入框文案
        mViewBinding.voiceInputView.setEditTextContent(workInfo.pro_description)

        // Runs last so the button state reflects the fields filled above.
        changePublishButtonClickStatus()
    }
}
