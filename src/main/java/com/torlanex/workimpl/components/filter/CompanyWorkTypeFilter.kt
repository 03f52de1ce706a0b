/*
 * Parcelable level-1 filter that keeps every entry whose type is not 3 and, of the type-3 entries,
 * only those whose self.precinctType equals 1.
 */
package com.torlanex.workimpl.components.filter

import android.os.Parcel
import android.os.Parcelable
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity

/**
 * 一级工种仅保留 precinctType 为 1 的
 */
class CompanyWorkTypeFilter : WorkTypeSelectorActivity.SelectionSourceFilter {

    override fun filter(level1: WorkTypeSelectorVo): Boolean {
        // takeIf maps a null precinctType or any value other than 1 to null, so type 3 with
        // precinctType 0 or null returns false, while type 3 with 1 returns true.
        return !(level1.type == 3 &&
                level1.self.precinctType?.takeIf { it == 1 } == null)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // One placeholder int is written and later read back unused, because the filter holds no
        // state.
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CompanyWorkTypeFilter> {

            override fun createFromParcel(parcel: Parcel): CompanyWorkTypeFilter {
                parcel.readInt()
                return CompanyWorkTypeFilter()
            }

            override fun newArray(size: Int): Array<out CompanyWorkTypeFilter?> = arrayOfNulls(size)

        }

    }

}
