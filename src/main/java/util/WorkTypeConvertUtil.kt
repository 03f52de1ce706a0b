/*
 * Converts the local work-type rows into the WorkTypeDto list used by the work pages, keeping the
 * input order.
 */
package util

import com.torlanex.jlongg.main.bean.WorkTypeListBean
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto

/**
 * 本地工种表的 WorkTypeListBean 转为找活/找工人页面使用的 WorkTypeDto
 */
object WorkTypeConvertUtil {
    @JvmStatic
    fun workTypeListBeanToWorkTypeDto(list: List<WorkTypeListBean>?): ArrayList<WorkTypeDto> {
        val result = ArrayList<WorkTypeDto>()
        // A null input gives an empty list rather than null. The ids are widened to Long, and code
        // is stored as a string.
        list?.forEach {
            result.add(WorkTypeDto(id = it.id.toLong(), pid = it.pid.toLong(), level = it.level,
                name = it.name, sort = it.sort, isSelect = it.isSelect).apply { code = it.code.toString() })
        }
        return result
    }
}
