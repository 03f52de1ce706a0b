/*
 * Links a work type id to nullable tag-id and WorkProperty lists; every argument is required.
 */
package com.torlanex.workimpl.bean.workdetail

data class WorkTypeProperty(
        val work_type_id: Long,
        val contain_type: Int,
        val tag_ids: List<Long>?,
        val properties: List<WorkProperty>?
)
