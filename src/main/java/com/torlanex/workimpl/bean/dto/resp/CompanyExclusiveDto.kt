/*
 * Parcelable written by hand, so writeToParcel and CREATOR must handle the fields in the same
 * order. Poster is not Parcelable, so its three fields are written inline after a count.
 */
package com.torlanex.workimpl.bean.dto.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 企业专属信息（service/jobs/company/special/list）
 */
data class CompanyExclusiveDto(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("work_types") var workTypes: List<Poster>? = null
) : Parcelable {

    data class Poster(
        @SerializedName("id") var id: Long? = null,
        @SerializedName("poster_big") var posterBig: String? = null,
        @SerializedName("poster_small") var posterSmall: String? = null
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(name)
        // -1 marks a null list, so it reads back as null rather than empty. Two posters write 2,
        // then the id, big poster and small poster of each.
        dest.writeInt(workTypes?.size ?: -1)
        workTypes?.forEach {
            dest.writeValue(it.id)
            dest.writeString(it.posterBig)
            dest.writeString(it.posterSmall)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyExclusiveDto> = object : Parcelable.Creator<CompanyExclusiveDto> {
            override fun createFromParcel(p: Parcel): CompanyExclusiveDto {
                val cl = CompanyExclusiveDto::class.java.classLoader
                // readValue restores a null id as null, matching writeValue.
                val id = p.readValue(cl) as Long?
                val name = p.readString()
                val n = p.readInt()
                // A negative count rebuilds a null list; otherwise n posters are read in the order
                // they were written.
                val list = if (n < 0) null else List(n) {
                    Poster(p.readValue(cl) as Long?, p.readString(), p.readString())
                }
                return CompanyExclusiveDto(id, name, list)
            }

            override fun newArray(size: Int): Array<CompanyExclusiveDto?> = arrayOfNulls(size)
        }
    }
}
