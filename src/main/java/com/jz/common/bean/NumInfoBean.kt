/*
 * Groups three optional NumItemBean entries, view, call and expose, for passing through a Parcel
 * or Java serialization. writeToParcel emits them in that fixed order and Creator.createFromParcel
 * reads them back in the same order, so both must change together.
 */
package com.jz.common.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class NumInfoBean(var view:NumItemBean?,var call:NumItemBean?,
var expose:NumItemBean?):Parcelable,Serializable{
    override fun describeContents(): Int {
        return 0
    }

    // Each item is written as a presence flag (0/1) followed by its contents
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (view == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            view?.writeToParcel(out, flags)
        }
        if (call == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            call?.writeToParcel(out, flags)
        }
        if (expose == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            expose?.writeToParcel(out, flags)
        }


    }

    class Creator : Parcelable.Creator<NumInfoBean> {
        override fun createFromParcel(parcel: Parcel): NumInfoBean {
            // Kotlin evaluates these arguments left to right, so each readInt consumes the next
            // flag just before its item; a 0 flag yields null and reads nothing more.
            return NumInfoBean( if (parcel.readInt() == 0) {
                null
            } else {
                NumItemBean.CREATOR.createFromParcel(parcel)
            },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    NumItemBean.CREATOR.createFromParcel(parcel)
                },if (parcel.readInt() == 0) {
                    null
                } else {
                    NumItemBean.CREATOR.createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<NumInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumInfoBean> = Creator()
    }

}
