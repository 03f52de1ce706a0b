/*
 * Holds one row of the work_type_v2 table and the column names used to address it. Rows are built
 * from response DTOs through create, which copies every field across and converts the id to a
 * Long.
 */
package com.torlanex.workimpl.bean.po

import com.torlanex.workimpl.bean.dto.resp.WorkTypeTagDto
import com.torlanex.workimpl.bean.dto.resp.WorkTypeV2Dto
import kotlin.jvm.JvmStatic

/**
 * @Description: 数据库表结构——招聘类目表记录
 */
data class WorkTypeV2Po(
    val id: Long,
    val level: Int?,
    val pid: Long?,
    val sort: Int?,
    val name: String?,
    val pinying: String?,
    val precinctType: Int?,
    val link: Long?,
    val tags: List<WorkTypeTagDto>?,
    val filterable: Boolean?,
    val precinctCate: String?
){
    /**
     * Table and column name constants; the pinyin column corresponds to the pinying property.
     */
    companion object {
        const val TAB_NAME = "work_type_v2"

        const val COLUMN_ID = "id"
        const val COLUMN_LEVEL = "level"
        const val COLUMN_PID = "pid"
        const val COLUMN_SORT = "sort"
        const val COLUMN_NAME = "name"
        const val COLUMN_PINYIN = "pinyin"
        const val COLUMN_PRECINCT_TYPE = "precinct_type"
        const val COLUMN_LINK = "link"
        const val COLUMN_TAGS = "tags"
        const val COLUMN_FILTERABLE="filterable"
        const val COLUMN_PRECINCT_CATE="precinct_cate"
        @JvmStatic
        fun create(dto: WorkTypeV2Dto?): WorkTypeV2Po? {
            // Yields null when the DTO or its id is null, so no row is produced without an id.
            return dto?.let {
                it.id?.let { id ->
                    WorkTypeV2Po(id.toLong(), it.level, it.pid, it.sort, it.name, it.pinyin,
                        it.precinctType,it.link, it.tags,it.filterable,it.precinctCate)
                }
            }
        }
    }
}
