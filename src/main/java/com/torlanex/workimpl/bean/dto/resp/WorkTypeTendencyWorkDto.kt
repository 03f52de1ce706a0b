/*
 * Gson-mapped tendency response that serves its id, name and index strings through the
 * WorkTypeTendencyVo read methods unchanged, and turns the nested work type DTO into a
 * WorkTypeBean when read.
 */
package com.torlanex.workimpl.bean.dto.resp

import com.google.gson.annotations.SerializedName
import com.torlanex.workimpl.bean.bean.WorkTypeBean
import com.torlanex.workimpl.bean.vo.WorkTypeTendencyVo

data class WorkTypeTendencyWorkDto(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("work_type") var workType: WorkTypeV2Dto? = null,
    @SerializedName("work_type_index") var workTypeIndex: List<String>? = null
) : WorkTypeTendencyVo {
    override fun readTendencyId(): Long? = id

    override fun readTendencyName(): String? = name

    /**
     * WorkTypeBean.create runs on every call rather than once; a null work type returns null
     * without calling it.
     */
    override fun readWorkType(): WorkTypeBean? = workType?.let { WorkTypeBean.create(it) }

    override fun readWorkTypeIndex(): List<String>? = workTypeIndex
}
