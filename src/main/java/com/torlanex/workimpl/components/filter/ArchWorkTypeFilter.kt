/*
 * Parcelable level-1 filter for the work type selector that hides entries whose type is 3 and
 * whose self.precinctType equals 1, keeping all others.
 */
package com.torlanex.workimpl.components.filter

import android.os.Parcel
import android.os.Parcelable
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity

/**
 * 一级工种为建筑
 */
class ArchWorkTypeFilter : WorkTypeSelectorActivity.SelectionSourceFilter {

    override fun filter(level1: WorkTypeSelectorVo): Boolean {
        // takeIf turns null and every precinctType other than 1 into null, so only type 3 with
        // precinctType exactly 1 returns false; for example, type 3 with precinctType 2 is kept.
        return !(level1.type == 3 &&
                level1.self.precinctType?.takeIf { it == 1 } != null)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads this one int and discards it, which keeps writes and reads in
        // step; the filter has no state to restore.
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ArchWorkTypeFilter> {

            override fun createFromParcel(parcel: Parcel): ArchWorkTypeFilter {
                parcel.readInt()
                return ArchWorkTypeFilter()
            }

            override fun newArray(size: Int): Array<out ArchWorkTypeFilter?> = arrayOfNulls(size)

        }

    }

}
