package com.torlanex.workimpl.bean.publishrecruit

import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.jz.common.bean.RxBusAddressBean
import java.io.Serializable

/**
 * Java serialization also needs WorkTypeDto and RxBusAddressBean to be Serializable, or writing
 * this object throws at runtime.
 */
data class CachePublishRecruitInfoBean(
    val level3List: MutableList<WorkTypeDto>,
    val level2List: MutableList<WorkTypeDto>,
    val address: RxBusAddressBean?,
    val recruitDetail: String?,
    val recruitTitle: String?="",
    val specialId: Int? = null,
):Serializable
