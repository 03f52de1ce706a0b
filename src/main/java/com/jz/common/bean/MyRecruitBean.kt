/*
 * One page of the user's posted jobs with a cursor for the next page, parceled so it can be handed
 * to another screen. The item list goes through MyRecruitItemBean.CREATOR, and the two numbers go
 * in as nullable boxed values.
 */
package com.jz.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 我发布的职位(service/jobs/v2/self-list)；next_state 为下一页游标，空表示没有更多
 */
data class MyRecruitBean(
    var project_list: List<MyRecruitItemBean>? = null,
    var next_state: String? = null,
    /** 企业专区职位数 */
    var enterprise_job_num: Int? = null,
    /** VIP 到期时间（秒） */
    var vip_deadline: Long? = null
) : Parcelable {

    /**
     * Reads list, cursor, job count and deadline in writeToParcel's order; createTypedArrayList
     * gives null when the list was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(MyRecruitItemBean.CREATOR), parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readValue(Long::class.java.classLoader) as Long?
    )

    /**
     * writeTypedList has each item write itself, so items must parcel in step with their own
     * CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(project_list)
        parcel.writeString(next_state)
        parcel.writeValue(enterprise_job_num)
        parcel.writeValue(vip_deadline)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyRecruitBean> {
        override fun createFromParcel(parcel: Parcel): MyRecruitBean = MyRecruitBean(parcel)
        override fun newArray(size: Int): Array<MyRecruitBean?> = arrayOfNulls(size)
    }
}
