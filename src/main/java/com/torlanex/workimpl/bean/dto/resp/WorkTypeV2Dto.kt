/*
 * Gson-mapped work type record whose fields, including the nested tag list, are all nullable, so
 * callers must handle absent values.
 */
package com.torlanex.workimpl.bean.dto.resp

import com.google.gson.annotations.SerializedName

data class WorkTypeV2Dto(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("level")
    val level: Int?,
    @SerializedName("pid")
    val pid: Long?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("pinyin")
    val pinyin: String?,
    @SerializedName("precinct_type")
    val precinctType: Int?,
    @SerializedName("jump_to")
    val link: Long?,
    @SerializedName("tags")
    var tags: List<WorkTypeTagDto>? = null,
    /**
     * 是否启用二级分类过滤
     */
    @SerializedName("filter_switch_opened")
    var filterable: Boolean?,
    @SerializedName("precinct_cate")
    val precinctCate: String?
)
