// Stand-in for Play services' telemetry data: an API id and the method invocations logged for it.
package com.google.android.gms.common.internal

import android.os.Parcel
import android.os.Parcelable

class x_2(@JvmField val a: Int, @JvmField val b: List<String>) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a)
        dest.writeStringList(b)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<x_2> {
            override fun createFromParcel(source: Parcel) = x_2(source.readInt(), source.createStringArrayList()!!)

            override fun newArray(size: Int) = arrayOfNulls<x_2>(size)
        }
    }
}
