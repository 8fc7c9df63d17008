// Stand-in for the consent SDK's entry point: the consent information and form loader of an app.
package com.google.android.gms.internal.consent_sdk

import android.content.Context

class zza(private val information: zzj) {
    fun zzb() = information

    fun zzc() = zzbk(information)

    companion object {
        @JvmStatic
        fun zza(context: Context?) = zza(zzj(context!!.applicationContext))
    }
}
