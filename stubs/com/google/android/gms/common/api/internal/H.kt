// Stand-in for the ads overlay state: its reported value, flags and the events it has sent on.
package com.google.android.gms.common.api.internal

class H {
    @JvmField
    var b = true

    @JvmField
    var c: String? = null

    @JvmField
    var d: Any? = null

    @JvmField
    val events = ArrayList<Pair<String, Map<String, String>>>()
}
