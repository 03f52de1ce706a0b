/*
 * A Parcelable callback that narrows a list of work-type wraps; the source may itself be null.
 */
package com.torlanex.workimpl.repo.filter.worktype

import android.os.Parcelable
import com.torlanex.workimpl.bean.bean.WorkTypeWrap

/**
 * 一级工种过滤器，经 Intent 传给工种选择页。返回 null 时使用未过滤的数据。
 */
interface WorkTypeWrapsFilter : Parcelable {
    fun filter(source: List<WorkTypeWrap>?): Collection<WorkTypeWrap>?
}
