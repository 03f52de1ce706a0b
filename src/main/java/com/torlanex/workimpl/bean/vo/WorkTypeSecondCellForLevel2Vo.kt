/*
 * One cell of a list that mixes title and content rows, where the factory methods fix type to
 * TYPE_TITLE or TYPE_CONTENT so callers never pass raw ints.
 */
package com.torlanex.workimpl.bean.vo

import com.torlanex.workimpl.bean.bean.WorkTypeWrap

/**
 * 二级工种选择页右侧列表的一格：一级工种标题或二级工种内容。
 */
data class WorkTypeSecondCellForLevel2Vo(val type: Int, val wrap: WorkTypeWrap) {
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_CONTENT = 2

        fun createTitle(wrap: WorkTypeWrap) = WorkTypeSecondCellForLevel2Vo(TYPE_TITLE, wrap)

        fun createContent(wrap: WorkTypeWrap) = WorkTypeSecondCellForLevel2Vo(TYPE_CONTENT, wrap)
    }
}
