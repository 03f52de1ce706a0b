/*
 * Serializable snapshot of a recruitment draft: the chosen level-2 and level-3 work types, the
 * address, the detail text, a title that defaults to empty and an optional special id.
 */
package com.torlanex.workimpl.bean.publishrecruit

import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.jz.common.bean.RxBusAddressBean
import java.io.Serializable

data class CachePublishRecruitInfoBean(
    val level3List: List<WorkTypeDto>,
    val level2List: List<WorkTypeDto>,
    val address: RxBusAddressBean?,
    val recruitDetail: String?,
    val recruitTitle: String?="",
    val specialId: Int? = null,
):Serializable
