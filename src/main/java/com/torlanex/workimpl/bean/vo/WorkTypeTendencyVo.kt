/*
 * Exposes a tendency's ID and name with its work type and index strings, all nullable.
 */
package com.torlanex.workimpl.bean.vo

import com.torlanex.workimpl.bean.bean.WorkTypeBean

interface WorkTypeTendencyVo {
    fun readTendencyId(): Long?
    fun readTendencyName(): String?
    fun readWorkType(): WorkTypeBean?
    fun readWorkTypeIndex(): List<String>?

}
