/*
 * Parcelable level-1 filter that first drops type-3 entries whose precinctType is not 1. Then,
 * when ids is set, it keeps only entries whose companyExclusive ids overlap ids. The ids array is
 * the filter's only state and travels through the parcel.
 */
package com.torlanex.workimpl.components.filter

import android.os.Parcel
import android.os.Parcelable
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity

/**
 * 排除 一级工种为建筑 以及 通过专属标签设置限制点
 */
class CompanyExclusiveWorkTypeFilter(val ids: LongArray? = null) : WorkTypeSelectorActivity.SelectionSourceFilter {

    override fun filter(level1: WorkTypeSelectorVo): Boolean {
        // 排除 一级工种为建筑
        if (level1.type == 3 &&
            level1.self.precinctType?.takeIf { it == 1 } == null
        ) {
            return false
        }
        if (ids != null) {
            // Null ids in companyExclusive are dropped first. For example, entry ids [5, null, 7]
            // against ids [7, 9] intersect to [7], so the entry is kept. An empty ids array
            // rejects every entry that reaches this point.
            val intersect = level1.self.companyExclusive.mapNotNull {
                it.id
            }.intersect(ids.toList()).toList()
            return intersect.isNotEmpty()
        }
        return true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel writes a null array as a negative length, and createLongArray then returns null,
        // so a filter built without ids still accepts everything that passes the first check.
        out.writeLongArray(ids)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CompanyExclusiveWorkTypeFilter> {
            override fun createFromParcel(parcel: Parcel): CompanyExclusiveWorkTypeFilter {
                return CompanyExclusiveWorkTypeFilter(parcel.createLongArray())
            }

            override fun newArray(size: Int): Array<out CompanyExclusiveWorkTypeFilter?> {
                return arrayOfNulls(size)
            }
        }

    }
}
