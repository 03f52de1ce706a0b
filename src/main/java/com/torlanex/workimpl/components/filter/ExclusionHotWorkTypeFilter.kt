/*
 * Parcelable level-1 filter that drops the type-3 entry whose self.id is -11 and keeps everything
 * else.
 */
package com.torlanex.workimpl.components.filter

import android.os.Parcel
import android.os.Parcelable
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity

/**
 * 排除 热门
 */
class ExclusionHotWorkTypeFilter : WorkTypeSelectorActivity.SelectionSourceFilter {

    override fun filter(level1: WorkTypeSelectorVo): Boolean {
        // Both conditions must hold to exclude an entry: an entry with id -11 but another type, or
        // type 3 with any other id, returns true.
        return !(level1.type == 3 &&
                level1.self.id == -11L)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads this int and discards it, then returns a fresh instance, since no
        // state is stored.
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExclusionHotWorkTypeFilter> {

            override fun createFromParcel(parcel: Parcel): ExclusionHotWorkTypeFilter {
                parcel.readInt()
                return ExclusionHotWorkTypeFilter()
            }

            override fun newArray(size: Int): Array<out ExclusionHotWorkTypeFilter?> = arrayOfNulls(size)

        }

    }

}
