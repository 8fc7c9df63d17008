// Stand-in for the ads overlay report: an event code and a value.
package com.google.android.gms.internal.ads

class zzfta(private val code: Int, private val value: String?) {
    fun zza() = code

    fun zzb() = value
}
