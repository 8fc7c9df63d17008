// Stand-in for the ads overlay listener: told each overlay report.
package com.google.android.gms.internal.ads

fun interface zzftb {
    fun zza(zzfta: zzfta)
}
