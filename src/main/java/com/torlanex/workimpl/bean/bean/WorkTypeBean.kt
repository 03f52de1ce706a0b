/*
 * Holds one work-type entry built from a network DTO, from a stored PO or as one of two fixed
 * entries, and carries it between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel are written by hand and must walk the fields in the same order with the
 * same encodings, or every later field is read from the wrong offset. Each nullable number or
 * boolean is sent as an int flag, 0 for absent and 1 for present, followed by the value. Strings
 * go straight through writeString.
 */
package com.torlanex.workimpl.bean.bean

import android.os.Parcel
import android.os.Parcelable
import com.torlanex.workimpl.bean.dto.resp.WorkTypeTagDto
import com.torlanex.workimpl.bean.dto.resp.WorkTypeV2Dto
import com.torlanex.workimpl.bean.po.WorkTypeV2Po

data class WorkTypeBean(
    val id: Long,
    val level: Int?,
    val pid: Long?,
    val sort: Int?,
    val name: String?,
    val pingying: String?,
    val precinctType: Int?,
    val link: Long?,
    val companyExclusive: MutableList<CompanyExclusiveBean> = mutableListOf(),
    /** 领取福利 */
    val tags: List<WorkTypeTagDto?>?,
    val filterable: Boolean?,
    val precinctCate: String?,
) : Parcelable {

    companion object {
        /**
         * Ids of the two fixed entries built by createLevel0 and createHot.
         */
        const val ID_LEVEL0 = 0L
        const val ID_HOT = -11L

        /**
         * A missing dto id becomes 0L, the same value as ID_LEVEL0. Neither create method passes
         * companyExclusive, so it starts as an empty list.
         */
        fun create(dto: WorkTypeV2Dto): WorkTypeBean {
            return WorkTypeBean(
                id = dto.id ?: 0L,
                level = dto.level,
                pid = dto.pid,
                sort = dto.sort,
                name = dto.name,
                pingying = dto.pinyin,
                precinctType = dto.precinctType,
                link = dto.link,
                tags = dto.tags,
                filterable = dto.filterable,
                precinctCate = dto.precinctCate,
            )
        }

        /**
         * Same mapping as the DTO version, but po.id is passed through with no fallback.
         */
        fun create(po: WorkTypeV2Po): WorkTypeBean {
            return WorkTypeBean(
                id = po.id,
                level = po.level,
                pid = po.pid,
                sort = po.sort,
                name = po.name,
                pingying = po.pinying,
                precinctType = po.precinctType,
                link = po.link,
                tags = po.tags,
                filterable = po.filterable,
                precinctCate = po.precinctCate,
            )
        }

        /**
         * Level-0 entry. createHot below builds the level-1 one with the same pid 0 and sort -1,
         * and both have no tags and filterable false.
         */
        fun createLevel0(): WorkTypeBean {
            return WorkTypeBean(
                id = ID_LEVEL0,
                level = 0,
                pid = 0,
                sort = -1,
                name = "全部工作",
                pingying = "quanbugongzhong",
                precinctType = 0,
                link = 0,
                tags = null,
                filterable = false,
                precinctCate = null,
            )
        }

        fun createHot(): WorkTypeBean {
            return WorkTypeBean(
                id = ID_HOT,
                level = 1,
                pid = 0,
                sort = -1,
                name = "热门工种",
                pingying = "remenggongzhong",
                precinctType = 0,
                link = 0,
                tags = null,
                filterable = false,
                precinctCate = null,
            )
        }


        /**
         * Static CREATOR field that Android's Parcel looks up when unmarshalling; it hands the
         * work to the nested Creator class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WorkTypeBean> = WorkTypeBean.Creator()
    }

    /**
     * 0 means the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        // Nullable values are written as a presence flag followed by the value
        if (level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(level)
        }
        // For example, level null and pid 5 write int 0, then int 1 and long 5. The reader takes
        // the first flag 0 as null and reads no int for level.
        if (pid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(pid)
        }
        if (sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sort)
        }
        dest.writeString(name)
        dest.writeString(pingying)
        if (precinctType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(precinctType)
        }
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(link)
        }
        // There is no presence flag here because companyExclusive is non-null. Only its size and
        // each item's own parcel data are written, and createFromParcel reads that many items back
        // through CompanyExclusiveBean.CREATOR.
        dest.writeInt(companyExclusive.size)
        for (companyExclusiveItem in companyExclusive) {
            companyExclusiveItem.writeToParcel(dest, flags)
        }
        // tags uses two levels of flags: one for the list itself, then one per element, since the
        // list type allows null items. For example, [t, null] writes 1, 2, 1, t's data, 0.
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tags.size)
            for (tag in tags) {
                if (tag == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    tag.writeToParcel(dest, flags)
                }
            }
        }
        if (filterable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as int 1 or 0 after its flag, so true and false stay distinct
            // from absent.
            dest.writeInt(if (filterable) 1 else 0)
        }
        dest.writeString(precinctCate)
    }

    class Creator : Parcelable.Creator<WorkTypeBean> {
        /**
         * Reads the fields back in writeToParcel's order. A flag of 0 yields null and consumes no
         * value slot; any other flag reads the value.
         */
        override fun createFromParcel(parcel: Parcel): WorkTypeBean {
            val id = parcel.readLong()
            val level = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val pid = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val sort = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val name = parcel.readString()
            val pingying = parcel.readString()
            val precinctType = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val link = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            // The stored count sets how many items are read, and a fresh mutable list is built
            // even when the count is 0.
            val companyExclusive = mutableListOf<CompanyExclusiveBean>()
            val companyExclusiveSize = parcel.readInt()
            repeat(companyExclusiveSize) {
                companyExclusive.add(CompanyExclusiveBean.CREATOR.createFromParcel(parcel))
            }
            val tags = if (parcel.readInt() == 0) {
                null
            } else {
                val tagsSize = parcel.readInt()
                mutableListOf<WorkTypeTagDto?>().apply {
                    repeat(tagsSize) {
                        add(
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                WorkTypeTagDto.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }
                }
            }
            // Any non-zero stored int reads back as true.
            val filterable = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val precinctCate = parcel.readString()
            return WorkTypeBean(
                id,
                level,
                pid,
                sort,
                name,
                pingying,
                precinctType,
                link,
                companyExclusive,
                tags,
                filterable,
                precinctCate,
            )
        }

        /**
         * Parcel uses this to size typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<WorkTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
