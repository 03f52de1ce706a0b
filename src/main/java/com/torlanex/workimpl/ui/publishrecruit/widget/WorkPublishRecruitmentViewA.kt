/*
 * showList is the single entry point. It stores the chosen work types and derives their
 * comma-joined ids. It then shows their names joined by 、 in the inherited input field and finally
 * notifies the listener.
 */
package com.torlanex.workimpl.ui.publishrecruit.widget

import android.content.Context
import android.util.AttributeSet
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto

/**
 * 修改招工页的表单项：[WorkPublishRecruitmentViewB] 加上工种列表模式（显示已选工种名，记下其 id）
 */
class WorkPublishRecruitmentViewA : WorkPublishRecruitmentViewB {
    constructor(context: Context?) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** 已选工种 */
    var list: List<WorkTypeDto> = emptyList()
        private set

    /** 已选工种 id，逗号分隔；未选时为 null */
    var selectWorkTypeIds: String? = null
        private set

    private var onWorkTypeShowListener: ((List<WorkTypeDto>) -> Unit)? = null

    /** 详细地址 */
    val proAddress: String?
        get() = getDetailAddress()

    fun setOnWorkTypeShowListener(listener: (List<WorkTypeDto>) -> Unit) {
        onWorkTypeShowListener = listener
    }

    fun showList(list: List<WorkTypeDto>) {
        this.list = list
        // Example: ids 12 and 34 give "12,34"; an empty list gives null, not an empty string.
        selectWorkTypeIds = if (list.isEmpty()) null else list.joinToString(",") { it.id.toString() }
        showInputContent(list.joinToString("、") { it.name.orEmpty() })
        // Runs after the fields are updated, so the listener can read list and selectWorkTypeIds.
        onWorkTypeShowListener?.invoke(list)
    }
}
