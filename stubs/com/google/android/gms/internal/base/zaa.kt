// Stand-in for Play services' binder proxy base: builds request parcels and sends them to a service, here kept in process.
package com.google.android.gms.internal.base

import android.os.Parcel

open class zaa(private val descriptor: String) {
    @JvmField
    val sent = ArrayList<Pair<Int, ByteArray>>()

    fun zaa(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    fun zad(code: Int, parcel: Parcel) {
        try {
            sent.add(code to parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }
}
